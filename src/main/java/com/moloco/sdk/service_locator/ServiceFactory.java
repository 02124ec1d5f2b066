/*
 * Builds every locator-managed service: each LazyValue field in the locator classes wraps a
 * ServiceFactory whose id picks one branch of invoke(), and that branch constructs or fetches the
 * service. Branches get their dependencies through other locators' getValue() calls, so asking for
 * one service can build a chain of others first. For example, lifecycleObserver (2) reads
 * eventsSink (1), which reads analytics (0), which reads the transport config (27) and, through
 * it, transport storage (26). State is shared only through those static locator fields, and
 * getters cast the returned Object, so each branch must return the type its getter expects.
 */
package com.moloco.sdk.service_locator;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.appodeal.ads.AdsNotifier;
import com.appodeal.ads.ErrorReporter;
import com.appodeal.ads.adapters.iab.mraid.unified.ContextProvider;
import com.appodeal.ads.context.FileHashUtils;
import com.moloco.sdk.acm.recorder.CrashRecorder;
import com.moloco.sdk.internal.SdkInfo;
import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.internal.error.crash.CrashHandler;
import com.moloco.sdk.internal.error.crash.filters.CrashFilter;
import com.moloco.sdk.internal.http.HttpClient;
import com.moloco.sdk.internal.ilrd.IlrdTracker;
import com.moloco.sdk.internal.services.Connectivity;
import com.moloco.sdk.internal.services.DeviceConfig;
import com.moloco.sdk.internal.services.DeviceInfo;
import com.moloco.sdk.internal.services.EventsSink;
import com.moloco.sdk.internal.services.FileStore;
import com.moloco.sdk.internal.services.IdProvider;
import com.moloco.sdk.internal.services.LifecycleObserver;
import com.moloco.sdk.internal.services.NetworkInfo;
import com.moloco.sdk.internal.services.PathProvider;
import com.moloco.sdk.internal.services.Preferences;
import com.moloco.sdk.internal.services.ServiceContext;
import com.moloco.sdk.internal.services.SessionInfo;
import com.moloco.sdk.internal.services.Storage;
import com.moloco.sdk.internal.services.StorageAccess;
import com.moloco.sdk.internal.services.UserAgent;
import com.moloco.sdk.internal.services.analytics.AnalyticsTracker;
import com.moloco.sdk.internal.services.config.ConfigProvider;
import com.moloco.sdk.internal.services.config.ConfigStore;
import com.moloco.sdk.internal.services.events.EventsRepository;
import com.moloco.sdk.internal.services.events.EventsTracker;
import com.moloco.sdk.internal.services.init.InitCoordinator;
import com.moloco.sdk.internal.services.init.InitService;
import com.moloco.sdk.internal.services.init.InitStateStore;
import com.moloco.sdk.internal.services.init.Initializer;
import com.moloco.sdk.internal.services.proto.ProtoSerializer;
import com.moloco.sdk.internal.services.usertracker.UserProfile;
import com.moloco.sdk.internal.services.usertracker.UserTracker;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaFileCache;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRenderer;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaRendererKeys;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaStorage;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportConfigLocator;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportStorage;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.TransportStorageApi;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import unnamed.ByteUtil;
import unnamed.CollectionArrayUtils;
import unnamed.ContextScope;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineScopes;
import unnamed.HttpClientFactory;
import unnamed.IoDispatcher;
import unnamed.IoDispatchers;
import unnamed.LazyValue;
import unnamed.StateHolder;

/**
 * Creates the service that belongs to the given id; each id backs one lazily created locator field.
 */
public final class ServiceFactory implements Function0 {
   /**
    * Selects the branch of invoke(). Values 0 to 28 have their own case; any other value, such as
    * the 29 used for the user tracker, reaches the default branch.
    */
   public final int id;

   public ServiceFactory(int id) {
      this.id = id;
   }

   /**
    * Returns Object because it implements Function0. Every case returns exactly one value and
    * stores nothing in this object.
    */
   @Override
   public final Object invoke() {
      switch (this.id) {
      // Analytics needs the transport config, a newly created EventsTracker and the shared events
      // repository. The tracker comes from a factory method, so it is not shared through any
      // locator.
      case 0: {
         TransportConfig transportConfig = PersistentTransportLocator.getTransportConfig();
         EventsTracker eventsTracker = EventsLocator.createEventsTracker();
         EventsRepository eventsRepository = (EventsRepository)EventsLocator.eventsRepository.getValue();
         return new AnalyticsTracker(transportConfig, eventsTracker, eventsRepository);
      }
      // The events sink takes the shared analytics tracker, so building it also requests case 0.
      case 1: {
         AnalyticsTracker analyticsTracker = (AnalyticsTracker)CoreServiceLocator.analytics.getValue();
         ServiceContext serviceContext = SdkServiceLocator.getServiceContext();
         return new EventsSink(analyticsTracker, serviceContext);
      }
      // Observes the process-wide lifecycle from ProcessLifecycleOwner rather than any single
      // activity, and passes the events sink along with it.
      case 2: {
         Lifecycle lifecycle = ProcessLifecycleOwner.Companion.get().getLifecycle();
         EventsSink eventsSink = (EventsSink)CoreServiceLocator.eventsSink.getValue();
         return new LifecycleObserver(lifecycle, eventsSink);
      }
      // Pairs the config store with an ErrorReporter built from the service context and the shared
      // transport holder.
      case 3: {
         ConfigStore configStore = (ConfigStore)ConfigLocator.config.getValue();
         ServiceContext serviceContext = SdkServiceLocator.getServiceContext();
         TransportHolder transportHolder = (TransportHolder)TransportConfigLocator.transportHolder.getValue();
         ErrorReporter errorReporter = new ErrorReporter(serviceContext, transportHolder);
         return new ErrorHandler(configStore, errorReporter);
      }
      // The IlrdTracker needs only the context from ContextProvider.
      case 4: {
         Context context = ContextProvider.getContext(null);
         return new IlrdTracker(context);
      }
      // Case 17 casts this result to ConfigProvider, and that cast holds because this branch
      // returns one.
      case 5:
         return new ConfigProvider();
      // Wraps a one-element filter list, an error reporter built as in case 3 and a CrashRecorder
      // into a second ErrorReporter, then gives that to the CrashHandler.
      case 6: {
         List list = CollectionArrayUtils.listOf(new CrashFilter());
         ServiceContext serviceContext = SdkServiceLocator.getServiceContext();
         TransportHolder transportHolder = (TransportHolder)TransportConfigLocator.transportHolder.getValue();
         ErrorReporter errorReporter = new ErrorReporter(serviceContext, transportHolder);
         CrashRecorder crashRecorder = new CrashRecorder(null);
         ErrorReporter crashReporter = new ErrorReporter(list, errorReporter, crashRecorder);
         return new CrashHandler(crashReporter);
      }
      // Cases 7 to 13 each build one device service from the ContextProvider context alone.
      case 7: {
         Context context = ContextProvider.getContext(null);
         return new Storage(context);
      }
      case 8: {
         Context context = ContextProvider.getContext(null);
         return new DeviceInfo(context);
      }
      case 9: {
         Context context = ContextProvider.getContext(null);
         return new NetworkInfo(context);
      }
      case 10: {
         Context context = ContextProvider.getContext(null);
         return new Connectivity(context);
      }
      case 11: {
         Context context = ContextProvider.getContext(null);
         return new UserAgent(context);
      }
      case 12: {
         Context context = ContextProvider.getContext(null);
         return new IdProvider(context);
      }
      case 13: {
         Context context = ContextProvider.getContext(null);
         return new PathProvider(context);
      }
      // The initializer depends only on the shared transport holder.
      case 14: {
         TransportHolder transportHolder = (TransportHolder)TransportConfigLocator.transportHolder.getValue();
         return new Initializer(transportHolder);
      }
      // Gathers device info, storage, the user profile and the HTTP client StateHolder. The
      // profile comes from EventsLocator's EventsFactory rather than from this class.
      case 15: {
         DeviceInfo deviceInfo = DeviceServiceLocator.getDeviceInfo();
         Storage storage = DeviceServiceLocator.getStorage();
         UserProfile userProfile = (UserProfile)EventsLocator.profile.getValue();
         StateHolder httpClient = PersistentTransportLocator.getHttpClient();
         return new InitService(deviceInfo, storage, userProfile, httpClient);
      }
      // Init state is cached in the moloco_sdk_init_cache SharedPreferences file, opened in mode 0
      // (Context.MODE_PRIVATE), and the store works on the io coroutine context.
      case 16: {
         InitService initService = (InitService)InitLocator.initService.getValue();
         SharedPreferences preferences = ContextProvider.getContext(null)
               .getSharedPreferences("moloco_sdk_init_cache", 0);
         IoDispatcher ioDispatcher = IoDispatchers.dispatcher;
         CoroutineContext coroutineContext = CoroutineDispatchers.io;
         InitStateStore initStateStore = new InitStateStore(preferences, coroutineContext);
         // The scope is built from the io context plus a new element from ByteUtil.newJob(),
         // created each time this branch runs.
         ContextScope scope = CoroutineScopes.create(coroutineContext.plus(ByteUtil.newJob()));
         return new InitCoordinator(initService, initStateStore, scope);
      }
      // Reads the media renderer from the config store by class and MediaRendererKeys.instance.
      // The ConfigProvider cast relies on case 5 having built the config store.
      case 17:
         return (MediaRenderer)((ConfigProvider)(ConfigStore)ConfigLocator.config.getValue())
               .getConfig(MediaRenderer.class, MediaRendererKeys.instance);
      // The renderer, user agent, error handler and HTTP client are each read twice from the same
      // locator fields: once for FileHashUtils, and once for AdsNotifier and the cache itself.
      case 18: {
         MediaRenderer mediaRenderer = MediaLocator.getMediaRenderer();
         LazyValue userAgentValue = DeviceServiceLocator.userAgent;
         UserAgent userAgent = (UserAgent)userAgentValue.getValue();
         ErrorHandler errorHandler = CoreServiceLocator.getErrorHandler();
         StateHolder httpClient = PersistentTransportLocator.getHttpClient();
         FileHashUtils fileHashUtils = new FileHashUtils(mediaRenderer, userAgent, errorHandler, httpClient);
         MediaRenderer mediaFileRenderer = MediaLocator.getMediaRenderer();
         UserAgent notifierUserAgent = (UserAgent)userAgentValue.getValue();
         ErrorHandler notifierErrorHandler = CoreServiceLocator.getErrorHandler();
         StateHolder notifierHttpClient = PersistentTransportLocator.getHttpClient();
         AdsNotifier adsNotifier = new AdsNotifier(notifierUserAgent, notifierErrorHandler, notifierHttpClient);
         // MediaStorage is built here from the context and is not exposed through any locator.
         Context context = ContextProvider.getContext(null);
         MediaStorage mediaStorage = new MediaStorage(context);
         return new MediaFileCache(mediaFileRenderer, adsNotifier, fileHashUtils, mediaStorage);
      }
      // Cases 19, 20 and 22 call constructors that take no arguments.
      case 19:
         return new ServiceContext();
      case 20:
         return new ProtoSerializer();
      case 21: {
         Context context = ContextProvider.getContext(null);
         return new FileStore(context);
      }
      case 22:
         return new SdkInfo();
      // Looks up the Android activity service by its string name and casts the result to
      // ActivityManager.
      case 23: {
         Object systemService = ContextProvider.getContext(null).getSystemService("activity");
         return (ActivityManager)systemService;
      }
      // Reads storage access from Storage (case 7) and the device config from DeviceInfo (case 8).
      // HttpClientFactory.create wraps the HttpClient, so callers receive a StateHolder.
      case 24: {
         StorageAccess storageAccess = DeviceServiceLocator.getStorage().storageAccess();
         DeviceConfig deviceConfig = DeviceServiceLocator.getDeviceInfo().deviceConfig();
         return HttpClientFactory.create(new HttpClient(storageAccess, deviceConfig, 0));
      }
      // Session info combines the context with the shared device info.
      case 25: {
         Context context = ContextProvider.getContext(null);
         DeviceInfo deviceInfo = DeviceServiceLocator.getDeviceInfo();
         return new SessionInfo(context, deviceInfo);
      }
      // Case 27 reads this back as a TransportStorageApi.
      case 26: {
         Context context = ContextProvider.getContext(null);
         return new TransportStorage(context);
      }
      // The transport config is a PersistentTransport over the shared transport storage.
      case 27: {
         TransportStorageApi transportStorage = (TransportStorageApi)PersistentTransportLocator.transportStorage.getValue();
         return new PersistentTransport(transportStorage);
      }
      // Opens the moloco_sdk_preferences SharedPreferences file in mode 0 (Context.MODE_PRIVATE).
      case 28: {
         SharedPreferences preferences = ContextProvider.getContext(null)
               .getSharedPreferences("moloco_sdk_preferences", 0);
         return new Preferences(preferences);
      }
      // Reached by id 29 from EventsLocator and by any id outside 0 to 28. It builds a UserTracker
      // over the preferences from case 28.
      default: {
         Preferences preferences = (Preferences)PreferencesLocator.preferences.getValue();
         return new UserTracker(preferences);
      }
      }
   }
}
