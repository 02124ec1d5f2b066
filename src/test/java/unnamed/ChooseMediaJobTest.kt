/*
 * Exercises the prompt the app posts for a post of several media. setUp writes three PNGs of
 * distinct widths into a fresh carousel folder under the StandInSite and builds MainActivity.
 * tapNotification runs the info job and feeds a notification PendingIntent's saved intent back
 * into that activity, after which the choose screen's pager rows are checked and submitted.
 * Results are read from the Media table, the tagged WorkManager jobs, the notification and the
 * stored DownloadInfo. tearDown clears the default preferences the tests write, so premium and
 * mode settings do not leak into the next test.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker

// A post of several media asks what to download; the prompts lead to step 2 or to the choose screen
@RunWith(RobolectricTestRunner::class)
class ChooseMediaJobTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)
    private lateinit var site: StandInSite
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var carousel: String
    private lateinit var images: File

    @Before
    fun setUp() {
        site = StandInSite(context)
        // A carousel of three images (0.png, 1.png, 2.png) of its own: the database, whose Media
        // rows mark a post downloaded, outlives a test
        val id = "71000000000000${System.nanoTime() % 100000 + 100000}"
        images = File(site.folder, id).apply { mkdirs() }
        // Widths 30, 31 and 32 let the preview checks tell which image a row shows.
        for (i in 0..2) ImageIO.write(BufferedImage(30 + i, 40, BufferedImage.TYPE_INT_RGB), "png", File(images, "$i.png"))
        carousel = "https://www.tiktok.com/@maker/photo/$id"
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        prefs.edit().clear().commit()
        site.stop()
    }

    private fun jobs() = WorkManager.getInstance(context).getWorkInfosByTag(DownloadWorker::class.java.name).get()

    // Waits for [count] jobs more than [before], all ended (the app enqueues some off the main thread)
    private fun awaitJobs(before: Int = jobs().size, count: Int = 1) {
        StandInSite.runLooperUntil(30_000, "the jobs did not end") {
            // Uses >= because more jobs may be enqueued while polling, and requires every job,
            // including older ones, to have finished.
            jobs().let { it.size >= before + count && it.all { job -> job.state.isFinished } }
        }
    }

    // The info job for the carousel, then a tap on its notification's action (-1: the notification itself)
    private fun tapNotification(action: Int) {
        AppContainer.get(context).downloadLinks(listOf(carousel))
        // Subtracting one treats the job downloadLinks just enqueued as the one to wait for.
        awaitJobs(jobs().size - 1)
        // The prompt is read by its notification id. As the tests below use them, action 0
        // downloads every media item and action 1 opens the choose screen.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(16082021)
        val pending = if (action < 0) notification.contentIntent else notification.actions[action].actionIntent
        // savedIntent is the intent the PendingIntent wraps, delivered through newIntent the way a
        // tap reaches a running activity.
        controller.newIntent(shadowOf(pending).savedIntent)
    }

    // The saved files of this test's stand-in, in the order of their Media rows
    private fun savedFiles(): List<File> =
        AppContainer.get(context).database.openHelper.readableDatabase
            .query("SELECT path FROM Media WHERE url LIKE ? ORDER BY id", arrayOf<Any?>(site.server.baseUrl() + "%"))
            .use { c -> buildList { while (c.moveToNext()) add(File(c.getString(0))) } }

    private fun screen(): Any? = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    // Free premium for a day, as its offer grants it
    private fun freePremium() = prefs.edit().putBoolean("KEY_PREMIUM_FOR_FREE_ENABLED", true)
        .putLong("KEY_PREMIUM_FOR_FREE_FINISH_MILLIS", System.currentTimeMillis() + 86_400_000L)

    private fun awaitChooseScreen(): PostInfoFragment {
        StandInSite.runLooperUntil(10_000, "the choose screen did not open") { (screen() as? PostInfoFragment)?.view != null }
        return screen() as PostInfoFragment
    }

    // The row of the pager's page [index], shown
    private fun row(fragment: PostInfoFragment, index: Int): View {
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.vpMedia)
        // Passing false jumps straight to the page without smooth scrolling, so its holder can be
        // bound within the wait.
        pager.setCurrentItem(index, false)
        StandInSite.runLooperUntil(5_000, "page $index was not shown") {
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index) != null
        }
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(index)!!.itemView
    }

    // Checks the row of the pager's page [index]
    private fun check(fragment: PostInfoFragment, index: Int) {
        row(fragment, index).findViewById<View>(R.id.cbSelected).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun choosingTwoOfTheCarouselsImagesDownloadsJustThoseTwo() {
        tapNotification(1)
        val fragment = awaitChooseScreen()
        // Before anything is saved, each row shows its image, fetched from the site
        assertEquals(0, savedFiles().size)
        for (i in 0..2) {
            val preview = row(fragment, i).findViewById<ImageView>(R.id.ivPreview)
            StandInSite.runLooperUntil(10_000, "row $i shows no preview") { preview.drawable != null }
            // A bitmap width of 30 + i matches the image written for page i, so each row shows its
            // own image.
            assertEquals(30 + i, (preview.drawable as BitmapDrawable).bitmap.width)
        }
        check(fragment, 0)
        check(fragment, 2)
        val before = jobs().size
        fragment.requireView().findViewById<View>(R.id.buttonAction).performClick()
        awaitJobs(before)
        val saved = savedFiles()
        assertEquals(2, saved.size)
        // Saved bytes equal the written files, and by ascending row id saved[0] is image 0 and
        // saved[1] is image 2.
        assertArrayEquals(File(images, "0.png").readBytes(), saved[0].readBytes())
        assertArrayEquals(File(images, "2.png").readBytes(), saved[1].readBytes())

        // The same link again: the two saved images count as downloaded, the third does not
        val id = AppContainer.get(context).downloadLinks(listOf(carousel)).toString()
        awaitJobs(jobs().size - 1)
        val info = JsonHelper.mapper.readValue(AppContainer.get(context).resultStorage.getString(id, "KEY_DOWNLOAD_INFO"), DownloadInfo::class.java)
        // Images 0 and 2 got Media rows from the first download, so only the middle one reads as
        // not downloaded.
        assertEquals(listOf(true, false, true), info.posts.single().media.map { it.isDownloaded })
    }

    // With nothing checked the screen asks for a choice; select-all checks every media
    @Test
    fun theChooseScreenAsksForACheckAndChecksAll() {
        tapNotification(1)
        val fragment = awaitChooseScreen()
        val button = fragment.requireView().findViewById<View>(R.id.buttonAction)
        button.performClick()
        // Pressing with no row checked shows this toast instead of starting a download.
        assertEquals(context.getString(R.string.media_selection_need_checked_items_message), ShadowToast.getTextOfLatestToast())
        fragment.requireView().findViewById<View>(R.id.cbSelectAll).performClick()
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.vpMedia)
        // Page 0's box stands for all three here; the three saved files afterwards confirm the
        // rest.
        StandInSite.runLooperUntil(5_000, "the rows were not checked") {
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)
                ?.itemView?.findViewById<android.widget.CheckBox>(R.id.cbSelected)?.isChecked == true
        }
        val before = jobs().size
        button.performClick()
        awaitJobs(before)
        assertEquals(3, savedFiles().size)
    }

    @Test
    fun theDownloadButtonDownloadsEveryMedia() {
        tapNotification(0)
        // Waits for one job beyond the current count: the media job that the download action
        // enqueues.
        awaitJobs(jobs().size)
        assertEquals(3, savedFiles().size)
    }

    // Without premium the stored CHOOSE mode is not honoured: the tap asks
    @Test
    fun theChooseModeIsPremiumAndElseTheTapAsks() {
        // The stored mode alone would open the choose screen; without premium the tap shows a
        // dialog instead.
        prefs.edit().putString("KEY_DOWNLOAD_MULTIPLE_MEDIA_MODE", "CHOOSE").commit()
        tapNotification(-1)
        StandInSite.runLooperUntil(5_000, "no dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(screen() !is PostInfoFragment)

        // With free premium, the same stored mode is honoured and the tap opens the choose screen.
        freePremium().commit()
        tapNotification(-1)
        awaitChooseScreen()
    }

    // A subscription that billing found (its flag in the settings) skips the prompt: every image is saved
    @Test
    fun aPaidUserIsNotAsked() {
        val billing = controller.get().billingHelper
        billing.setSubscribed(true)
        try {
            AppContainer.get(context).downloadLinks(listOf(carousel))
            // A count of 2 covers the info job and the media step it enqueues itself, with no
            // prompt in between.
            awaitJobs(jobs().size - 1, 2)
            assertEquals(3, savedFiles().size)
        } finally {
            // AppSettings.instance outlives the test
            billing.setSubscribed(false)
        }
    }

    // With the check on (free premium), a post saved before is told of instead of asked about
    @Test
    fun mediaDownloadedBeforeAreToldOf() {
        // DOWNLOAD_ALL with free premium downloads the carousel without a prompt, so all three
        // images are already saved when the notification is tapped.
        freePremium().putString("KEY_DOWNLOAD_MULTIPLE_MEDIA_MODE", "DOWNLOAD_ALL").commit()
        AppContainer.get(context).downloadLinks(listOf(carousel))
        awaitJobs(jobs().size - 1, 2)
        assertEquals(3, savedFiles().size)
        tapNotification(-1)
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(16082021)
        assertEquals(context.getString(R.string.already_download_all_media_message), notification.extras.getString("android.text"))
        StandInSite.runLooperUntil(5_000, "no dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Swiped away, the notification takes its download's info and rows with it
        val workId = shadowOf(notification.deleteIntent).savedIntent.getStringExtra("KEY_DOWNLOAD_ID")!!
        val dao = AppContainer.get(context).database.downloadInfoDao()
        assertTrue(dao.getByDownloadId(workId).isNotEmpty())
        context.sendBroadcast(shadowOf(notification.deleteIntent).savedIntent)
        // Polled, so the receiver may finish its removal asynchronously.
        StandInSite.runLooperUntil(5_000, "the rows stayed") { dao.getByDownloadId(workId).isEmpty() }
        assertEquals(null, AppContainer.get(context).resultStorage.getString(workId, "KEY_DOWNLOAD_INFO"))
    }
}
