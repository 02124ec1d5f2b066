/*
 * Holds the HTTP client, session info, transport storage and transport config, ids 24 to 27. The
 * transport config is a PersistentTransport built over transportStorage. The HTTP client is a
 * StateHolder wrapping an HttpClient that reads storage and device info.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportConfig;

import unnamed.LazyValue;
import unnamed.StateHolder;

public abstract class PersistentTransportLocator {
   public static final LazyValue httpClient;
   public static final LazyValue sessionInfo;
   public static final LazyValue transportStorage;
   public static final LazyValue transportConfig;

   static {
      ServiceFactory httpClientFactory = new ServiceFactory(24);
      httpClient = new LazyValue(httpClientFactory);
      ServiceFactory sessionInfoFactory = new ServiceFactory(25);
      sessionInfo = new LazyValue(sessionInfoFactory);
      ServiceFactory transportStorageFactory = new ServiceFactory(26);
      transportStorage = new LazyValue(transportStorageFactory);
      ServiceFactory transportConfigFactory = new ServiceFactory(27);
      transportConfig = new LazyValue(transportConfigFactory);
   }

   /**
    * Returns the StateHolder wrapper, not the HttpClient it wraps.
    */
   public static StateHolder getHttpClient() {
      return (StateHolder)httpClient.getValue();
   }

   public static TransportConfig getTransportConfig() {
      return (TransportConfig)transportConfig.getValue();
   }
}
