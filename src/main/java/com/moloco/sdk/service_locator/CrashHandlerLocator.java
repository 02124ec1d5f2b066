/*
 * Holds the crash handler, which ServiceFactory case 6 builds around a filtered crash reporter.
 */
package com.moloco.sdk.service_locator;

import unnamed.LazyValue;

public abstract class CrashHandlerLocator {
   public static final LazyValue crashHandler;

   static {
      ServiceFactory crashHandlerFactory = new ServiceFactory(6);
      crashHandler = new LazyValue(crashHandlerFactory);
   }
}
