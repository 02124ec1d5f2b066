/*
 * Holds the shared config store, which ServiceFactory case 5 builds as a ConfigProvider.
 */
package com.moloco.sdk.service_locator;

import unnamed.LazyValue;

public abstract class ConfigLocator {
   public static final LazyValue config;

   static {
      ServiceFactory configFactory = new ServiceFactory(5);
      config = new LazyValue(configFactory);
   }
}
