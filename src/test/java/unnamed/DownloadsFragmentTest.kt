/*
 * Runs two links to completion, one whose video the site holds and one it lacks, then opens the
 * Downloads screen from the main menu. It checks each row's status and message. It then retries
 * the failed row after putting its file on the site, and deletes the done row through its popup
 * menu, checking that the file and the download record are gone. Rows are matched by link, and
 * each step runs the main looper until its condition holds, because the screen updates
 * asynchronously.
 */
package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker

// Two links through the start command, one done and one the site refuses, then the menu's Downloads screen
@RunWith(RobolectricTestRunner::class)
class DownloadsFragmentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var site: StandInSite

    // Ids of this test's own: the database outlives a test
    private val done = "https://www.tiktok.com/@maker/video/7100000000000000061"
    private val failed = "https://www.tiktok.com/@maker/video/7100000000000000062"

    @Before
    fun setUp() {
        site = StandInSite(context)
        // Only the first id's video is on the site; the second has none yet, so its info step
        // fails.
        File(site.folder, "7100000000000000061.mp4").writeBytes(ByteArray(512) { 1 })
        StandInSite.skipFirstScreens()
    }

    @After
    fun tearDown() = site.stop()

    private fun download(link: String) {
        // Starts one link and waits for every tagged job, so the two downloads run one after the
        // other.
        AppContainer.get(context).downloadLinks(listOf(link))
        val workManager = WorkManager.getInstance(context)
        StandInSite.runLooperUntil(30_000, "the jobs did not end") {
            workManager.getWorkInfosByTag(DownloadWorker::class.java.name).get().all { it.state.isFinished }
        }
    }

    /**
     * Gives the adapter's entries for one link; a retry can list more than one, which is why
     * callers use single or singleOrNull.
     */
    private fun DownloadsFragment.items(link: String) = adapter.items.map { it as DownloadItem }.filter { it.entry.download.url == link }

    // The shown row of the link
    private fun DownloadsFragment.row(link: String): View {
        val list = binding.downloadsList
        // Only laid-out children are searched, so the row must be on screen; single fails if there
        // is no match or more than one.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tvTitle).text == link }
    }

    private fun View.message() = findViewById<TextView>(R.id.tvMessage).text.toString()

    private fun until(failure: String, finished: () -> Boolean) = StandInSite.runLooperUntil(30_000, failure, finished)

    @Test
    fun listsTheDoneAndTheFailedDownloadThenRetriesAndDeletes() {
        download(done)
        download(failed)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The looper runs so that the first fragment is attached before it is read from the
        // container.
        shadowOf(Looper.getMainLooper()).idle()
        val main = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MainFragment
        // Opening Downloads through the menu replaces MainFragment in the same container.
        main.bindingMenuPage.buttonDownloads.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as DownloadsFragment
        until("the rows were not shown") { screen.items(done).isNotEmpty() && screen.items(failed).isNotEmpty() }

        assertEquals(DownloadStatus.DOWNLOAD_SUCCESS, screen.items(done).single().status)
        assertEquals(DownloadStatus.DOWNLOAD_INFO_ERROR, screen.items(failed).single().status)
        assertEquals("Downloaded", screen.row(done).message())
        // The error row shows the text that getErrorMessage gives for the error stored on its
        // info.
        assertEquals(getErrorMessage(screen.items(failed).single().entry.downloadInfo!!.error!!, context), screen.row(failed).message())

        // The site holds the post now: retry gives a new download of the link, which ends done
        File(site.folder, "7100000000000000062.mp4").writeBytes(ByteArray(256) { 2 })
        (screen.row(failed).findViewById<ViewGroup>(R.id.llButtons).getChildAt(0)).performClick()
        // Waits until exactly one entry for the link is a success; singleOrNull stays null while
        // more than one entry is listed.
        until("the retry did not end") { screen.items(failed).singleOrNull()?.status == DownloadStatus.DOWNLOAD_SUCCESS }

        // Delete from the done row's menu: its row and its file go
        val item = screen.items(done).single()
        // The paths are read before the delete, because the Media rows go with the post.
        val files = AppContainer.get(context).database.getEntityDao4().getByPostId(item.entry.post!!.id).map { File(it.path!!) }
        assertTrue(files.single().exists())
        screen.row(done).findViewById<View>(R.id.ibMenu).performClick()
        // The fragment keeps its popup, so the delete item can be invoked directly.
        screen.popupMenu!!.menu.performIdentifierAction(R.id.mDelete, 0)
        until("the row was not deleted") { screen.items(done).isEmpty() }
        assertFalse(files.single().exists())
        // No download record with the done link is left.
        assertTrue(AppContainer.get(context).database.downloadDao().loadAll().none { it.download.url == done })
    }
}
