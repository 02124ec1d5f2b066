/*
 * Validates parsed values with a rule chosen by type: many listed types accept any Long of zero or
 * more, types 1, 8, 10, 16, 24 and 25 need it above zero, 14 and 19 bound a Double, and every
 * other type allows 1 to 100. The list check requires at least one element under every type.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;

import java.util.List;

public final class ValidatorSet implements ValueValidator, ListValidator, TrackSelector.InvalidationListener {

    public final int type;

    public ValidatorSet(int i) {
        this.type = i;
    }

    public final boolean isValid(Object p0) {
        boolean z = false;
        switch (this.type) {
            case 0:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 9:
            case 11:
            case 12:
            case 13:
            case 15:
            case 17:
            case 20:
            case 21:
                // Zero passes here and a negative Long fails; the cast throws ClassCastException
                // if the value is not a Long.
                return ((Long) p0).longValue() >= 0;
            case 1:
                return ((Long) p0).longValue() > 0;
            case 8:
                return ((Long) p0).longValue() > 0;
            case 10:
                return ((Long) p0).longValue() > 0;
            case 14:
                double d = (Double) p0;

                // Type 14 excludes zero: 0.0 fails, while 0.5 and 1.0 pass.
                if (0.0d < d && d <= 1.0d) {
                    z = true;
                }
                return z;
            case 16:
                return ((Long) p0).longValue() > 0;
            case 19:
                double d2 = (Double) p0;

                // Type 19 includes zero, so 0.0 passes here but not under type 14.
                if (0.0d <= d2 && d2 <= 1.0d) {
                    z = true;
                }
                return z;
            case 24:
                return ((Long) p0).longValue() > 0;
            case 25:
                return ((Long) p0).longValue() > 0;
            case 26:
                return ((Long) p0).longValue() >= 0;
            case 27:
                return ((Long) p0).longValue() >= 0;
            default:
                // Covers 6, 18, 22, 23 and any type past 27; for example 100 passes, while 0 and
                // 101 fail.
                long longValue = ((Long) p0).longValue();

                if (0 < longValue && longValue <= 100) {
                    z = true;
                }
                return z;
        }
    }

    public final boolean isValid(List list) {
        boolean z = false;
        switch (this.type) {
            case 6:
            case 18:
            case 22:
                // Both branches apply the same rule, so an empty list fails under every type.
                if (list.size() >= 1) {
                    z = true;
                }
                return z;
            default:
                if (list.size() >= 1) {
                    z = true;
                }
                return z;
        }
    }

    public final void onTrackSelectionsInvalidated() {
        DefaultTrackSelector.Parameters parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT;
    }
}
