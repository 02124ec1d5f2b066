/*
 * Immutable image result for a failed request. It holds an optional error drawable, the request
 * and the throwable. Equality and hashing use all three fields, so two results match only when
 * each field matches.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableErrorResult extends ImageResult {
    public final Drawable drawable;
    public final ImageRequest request;
    public final Throwable throwable;

    public DrawableErrorResult(Drawable drawable, ImageRequest request, Throwable throwable) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public final ImageRequest getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DrawableErrorResult) {
                DrawableErrorResult drawableErrorResult = (DrawableErrorResult) obj;
                // throwable.equals is called directly, so a null throwable makes equals throw
                // instead of returning false.
                if (ResultUtils.areEqual(this.drawable, drawableErrorResult.drawable) && ResultUtils.areEqual(this.request, drawableErrorResult.request) && this.throwable.equals(drawableErrorResult.throwable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Drawable drawable = this.drawable;
        // Fields are combined with a multiplier of 31, and a null drawable counts as 0. For
        // example, drawable hash 2, request hash 3 and throwable hash 5 give (3 + 2*31)*31 + 5 =
        // 2020.
        return this.throwable.hashCode() + ((this.request.hashCode() + ((drawable != null ? drawable.hashCode() : 0) * 31)) * 31);
    }
}
