/*
 * Runnable that works on a view of type f, chosen by kind. Kind 0 calls q when C returns true. Any
 * other kind computes playback progress as a percentage, passes it to the S, T and a0 trackers,
 * calls f.w when the progress goes above 105, and then reposts itself to run again after 16 ms.
 */
package unnamed;

public final class VastPlaybackTracker implements Runnable {
    public final int kind;
    public final io.bidmachine.iab.vast.activity.f activity;

    public VastPlaybackTracker(io.bidmachine.iab.vast.activity.f view, int i) {
        this.kind = i;
        this.activity = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        io.bidmachine.iab.vast.activity.f view = this.activity;
        switch (i) {
            case 0:
                if (view.C()) {
                    view.q();
                    return;
                }
                return;
            default:
                String str = view.b;
                try {
                    if (view.C() && view.o.isPlaying()) {
                        int duration = view.o.getDuration();
                        int currentPosition = view.o.getCurrentPosition();
                        if (currentPosition > 0) {
                            // For example, a duration of 10000 and a position of 2500 give 25.0. A
                            // duration of 0 with a positive position gives Infinity, which is
                            // above 105.
                            float f = (currentPosition * 100.0f) / duration;
                            view.S.b(f, duration, currentPosition);
                            view.T.b(f, duration, currentPosition);
                            view.a0.a(f, duration, currentPosition);
                            if (f > 105.0f) {
                                VastLogger.log(str, "Playback tracking: video hang detected");
                                io.bidmachine.iab.vast.activity.f.w(view);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are caught here so that the reposting below still happens.
                    VastLogger.log(str, "Playback tracking exception: %s", e.getMessage());
                }
                // The runnable reposts itself on every pass, whether or not anything is playing.
                view.postDelayed(this, 16L);
                return;
        }
    }
}
