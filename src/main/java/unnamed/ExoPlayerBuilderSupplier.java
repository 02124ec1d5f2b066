/*
 * Wraps one MediaSource.Factory in a Guava Supplier. On each get it passes the factory to one of
 * four static ExoPlayer.Builder methods, chosen by kind 0, 1, 2 or anything else, and returns that
 * method's result. Nothing is cached, so every get repeats the call.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;

public final class ExoPlayerBuilderSupplier implements Supplier {
    public final int kind;
    public final MediaSource.Factory mediaSourceFactory;

    public ExoPlayerBuilderSupplier(MediaSource.Factory factory, int kind) {
        this.kind = kind;
        this.mediaSourceFactory = factory;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int kind = this.kind;
        MediaSource.Factory factory = this.mediaSourceFactory;
        switch (kind) {
            case 0:
                return ExoPlayer.Builder.j(factory);
            case 1:
                return ExoPlayer.Builder.p(factory);
            case 2:
                return ExoPlayer.Builder.c(factory);
            default:
                return ExoPlayer.Builder.h(factory);
        }
    }
}
