/*
 * Builds the files a local server serves and points the app and WorkManager at them in the
 * constructor. A test creates one before starting the activity and calls stop afterwards.
 * Initialisation order matters: folder is filled before server starts on it, and init sets the
 * host property only after both exist. The companion's helpers are used without an instance.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * The tests' stand-in site over a new folder holding a video post (7100000000000000001) with its
 * cover (36 x 64) and a carousel of two images (7100000000000000002), with the app pointed at it and WorkManager run
 * in the test.
 */
class StandInSite(context: Context) {
    /**
     * The mp4 holds 2048 bytes counting 0 to 255 over and over, because toByte wraps: 256 becomes
     * 0 again.
     */
    val folder: File = Files.createTempDirectory("posts").toFile().also { folder ->
        File(folder, "7100000000000000001.mp4").writeBytes(ByteArray(2048) { it.toByte() })
        ImageIO.write(BufferedImage(36, 64, BufferedImage.TYPE_INT_RGB), "png", File(folder, "7100000000000000001.png"))
        val carousel = File(folder, "7100000000000000002").apply { mkdirs() }
        // The carousel images are 30 by 40 and 31 by 40, so each has its own width.
        for (i in 0..1) ImageIO.write(BufferedImage(30 + i, 40, BufferedImage.TYPE_INT_RGB), "png", File(carousel, "$i.png"))
    }
    /**
     * Port 0 lets the system pick a free port, which baseUrl then reports.
     */
    val server: StandInServer = StandInServer(folder, 0).start()

    init {
        System.setProperty(PageClient.HOST_SETTING, server.baseUrl())
        // SynchronousExecutor runs each work item on the thread that enqueues it, so queued work
        // runs inside the test.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
    }

    fun stop() {
        server.stop()
        System.clearProperty(PageClient.HOST_SETTING)
        folder.deleteRecursively()
    }

    companion object {
        // A later start with notifications allowed: the main screen comes first
        fun skipFirstScreens() {
            AppSettings.instance.setWelcomeScreenEnabled(false)
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        }

        // Runs the main looper until [finished] holds (the jobs show toasts and wait on them)
        fun runLooperUntil(timeoutMillis: Long, failure: String, finished: () -> Boolean) {
            val deadline = System.currentTimeMillis() + timeoutMillis
            while (!finished()) {
                // check throws IllegalStateException with the failure text once the deadline has
                // passed and finished still does not hold.
                check(System.currentTimeMillis() < deadline) { failure }
                shadowOf(Looper.getMainLooper()).idle()
                // The 20 ms sleep gives other threads time between passes of the looper.
                Thread.sleep(20)
            }
        }
    }
}
