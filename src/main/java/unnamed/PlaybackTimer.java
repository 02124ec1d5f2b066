/*
 * Holds the context, renderer provider, handler, callback and timing state for playback; the
 * constructor sets only the context and a DefaultRendererProvider built with argument 0.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class PlaybackTimer {
    public RendererProvider renderer;
    public PlaybackCallback callback;
    public Handler handler;
    public final Context context;
    public boolean running;
    public long lastTime;
    public int state;

    public PlaybackTimer(Context context) {
        this.context = context;
        this.renderer = new DefaultRendererProvider(context, 0);
    }
}
