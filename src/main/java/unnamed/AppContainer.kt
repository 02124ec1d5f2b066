/*
 * Builds the process-wide services once, tied to the application context, and starts downloads.
 * downloadLinks saves the links under a fresh id, then enqueues a DownloadWorker that carries the
 * same id and links. Many members are singletons, or getters that read shared state on each
 * access, so the container itself holds little state. The premium gates in this file all end in
 * AppSettings.instance, and the progress map and remote config defaults are process-wide objects.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.appodeal.ads.InterstitialCallbacks
import java.util.UUID
import kotlinx.coroutines.sync.Semaphore
import ru.melronia.tiktok.downloader.core.data.database.AppDatabase
import ru.melronia.tiktok.downloader.services.download.delegate.info.entity.Urls
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker

/**
 * The app's shared services (HomeViewModel's AppContainer), built once per process: the database,
 * the per-download store, the settings the jobs read, and the sources of post info.
 */
class AppContainer private constructor(val context: Context) {
    /**
     * This is read on every access, so the container keeps no reference of its own to the
     * database.
     */
    val database: AppDatabase get() = AppDatabase.INSTANCE
    val resultStorage = SettingsStore(StoreHolder(context))
    val subscriptionManager = SubscriptionManager
    val progressTracker = ProgressTracker
    val analytics = FirebaseAnalyticsTracker
    val settings = DownloadSettings(context)
    /**
     * Built on first read. The chain ends in a new AppSettings over the default preferences, which
     * is a separate object from AppSettings.instance but reads the same file.
     */
    val mediaDownloadSettings by lazy { MediaDownloadSettings(settings, PremiumFeatures(PremiumState(PremiumPreferences(AppSettings(context))))) }
    /**
     * Typed as Any, so a caller must cast it to reach remoteConfig.
     */
    val config: Any = RemoteConfigRepository
    /**
     * One PageClient is shared by the video, carousel and mobile repositories, and the mobile one
     * also receives the other two.
     */
    val client = PageClient()
    val videoRepository = VideoRepository(client)
    val carouselRepository = CarouselRepository(client)
    val mobileRepository = MobileRepository(client, videoRepository, carouselRepository)
    val postInfoMapper = PostInfoMapper
    val fileStore = FileStore(context)
    val downloadStateDao = MediaViewerDao(context, fileStore)
    /**
     * A getter, so each read makes a new SettingsRepository over the shared AppSettings.instance.
     */
    val settingsRepository get() = SettingsRepository(AppSettings.instance)

    /**
     * Step 1 for new links: one DownloadWorker whose id is also its folder, holding the links
     * (KEY_URLS) that DownloadWorker looks for; the delegate reads them from the input data.
     */
    fun downloadLinks(links: List<String>): UUID {
        // Each call gets a random UUID, so the same links given twice become two separate jobs
        // with two separate store entries.
        val id = UUID.randomUUID()
        // The Urls wrapper is saved as JSON under the download id, so the links can be read from
        // the store as well as from the worker's input.
        resultStorage.putString(id.toString(), DownloadWorker.KEY_URLS, JsonHelper.toJson(Urls(links)))
        // The input data carries the id as a string and the links as an array, in the order they
        // were given.
        val inputData = Data.Builder()
            .putString(DownloadWorker.KEY_DOWNLOAD_ID, id.toString())
            .putStringArray(DownloadWorker.KEY_URLS, links.toTypedArray())
            .build()
        // setId makes the WorkRequest id equal to the download id, so the returned UUID finds this
        // request in WorkManager and also names its store entry.
        val request = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setId(id)
            .setInputData(inputData)
            .build()
        WorkManager.getInstance(context).enqueue(request)
        return id
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: AppContainer? = null

        /**
         * Double-checked: the volatile read skips the lock once the container is built, and the
         * second check inside the lock means two threads racing on the first call build only one
         * container. An instance whose context is not the caller's application context is replaced
         * by a new one.
         */
        @JvmStatic
        fun get(context: Context): AppContainer =
            // One component per application
            instance?.takeIf { it.context === context.applicationContext } ?: synchronized(this) {
                instance?.takeIf { it.context === context.applicationContext }
                    ?: AppContainer(context.applicationContext).also { instance = it }
            }
    }
}

// Whether the user has paid: the premium flags that billing's purchases set (MainActivity's BillingHelper)
object SubscriptionManager {
    /**
     * Premium means either the one-time purchase flag or the subscription flag in preferences, as
     * AppSettings.setPremiumBought and setSubscribed write them.
     */
    fun isSubscribed(): Boolean = AppSettings.instance.isPremium()
}

/**
 * The settings repository (HomeViewModel's appContainer.settings, MediaDownloadSettings' first
 * argument): the app's preferences, which MediaDownloadSettings reads by key.
 */
class DownloadSettings(private val context: Context) {
    /**
     * These are the default shared preferences, the same file that AppSettings uses.
     */
    val storage = PreferenceStorage(PreferenceManager.getDefaultSharedPreferences(context))

    // The premium screen's ad-free state: a paid user sees no ads
    suspend fun isAdFree(): Boolean = SubscriptionManager.isSubscribed()
}

class PreferenceStorage(val preferences: SharedPreferences)

/**
 * The premium state MediaDownloadSettings gates its options on (its second
 * DownloadDataSource): premium itself, free premium included (primary), or what billing's purchases
 * unlock (SubscriptionManager).
 */
class PremiumFeatures(val primary: PremiumState) {
    /**
     * All three gates follow the paid state alone, and none of them consults primary.
     */
    fun isSecondaryEnabled(): Boolean = SubscriptionManager.isSubscribed()

    fun isLocateUriEnabled(): Boolean = SubscriptionManager.isSubscribed()

    fun isCheckDownloadedEnabled(): Boolean = SubscriptionManager.isSubscribed()
}

class PremiumState(private val preferences: PremiumPreferences) {
    fun isEnabled(): Boolean = preferences.isFeatureEnabled()
}

enum class MultipleMediaMode { ASK, CHOOSE, DOWNLOAD_ALL }

/**
 * Remote Config (a stand-in: nothing is fetched) with the app's defaults, the values the jobs read
 * when no fetch has happened (no ads, no ad wait, no worker timeout, no extra logging).
 */
object RemoteConfigRepository {
    /**
     * The defaults are applied asynchronously, since setDefaultsAsync returns a Task, so a read
     * made right after first access may not see them yet.
     */
    val remoteConfig = FirebaseRemoteConfig.getInstance().also { it.setDefaultsAsync(
        mapOf("ADS_ENABLED" to false, "MAX_ADS_WAIT_SECONDS" to 0L, "WORKER_TIMEOUT_MINS" to 0L,
            "LOGGING_BASE_COROUTINE_WORKER_ENABLED" to false)
    ) }
}

// The shared settings of the workers: the remote config values
class ResourceCache {
    /**
     * Every ResourceCache reads the same FirebaseRemoteConfig object, so all workers see the same
     * values.
     */
    val settings = RemoteConfigRepository.remoteConfig

    companion object {
        @JvmField
        var instance: ResourceCache? = null
    }
}

// Whether the ad SDK is loading an interstitial: from its start (MainActivity) to its answer
object InterstitialAdState : InterstitialCallbacks {
    /**
     * Volatile, so a write on one thread is seen by reads on any other. Only a load result clears
     * the flag; a failed show or a close leaves it as it is.
     */
    @JvmField
    @Volatile
    var isLoading = false

    override fun onInterstitialLoaded(isPrecache: Boolean) {
        isLoading = false
    }

    override fun onInterstitialFailedToLoad() {
        isLoading = false
    }

    override fun onInterstitialShowFailed() {}

    override fun onInterstitialClosed() {}
}

object AppNotifications {
    @JvmField
    var isEnabled = true
}

object BuildConfigFlags {
    @JvmField
    var notificationsEnabled = true

    @JvmField
    var runOnMainEnabled = false
}

object TikTokHosts {
    // The short-link hosts, which redirect to the post page
    @JvmField
    val MOBILE_HOSTS = listOf("vm.tiktok.com", "vt.tiktok.com", "m.tiktok.com", "tiktok.com/t/", "tt.site/t/")
}

// The pause between two links of one job, in milliseconds
const val URL_PROCESSING_DELAY = 1000L

/**
 * Lets at most [permits] info jobs run at once. The urls argument names the batch; the same list
 * must be given to release.
 */
class UrlSemaphore(permits: Int) {
    /**
     * Backed by a coroutine Semaphore: acquire suspends rather than blocks when all permits are
     * taken, and a release without a matching acquire throws IllegalStateException.
     */
    private val semaphore = Semaphore(permits)

    suspend fun acquire(urls: List<String>) = semaphore.acquire()

    fun release(urls: List<String>) = semaphore.release()
}

enum class ProgressType { DOWNLOAD_INFO, DOWNLOAD_MEDIA }

enum class DownloadResultType { DOWNLOAD, AWAIT_NETWORK }

/**
 * progress starts at 0 and resultType at DOWNLOAD, so a new entry starts out empty.
 */
data class ProgressInfo(
    val tag: String,
    val fileName: String,
    val max: Int,
    val type: ProgressType,
    val progress: Int = 0,
    val resultType: DownloadResultType = DownloadResultType.DOWNLOAD,
)

/**
 * The progress of the running download jobs, by worker tag. A job passes the gate when it ends:
 * its progress is dropped.
 */
object ProgressTracker {
    /**
     * A ConcurrentHashMap, so workers on different threads can add, update and remove entries
     * without a lock; each tag holds at most one entry.
     */
    val progress = java.util.concurrent.ConcurrentHashMap<String, ProgressInfo>()

    fun addProgress(info: ProgressInfo) {
        // A second add for the same tag replaces the earlier entry.
        progress[info.tag] = info
    }

    fun updateProgress(tag: String, current: Int, done: Int, total: Int, type: DownloadResultType) {
        // computeIfPresent does nothing for a tag with no entry, so updates take effect only after
        // addProgress. It changes only progress and resultType and keeps max and fileName; for
        // example, an entry with max 10 given current 4 then shows 4 of 10.
        progress.computeIfPresent(tag) { _, info -> info.copy(progress = current, resultType = type) }
    }

    suspend fun awaitGate(tag: String) {
        progress.remove(tag)
    }
}
