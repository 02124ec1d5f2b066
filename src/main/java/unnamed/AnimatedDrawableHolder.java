/*
 * Bundles an image button with its animated vector drawable, a listener constructed with this
 * holder, and a mutable running flag. The constructor fails unless the button already holds a
 * non-null AnimatedVectorDrawableCompat, and it builds the listener last.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

public final class AnimatedDrawableHolder {
    public final AppCompatImageButton button;
    public final androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat drawable;
    public final DrawableAnimationListener listener;
    public boolean running;

    public AnimatedDrawableHolder(androidx.appcompat.widget.AppCompatImageButton button) {
        this.button = button;
        Drawable drawable = button.getDrawable();
        drawable.getClass();
        this.drawable = (AnimatedVectorDrawableCompat) drawable;
        listener = new DrawableAnimationListener(this);
    }
}
