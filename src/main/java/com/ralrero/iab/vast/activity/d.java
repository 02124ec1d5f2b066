/*
 * Click listener whose mode b picks one of two actions on view e: mode 0 calls B when t() or s.k
 * holds; any other mode, if s() holds, clears k, zeroes position e and calls w.
 */
package com.ralrero.iab.vast.activity;

import android.view.View;

public final class d implements View.OnClickListener {
    // Selects which of the two click behaviours this listener has.
    public final int b;
    public final e c;

    public d(e vastView, int i) {
        this.b = i;
        this.c = vastView;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.b;
        e vastView = this.c;
        switch (kind) {
            case 0:
                if (vastView.t() || vastView.s.k) {
                    vastView.B();
                }
                return;
            default:
                if (!vastView.s()) {
                    return;
                }
                VastView$b0 state = vastView.s;
                // With k clear and e zero, the next onPrepared in c runs its setup and does not
                // seek.
                state.k = false;
                state.e = 0;
                vastView.w();
                return;
        }
    }
}
