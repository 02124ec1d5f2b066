package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.preference.PreferenceManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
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
    val database: AppDatabase get() = AppDatabase.INSTANCE
    val resultStorage = SettingsStore(StoreHolder(context))
    val subscriptionManager = SubscriptionManager
    val progressTracker = ProgressTracker
    val analytics = FirebaseAnalyticsTracker
    val settings = DownloadSettings(context)
    val config: Any = RemoteConfigRepository
    val client = PageClient()
    val videoRepository = VideoRepository(client)
    val carouselRepository = CarouselRepository(client)
    val mobileRepository = MobileRepository(client, videoRepository, carouselRepository)
    val postInfoMapper = PostInfoMapper

    /**
     * Step 1 for new links: one DownloadWorker whose id is also its folder, holding the links
     * (KEY_URLS) that DownloadWorker looks for; the delegate reads them from the input data.
     */
    fun downloadLinks(links: List<String>): UUID {
        val id = UUID.randomUUID()
        resultStorage.putString(id.toString(), DownloadWorker.KEY_URLS, JsonHelper.toJson(Urls(links)))
        val inputData = Data.Builder()
            .putString(DownloadWorker.KEY_DOWNLOAD_ID, id.toString())
            .putStringArray(DownloadWorker.KEY_URLS, links.toTypedArray())
            .build()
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

        @JvmStatic
        fun get(context: Context): AppContainer =
            // One component per application
            instance?.takeIf { it.context === context.applicationContext } ?: synchronized(this) {
                instance?.takeIf { it.context === context.applicationContext }
                    ?: AppContainer(context.applicationContext).also { instance = it }
            }
    }
}

// The billing stand-in answers unpaid: no purchase can be made on this machine
object SubscriptionManager {
    fun isSubscribed(): Boolean = false
}

/**
 * The two download settings the info job reads, from the keys MediaDownloadSettings names. Both
 * are premium options there: without a purchase the check is off and the mode is ASK.
 */
class DownloadSettings(private val context: Context) {
    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(context)

    suspend fun isCheckAlreadyDownloadedEnabled(): Boolean =
        SubscriptionManager.isSubscribed() && preferences.getBoolean("KEY_CHECK_DOWNLOADED_MEDIA_ENABLED", true)

    // The premium screen's ad-free state: a paid user sees no ads
    suspend fun isAdFree(): Boolean = SubscriptionManager.isSubscribed() || AppSettings.instance.isPremium()

    suspend fun getMultipleMediaMode(): MultipleMediaMode =
        if (SubscriptionManager.isSubscribed()) {
            runCatching { MultipleMediaMode.valueOf(preferences.getString("KEY_DOWNLOAD_MULTIPLE_MEDIA_MODE", null)!!) }
                .getOrNull() ?: MultipleMediaMode.ASK
        } else MultipleMediaMode.ASK
}

enum class MultipleMediaMode { ASK, CHOOSE, DOWNLOAD_ALL }

/**
 * Remote Config is not in the build: these are its defaults, the values the jobs read when no
 * fetch has happened (no ads, no ad wait, no worker timeout, no extra logging).
 */
object RemoteConfigRepository {
    val remoteConfig = RemoteConfigDefaults(
        mutableMapOf("ADS_ENABLED" to false, "MAX_ADS_WAIT_SECONDS" to 0L, "WORKER_TIMEOUT_MINS" to 0L,
            "LOGGING_BASE_COROUTINE_WORKER_ENABLED" to false)
    )
}

class RemoteConfigDefaults(private val values: Map<String, Any>) {
    fun getBoolean(key: String): Boolean = values[key] as? Boolean ?: false
    fun getLong(key: String): Long = values[key] as? Long ?: 0L
    fun getString(key: String): String = values[key] as? String ?: ""

    // Remote Config's own way to give values (Appodeal key, ads on)
    fun setDefaultsAsync(defaults: Map<String, Any>) {
        (values as MutableMap<String, Any>).putAll(defaults)
    }
}

// The shared settings of the workers: the remote config values
class ResourceCache {
    val settings = RemoteConfigRepository.remoteConfig

    companion object {
        @JvmField
        var instance: ResourceCache? = null
    }
}

// Whether the ad SDK is loading an interstitial: from its start (MainActivity) to its answer
object InterstitialAdState : InterstitialCallbacks {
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
    private val semaphore = Semaphore(permits)

    suspend fun acquire(urls: List<String>) = semaphore.acquire()

    fun release(urls: List<String>) = semaphore.release()
}

enum class ProgressType { DOWNLOAD_INFO, DOWNLOAD_MEDIA }

enum class DownloadResultType { DOWNLOAD, AWAIT_NETWORK }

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
    val progress = java.util.concurrent.ConcurrentHashMap<String, ProgressInfo>()

    fun addProgress(info: ProgressInfo) {
        progress[info.tag] = info
    }

    fun updateProgress(tag: String, current: Int, done: Int, total: Int, type: DownloadResultType) {
        progress.computeIfPresent(tag) { _, info -> info.copy(progress = current, resultType = type) }
    }

    suspend fun awaitGate(tag: String) {
        progress.remove(tag)
    }
}
