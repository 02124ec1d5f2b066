/*
 * Holds a Bitmap and a state slot for a BitmapProcessor.process call, and resumes that call when
 * invoked with a result.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapContinuation extends ContinuationBase {
    public Object result;
    public int resumeFlags;
    public Bitmap bitmap;
    public Object state;
    public final BitmapProcessor owner;

    public BitmapContinuation(BitmapProcessor owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit, which makes the flags negative, before re-entering process with null
        // arguments and this continuation.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
