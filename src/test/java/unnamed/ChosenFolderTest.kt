/*
 * Stores a chosen document-tree URI in the default preferences, writes a fresh video post's MP4
 * into the StandInSite folder, and downloads that post. It reads the post's Media row to check
 * that, without premium, no tree URI is recorded and the file lands in the app's files/media
 * directory. tearDown clears the preferences so the stored URI does not reach other tests.
 */
package unnamed

import android.content.Context
import android.preference.PreferenceManager
import androidx.work.WorkManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker

// The chosen save folder is a premium option: unpaid, the media step keeps to app storage
@RunWith(RobolectricTestRunner::class)
class ChosenFolderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)
    private val site = StandInSite(context)

    @After
    fun tearDown() {
        prefs.edit().clear().commit()
        site.stop()
    }

    @Test
    fun withoutPremiumTheChosenTreeIsNotUsed() {
        prefs.edit().putString("KEY_VIDEO_DOWNLOAD_LOCATE_URI", "content://standin.documents/tree/root").commit()
        // A video post of its own (the database outlives a test)
        val id = "71000000000000${System.nanoTime() % 100000 + 200000}"
        File(site.folder, "$id.mp4").writeBytes(ByteArray(300))
        val jobs = { WorkManager.getInstance(context).getWorkInfosByTag(DownloadWorker::class.java.name).get() }
        AppContainer.get(context).downloadLinks(listOf("https://www.tiktok.com/@maker/video/$id"))
        // Exactly two jobs: the info job and the media step it enqueues.
        StandInSite.runLooperUntil(30_000, "the jobs did not end") { jobs().let { it.size == 2 && it.all { job -> job.state.isFinished } } }
        val (uri, path) = AppContainer.get(context).database.openHelper.readableDatabase
            .query("SELECT uri, path FROM Media WHERE tiktokId = ?", arrayOf<Any?>(id))
            .use { it.moveToFirst(); it.getString(0) to it.getString(1) }
        assertEquals(null, uri)
        assertEquals(File(context.filesDir, "media"), File(path!!).parentFile)
    }
}
