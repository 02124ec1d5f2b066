/*
 * Opens downloaded posts in the media viewer from the main screen's list and drives it: paging,
 * the menu's copy actions, the count label, deleting one item or the whole post, the video
 * player's controls and sharing through the app's FileProvider. setUp downloads one video and a
 * two-image carousel with a caption, then starts MainActivity with the welcome screen off.
 * mediaOfPost finds a post by its number of Media rows among this site's URLs. open taps the
 * post's card and waits until the viewer's adapter holds that many pages. File paths are read
 * before each action so they can be checked afterwards.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker
import ru.melronia.tiktok.downloader.view.video.VideoPlayer

// A downloaded post opened from the main screen's list in the media viewer
@RunWith(RobolectricTestRunner::class)
class MediaViewerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var site: StandInSite
    private lateinit var activity: MainActivity

    private val carouselLink = "https://www.tiktok.com/@maker/photo/7100000000000000002"

    @Before
    fun setUp() {
        // FileProvider keeps its roots across tests, each of which has its own files folder
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
        site = StandInSite(context)
        // The carousel's caption as the site serves it: the text, then the hashtags.
        File(site.folder, "7100000000000000002.txt").writeText("two pictures #cat #dog")
        AppContainer.get(context).downloadLinks(listOf("https://www.tiktok.com/@maker/video/7100000000000000001", carouselLink))
        val workManager = WorkManager.getInstance(context)
        StandInSite.runLooperUntil(30_000, "the jobs did not end") {
            workManager.getWorkInfosByTag(DownloadWorker::class.java.name).get().all { it.state.isFinished }
        }
        // With the welcome screen off, setup opens on the main screen.
        AppSettings.instance.setWelcomeScreenEnabled(false)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun tearDown() = site.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    // The Media rows (id, path) of this test's post with the given number of items
    private fun mediaOfPost(count: Int): Pair<Long, List<Pair<Long, String>>> {
        val db = AppContainer.get(context).database.openHelper.readableDatabase
        // Keeps only posts with the given number of rows; DESC takes the highest postId when more
        // than one post matches.
        val postId = db.query(
            "SELECT postId FROM Media WHERE url LIKE ? GROUP BY postId HAVING count(*) = ? ORDER BY postId DESC",
            arrayOf<Any?>(site.server.baseUrl() + "%", count)
        ).use { it.moveToFirst(); it.getLong(0) }
        return postId to rowsOf(postId)
    }

    /**
     * Rows come in position order, so index 0 is the first page.
     */
    private fun rowsOf(postId: Long): List<Pair<Long, String>> =
        AppContainer.get(context).database.openHelper.readableDatabase
            .query("SELECT id, path FROM Media WHERE postId = ? ORDER BY position", arrayOf<Any?>(postId))
            .use { c -> buildList { while (c.moveToNext()) add(c.getLong(0) to c.getString(1)) } }

    // Taps the post on the main screen and waits for the viewer to show its pages
    private fun open(postId: Long, pages: Int): MediaViewerFragment {
        val main = screen() as MainFragment
        val list = main.bindingMainPage.rvMedia
        // The list fills asynchronously, so the looper runs until the post is listed.
        StandInSite.runLooperUntil(5_000, "the post is not listed") { (list.adapter as ItemListAdapter).items.any { it.id == postId } }
        val position = (list.adapter as ItemListAdapter).items.indexOfFirst { it.id == postId }
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // as? gives null while another screen is shown; the wait ends only once the adapter holds
        // the expected number of pages.
        StandInSite.runLooperUntil(5_000, "the viewer did not open") { (screen() as? MediaViewerFragment)?.pageAdapter?.value?.itemCount == pages }
        return screen() as MediaViewerFragment
    }

    private fun page(viewer: MediaViewerFragment, index: Int): View =
        (viewer.binding.mediaPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView

    private fun menu(viewer: MediaViewerFragment, button: Int) {
        viewer.binding.menuButton.performClick()
        idle()
        // The menu is a dialog fragment, found by its tag.
        val dialog = activity.supportFragmentManager.findFragmentByTag("MenuDialog") as MediaViewerMenuDialog
        dialog.requireView().findViewById<View>(button).performClick()
        idle()
    }

    /**
     * Reads the first item of the clip; the !! fails if nothing was copied.
     */
    private fun clipboard() = context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun aCarouselPagesCopiesItsCaptionAndLinkAndDeletesOneItem() {
        val (postId, rows) = mediaOfPost(2)
        val viewer = open(postId, 2)
        // The caption line joins the author and the text.
        assertEquals("maker two pictures #cat #dog", viewer.binding.commentText.text.toString())
        assertNotNull(page(viewer, 0).findViewById<android.widget.ImageView>(R.id.imageView).drawable)

        viewer.binding.mediaPager.setCurrentItem(1, false)
        idle()
        // The view model follows the pager's current page.
        assertEquals(1, viewer.viewModel.currentIndex)

        menu(viewer, R.id.buttonCopyLink)
        assertEquals(carouselLink, clipboard())
        menu(viewer, R.id.buttonCopyText)
        // Copy-text keeps the caption without its hashtags, and copy-hashtags keeps only the
        // hashtags.
        assertEquals("two pictures", clipboard())
        menu(viewer, R.id.buttonCopyHashTags)
        assertEquals("#cat #dog", clipboard())

        // From ten items down to nine the counter gives way to the dots
        viewer.viewModel.updateCountLabel(10)
        viewer.viewModel.updateCountLabel(9)
        idle()
        assertEquals(View.VISIBLE to View.GONE, viewer.binding.pageIndicator.visibility to viewer.binding.carouselInfo.visibility)

        // The action button of a downloaded post deletes the page shown: its file and its row
        viewer.binding.actionButton.performClick()
        StandInSite.runLooperUntil(5_000, "the item was not deleted") { viewer.pageAdapter.value.itemCount == 1 }
        assertFalse(File(rows[1].second).exists())
        // Only the first image's row remains, and its file is kept.
        assertEquals(listOf(rows[0]), rowsOf(postId))
        assertTrue(File(rows[0].second).exists())
    }

    // Back on the main screen (its view made again), one tap opens one viewer, whose first page
    // decodes the photo in the host's native graphics
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aTapOnACarouselOpensOneViewerShowingItsFirstPhoto() {
        val postId = mediaOfPost(2).first
        open(postId, 2)
        // Going back makes the main screen's view again before the second open.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val viewer = open(postId, 2)
        // One back stack entry means the second tap did not stack a second viewer.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        val photo = (page(viewer, 0).findViewById<android.widget.ImageView>(R.id.imageView).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // 30 by 40 is the size of the carousel's first image as the site serves it.
        assertEquals(30 to 40, photo.width to photo.height)
    }

    @Test
    fun aVideoPostShowsItsPlayer() {
        val (postId, _) = mediaOfPost(1)
        val viewer = open(postId, 1)
        val player = page(viewer, 0).findViewById<VideoPlayer>(R.id.videoPlayer)
        // A player is attached to the PlayerView of the first page.
        assertNotNull(player.findViewById<com.google.android.exoplayer2.ui.PlayerView>(R.id.playerView).player)
        // The play icon shows and the empty-file icon stays hidden, because the video's file
        // exists.
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.ivPlay).visibility)
        assertEquals(View.GONE, player.findViewById<View>(R.id.ivEmptyFile).visibility)
    }

    // A tap on Delete for the last item of a post deletes the post too and closes the viewer
    @Test
    fun deletingTheOnlyItemDeletesThePostAndClosesTheViewer() {
        val (postId, rows) = mediaOfPost(1)
        // A finger's tap through the window, which nothing over the button may take
        val button = open(postId, 1).binding.actionButton
        // The centre of the button's visible rectangle in window coordinates.
        val at = android.graphics.Rect().also { button.getGlobalVisibleRect(it) }
        for (action in intArrayOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            // A down followed by an up at the same point on the root view clicks the button only
            // if the button receives the touch.
            button.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0))
        }
        // Deleting the last item also closes the viewer, returning to MainFragment.
        StandInSite.runLooperUntil(5_000, "the viewer did not close") { screen() is MainFragment }
        assertFalse(File(rows[0].second).exists())
        val posts = AppContainer.get(context).database.openHelper.readableDatabase
            .query("SELECT count(*) FROM Post WHERE id = ?", arrayOf<Any?>(postId)).use { it.moveToFirst(); it.getInt(0) }
        // The post row itself is gone.
        assertEquals(0, posts)
    }

    @Test
    fun theShareButtonSendsThePicturesChosen() {
        val (postId, rows) = mediaOfPost(2)
        open(postId, 2).binding.shareButton.performClick()
        StandInSite.runLooperUntil(5_000, "the share screen did not open") { screen() is ShareMediaFragment }
        val share = screen() as ShareMediaFragment
        // Select-all chooses both pictures.
        share.binding.selectAllCheckBox.performClick()
        share.binding.actionButton.performClick()
        // The started activity is a chooser that wraps the send intent.
        val chooser = shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals("image/*", send.type)
        @Suppress("DEPRECATION")
        val sent = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The saved files, by the app's FileProvider
        assertEquals(rows.map { androidx.core.content.FileProvider.getUriForFile(context, context.packageName + ".provider", File(it.second)) }, sent)
    }
}
