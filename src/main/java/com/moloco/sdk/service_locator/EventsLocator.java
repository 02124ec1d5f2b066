/*
 * Supplies event-tracking services: a user tracker from ServiceFactory, and a user profile and
 * events repository from EventsFactory. It also assembles an EventsTracker from services spread
 * across the other locators.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.Connectivity;
import com.moloco.sdk.internal.services.LocalStore;
import com.moloco.sdk.internal.services.SessionInfo;
import com.moloco.sdk.internal.services.events.EventsRepository;
import com.moloco.sdk.internal.services.events.EventsTracker;
import com.moloco.sdk.internal.services.proto.ProtoSerializer;
import com.moloco.sdk.internal.services.usertracker.UserProfile;

import unnamed.LazyValue;

public abstract class EventsLocator {
   public static final LazyValue userTracker;
   public static final LazyValue profile;
   public static final LazyValue eventsRepository;

   static {
      // Id 29 matches no explicit case in ServiceFactory.invoke, so it falls to the default
      // branch, which builds a UserTracker over the stored preferences.
      ServiceFactory userTrackerFactory = new ServiceFactory(29);
      userTracker = new LazyValue(userTrackerFactory);
      EventsFactory profileFactory = new EventsFactory(0);
      profile = new LazyValue(profileFactory);
      EventsFactory eventsRepositoryFactory = new EventsFactory(1);
      eventsRepository = new LazyValue(eventsRepositoryFactory);
   }

   /**
    * Returns a new EventsTracker on every call rather than a shared one. Each argument comes from
    * some locator's getValue(), so a call may first create storage, session info, device info,
    * connectivity, the file store and the serializer.
    */
   public static EventsTracker createEventsTracker() {
      return new EventsTracker(DeviceServiceLocator.getStorage(), (SessionInfo)PersistentTransportLocator.sessionInfo.getValue(),
            DeviceServiceLocator.getDeviceInfo(), (Connectivity)DeviceServiceLocator.connectivity.getValue(),
            (UserProfile)profile.getValue(), (LocalStore)SdkServiceLocator.fileStore.getValue(),
            (ProtoSerializer)SdkServiceLocator.protoSerializer.getValue(),
            (EventsRepository)eventsRepository.getValue());
   }
}
