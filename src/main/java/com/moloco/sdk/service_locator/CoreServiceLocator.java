/*
 * Exposes five core SDK services as static LazyValue fields, each tied to a ServiceFactory id from
 * 0 to 4 that picks the switch case building it. The typed getters cast the getValue() result, so
 * each cast holds only while its factory case returns that type.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.internal.services.LifecycleObserver;

import unnamed.LazyValue;

public abstract class CoreServiceLocator {
   public static final LazyValue analytics;
   public static final LazyValue eventsSink;
   public static final LazyValue lifecycleObserver;
   public static final LazyValue errorHandler;
   public static final LazyValue ilrdTracker;

   static {
      // The first three ids depend on one another: lifecycleObserver (2) reads eventsSink (1),
      // which reads analytics (0). Asking for the observer can therefore build all three.
      ServiceFactory analyticsFactory = new ServiceFactory(0);
      analytics = new LazyValue(analyticsFactory);
      ServiceFactory eventsSinkFactory = new ServiceFactory(1);
      eventsSink = new LazyValue(eventsSinkFactory);
      ServiceFactory lifecycleObserverFactory = new ServiceFactory(2);
      lifecycleObserver = new LazyValue(lifecycleObserverFactory);
      ServiceFactory errorHandlerFactory = new ServiceFactory(3);
      errorHandler = new LazyValue(errorHandlerFactory);
      ServiceFactory ilrdTrackerFactory = new ServiceFactory(4);
      ilrdTracker = new LazyValue(ilrdTrackerFactory);
   }

   public static LifecycleObserver getLifecycleObserver() {
      return (LifecycleObserver)lifecycleObserver.getValue();
   }

   public static ErrorHandler getErrorHandler() {
      return (ErrorHandler)errorHandler.getValue();
   }
}
