/*
 * Keeps an animated drawable looping. When an animation ends, the callback restarts the holder's
 * drawable, but only while the holder's running flag is set. Clearing that flag lets the current
 * run finish and then stop.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/** Starts the download button's animation again each time it ends, while the holder runs. */
public final class DrawableAnimationListener extends Animatable2Compat.AnimationCallback {
    public final AnimatedDrawableHolder holder;

    public DrawableAnimationListener(AnimatedDrawableHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        if (holder.running) {
            holder.drawable.start();
        }
    }
}
