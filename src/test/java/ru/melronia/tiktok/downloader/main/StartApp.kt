/*
 * Runs the whole app in Robolectric as a scriptable driver rather than an assertion test. start
 * builds MainActivity, can feed it a shared link or clipboard text served by a local
 * StandInServer, replays taps, swipes and notification presses, and finally draws every shown
 * window into one PNG. idle and settle advance the main looper and report toasts and outside
 * activities along the way. windows, shown and target find what a tap names, and touch turns it
 * into motion events. download waits for the WorkManager jobs and prints what they stored.
 */
package ru.melronia.tiktok.downloader.main

import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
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
import org.robolectric.shadows.ShadowToast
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
 * With -Dstart.tap=<tap>,<tap>,... the shown views named are tapped in turn (a second apart, as a
 * user would): an id name (ibSettings opens the settings screen), a list's row as <listId>#<n>
 * (rvMedia#0, the first post) or a shown text (a dialog's Yes); a tap that finds none fails.
 * notification:<action title> sends a notification's button (notification alone: its content
 * intent) as the shade does; swipe:<id> drags a finger leftward across the view.
 * With -Dstart.clip=<text> the text is on the clipboard from the start (the download button's job;
 * with -Dstart.media the stand-in site serves it and the jobs are printed after the taps).
 * Dialogs and bottom sheets shown are printed and drawn over the screen; toasts and the activities
 * started for other apps are printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val png = System.getProperty("start.png")
        // assumeTrue marks the test as skipped, not failed, when no PNG path is given, so a plain
        // test run passes over it.
        assumeTrue("set -Dstart.png=<file> to start the program", !png.isNullOrEmpty())
        val link = System.getProperty("start.link")
        // The server is started only when a link or clipboard text will be fetched. Its media
        // folder defaults to the working directory.
        val server = if (link.isNullOrEmpty() && System.getProperty("start.clip").isNullOrEmpty()) null else StandInServer(File(System.getProperty("start.media") ?: "."), 0).start()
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
            // The server's base URL is put under PageClient.HOST_SETTING before the activity is
            // built, so it is already in place when the app starts.
            System.setProperty(PageClient.HOST_SETTING, server.baseUrl())
            println("Stand-in site: ${server.baseUrl()}")
            // With SynchronousExecutor, work runs on the thread that triggers it, so the jobs
            // progress inside the looper runs of idle.
            WorkManagerTestInitHelper.initializeTestWorkManager(context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
            // The link arrives as an ACTION_SEND text/plain intent, in the same form as a share
            // from another app.
            if (!link.isNullOrEmpty()) intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        }
        // The clipboard is set before the activity is built, so the text is already there on the
        // app's first start.
        System.getProperty("start.clip")?.let { context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("", it)) }
        // setup drives the activity through create, start and resume, and makes it visible.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
        // A shared link starts its job from the intent, so that job is awaited before any tap.
        // Clipboard text needs a tap to start its job, so that job is awaited after the taps.
        if (server != null && !link.isNullOrEmpty()) download(context)
        // Names are split on commas, blanks are dropped and each name is trimmed, so "ibSettings,
        // Yes" gives two taps. The settle before each tap lets the previous tap's effects finish.
        System.getProperty("start.tap")?.split(',')?.filter { it.isNotBlank() }?.forEach { name ->
            settle()
            println("Tap: $name")
            val tap = name.trim()
            when {
                // "notification" with no colon gives an empty action, which selects the content
                // intent.
                tap.substringBefore(':') == "notification" -> notification(tap.substringAfter(':', ""))
                // A swipe drags from 90% to 10% of the view's width in 10 moves, from right to
                // left.
                tap.startsWith("swipe:") -> touch(target(tap.substringAfter(':')), from = 0.9f, to = 0.1f, moves = 10)
                else -> touch(target(tap))
            }
        }
        if (server != null && link.isNullOrEmpty()) download(context)
        settle()

        // A tap may have made a new activity (a theme picked recreates it): the one resumed is shown.
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
        val root = activity.window.decorView
        val screen = activity.supportFragmentManager.findFragmentById(ru.melronia.tiktok.downloader.R.id.fragmentContainer)
        println("Screen: ${screen?.javaClass?.simpleName}")
        // The bitmap has the size of the activity window; other windows are placed on it by their
        // gravity.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows()) {
            val params = window.layoutParams as WindowManager.LayoutParams
            if (window !== root) println("Window over it:")
            // Each window's non-blank texts are printed in layout order.
            shown(window).mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }.forEach { println(it) }
            // A window that dims what lies behind it gets the dim painted first. For example,
            // dimAmount 0.6 paints black at alpha 153 over everything drawn before it.
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            // Gravity.apply places a rectangle of the window's size inside the screen rectangle,
            // offset by x and y, which gives the point to draw the window at.
            val at = Rect().also { Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, root.width, root.height), params.x, params.y, it) }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        // Bitmap.compress ignores the quality value for PNG, which is lossless.
        File(png).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${File(png).absolutePath}")
    }

    /** Runs the looper until the info job (and the media step it enqueues) ends, then prints what they left. */
    private fun download(context: android.content.Context) {
        // A lambda, so each check fetches the current states of the jobs tagged with
        // DownloadWorker's class name.
        val jobs = { WorkManager.getInstance(context).getWorkInfosByTag(DownloadWorker::class.java.name).get() }
        val deadline = System.currentTimeMillis() + 60_000
        // Waits until at least one job exists and every job has finished, or until 60 s have
        // passed. An empty list keeps the loop waiting, because the first job may not be enqueued
        // yet.
        while (jobs().let { it.isEmpty() || !it.all { job -> job.state.isFinished } } && System.currentTimeMillis() < deadline) {
            idle()
            // The short real sleep lets work running off the main looper move on between looper
            // runs.
            Thread.sleep(20)
        }
        val container = AppContainer.get(context)
        for (job in jobs()) {
            val id = job.id.toString()
            println("Job $id: ${job.state}")
            // The download rows and the stored result are looked up by the job's id.
            container.database.downloadDao().getByWorkId(id).forEach { println("  Download: $it") }
            container.database.downloadInfoDao().getByDownloadId(id).forEach { println("  DownloadInfo: $it") }
            container.resultStorage.getString(id, "KEY_DOWNLOAD_INFO")?.let { println("  KEY_DOWNLOAD_INFO: $it") }
        }
        // Every notification posted during the run is printed, not only the last one.
        for (n in shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications) {
            println("Notification: ${n.extras.getCharSequence("android.title")} | ${n.extras.getCharSequence("android.text")}")
        }
    }

    /**
     * The number of toasts already reported, so that each idle prints only a toast shown since the
     * previous call.
     */
    private var toasts = 0

    /**
     * A display-sized canvas that is created once and that settle draws into, so the views go
     * through draw passes even though nothing is shown on a real screen.
     */
    private val frame by lazy { RuntimeEnvironment.getApplication().resources.displayMetrics.let { Canvas(Bitmap.createBitmap(it.widthPixels, it.heightPixels, Bitmap.Config.ARGB_8888)) } }

    /** A second of the main looper's clock and of real time (for work a tap started elsewhere), drawn as frames (scrolls go on as drawn). */
    private fun settle() = repeat(10) {
        // Ten steps of 100 ms make up the second; the looper clock and real time advance together.
        idle(100)
        Thread.sleep(100)
        windows().forEach { it.draw(frame) }
    }

    /** Runs the main looper (for [millis] of its clock) and prints a toast it showed. */
    private fun idle(millis: Long = 0) {
        // idleFor moves the paused main looper's clock on by millis and runs whatever falls due in
        // that time. With 0 it runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis))
        if (ShadowToast.shownToastCount() > toasts) println("Toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        val application = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity hands out each started intent once and returns null when none is
        // left, so generateSequence drains them all. The app's own activities are skipped.
        generateSequence { application.nextStartedActivity }.filter { it.component?.packageName != RuntimeEnvironment.getApplication().packageName }
            .forEach { println("Started: ${described(it)}") }
    }

    /** An intent another app gets: its action, data and type, and a chooser's intent within. */
    private fun described(intent: Intent): String = listOfNotNull(intent.action, intent.dataString, intent.type,
        intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)?.let { "(${described(it)})" }).joinToString(" ")

    /** As the notification shade does: the last posted notification's action titled so (else its content intent) is sent; MainActivity (singleTask) gets it as a new intent. */
    private fun notification(action: String) {
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications
        // Notifications are searched newest first, and an action's title must match exactly.
        val sent = notifications.reversed().firstNotNullOfOrNull { n -> if (action.isEmpty()) n.contentIntent else n.actions?.firstOrNull { it.title.toString() == action }?.actionIntent }
            ?: error("Tap notification:$action: no notification has it")
        val intent = shadowOf(sent).savedIntent
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single()
        // An intent aimed at the resumed activity is delivered directly as a new intent. Any other
        // intent is sent through its PendingIntent.
        if (intent.component?.className == activity.javaClass.name) InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent) else sent.send()
    }

    /** The windows shown, bottom first: the activity's, then dialogs and bottom sheets. */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.map { g.getRootView(it) } }.filter { it.isShown }

    /** The views that are shown: visible on screen, in layout order. */
    private fun shown(view: View): List<View> = if (!view.isShown || !view.getGlobalVisibleRect(Rect())) emptyList()
        else listOf(view) + (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } }.orEmpty()

    /** The shown view a tap names, top window first: an id name, a list's row (<listId>#<n>) or a text. */
    private fun target(name: String): View {
        val context = RuntimeEnvironment.getApplication()
        // Top window first, so a dialog's view is found before a view on the screen behind it.
        val views = windows().reversed().flatMap { shown(it) }
        // getIdentifier returns 0 for an unknown name, in which case only the text match can
        // succeed.
        val id = context.resources.getIdentifier(name.substringBefore('#'), "id", context.packageName)
        val view = views.firstOrNull { id != 0 && it.id == id }
            ?: views.firstOrNull { (it as? TextView)?.text?.toString()?.trim().equals(name, ignoreCase = true) }
            ?: error("Tap $name: no shown view has this id or text" + if (id != 0 && windows().any { it.findViewById<View>(id) != null }) " (the view is hidden or off screen)" else "")
        // A row number is read only when the part before # is a known id. rvMedia#0 picks row 0,
        // and a part after # that is not a number throws.
        val row = name.substringAfter('#', "").takeIf { id != 0 && it.isNotEmpty() }?.toInt() ?: return view
        val list = view as? RecyclerView ?: error("Tap $name: ${name.substringBefore('#')} is not a list")
        // The list is scrolled to the row and given time to lay it out before its holder is looked
        // up.
        list.scrollToPosition(row)
        idle(100)
        // The row must also be shown after the scroll; otherwise the tap fails and reports the
        // list's row count.
        return list.findViewHolderForAdapterPosition(row)?.itemView?.takeIf { it in shown(list) }
            ?: error("Tap $name: the list shows no row $row (${list.adapter?.itemCount ?: 0} rows)")
    }

    /**
     * A finger put on the view's shown part at [from] of its width (0 its left edge), moved to [to]
     * in [moves] steps and lifted, as the window gets it: a tap, or with moves a swipe.
     */
    private fun touch(view: View, from: Float = 0.5f, to: Float = from, moves: Int = 0) {
        // Coordinates come from the view's visible part, so a view partly off screen is touched
        // where it shows.
        val rect = Rect().also { view.getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        // Steps run from 0 to moves + 1: a down, then moves move events, then an up. With moves 0
        // this is a down and an up at the same point, a tap.
        for (step in 0..moves + 1) {
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; moves + 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // For a swipe with moves 10 from 0.9 to 0.1, step 5 lands at 0.9 - 0.8 × 5 / 10 = 0.5
            // of the width. minOf keeps the up at step 11 at step 10's 0.1. For a tap, maxOf keeps
            // the divisor at 1, avoiding a division by zero.
            val x = rect.left + rect.width() * (from + (to - from) * minOf(step, moves) / maxOf(moves, 1))
            // Events are 16 ms apart in event time and go to the root view, so dispatch chooses
            // the receiving view as it would for a real touch.
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 16, action, x, rect.exactCenterY(), 0))
        }
    }
}
