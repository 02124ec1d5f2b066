/*
 * Runs MainActivity on PermittedApp with remote-config defaults that switch ads on, then shares a
 * valid and an unknown video link. It then polls three things the app leaves behind: the tagged
 * WorkManager jobs, the ad SDK's log lines in ShadowLog, and the measurement events the listener
 * collects. Crashlytics is checked through the event files it writes under the Firebase app's
 * files directory. setUp registers the listener and the defaults before any activity is built, so
 * the first events and the ad check see them. tearDown stops the StandInSite.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.WorkManager
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.firebase.FirebaseApp
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import ru.melronia.tiktok.downloader.main.App
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker

/**
 * Links shared into the app of an unpaid user with ads on: the download's analytics events reach
 * Firebase Analytics, an unknown error reaches Crashlytics, and after the downloads the app asks
 * the ad SDK's stand-in for an interstitial, which has none, and goes on.
 * Its own sandbox (the instrumented package): Firebase Analytics keeps for the whole process the
 * permissions it finds at its start, which App's start begins on another thread, so the app is
 * granted them before it starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.google.android.gms.measurement.api"], application = AdsAndAnalyticsTest.PermittedApp::class)
class AdsAndAnalyticsTest {
    class PermittedApp : App() {
        override fun onCreate() {
            shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
            super.onCreate()
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var site: StandInSite
    /**
     * A copy-on-write list, so the polling reads below never hit a ConcurrentModificationException
     * while the listener appends.
     */
    private val events = CopyOnWriteArrayList<String>()

    @Before
    fun setUp() {
        // Only events whose origin is "app" are kept, so measurement events of other origins never
        // enter the sorted comparison.
        AppMeasurementSdk.getInstance(context).registerOnMeasurementEventListener { origin, name, _, _ -> if (origin == "app") events += name }
        RemoteConfigRepository.remoteConfig.setDefaultsAsync(
            mapOf("ADS_ENABLED" to true, "MAX_ADS_WAIT_SECONDS" to 5L, "DISPLAY_ADS_AFTER_DOWNLOADING_MEDIA" to true, "APPODEAL_APP_KEY" to "local-key")
        )
        site = StandInSite(context)
    }

    @After
    fun tearDown() = site.stop()

    private fun share(text: String) = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)

    @Test
    fun afterDownloadsTheAppAsksForAnInterstitialAndRecordsTheDownload() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, share("https://www.tiktok.com/@maker/video/7100000000000000001")).setup()
        // newIntent delivers the second share to the already running activity instead of building
        // a new one.
        activity.newIntent(share("https://www.tiktok.com/@maker/video/unknown"))
        val jobs = { WorkManager.getInstance(context).getWorkInfosByTag(DownloadWorker::class.java.name).get() }
        // Three jobs: one info job per link, plus the media step for the valid video. The unknown
        // link's info job fails, as failure_download_info shows below, so it adds no media step.
        StandInSite.runLooperUntil(30_000, "the jobs did not end") { jobs().size == 3 && jobs().all { it.state.isFinished } }
        StandInSite.runLooperUntil(10_000, "no ad was asked for after the downloads") {
            ShadowLog.getLogsForTag("Appodeal").any { it.msg.startsWith("isLoaded") }
        }
        // The key started the SDK, which found no interstitial; after the downloads none is shown
        assertEquals(
            listOf("initialize local-key, ad types 3", "interstitial: no fill", "isLoaded 3: false"),
            ShadowLog.getLogsForTag("Appodeal").map { it.msg }
        )

        // Events reach the listener asynchronously, so this waits for success_download even though
        // every job has already finished.
        StandInSite.runLooperUntil(10_000, "the analytics events were not recorded: $events") { "success_download" in events }
        // The two links' jobs run side by side
        assertEquals(
            listOf("failure_download_info", "start_download_info", "start_download_info", "success_download", "success_download_info"),
            events.filter { "download" in it }.sorted()
        )
        // Crashlytics writes the recorded error into its session's files
        val crashlytics = File(FirebaseApp.getInstance().applicationContext.filesDir, ".crashlytics.v3")
        StandInSite.runLooperUntil(10_000, "the error did not reach Crashlytics") {
            // Report files appear asynchronously, so the walk repeats until some event file holds
            // the error code followed by the unknown link.
            crashlytics.walk().any { it.isFile && it.name.startsWith("event") && "UNKNOWN_ERROR https://www.tiktok.com/@maker/video/unknown" in it.readText() }
        }
    }

    @Test
    fun anAdFreeUserGetsNoAdSdk() {
        // With premium marked as bought before the activity is built, the ad SDK's tag logs
        // nothing, not even the initialize line.
        AppSettings.instance.setPremiumBought(true)
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("Appodeal").map { it.msg })
        } finally {
            // AppSettings.instance outlives the test
            AppSettings.instance.setPremiumBought(false)
        }
    }
}
