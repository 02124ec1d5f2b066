/*
 * Draws a circular progress indicator: a filled background disc, a foreground ring arc that
 * shrinks as progress rises, and in the middle either a tinted bitmap or a number. updateBounds
 * derives the square drawing area and centre from the view size and padding; onSizeChanged and
 * setStyle both call it. setProgress, setImage and setStyle change state and request a redraw.
 * Paints and rectangles are created on the first onDraw that needs them and reused afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

public final class CircularProgressView extends View implements ProgressRenderer {
    public Bitmap image;
    public int typefaceStyle;
    public Paint arcPaint;
    public Paint textPaint;
    public Rect srcRect;
    public RectF dstRect;
    public Paint imagePaint;
    public Paint borderPaint;
    public int textValue;
    public int foregroundColor;
    public int backgroundColor;
    public boolean circleCrop;
    /**
     * About 1/14; computeCircleInset turns it into a text size of roughly 0.857 of the inscribed
     * square side.
     */
    public final float textSizeRatio;
    public final RectF outerBounds;
    public final RectF innerBounds;
    public float centerX;
    public float centerY;
    public float strokeWidth;
    public float progress;

    public CircularProgressView(Context context) {
        super(context);
        this.foregroundColor = StyleResources.DEFAULT_FOREGROUND;
        this.backgroundColor = StyleResources.DEFAULT_BACKGROUND;
        this.circleCrop = false;
        this.textSizeRatio = 0.071428575f;
        this.outerBounds = new RectF();
        this.innerBounds = new RectF();
        // updateBounds replaces these centre values once the view has a size.
        this.centerX = 54.0f;
        this.centerY = 54.0f;
        this.strokeWidth = 5.0f;
        this.progress = 100.0f;
        // Layer type 1 is software rendering for this view.
        setLayerType(1, null);
        this.strokeWidth = DisplayUtils.dpToPx(context, 3.0f);
    }

    /**
     * Returns the side of the square inscribed in the ring's circle, shrunk by fraction f on each
     * side: side = sqrt(2)·radius, and the result is side·(1 − 2f). With a 100 px box, stroke 5
     * and z true, the radius is 45 and the side about 63.6. f = 0 keeps 63.6, while f =
     * textSizeRatio gives about 54.5.
     */
    public final float computeCircleInset(float f, boolean z) {
        float width = this.outerBounds.width();
        double radius = (z ? width - this.strokeWidth * 2.0f : width) / 2.0f;
        float side = (float) (Math.sqrt(2.0d) * radius);
        return side - f * side * 2.0f;
    }

    /**
     * Fits the largest square inside the padded area and centres it in the full view. A 200×100
     * view with no padding gives outerBounds (50, 0, 150, 100) and centre (100, 50). The inner
     * bounds sit half a stroke inside, so the stroked ring stays within the outer square.
     */
    public final void updateBounds() {
        int min = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float size = min;
        float half = size / 2.0f;
        float left = getWidth() / 2.0f - half;
        float top = getHeight() / 2.0f - half;
        this.outerBounds.set(left, top, left + size, size + top);
        this.centerX = this.outerBounds.centerX();
        this.centerY = this.outerBounds.centerY();
        float inset = this.strokeWidth / 2.0f;
        this.innerBounds.set(this.outerBounds.left + inset, this.outerBounds.top + inset, this.outerBounds.right - inset, this.outerBounds.bottom - inset);
    }

    public final void setProgress(float f, int i) {
        Bitmap bitmap = this.image;
        // Once an image is set, progress values other than 100 are dropped.
        if (bitmap == null || f == 100.0f) {
            this.progress = f;
            this.textValue = i;
            postInvalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until the view has a size and there is either an image or a non-zero
        // number.
        if (getWidth() == 0 || getHeight() == 0 || (this.textValue == 0 && this.image == null)) {
            return;
        }
        if (this.arcPaint == null) {
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            this.arcPaint = new Paint(1);
        }
        // The sweep is the remaining share of the circle: progress 25 gives 270 degrees and
        // progress 100 gives 0, so the foreground ring vanishes at completion.
        float f = 360.0f - ((this.progress * 360.0f) * 0.01f);
        this.arcPaint.setColor(this.backgroundColor);
        this.arcPaint.setStyle(Paint.Style.FILL);
        canvas.drawArc(this.outerBounds, 0.0f, 360.0f, false, this.arcPaint);
        this.arcPaint.setColor(this.foregroundColor);
        this.arcPaint.setStyle(Paint.Style.STROKE);
        this.arcPaint.setStrokeWidth(this.strokeWidth);
        // Starting at 270 degrees puts the arc's start at the top of the circle; a positive sweep
        // runs clockwise.
        canvas.drawArc(this.innerBounds, 270.0f, f, false, this.arcPaint);
        if (this.image != null) {
            if (this.imagePaint == null) {
                // Flag 7 combines anti-alias, bitmap filtering and dither.
                Paint paint = new Paint(7);
                this.imagePaint = paint;
                paint.setStyle(Paint.Style.FILL);
                this.imagePaint.setAntiAlias(true);
            }
            if (this.srcRect == null) {
                this.srcRect = new Rect();
            }
            if (this.dstRect == null) {
                this.dstRect = new RectF();
            }
            // f = 0 uses the full inscribed square. With circle crop, the stroke width is taken
            // off first so the image clears the border ring.
            float size = computeCircleInset(0.0f, this.circleCrop);
            float half = size / 2.0f;
            float f2 = this.centerX - half;
            float f3 = this.centerY - half;
            this.srcRect.set(0, 0, this.image.getWidth(), this.image.getHeight());
            this.dstRect.set(f2, f3, f2 + size, size + f3);
            // SRC_IN keeps the bitmap's alpha but paints its visible pixels in the foreground
            // colour.
            this.imagePaint.setColorFilter(new PorterDuffColorFilter(this.foregroundColor, PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(this.image, this.srcRect, this.dstRect, this.imagePaint);
            if (this.circleCrop) {
                if (this.borderPaint == null) {
                    Paint paint2 = new Paint(1);
                    this.borderPaint = paint2;
                    paint2.setStyle(Paint.Style.STROKE);
                }
                this.borderPaint.setStrokeWidth(this.strokeWidth);
                this.borderPaint.setColor(this.foregroundColor);
                canvas.drawArc(this.innerBounds, 0.0f, 360.0f, false, this.borderPaint);
                return;
            }
            return;
        }
        if (this.textPaint == null) {
            Paint paint3 = new Paint(1);
            this.textPaint = paint3;
            paint3.setAntiAlias(true);
            this.textPaint.setStyle(Paint.Style.FILL);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
        }
        String valueOf = String.valueOf(this.textValue);
        this.textPaint.setColor(this.foregroundColor);
        this.textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, this.typefaceStyle));
        this.textPaint.setTextSize(computeCircleInset(this.textSizeRatio, true));
        // Shifting the baseline by half of descent plus ascent centres the glyphs vertically on
        // centerY instead of placing their baseline there.
        canvas.drawText(valueOf, this.centerX, this.centerY - ((this.textPaint.descent() + this.textPaint.ascent()) / 2.0f), this.textPaint);
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        updateBounds();
    }

    public void setImage(Bitmap bitmap) {
        // A non-null image forces progress to 100, so the foreground arc has zero sweep.
        this.image = bitmap;
        if (bitmap != null) {
            this.progress = 100.0f;
        }
        postInvalidate();
    }

    @Override
    public void setStyle(StyleConfig styleConfig) {
        // Missing style values fall back to typeface style 0, the default foreground colour, no
        // circle crop and alpha 1.
        Integer num = styleConfig.typefaceStyle;
        if (num == null) {
            num = 0;
        }
        this.typefaceStyle = num.intValue();
        Integer num2 = styleConfig.color;
        if (num2 == null) {
            num2 = Integer.valueOf(StyleResources.DEFAULT_FOREGROUND);
        }
        this.foregroundColor = num2.intValue();
        this.backgroundColor = styleConfig.getBackgroundColor();
        Boolean bool = styleConfig.circleCrop;
        if (bool == null) {
            bool = Boolean.FALSE;
        }
        this.circleCrop = bool.booleanValue();
        this.strokeWidth = styleConfig.getStrokeWidth(getContext());
        setPadding(styleConfig.getPaddingLeft(getContext()), styleConfig.getPaddingTop(getContext()), styleConfig.getPaddingRight(getContext()), styleConfig.getPaddingBottom(getContext()));
        Float f = styleConfig.alpha;
        setAlpha(f == null ? 1.0f : f.floatValue());
        // Stroke width and padding change the drawing square, so bounds are recomputed before the
        // redraw.
        updateBounds();
        postInvalidate();
    }
}
