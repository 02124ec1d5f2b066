/*
 * Runnable holding a dispatcher, an audio track config and an action code; run passes the
 * dispatcher and the config to one of two static EventDispatcher helpers, and the code picks
 * which.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

/** Delivers an audio track config event through the dispatcher; {@code action} selects which. */
public final class AudioEventTask implements Runnable
{
    /**
     * 0 selects helper i; every other value, negative ones included, selects f.
     */
    public final int action;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final AudioSink.AudioTrackConfig config;
    
    public AudioEventTask(final AudioRendererEventListener.EventDispatcher dispatcher, final AudioSink.AudioTrackConfig config, final int action) {
        this.action = action;
        this.dispatcher = dispatcher;
        this.config = config;
    }
    
    @Override
    public final void run() {
        switch (this.action) {
            default: {
                AudioRendererEventListener.EventDispatcher.f(this.dispatcher, this.config);
                return;
            }
            case 0: {
                AudioRendererEventListener.EventDispatcher.i(this.dispatcher, this.config);
                return;
            }
        }
    }
}
