/*
 * Packs three two-argument callbacks into one BiConsumer, chosen by the kind tag fixed at
 * construction. accept casts target and both arguments to the types the chosen case expects: kind
 * 0 a MraidPresenterImpl with two strings, kind 1 a NativeAdRepository with a Uri and an
 * ImageView, and any other kind a RichMediaAdContentView.Callback.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class BiActionConsumer implements BiConsumer {
    public final int kind;
    public final Object target;

    public BiActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.BiConsumer
    public final void accept(Object first, Object second) {
        int kind = this.kind;
        Object target = this.target;
        // A kind that does not match the target's type fails with ClassCastException when accept
        // runs, not at construction.
        switch (kind) {
            case 0:
                MraidPresenterImpl.f((MraidPresenterImpl) target, (String) first, (String) second);
                return;
            case 1:
                NativeAdRepository.r((NativeAdRepository) target, (Uri) first, (ImageView) second);
                return;
            default:
                ((RichMediaAdContentView.Callback) target).onAdViolation((String) first, (String) second);
                return;
        }
    }
}
