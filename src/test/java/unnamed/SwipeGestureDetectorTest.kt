/*
 * Checks SwipeGestureDetector on hand-made move events. move creates an event at the start point
 * and then batches the end point into it. The start point becomes the event's history and the end
 * point its current position, which is what the detector compares.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwipeGestureDetectorTest {

    /**
     * translationX is 7 so the test can see that the detector records the view's starting
     * translation.
     */
    private val view = View(RuntimeEnvironment.getApplication()).apply { translationX = 7f }

    private fun move(fromX: Float, fromY: Float, toX: Float, toY: Float): MotionEvent =
        MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, fromX, fromY, 0).apply {
            addBatch(10, toX, toY, 1f, 1f, 0)
        }

    @Test
    fun horizontalMoveIsASwipeAndKeepsItsDirection() {
        val detector = SwipeGestureDetector()
        // From (100, 100) to (40, 110): dx is -60 and dy is 10, so this is a horizontal swipe to
        // the left.
        assertTrue(detector.detectHorizontalSwipe(view, move(100f, 100f, 40f, 110f)))
        assertEquals(-60f, detector.deltaX, 0f)
        assertEquals(7f, detector.startTranslationX, 0f)
        assertFalse(detector.swipingRight)
    }

    @Test
    fun verticalMoveOrNoHistoryIsNoSwipe() {
        val detector = SwipeGestureDetector()
        assertFalse(detector.detectHorizontalSwipe(view, move(100f, 100f, 110f, 200f)))
        // An event from obtain with no batch has no history, so there is no start to compare
        // against.
        assertFalse(
            detector.detectHorizontalSwipe(
                view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1f, 1f, 0)
            )
        )
    }
}
