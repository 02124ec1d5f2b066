/*
 * Feeds text through AppContainer.downloadLinks and runs the main looper until the info job,
 * looked up by id in WorkManager, has finished. It then reads what the job left: DownloadInfo rows
 * with their error, Download rows with the original URLs, the JSON stored in resultStorage under
 * the job id, and the notification it posted. setUp lays out the StandInSite folder the cases rely
 * on: a caption file for one video and a private folder holding another. runJob returns the job id
 * as a string because the DAOs and storage are keyed by it.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import androidx.work.WorkManager
import java.io.File
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker

// Links in, post info stored: the info job as the app enqueues it, against the stand-in site
@RunWith(RobolectricTestRunner::class)
class DownloadInfoJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var site: StandInSite

    @Before
    fun setUp() {
        site = StandInSite(context)
        // The .txt named after a post id supplies that post's caption, which is read back below as
        // "a video #tag".
        File(site.folder, "7100000000000000001.txt").writeText("a video #tag")
        File(site.folder, "private").mkdirs()
        // A post under private/ is the one privatePostEndsInThePrivateError expects to fail.
        File(site.folder, "private/7100000000000000003.mp4").writeBytes(ByteArray(16))
    }

    @After
    fun tearDown() = site.stop()

    // Runs the main looper until the work ends (the job shows a toast and waits on it)
    private fun runJob(vararg links: String): String {
        val id = AppContainer.get(context).downloadLinks(links.toList())
        val workManager = WorkManager.getInstance(context)
        // The !! fails the test if WorkManager no longer knows the id; isFinished is true for
        // succeeded, failed and cancelled jobs alike.
        StandInSite.runLooperUntil(20_000, "the job did not end") { workManager.getWorkInfoById(id).get()!!.state.isFinished }
        return id.toString()
    }

    private fun notificationText(): Pair<String?, String?> {
        val manager = context.getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).getNotification(30082021)
        assertNotNull(notification)
        return notification.extras.getString("android.title") to notification.extras.getString("android.text")
    }

    @Test
    fun videoAndCarouselLinksStoreTheirInfoAndEnqueueTheMediaStep() {
        val workId = runJob(
            "look https://www.tiktok.com/@maker/video/7100000000000000001?lang=en",
            "https://www.tiktok.com/@maker/photo/7100000000000000002",
        )
        val database = AppContainer.get(context).database
        val rows = database.downloadInfoDao().getByDownloadId(workId)
        // Both links succeed, so each row's error is null. The words before the first link are
        // dropped from the stored URL, but its query string is kept.
        assertEquals(listOf(null, null), rows.map { it.error })
        assertEquals(
            listOf("https://www.tiktok.com/@maker/video/7100000000000000001?lang=en", "https://www.tiktok.com/@maker/photo/7100000000000000002"),
            database.downloadDao().getByWorkId(workId).map { it.url }
        )
        val stored = AppContainer.get(context).resultStorage.getString(workId, "KEY_DOWNLOAD_INFO")!!
        val info = JsonHelper.mapper.readValue(stored, DownloadInfo::class.java)
        assertEquals(listOf(MediaType.VIDEO, MediaType.CAROUSEL), info.posts.map { it.type })
        assertEquals("a video #tag", info.posts[0].caption)
        assertEquals("mp4", info.posts[0].media.single().resources.single().format)
        assertEquals(listOf(30, 31), info.posts[1].media.map { it.resources.single().width })

        // The media step: a second DownloadWorker, with the info stored under its own download id
        WorkManager.getInstance(context).getWorkInfosByTag(DownloadWorker::class.java.name).get()
            .single { it.id != UUID.fromString(workId) }
        // The media step's id is the only other folder in filesDir holding a KEY_DOWNLOAD_INFO
        // file, and the info loaded from it must equal the info job's.
        val nextId = context.filesDir.listFiles()!!.map { it.name }
            .single { it != workId && File(context.filesDir, "$it/KEY_DOWNLOAD_INFO").exists() }
        assertEquals(info, DownloadManagerImpl().loadDownloadInfo(nextId))
    }

    // A job cancelled while it pauses between links frees its place: more than eight of them
    // (the jobs at once) leave the next job to run
    @Test
    fun cancelledJobsLeaveRoomForTheNext() {
        val container = AppContainer.get(context)
        // Each job is cancelled only after its Download rows exist, so it has started and taken a
        // place; nine such jobs exceed the eight that run at once.
        repeat(9) {
            val id = container.downloadLinks(listOf("some words", "more words"))
            StandInSite.runLooperUntil(20_000, "the job did not start") { container.database.downloadDao().getByWorkId(id.toString()).isNotEmpty() }
            WorkManager.getInstance(context).cancelWorkById(id)
        }
        // This job finishes within runJob's 20 seconds only if the cancelled jobs released their
        // places.
        runJob("just some words, no link")
    }

    @Test
    fun privatePostEndsInThePrivateError() {
        val workId = runJob("https://www.tiktok.com/@maker/video/7100000000000000003")
        val row = AppContainer.get(context).database.downloadInfoDao().getByDownloadId(workId).single()
        assertEquals(DownloadError.PRIVATE_POST, row.error)
        assertEquals("Download error" to "The post is private", notificationText())
        // A failed post stores no DownloadInfo under the job id.
        assertNull(AppContainer.get(context).resultStorage.getString(workId, "KEY_DOWNLOAD_INFO"))
    }

    @Test
    fun plainTextEndsInTheInvalidLinkError() {
        val workId = runJob("just some words, no link")
        val row = AppContainer.get(context).database.downloadInfoDao().getByDownloadId(workId).single()
        assertEquals(DownloadError.INVALID_URL_ERROR, row.error)
        // The whole text becomes the Download row's URL, even though no link was found in it.
        assertEquals("just some words, no link", AppContainer.get(context).database.downloadDao().getByWorkId(workId).single().url)
        assertEquals("Invalid link" to "No link to a post was found in the text", notificationText())
    }

    @Test
    fun aShortLinkIsFollowedToItsPost() {
        // The short-link code is the post id written in base 36. The job follows it to post
        // 7100000000000000001, while the stored post keeps the short URL.
        val code = java.lang.Long.toString(7100000000000000001L, 36)
        val workId = runJob("https://vm.tiktok.com/$code/")
        val stored = AppContainer.get(context).resultStorage.getString(workId, "KEY_DOWNLOAD_INFO")!!
        val post = JsonHelper.mapper.readValue(stored, DownloadInfo::class.java).posts.single()
        assertEquals("https://vm.tiktok.com/$code/" to "7100000000000000001", post.url to post.media.single().id)
    }

    @Test
    fun aSingleCarouselLinkAsksWhatToDownloadInsteadOfDownloading() {
        val workId = runJob("https://www.tiktok.com/@maker/photo/7100000000000000002")
        assertTrue(AppContainer.get(context).database.downloadInfoDao().getByDownloadId(workId).single().isNeedAskOrChooseMedia)
        val manager = context.getSystemService(NotificationManager::class.java)
        assertNotNull(shadowOf(manager).getNotification(16082021))
        // Only the info job exists: once the prompt is posted, no media step is enqueued.
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosByTag(DownloadWorker::class.java.name).get().size)
    }

    @Test
    fun severalFailuresShareOneMessage() {
        val workId = runJob(
            "https://www.tiktok.com/@maker/video/7199999999999999999",
            "https://www.tiktok.com/@maker",
        )
        val rows = AppContainer.get(context).database.downloadInfoDao().getByDownloadId(workId)
        // The rows keep one error per link, in link order, while the notification has no title and
        // a single shared text.
        assertEquals(listOf(DownloadError.REGIONAL_RESTRICTIONS, DownloadError.UNSUPPORTED_URL_ERROR), rows.map { it.error })
        assertEquals(null to "Some links could not be downloaded", notificationText())
    }
}
