/*
 * Runnable that performs one action on a view, chosen by kind: 0 requests a layout, 1 focuses the
 * view and shows the keyboard, 2 and 3 pass it to the image and video viewability trackers, and
 * any other value calls V2$a.j.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.ViewUtils;
import com.ironsource.V2$a;
import com.smaato.sdk.core.openmeasurement.OMImageViewabilityTracker;
import com.smaato.sdk.core.openmeasurement.OMVideoViewabilityTracker;

public final class ViewActionRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ViewActionRunnable(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        View view = this.view;
        switch (i) {
            case 0:
                int i2 = BottomAppBar.z;
                view.requestLayout();
                return;
            case 1:
                ViewUtils.requestFocusAndShowKeyboard(view, false);
                return;
            case 2:
                OMImageViewabilityTracker.a(view);
                return;
            case 3:
                OMVideoViewabilityTracker.a(view);
                return;
            // Kinds 4 and above, as well as negative kinds, end up here.
            default:
                V2$a.j(view);
                return;
        }
    }
}
