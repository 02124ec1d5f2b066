/*
 * Ties a drawable to one keyframe animation: the constructor creates it from the property's
 * animatable, registers it with the host and subscribes this holder, so every value change
 * invalidates the drawable.
 */
package unnamed;

import java.util.List;

public final class DrawableAnimationHolder implements ValueChangeListener, ContentElement {
    public final AnimatedDrawable drawable;
    public KeyframeAnimator animator = null;
    public final KeyframeAnimation listener;

    public DrawableAnimationHolder(AnimatedDrawable drawable, AnimationHost host, AnimatedProperty animatorView) {
        this.drawable = drawable;

        this.listener = animatorView.animatable.createAnimation();
        host.addAnimation(listener);
        listener.addUpdateListener(this);
    }

    public static int floorMod(int x, int y) {
        // Division truncates toward zero, so -7 / 3 gives -2; a zero y throws ArithmeticException
        // here.
        int r = x / y;
        // if the signs are different and modulo not zero, round down
        if ((x ^ y) < 0 && (r * y != x)) {
            // For -7 and 3 the signs differ and -2 * 3 is not -7, so r becomes -3 and the result
            // is -7 - (-9) = 2.
            r--;
        }
        return x - (r * y);
    }

    @Override
    public final void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List first, List second) {
    }
}
