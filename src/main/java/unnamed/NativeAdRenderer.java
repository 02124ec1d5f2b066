/*
 * Lays out native ad view components inside a container view and tracks those rendered into the
 * container whose id matches containerId. renderAd turns each component's dp layout spec into
 * pixel layout params with anchor and centering rules, adds the view, and attaches the component.
 * unregisterAd drops one tracked component and, once none remain, rebinds the asset loader to
 * adContainer. destroy releases the loader and resets all tracking state.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeAdRenderer {
    /**
     * Components added by renderAd whose container id matched; unregisterAd watches for this set
     * to become empty.
     */
    public final HashSet renderedAds;

    public final Object adObject;

    public final AdOptions adOptions;

    public final AdAssetLoader assetLoader;
    /**
     * -1 at construction and after destroy.
     */
    public int containerId;

    public FrameLayout adContainer;

    public NativeAdRenderer(Object adObject, Context context, AdEnvironment environment, AdOptions adOptions) {
        adObject.getClass();
        context.getClass();
        environment.getClass();
        adOptions.getClass();
        this.adObject = adObject;
        this.adOptions = adOptions;
        this.renderedAds = new HashSet();
        // The loader exists only when the options carry an asset config and is built with the
        // application context rather than the given one; every later use checks it for null.
        this.assetLoader = adOptions.assetConfig == null ? null : new AdAssetLoader(context.getApplicationContext(), environment, adOptions.assetConfig);
        this.containerId = -1;
    }

    public final void destroy() {
        AdAssetLoader loader = this.assetLoader;
        if (loader != null) {
            loader.release();
        }
        this.renderedAds.clear();
        this.containerId = -1;
        FrameLayout frameLayout = this.adContainer;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            ViewUtils.detach(frameLayout);
        }
        // With the reference cleared, unregisterAd skips rebinding after destroy.
        this.adContainer = null;
    }

    public final void unregisterAd(AdViewComponent ad) {
        this.renderedAds.remove(ad);
        // Only the removal that empties the set triggers a rebind, and only if both a container
        // and a loader exist.
        if (this.renderedAds.isEmpty()) {
            FrameLayout frameLayout = this.adContainer;
            if (frameLayout != null) {
                AdAssetLoader loader = this.assetLoader;
                if (loader != null) {
                    AdAssetLoader.bind(loader, this.adObject, frameLayout, null, null, new RenderOptions(), 12);
                }
            }
        }
    }

    public final void renderAd(Context context, ViewGroup viewGroup, com.moloco.sdk.internal.publisher.nativead.ui.f adView, CopyOnWriteArrayList anchors, AdViewComponent ad) {
        anchors.getClass();
        ad.getClass();
        View view = ad.getView();
        // A component without a view is skipped entirely and never tracked.
        if (view == null) {
            return;
        }
        LayoutSpec layout = ad.spec.layout;
        layout.getClass();
        float adHeight = layout.height;
        float adWidth = layout.width;

        int heightPx = DisplayUtils.dpToPx(context, adHeight);
        // A height that converts to 0 or less becomes -1, and the width below gets the same
        // treatment.
        if (heightPx <= 0) {
            heightPx = -1;
        }
        int widthPx = DisplayUtils.dpToPx(context, adWidth);
        AdLayoutParams layoutParams = new AdLayoutParams(heightPx, widthPx > 0 ? widthPx : -1);
        layoutParams.horizontalFactor = layout.horizontalFactor;
        layoutParams.verticalFactor = layout.verticalFactor;
        // Right and bottom margins are negated before being set, while left and top keep their
        // sign.
        layoutParams.setMargins(DisplayUtils.dpToPx(context, layout.marginLeft), DisplayUtils.dpToPx(context, layout.marginTop), -DisplayUtils.dpToPx(context, layout.marginRight), -DisplayUtils.dpToPx(context, layout.marginBottom));
        AnchorSpec topAnchor = layout.topAnchor;
        AnchorSpec bottomAnchor = layout.bottomAnchor;
        AnchorSpec centerYAnchor = layout.centerYAnchor;
        // dpToPx runs again on the raw height, so the -1 substitution above does not affect this
        // test. The top and bottom anchors apply when the height converts negative or there is no
        // centerY anchor; otherwise only rule 15 is added. Example: 0 dp with a centerY anchor
        // goes to the else branch.
        if (DisplayUtils.dpToPx(context, adHeight) < 0 || centerYAnchor == null) {
            layoutParams.applyAnchor(topAnchor, 2, 6, 3, 10, anchors);
            layoutParams.applyAnchor(bottomAnchor, 4, 8, 2, 12, anchors);
        } else {
            layoutParams.addRule(15);
        }
        AnchorSpec leftAnchor = layout.leftAnchor;
        AnchorSpec rightAnchor = layout.rightAnchor;
        AnchorSpec centerXAnchor = layout.centerXAnchor;
        // Same choice across the width, using the left and right anchors and rule 14.
        if (DisplayUtils.dpToPx(context, adWidth) < 0 || centerXAnchor == null) {
            layoutParams.applyAnchor(leftAnchor, 1, 5, 1, 9, anchors);
            layoutParams.applyAnchor(rightAnchor, 3, 7, 0, 11, anchors);
        } else {
            layoutParams.addRule(14);
        }
        int[] rules = layoutParams.getRules();
        // aligned to both parent edges: center instead
        if ((layoutParams.horizontalFactor > 0.0f || layoutParams.horizontalOffset > 0) && rules[9] == -1 && rules[11] == -1) {
            layoutParams.removeRule(9);
            layoutParams.removeRule(11);
            layoutParams.addRule(14);
        }
        // Vertical counterpart of the check above, using rule slots 10 and 12 and rule 15.
        if ((layoutParams.verticalFactor > 0.0f || layoutParams.verticalOffset > 0) && rules[10] == -1 && rules[12] == -1) {
            layoutParams.removeRule(10);
            layoutParams.removeRule(12);
            layoutParams.addRule(15);
        }
        // The view is added before attachTo, so it stays in adView even if attachTo throws.
        adView.addView(view, layoutParams);
        try {
            ad.attachTo(viewGroup);
            // Only components whose adView id equals containerId are tracked; while containerId is
            // -1, a view without an id (View.NO_ID is -1) matches.
            if (adView.getId() == this.containerId) {
                this.renderedAds.add(ad);
            }
        } catch (Throwable th) {
            // Errors from attaching or tracking are reported and swallowed, so renderAd does not
            // throw past this point.
            ErrorReporter.report(th);
        }
    }
}
