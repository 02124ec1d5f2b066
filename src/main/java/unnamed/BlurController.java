/*
 * Renders a blurred, scaled-down copy of a root view's content behind a blur view. updateBlurSize
 * sizes a small bitmap and its canvas and marks the controller ready. blur() redraws the root view
 * into that canvas and runs the blur algorithm, and draw() paints the result scaled back up, then
 * the overlay colour. A pre-draw listener, toggled by setBlurAutoUpdate, can drive the redraws.
 * destroy() releases the algorithm and clears readiness, so later draws do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import eightbitlab.com.blurview.BlurView;

@SuppressWarnings("unused")
public final class BlurController implements BlurViewFacade {
    public final PreDrawListener preDrawListener = new PreDrawListener(this, 0);

    public final ViewGroup rootView;
    public final BlurView blurView;

    public Drawable overlayDrawable;
    public float blurRadius;
    public boolean isBlurEnabled;
    /**
     * Set by updateBlurSize once a bitmap exists and cleared by destroy(); draw() and blur() both
     * do nothing while it is false.
     */
    public boolean isBlurReady;
    /**
     * When true, the canvas offset is applied once per resize rather than around every blur()
     * call.
     */
    public boolean isRootView;
    public int overlayColor;

    public BlurAlgorithm blurAlgorithm;
    public BlurCanvas blurCanvas;
    public Bitmap blurBitmap;

    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final int[] rootLocation = new int[2];
    public final int[] viewLocation = new int[2];
    /**
     * Ratio of view width to bitmap width; draw() scales by it to stretch the small bitmap back to
     * the view's size.
     */
    public float scaleFactor = 1.0f;

    public BlurController(BlurView blurView, ViewGroup rootView, int overlayColor) {
        blurRadius = 16.0f;
        isBlurEnabled = true;

        this.rootView = rootView;
        this.blurView = blurView;
        this.overlayColor = overlayColor;
        blurAlgorithm = new RenderScriptBlur(27);

        updateBlurSize(blurView.getMeasuredWidth(), blurView.getMeasuredHeight());
    }

    public final BlurViewFacade setOverlayColor(int color) {
        if (overlayColor != color) {
            overlayColor = color;
            blurView.invalidate();
        }
        return this;
    }

    @Override
    public final BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        final ViewTreeObserver observer = blurView.getViewTreeObserver();
        // Removing first means enabling twice still leaves a single listener registered.
        observer.removeOnPreDrawListener(preDrawListener);
        if (enabled) {
            blurView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        return this;
    }

    @Override
    public final void destroy() {
        setBlurAutoUpdate(false);
        blurAlgorithm.destroy();
        isBlurReady = false;
    }

    public final void updateBlurSize(int measuredWidth, int measuredHeight) {
        // Example: a 1080 by 1920 view gives width 135, which rounds up to a 192-wide bitmap. That
        // makes scale 1080/192 = 5.625 and height ceil(1920/5.625) = 342.
        final int height = (int) Math.ceil(measuredHeight / 8.0f);
        final int width = (int) Math.ceil(measuredWidth / 8.0f);

        // Only a zero or negative measured size gives zero here; the view is then told not to
        // draw, and readiness is left as it was.
        if (height == 0 || width == 0) {
            blurView.setWillNotDraw(true);
        } else {
            blurView.setWillNotDraw(false);

            // Round the bitmap width up to a multiple of 64
            int bitmapWidth = width;
            int remainder = bitmapWidth % 64;
            if (remainder != 0) {
                bitmapWidth = bitmapWidth - remainder + 64;
            }
            float scale = measuredWidth / (float) bitmapWidth;
            int bitmapHeight = (int) Math.ceil(measuredHeight / scale);
            scaleFactor = scale;
            blurAlgorithm.prepare();
            blurBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            blurCanvas = new BlurCanvas(blurBitmap);
            isBlurReady = true;

            if (isRootView) {
                applyOffsets();
            }
        }
    }

    @Override
    public final void onSizeChanged() {
        updateBlurSize(blurView.getMeasuredWidth(), blurView.getMeasuredHeight());
    }

    public final void applyOffsets() {
        rootView.getLocationOnScreen(rootLocation);
        blurView.getLocationOnScreen(viewLocation);

        // Example: a blur view 100px right of the root at scale 5.625 shifts the canvas by about
        // -17.8 before the downscale.
        int left = viewLocation[0] - rootLocation[0];
        int top = viewLocation[1] - rootLocation[1];

        // Translate canvas by the blur view's offset within the root view
        float offsetX = -left / scaleFactor;
        float offsetY = -top / scaleFactor;
        blurCanvas.translate(offsetX, offsetY);
        // Scale canvas for the new blurred bitmap
        blurCanvas.scale(1 / scaleFactor, 1 / scaleFactor);
    }

    @Override
    public final BlurViewFacade disableBlur() {
        isBlurEnabled = false;
        setBlurAutoUpdate(false);
        blurView.invalidate();
        return this;
    }

    @Override
    public final boolean draw(Canvas canvas) {
        if (!isBlurEnabled || !isBlurReady) {
            return true;
        }

        // Skip drawing into a blur canvas
        if (canvas instanceof BlurCanvas) {
            return false;
        }

        blur();
        canvas.save();
        canvas.scale(scaleFactor, scaleFactor);
        canvas.drawBitmap(blurBitmap, 0f, 0f, paint);
        canvas.restore();

        // The overlay is drawn after restore, so it covers the whole view at full scale.
        if (overlayColor != Color.TRANSPARENT) {
            canvas.drawColor(overlayColor);
        }
        return true;
    }

    public final void blur() {
        if (!isBlurEnabled || !isBlurReady) {
            return;
        }

        if (overlayDrawable == null) {
            // Without a drawable, clear the bitmap
            blurBitmap.eraseColor(Color.TRANSPARENT);
        } else {
            overlayDrawable.draw(blurCanvas);
        }

        if (isRootView) {
            rootView.draw(blurCanvas);
        } else {
            // In the non-root case the offsets sit inside save/restore, so the translations do not
            // pile up from one frame to the next.
            blurCanvas.save();
            applyOffsets();
            rootView.draw(blurCanvas);
            blurCanvas.restore();
        }

        // The bitmap the algorithm returns is what the next draw() paints.
        blurBitmap = blurAlgorithm.process(blurBitmap, blurRadius);
    }
}
