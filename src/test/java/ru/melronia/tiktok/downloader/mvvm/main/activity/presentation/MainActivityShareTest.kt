/*
 * Drives MainActivity with an ACTION_SEND plain-text intent that holds a photo post link. It then
 * polls WorkManager for the DownloadWorker jobs, which are tagged with the worker's class name,
 * until one has finished. Finally it checks that the info row stored under that job's id carries
 * no error. The StandInSite built first must be stopped in the finally block, even when the wait
 * times out.
 */
package ru.melronia.tiktok.downloader.mvvm.main.activity.presentation

import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker
import unnamed.AppContainer
import unnamed.StandInSite

// A link shared into the app runs the info job, which stores the post's DownloadInfo row
@RunWith(RobolectricTestRunner::class)
class MainActivityShareTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aSharedLinkEndsWithItsInfoStored() {
        val site = StandInSite(context)
        try {
            val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://www.tiktok.com/@maker/photo/7100000000000000002")
            Robolectric.buildActivity(MainActivity::class.java, share).setup()

            val jobs = { WorkManager.getInstance(context).getWorkInfosByTag(DownloadWorker::class.java.name).get() }
            // singleOrNull keeps the poll going while no job is enqueued yet. If a second job ever
            // appeared, the condition would stay false and the wait would time out rather than
            // pass.
            StandInSite.runLooperUntil(20_000, "the job did not end") { jobs().singleOrNull()?.state?.isFinished == true }
            val row = AppContainer.get(context).database.downloadInfoDao().getByDownloadId(jobs().single().id.toString()).single()
            assertEquals(null, row.error)
        } finally {
            site.stop()
        }
    }
}
