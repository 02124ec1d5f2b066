/*
 * Holds SDK-wide services, ids 19 to 23: the service context, proto serializer, file store, SDK
 * info and the system ActivityManager. It also builds a ContextHolder around the context on
 * request.
 */
package com.moloco.sdk.service_locator;

import com.appodeal.ads.adapters.iab.mraid.unified.ContextProvider;
import com.moloco.sdk.internal.services.ServiceContext;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ContextHolder;

import unnamed.LazyValue;

public abstract class SdkServiceLocator {
   public static final LazyValue serviceContext;
   public static final LazyValue protoSerializer;
   public static final LazyValue fileStore;
   public static final LazyValue sdkInfo;
   public static final LazyValue activityManager;

   static {
      ServiceFactory serviceContextFactory = new ServiceFactory(19);
      serviceContext = new LazyValue(serviceContextFactory);
      ServiceFactory protoSerializerFactory = new ServiceFactory(20);
      protoSerializer = new LazyValue(protoSerializerFactory);
      ServiceFactory fileStoreFactory = new ServiceFactory(21);
      fileStore = new LazyValue(fileStoreFactory);
      ServiceFactory sdkInfoFactory = new ServiceFactory(22);
      sdkInfo = new LazyValue(sdkInfoFactory);
      ServiceFactory activityManagerFactory = new ServiceFactory(23);
      activityManager = new LazyValue(activityManagerFactory);
   }

   /**
    * Creates a fresh ContextHolder on every call; nothing is kept between calls.
    */
   public static ContextHolder createContextHolder() {
      return new ContextHolder(ContextProvider.getContext(null));
   }

   /**
    * Read by the events sink, error handler and crash handler cases in ServiceFactory. Case 19
    * builds it with no dependencies.
    */
   public static ServiceContext getServiceContext() {
      return (ServiceContext)serviceContext.getValue();
   }
}
