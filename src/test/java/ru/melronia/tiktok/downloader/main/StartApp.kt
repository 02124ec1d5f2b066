package ru.melronia.tiktok.downloader.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

/**
 * Starts the program in its host: Robolectric creates App and MainActivity, the main looper runs,
 * the visible texts of the screen are printed and the screen is saved as a PNG. Runs only when
 * asked:  mvn -q test -Dtest=StartApp -Dstart.png=start.png
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val png = System.getProperty("start.png")
        assumeTrue("set -Dstart.png=<file> to start the program", !png.isNullOrEmpty())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        val screen = activity.supportFragmentManager.findFragmentById(ru.melronia.tiktok.downloader.R.id.fragmentContainer)
        println("Screen: ${screen?.javaClass?.simpleName}")
        texts(root).forEach { println(it) }

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(png!!).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${File(png).absolutePath}")
    }

    /** The texts that are shown: views visible on screen, in layout order. */
    private fun texts(view: View): List<String> {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return emptyList()
        val own = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }
}
