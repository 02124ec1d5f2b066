/*
 * Draws the contents that precede it in a layer several times, each copy under its own transform.
 * The constructor registers the copies, offset and transform animations with the layer and listens
 * to them, so any change invalidates the drawable. absorbContent must run before the other calls:
 * it removes the earlier contents from the list and wraps them in loadSamples, which getBounds,
 * setContents, getPath and draw use. Copies are produced from index copies-1 down to 0, each with
 * a transform evaluated at index plus offset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements DrawingElement, GreedyElement, PathElement, AnimationUpdateListener, KeyPathResolvable {
    public final LayerBase layer;
    public final DrawableHost drawable;
    public final String name;
    public final boolean context;
    /**
     * Holds the animation created from model.copies, while progress holds the one from
     * model.offset.
     */
    public final FloatAnimation offset;
    public final FloatAnimation progress;
    public final TransformAnimation transform;
    /**
     * matrix and the Path below are reused on every call, so getPath returns the same Path object
     * each time, overwritten by the next call.
     */
    public final Matrix matrix = new Matrix();
    public final Path firstFrameBitmapLoaded = new Path();
    public GroupContent loadSamples;

    public RepeaterContent(DrawableHost drawable, LayerBase layer, RepeaterModel model) {
        this.drawable = drawable;
        this.layer = layer;
        this.name = model.name;
        this.context = model.hidden;
        KeyframeAnimation copiesAnimation = model.copies.createAnimation();
        this.offset = (FloatAnimation) copiesAnimation;
        layer.addAnimation(copiesAnimation);
        copiesAnimation.addUpdateListener(this);
        KeyframeAnimation offsetAnimation = ((AnimatableFloat) model.offset).createAnimation();
        this.progress = (FloatAnimation) offsetAnimation;
        layer.addAnimation(offsetAnimation);
        offsetAnimation.addUpdateListener(this);
        AnimatableTransformModel transformModel = (AnimatableTransformModel) model.transform;
        TransformAnimation transformAnimation = new TransformAnimation(transformModel);
        this.transform = transformAnimation;
        transformAnimation.addAnimationsToLayer(layer);
        transformAnimation.addListener(this);
    }

    @Override
    public final void resolveKeyPath(KeyPathRef keyPath, int i, ArrayList arrayList, KeyPathRef partialKeyPath) {
        ContentUtils.resolveKeyPath(keyPath, i, arrayList, partialKeyPath, this);
        // After resolving itself, each grouped content that supports key paths is resolved too;
        // this needs loadSamples already set by absorbContent.
        int i2 = 0;
        while (true) {
            GroupContent group = this.loadSamples;
            if (i2 < group.contents.size()) {
                ContentElement content = (ContentElement) group.contents.get(i2);
                if (content instanceof KeyPathResolvable) {
                    ContentUtils.resolveKeyPath(keyPath, i, arrayList, partialKeyPath, (KeyPathResolvable) content);
                }
                i2++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        this.loadSamples.getBounds(rectF, matrix, z);
    }

    @Override
    public final void setContents(List list, List list2) {
        this.loadSamples.setContents(list, list2);
    }

    @Override
    public final void addValueCallback(ValueCallbackHolder callback, Object obj) {
        // The transform gets the callback first; only if it declines are the copies and offset
        // properties checked, and other properties are ignored.
        if (this.transform.applyValueCallback(callback, obj)) {
            return;
        }
        FloatAnimation copiesAnimation = this.offset;
        if (obj == AnimationProperty.REPEATER_COPIES) {
            copiesAnimation.setValueCallback(callback);
        } else if (obj == AnimationProperty.REPEATER_OFFSET) {
            this.progress.setValueCallback(callback);
        }
    }

    @Override
    public final void absorbContent(ListIterator listIterator) {
        // Runs at most once: a later call keeps the group already built.
        if (this.loadSamples != null) {
            return;
        }
        // Moves the iterator back to this element, then removes every element before it; they are
        // collected last-first, so the reverse restores their original order.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        ArrayList arrayList = new ArrayList();
        while (listIterator.hasPrevious()) {
            arrayList.add((ContentElement) listIterator.previous());
            listIterator.remove();
        }
        Collections.reverse(arrayList);
        this.loadSamples = new GroupContent(this.drawable, this.layer, "Repeater", this.context, arrayList, null);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        Path path = this.loadSamples.getPath();
        Path path2 = this.firstFrameBitmapLoaded;
        path2.reset();
        FloatAnimation copiesAnimation = this.offset;
        float copies = ((Float) copiesAnimation.getValue()).floatValue();
        float offsetValue = ((Float) this.progress.getValue()).floatValue();
        // The copy count is truncated: 3.7 copies gives indices 2, 1 and 0, and an offset of 0.5
        // places them at 2.5, 1.5 and 0.5.
        for (int i = ((int) copies) - 1; i >= 0; i--) {
            Matrix copyMatrix = this.transform.getMatrixForRepeater(i + offsetValue);
            Matrix matrix2 = this.matrix;
            matrix2.set(copyMatrix);
            path2.addPath(path, matrix2);
        }
        return path2;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        float copies = ((Float) this.offset.getValue()).floatValue();
        float offsetValue = ((Float) this.progress.getValue()).floatValue();
        TransformAnimation transformAnimation = this.transform;
        // Dividing by 100 maps an opacity of 100 to 1.0.
        float startOpacity = ((Float) transformAnimation.startOpacity.getValue()).floatValue() / 100.0f;
        float endOpacity = ((Float) transformAnimation.endOpacity.getValue()).floatValue() / 100.0f;
        for (int i2 = ((int) copies) - 1; i2 >= 0; i2--) {
            Matrix matrix2 = this.matrix;
            matrix2.set(matrix);
            float f = i2;
            matrix2.preConcat(transformAnimation.getMatrixForRepeater(f + offsetValue));
            // Each copy's alpha is the parent alpha i scaled by lerp of the two opacities at index
            // divided by copies: with 4 copies, copy 2 uses the fraction 0.5.
            this.loadSamples.draw(canvas, matrix2, (int) (ContentUtils.lerp(startOpacity, endOpacity, f / copies) * i));
        }
    }
}
