/*
 * Exposes device-level services, ids 7 to 13, as static LazyValue fields. Each of these factory
 * cases builds its service only from the context returned by ContextProvider.getContext(null).
 * Storage and device info have typed getters because other factory cases, such as the HTTP client
 * (24) and the init service (15), read them.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.DeviceInfo;
import com.moloco.sdk.internal.services.Storage;

import unnamed.LazyValue;

public abstract class DeviceServiceLocator {
   public static final LazyValue storage;
   public static final LazyValue deviceInfo;
   public static final LazyValue networkInfo;
   public static final LazyValue connectivity;
   public static final LazyValue userAgent;
   public static final LazyValue idProvider;
   public static final LazyValue pathProvider;

   static {
      ServiceFactory storageFactory = new ServiceFactory(7);
      storage = new LazyValue(storageFactory);
      ServiceFactory deviceInfoFactory = new ServiceFactory(8);
      deviceInfo = new LazyValue(deviceInfoFactory);
      ServiceFactory networkInfoFactory = new ServiceFactory(9);
      networkInfo = new LazyValue(networkInfoFactory);
      ServiceFactory connectivityFactory = new ServiceFactory(10);
      connectivity = new LazyValue(connectivityFactory);
      ServiceFactory userAgentFactory = new ServiceFactory(11);
      userAgent = new LazyValue(userAgentFactory);
      ServiceFactory idProviderFactory = new ServiceFactory(12);
      idProvider = new LazyValue(idProviderFactory);
      ServiceFactory pathProviderFactory = new ServiceFactory(13);
      pathProvider = new LazyValue(pathProviderFactory);
   }

   /**
    * Used by the HTTP client case for storageAccess() and by EventsLocator. The cast relies on
    * case 7 returning a Storage.
    */
   public static Storage getStorage() {
      return (Storage)storage.getValue();
   }

   /**
    * Read by the HTTP client, init service and session info cases. The cast relies on case 8
    * returning a DeviceInfo.
    */
   public static DeviceInfo getDeviceInfo() {
      return (DeviceInfo)deviceInfo.getValue();
   }
}
