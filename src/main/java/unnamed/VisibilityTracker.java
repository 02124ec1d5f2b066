/*
 * Tracks whether a banner container or an MRAID web view is shown, and posts a runnable 16 ms
 * after it becomes visible. Each constructor builds its layout listener and runnable, registers
 * the listener on the view's tree observer, and checks visibility once. The two refresh methods
 * differ only in the view type they cast to, so each instance must use the one that matches its
 * constructor.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class VisibilityTracker {
    public final Runnable visibilityRunnable;
    public final FrameLayout view;
    public final Object host;
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Last seen shown state; refresh acts only when it changes.
     */
    public boolean visible = false;
    public float alpha = 0.0f;
    public long startTime = 0L;
    public long accumulatedTime = 0L;

    public VisibilityTracker(BannerContainerView bannerView, BannerController controller) {
        layoutListener = new VisibilityLayoutListener(this, 0);

        visibilityRunnable = (new IndexedRunnable(this, 9));
        this.view = bannerView;
        this.host = controller;

        bannerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        refreshVisibility();
    }

    public void refreshVisibility() {
        Runnable runnable = visibilityRunnable;
        BannerContainerView trackedView = (BannerContainerView) view;
        boolean shown = trackedView.isShown();
        if (visible != shown) {
            visible = shown;
            if (!shown) {
                // Cancels a pending post when the view stops being shown.
                trackedView.removeCallbacks(runnable);
                return;
            }
            long start = startTime;
            // Posts only when startTime is nonzero and above accumulatedTime: startTime 5000 with
            // 1200 accumulated posts, but 5000 accumulated does not. At construction startTime is
            // 0, so the first check never posts.
            if (start == 0 || accumulatedTime >= start || !trackedView.isShown() || startTime == 0) {
                return;
            }
            trackedView.postDelayed(runnable, 16L);
        }
    }

    public VisibilityTracker(MraidWebView mraidWebView, MraidController controller) {

        layoutListener = new VisibilityLayoutListener(this, 1);


        visibilityRunnable = (new DispatchRunnable(this, 20));
        this.view = mraidWebView;
        this.host = controller;

        mraidWebView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        refreshVisibilityFromLayout();
    }

    public void refreshVisibilityFromLayout() {
        Runnable runnable = visibilityRunnable;
        MraidWebView trackedView = (MraidWebView) view;
        boolean shown = trackedView.isShown();
        if (visible != shown) {
            visible = shown;
            if (!shown) {
                // Cancels a pending post when the web view stops being shown.
                trackedView.removeCallbacks(runnable);
                return;
            }
            long start = startTime;
            // Same rule as refreshVisibility: a zero startTime, or an accumulatedTime at or above
            // it, skips the post.
            if (start == 0 || accumulatedTime >= start || !trackedView.isShown() || startTime == 0) {
                return;
            }
            trackedView.postDelayed(runnable, 16L);
        }
    }
}
