/*
 * Tests the media download step end to end under Robolectric. Links or a hand-built PostInfo go
 * in, and DownloadWorker jobs run on the main looper. The tests then read the Media, Post and
 * DownloadPostInfo tables, the saved files, the shared-preferences counter and the posted
 * notification. Each test gets a new StandInSite in setUp, which tearDown stops, and every query
 * filters by the server's base URL because the database keeps rows from earlier tests. awaitJobs
 * must follow each start of work and come before any read, or the rows and files may not exist
 * yet.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.preference.PreferenceManager
import androidx.work.WorkManager
import java.io.File
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.MediaInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.MediaResourcesInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.PostInfo
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker

// Post info in, media on the device: the media step as the info step hands it on, against the stand-in site
@RunWith(RobolectricTestRunner::class)
class DownloadMediaJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var site: StandInSite
    /**
     * Both getters read site each time, so they only work after setUp has assigned it.
     */
    private val folder get() = site.folder
    private val server get() = site.server

    @Before
    fun setUp() {
        // A new site for each test; the @After method stops it even when the test fails.
        site = StandInSite(context)
    }

    @After
    fun tearDown() = site.stop()

    // Runs the main looper until every DownloadWorker has ended
    private fun awaitJobs() {
        val workManager = WorkManager.getInstance(context)
        // Polls for up to 30 seconds. The condition also holds when no tagged work exists at all,
        // since all on an empty list is true.
        StandInSite.runLooperUntil(30_000, "the jobs did not end") {
            workManager.getWorkInfosByTag(DownloadWorker::class.java.name).get().all { it.state.isFinished }
        }
    }

    // The Media rows of this test's stand-in (the database outlives a test)
    private fun mediaRows(): List<Pair<String, String?>> =
        AppContainer.get(context).database.openHelper.readableDatabase
            .query("SELECT * FROM Media WHERE url LIKE ? ORDER BY id", arrayOf<Any?>(server.baseUrl() + "%")).use { c ->
                buildList {
                    // Each pair is the url and the path in id order; a null path marks media that
                    // was not saved, as the refused-URL test shows.
                    while (c.moveToNext()) add(c.getString(c.getColumnIndexOrThrow("url")) to c.getString(c.getColumnIndexOrThrow("path")))
                }
            }

    // progress and countDownloadedMedia of the DownloadPostInfo rows of this test's posts
    private fun postProgress(): List<Pair<Int, Int>> =
        AppContainer.get(context).database.openHelper.readableDatabase.query(
            "SELECT d.progress, d.countDownloadedMedia FROM DownloadPostInfo d JOIN Post p ON p.downloadPostInfoId = d.id " +
                "WHERE p.id IN (SELECT postId FROM Media WHERE url LIKE ?) ORDER BY d.id",
            arrayOf<Any?>(server.baseUrl() + "%")
        ).use { c -> buildList { while (c.moveToNext()) add(c.getInt(0) to c.getInt(1)) } }

    /**
     * The counter is global and is never reset here, so tests compare it to the value read before
     * they start, not to zero.
     */
    private fun counter() = PreferenceManager.getDefaultSharedPreferences(context).getInt("KEY_COUNT_MEDIA_DOWNLOADED", 0)

    @Test
    fun theVideoAndEachImageOfTheCarouselLieInAppStorage() {
        val before = counter()
        // A video link and a carousel link; the site serves one video and two images for them,
        // which gives three Media rows.
        AppContainer.get(context).downloadLinks(
            listOf("https://www.tiktok.com/@maker/video/7100000000000000001", "https://www.tiktok.com/@maker/photo/7100000000000000002")
        )
        awaitJobs()
        val rows = mediaRows()
        assertEquals(3, rows.size)
        // The expected list follows the rows' id order: the video first, then carousel images 0
        // and 1.
        val expected = listOf(
            File(folder, "7100000000000000001.mp4"), File(folder, "7100000000000000002/0.png"), File(folder, "7100000000000000002/1.png")
        )
        rows.zip(expected).forEach { (row, source) ->
            assertArrayEquals(source.readBytes(), File(row.second!!).readBytes())
            // Every saved file lies directly in filesDir/media, whatever the layout of the source
            // folder.
            assertEquals(File(context.filesDir, "media"), File(row.second!!).parentFile)
        }
        assertEquals(before + 3, counter())
        // There is one pair per post, in DownloadPostInfo id order: the video post at 100 with one
        // media, and the carousel at 100 with two.
        assertEquals(listOf(100 to 1, 100 to 2), postProgress())
        // The notification is read by its fixed id, and its text carries the number of media
        // saved.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(30082021)
        assertEquals("Media saved: 3", notification.extras.getString("android.text"))
    }

    @Test
    fun aRefusedMediaUrlEndsInItsErrorRowWhileTheOtherImageIsSaved() {
        val before = counter()
        // The second image's URL names an image the post doesn't hold: the stand-in answers 404
        val base = server.baseUrl() + "/m/7100000000000000002/"
        // The post is built by hand so that one URL can point at an image the site lacks; the info
        // step is skipped.
        val post = PostInfo(
            "https://www.tiktok.com/@maker/photo/7100000000000000002", "maker",
            listOf(
                MediaInfo("7100000000000000002", listOf(MediaResourcesInfo(base + "0.image.png?a=1", "png", 30, 40)), null, false, false, 0),
                MediaInfo("7100000000000000002", listOf(MediaResourcesInfo(base + "5.image.png?a=1", "png", 31, 40)), null, false, false, 1),
            ),
            "", MediaType.CAROUSEL,
        )
        // The post goes straight to the media step.
        DownloadManagerImpl().download(DownloadInfo(listOf(post)))
        awaitJobs()
        val rows = mediaRows()
        assertEquals(2, rows.size)
        assertArrayEquals(File(folder, "7100000000000000002/0.png").readBytes(), File(rows[0].second!!).readBytes())
        // The refused image keeps its row, but with no path.
        assertEquals(null, rows[1].second)
        val error = AppContainer.get(context).database.openHelper.readableDatabase
            .query("SELECT downloadError FROM Media WHERE url = ?", arrayOf<Any?>(rows[1].first)).use { it.moveToFirst(); it.getString(0) }
        // The 404 answer is stored as the name of SERVER_ERROR.
        assertEquals(DownloadError.SERVER_ERROR.name, error)
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(30082021)
        assertNotNull(notification)
        // One failed item switches the notification to the partial-failure text.
        assertEquals("Some media of the post could not be downloaded", notification.extras.getString("android.text"))
        // Only the saved image adds to the counter.
        assertEquals(before + 1, counter())
        // The first of two images done: half the post
        assertEquals(listOf(50 to 1), postProgress())
    }

    // The saved video's Media row makes the next look-up of the post find it already downloaded
    @Test
    fun aSavedVideoIsAlreadyDownloadedForTheNextLink() {
        // An id of its own: the database outlives a test
        File(folder, "7100000000000000004.mp4").writeBytes(ByteArray(64))
        val link = "https://www.tiktok.com/@maker/video/7100000000000000004"
        val component = AppContainer.get(context)
        // downloadLinks returns an id whose string keys the stored result. On this first run no
        // Media row exists yet, so isDownloaded reads false.
        val first = component.downloadLinks(listOf(link)).toString()
        awaitJobs()
        assertEquals(false, JsonHelper.mapper.readValue(component.resultStorage.getString(first, "KEY_DOWNLOAD_INFO"), DownloadInfo::class.java).posts.single().media.single().isDownloaded)
        // The second look-up of the same link finds the row that the first run saved, so the media
        // is marked downloaded.
        val second = component.downloadLinks(listOf(link)).toString()
        awaitJobs()
        assertEquals(true, JsonHelper.mapper.readValue(component.resultStorage.getString(second, "KEY_DOWNLOAD_INFO"), DownloadInfo::class.java).posts.single().media.single().isDownloaded)
    }

    // The main screen's card of a downloaded video shows the cover that its post names
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCardOfADownloadedVideoShowsItsCover() {
        AppContainer.get(context).downloadLinks(listOf("https://www.tiktok.com/@maker/video/7100000000000000001"))
        awaitJobs()
        // Finds the video's post through its media URL, which no other test's rows share.
        val postId = AppContainer.get(context).database.openHelper.readableDatabase
            .query("SELECT postId FROM Media WHERE url LIKE ?", arrayOf<Any?>(server.baseUrl() + "%")).use { it.moveToFirst(); it.getLong(0) }
        // Lets setup land on MainFragment, which the next lines cast to.
        StandInSite.skipFirstScreens()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MainFragment).bindingMainPage.rvMedia
        // The list fills asynchronously, so the looper runs until the post's item appears.
        StandInSite.runLooperUntil(5_000, "the post is not listed") { (list.adapter as ItemListAdapter).items.any { it.id == postId } }
        val position = (list.adapter as ItemListAdapter).items.indexOfFirst { it.id == postId }
        list.scrollToPosition(position)
        // Scrolling and then idling lays out the card, so its view holder exists.
        shadowOf(Looper.getMainLooper()).idle()
        val card = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageView>(R.id.imageView)
        val cover = (card.drawable as BitmapDrawable).bitmap
        // The bitmap must have the cover's size, 36 by 64; decoding it needs the NATIVE graphics
        // mode set on this test.
        assertEquals(36 to 64, cover.width to cover.height)
    }

    // A network error is tried again, a refusal by the server is not
    @Test
    fun onlyNetworkErrorsAreRetried() = runBlocking {
        var calls = 0
        // The first call throws an IOException and the second returns, so a single retry should
        // succeed.
        val flaky = RetryingSafeCall { if (++calls == 1) throw IOException("reset") else "saved" }
        flaky.maxRetries = 3
        // Each failure is passed to retryHandler, and DownloadResultHandler decides from it
        // whether another try is made.
        flaky.retryHandler = { DownloadResultHandler(null).handleResult(it) }
        assertEquals(Result.success("saved"), flaky.execute())
        // Two calls: the failed one and one retry, which is under the limit of 3.
        assertEquals(2, calls)

        calls = 0
        // Every call fails with a 403 refusal.
        val refused = RetryingSafeCall<String> { calls++; throw MediaRefusedException(403) }
        refused.maxRetries = 3
        refused.retryHandler = { DownloadResultHandler(null).handleResult(it) }
        assertTrue(refused.execute().exceptionOrNull() is MediaRefusedException)
        // Only one call is made: the refusal is not retried even though three retries are allowed,
        // and the result carries the exception.
        assertEquals(1, calls)
    }
}
