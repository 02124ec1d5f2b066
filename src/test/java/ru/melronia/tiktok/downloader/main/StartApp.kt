package ru.melronia.tiktok.downloader.main

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker
import standin.StandInServer
import unnamed.AppContainer
import unnamed.PageClient

/**
 * Starts the program in its host: Robolectric creates App and MainActivity, the main looper runs,
 * the visible texts of the screen are printed and the screen is saved as a PNG. Runs only when
 * asked:  mvn -q test -Dtest=StartApp -Dstart.png=start.png
 * With -Dstart.link=<link> -Dstart.media=<folder> the stand-in site serves the folder on
 * 127.0.0.1, the link is shared into MainActivity (ACTION_SEND) and, once the info job ends, its
 * stored rows, its KEY_DOWNLOAD_INFO file and the notifications posted are printed.
 * With -Dstart.tap=<id>,<id>,... the views of those id names are tapped in turn (a second apart,
 * as a user would), e.g. -Dstart.tap=ibSettings opens the settings screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val png = System.getProperty("start.png")
        assumeTrue("set -Dstart.png=<file> to start the program", !png.isNullOrEmpty())
        val link = System.getProperty("start.link")
        val server = if (link.isNullOrEmpty()) null else StandInServer(File(System.getProperty("start.media") ?: "."), 0).start()
        try {
            start(png!!, link, server)
        } finally {
            server?.stop()
        }
    }

    private fun start(png: String, link: String?, server: StandInServer?) {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, MainActivity::class.java)
        if (server != null) {
            System.setProperty(PageClient.HOST_SETTING, server.baseUrl())
            println("Stand-in site: ${server.baseUrl()}")
            WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
            intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        if (server != null) download(context)
        System.getProperty("start.tap")?.split(',')?.filter { it.isNotBlank() }?.forEach { name ->
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            val id = context.resources.getIdentifier(name.trim(), "id", context.packageName)
            val view = activity.findViewById<View>(id) ?: error("no view $name on the screen")
            println("Tap: $name")
            view.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        val root = activity.window.decorView
        val screen = activity.supportFragmentManager.findFragmentById(ru.melronia.tiktok.downloader.R.id.fragmentContainer)
        println("Screen: ${screen?.javaClass?.simpleName}")
        texts(root).forEach { println(it) }

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(png).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${File(png).absolutePath}")
    }

    /** Runs the looper until the info job (and the media step it enqueues) ends, then prints what they left. */
    private fun download(context: android.content.Context) {
        val jobs = { WorkManager.getInstance(context).getWorkInfosByTag(DownloadWorker::class.java.name).get() }
        val deadline = System.currentTimeMillis() + 60_000
        while (jobs().let { it.isEmpty() || !it.all { job -> job.state.isFinished } } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val container = AppContainer.get(context)
        for (job in jobs()) {
            val id = job.id.toString()
            println("Job $id: ${job.state}")
            container.database.downloadDao().getByWorkId(id).forEach { println("  Download: $it") }
            container.database.downloadInfoDao().getByDownloadId(id).forEach { println("  DownloadInfo: $it") }
            container.resultStorage.getString(id, "KEY_DOWNLOAD_INFO")?.let { println("  KEY_DOWNLOAD_INFO: $it") }
        }
        for (n in shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications) {
            println("Notification: ${n.extras.getCharSequence("android.title")} | ${n.extras.getCharSequence("android.text")}")
        }
    }

    /** The texts that are shown: views visible on screen, in layout order. */
    private fun texts(view: View): List<String> {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }
}
