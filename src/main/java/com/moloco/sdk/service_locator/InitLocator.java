/*
 * Holds the initialization services, ids 14 to 16, as static LazyValue fields, plus a volatile
 * slot for the current init state.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.InitState;

import unnamed.LazyValue;

public final class InitLocator {
   /**
    * Volatile, so a state written on one thread is visible to readers on other threads. It starts
    * null and is not assigned in this class.
    */
   public static volatile InitState initState;
   public static final InitLocator instance = new InitLocator();
   public static final LazyValue initializer;
   public static final LazyValue initService;
   public static final LazyValue initCoordinator;

   static {
      ServiceFactory initializerFactory = new ServiceFactory(14);
      initializer = new LazyValue(initializerFactory);
      ServiceFactory initServiceFactory = new ServiceFactory(15);
      initService = new LazyValue(initServiceFactory);
      ServiceFactory initCoordinatorFactory = new ServiceFactory(16);
      initCoordinator = new LazyValue(initCoordinatorFactory);
   }
}
