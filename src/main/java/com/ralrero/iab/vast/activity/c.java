/*
 * Runs the VAST view's start-up once its MediaPlayer is prepared, skipping everything while s.k is
 * set. It tracks creativeView and fullscreen, starts playback unless s.h is set, seeks to a saved
 * position, then marks impressions once.
 */
package com.ralrero.iab.vast.activity;

import android.media.MediaPlayer;

import unnamed.Logger;
import unnamed.TrackingEvent;
import unnamed.ProgressRunnable;

public final class c implements MediaPlayer.OnPreparedListener {
    public final e b;

    public c(e vastView) {
        this.b = vastView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        e vastView = this.b;
        String str = vastView.b;
        Logger.i(str, "MediaPlayer - onPrepared");
        if (!vastView.s.k) {
            vastView.j(TrackingEvent.creativeView);
            vastView.j(TrackingEvent.fullscreen);
            if (vastView.s()) {
                vastView.B();
            }
            e.l(vastView);
            vastView.F = true;
            // The progress list, counter Q and value R are reset, and M is removed before running
            // it at once so no earlier queued copy stays pending.
            if (!vastView.s.h) {
                mediaPlayer.start();
                vastView.P.clear();
                vastView.Q = 0;
                vastView.R = 0.0f;
                ProgressRunnable progressRunnable = vastView.M;
                vastView.removeCallbacks(progressRunnable);
                progressRunnable.run();
            }
            vastView.C();
            int i = vastView.s.e;
            // A saved position such as 12000 becomes seekTo(12000) plus a resume event; zero plays
            // from the start.
            if (i > 0) {
                mediaPlayer.seekTo(i);
                vastView.j(TrackingEvent.resume);
            }
            if (!vastView.s.n) {
                vastView.x();
            }
            // Flag l keeps this block to one run per state even if onPrepared fires again.
            if (!vastView.s.l) {
                Logger.i(str, "handleImpressions");
                vastView.s.l = true;
            }
        }
    }
}
