/*
 * Adapts one MediaPlayer video-size listener to one of two handlers, chosen by kind. Kind 0 calls
 * Ud.a and any other kind calls hc.a. Each gets the captured target cast to its class, the player,
 * and the new width and height.
 */
package unnamed;

import android.media.MediaPlayer;

import com.inmobi.media.Ud;

public final class VideoSizeDispatcher implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final Object target;

    public VideoSizeDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Ud.a((Ud) target, mediaPlayer, width, height);
                return;
            default:
                com.inmobi.media.hc.a((com.inmobi.media.hc) target, mediaPlayer, width, height);
                return;
        }
    }
}
