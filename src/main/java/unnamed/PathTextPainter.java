/*
 * Draws text along an Android Path with the renderer's current fill and stroke paints, at offsets
 * taken from the TextPlacer's x and y.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class PathTextPainter extends TextPlacer {
    public final SvgRenderer state;
    public final Path path;

    public PathTextPainter(SvgRenderer state, Path path, float pos) {
        super(state, pos, 0.0f);
        this.state = state;
        this.path = path;
    }

    @Override
    public final void drawText(String text) {
        if (state.shouldDraw()) {
            if (((RenderState) state.renderState).hasFill) {
                ((Canvas) state.canvas).drawTextOnPath(text, path, this.x, this.y, ((RenderState) state.renderState).fillPaint);
            }
            if (((RenderState) state.renderState).hasStroke) {
                ((Canvas) state.canvas).drawTextOnPath(text, path, this.x, this.y, ((RenderState) state.renderState).strokePaint);
            }
        }
        // x advances by the fill paint's text width even when nothing is drawn, so the next run
        // starts after this one.
        this.x += ((RenderState) state.renderState).fillPaint.measureText(text);
    }
}
