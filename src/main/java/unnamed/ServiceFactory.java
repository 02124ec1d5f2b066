/*
 * Creates one object chosen by a fixed index when invoked. Indexes 0 to 14 build a new service
 * instance on each call, and higher indexes return shared coroutine dispatchers.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory extends FunctionBase implements Function0 {

    public final int index;

    @Override
    public final Object invoke() {
        // The index is fixed at construction, so every call of one factory yields the same kind of
        // object. A new instance is built each time for indexes 0 to 14.
        switch (index) {
            case 0:
                return new ConfigService();
            case 1:
                return new SessionService();
            case 2:
                return new HistoryService();
            case 3:
                return new SettingsService();
            case 4:
                return new StorageService();
            case 5:
                return new MediaService();
            case 6:
                return new AccountService();
            case 7:
                return new PreferenceService();
            case 8:
                return new AnalyticsService();
            case 9:
                return new LoginService();
            case 10:
                return new SearchService();
            case 11:
                return new FeedService();
            case 12:
                return new ProfileService();
            case 13:
                return new UploadService();
            case 14:
                return new NotificationService();
            case 15:
                // Indexes 15 and 18 both return the default dispatcher, so a change to one should
                // be mirrored in the other.
                return DispatcherProvider.DEFAULT;
            case 16: {
                SchedulerDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
                // Indexes 16 and 19 both return the shared IO dispatcher.
                return IoDispatcher.INSTANCE;
            }
            case 17: {
                SchedulerDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
                // Indexes 17 and 20 both return the main dispatcher.
                return MainDispatcherLoader.dispatcher;
            }
            case 18:
                return DispatcherProvider.DEFAULT;
            case 19: {
                SchedulerDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
                return IoDispatcher.INSTANCE;
            }
            case 20: {
                SchedulerDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
                return MainDispatcherLoader.dispatcher;
            }
            default: {
                SchedulerDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
                // Any index outside 0 to 20 gets the immediate form of the main dispatcher rather
                // than an error.
                return MainDispatcherLoader.dispatcher.immediate;
            }
        }
    }

    public ServiceFactory(Object arg, int index) {
        super(0);
        this.index = index;
    }
}
