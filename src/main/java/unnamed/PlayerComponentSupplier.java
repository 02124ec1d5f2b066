/*
 * Wraps a single player component as a Guava Supplier, with the kind code choosing how get turns
 * the stored object into its result.
 */
package unnamed;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.common.base.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayerComponentSupplier implements Supplier {
    public final int kind;
    public final Object component;

    public PlayerComponentSupplier(final Object component, final int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Kinds 0 to 4 return the stored object after casting it to the expected component type.
        // Kind 5 reads the holder's component field on each call, so a later change is seen. Any
        // other kind returns the AtomicBoolean's current value, boxed.
        switch (this.kind) {
            case 0:
                return (LoadControl) this.component;
            case 1:
                return (RenderersFactory) this.component;
            case 2:
                return (MediaSource.Factory) this.component;
            case 3:
                return (BandwidthMeter) this.component;
            case 4:
                return (TrackSelector) this.component;
            case 5:
                return ((ComponentHolder) this.component).component;
            default:
                return ((AtomicBoolean) this.component).get();
        }
    }
}
