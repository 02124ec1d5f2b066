/*
 * Decides from a touch event's history whether the motion is more horizontal than vertical. If it
 * is, the horizontal distance, the view's current translation and the direction are stored for the
 * caller to read.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class SwipeGestureDetector {
    public float deltaX;
    public float startTranslationX;
    public boolean swipingRight;

    public final boolean detectHorizontalSwipe(View view, MotionEvent motionEvent) {
        // With no historical samples there is nothing to compare: no swipe is reported and the
        // fields keep their old values, as they also do on the vertical result below.
        if (motionEvent.getHistorySize() == 0) {
            return false;
        }
        // Compares pointer 0's current position with its oldest historical sample in this event,
        // not with the gesture's start. Example: dx -30 and dy 10 count as horizontal, with deltaX
        // -30 and swipingRight false; equal magnitudes also count as horizontal.
        float y = motionEvent.getY(0) - motionEvent.getHistoricalY(0, 0);
        float x = motionEvent.getX(0) - motionEvent.getHistoricalX(0, 0);
        boolean isRight = false;
        if (Math.abs(x) < Math.abs(y)) {
            return false;
        }
        deltaX = x;
        startTranslationX = view.getTranslationX();
        if (x > 0.0f) {
            isRight = true;
        }
        swipingRight = isRight;
        return true;
    }
}
