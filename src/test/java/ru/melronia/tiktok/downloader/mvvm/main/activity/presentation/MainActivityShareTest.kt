package ru.melronia.tiktok.downloader.mvvm.main.activity.presentation

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker
import standin.StandInServer
import unnamed.AppContainer
import unnamed.PageClient

// A link shared into the app runs the info job, which stores the post's DownloadInfo row
@RunWith(RobolectricTestRunner::class)
class MainActivityShareTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aSharedLinkEndsWithItsInfoStored() {
        val folder = Files.createTempDirectory("posts").toFile()
        val carousel = File(folder, "7100000000000000002").apply { mkdirs() }
        for (i in 0..1) ImageIO.write(BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", File(carousel, "$i.png"))
        val server = StandInServer(folder, 0).start()
        try {
            System.setProperty(PageClient.HOST_SETTING, server.baseUrl())
            WorkManagerTestInitHelper.initializeTestWorkManager(
                context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
            )
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://www.tiktok.com/@maker/photo/7100000000000000002")
            Robolectric.buildActivity(MainActivity::class.java, share).setup()

            val jobs = { WorkManager.getInstance(context).getWorkInfosByTag(DownloadWorker::class.java.name).get() }
            val deadline = System.currentTimeMillis() + 20_000
            while (jobs().singleOrNull()?.state?.isFinished != true) {
                check(System.currentTimeMillis() < deadline) { "the job did not end" }
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val row = AppContainer.get(context).database.downloadInfoDao().getByDownloadId(jobs().single().id.toString()).single()
            assertEquals(null, row.error)
        } finally {
            server.stop()
            System.clearProperty(PageClient.HOST_SETTING)
            folder.deleteRecursively()
        }
    }
}
