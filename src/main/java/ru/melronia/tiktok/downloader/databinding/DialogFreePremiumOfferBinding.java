/*
 * Binds the dialog_free_premium_offer layout into one object holding its root and six child views.
 * inflate creates the view tree and hands it to bind. bind walks ten IDs in a fixed order and
 * stops at the first one it cannot find. Four of those views are required for bind to succeed but
 * are not kept as fields: lavPremium, llDescription, tvMessage and tvTitle. Callers therefore
 * cannot reach them through this binding even though their absence makes binding fail.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.product.PremiumProductView;

import unnamed.ErrorLog;

public final class DialogFreePremiumOfferBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonTry;

    @NonNull
    public final AppCompatImageButton ibClose;

    @NonNull
    public final PremiumProductView ppvChooseDownloadLocation;

    @NonNull
    public final PremiumProductView ppvCollectionDownloadMode;

    @NonNull
    public final PremiumProductView ppvDownloadedMedia;

    @NonNull
    public final HorizontalScrollView svProducts;

    /**
     * The constructor stores its arguments as given without checking them; bind is the path that
     * confirms every view exists first.
     */
    public DialogFreePremiumOfferBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull MaterialButton buttonTry,
                                         @NonNull AppCompatImageButton ibClose,
                                         @NonNull PremiumProductView ppvChooseDownloadLocation,
                                         @NonNull PremiumProductView ppvCollectionDownloadMode,
                                         @NonNull PremiumProductView ppvDownloadedMedia,
                                         @NonNull HorizontalScrollView svProducts) {
        this.rootView = rootView;
        this.buttonTry = buttonTry;
        this.ibClose = ibClose;
        this.ppvChooseDownloadLocation = ppvChooseDownloadLocation;
        this.ppvCollectionDownloadMode = ppvCollectionDownloadMode;
        this.ppvDownloadedMedia = ppvDownloadedMedia;
        this.svProducts = svProducts;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Shortcut for creating a detached tree: with a null parent the root gets no parent-derived
     * layout params and is not attached anywhere.
     */
    @NonNull
    public static DialogFreePremiumOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFreePremiumOfferBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The root is never attached by the inflater itself, so the flag below is the only thing
        // deciding whether it joins the parent.
        View root = inflater.inflate(R.layout.dialog_free_premium_offer, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here, since parent is dereferenced without a
            // check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFreePremiumOfferBinding bind(@NonNull View rootView) {
        // The lookups run in this order, and each one runs only if every earlier one succeeded.
        int id = R.id.buttonTry;
        @Nullable MaterialButton buttonTry =
                ViewBindings.findChildViewById(rootView, id);
        if (buttonTry != null) {
            id = R.id.ibClose;
            @Nullable AppCompatImageButton ibClose =
                    ViewBindings.findChildViewById(rootView, id);
            if (ibClose != null) {
                // lavPremium must exist for bind to succeed, but it is dropped once found and
                // never reaches a field.
                id = R.id.lavPremium;
                @Nullable LottieAnimationView lavPremium =
                        ViewBindings.findChildViewById(rootView, id);
                if (lavPremium != null) {
                    id = R.id.llDescription;
                    @Nullable LinearLayout llDescription =
                            ViewBindings.findChildViewById(rootView, id);
                    if (llDescription != null) {
                        id = R.id.ppvChooseDownloadLocation;
                        // findChildViewById returns whatever view carries the ID. If that view is
                        // not a PremiumProductView, this assignment throws ClassCastException
                        // instead of taking the null path.
                        @Nullable PremiumProductView ppvChooseDownloadLocation =
                                ViewBindings.findChildViewById(rootView, id);
                        if (ppvChooseDownloadLocation != null) {
                            id = R.id.ppvCollectionDownloadMode;
                            @Nullable PremiumProductView ppvCollectionDownloadMode =
                                    ViewBindings.findChildViewById(rootView, id);
                            if (ppvCollectionDownloadMode != null) {
                                id = R.id.ppvDownloadedMedia;
                                @Nullable PremiumProductView ppvDownloadedMedia =
                                        ViewBindings.findChildViewById(rootView, id);
                                if (ppvDownloadedMedia != null) {
                                    id = R.id.svProducts;
                                    @Nullable HorizontalScrollView svProducts =
                                            ViewBindings.findChildViewById(rootView, id);
                                    if (svProducts != null) {
                                        // tvMessage and tvTitle are the last two gates. Like
                                        // lavPremium and llDescription, they are checked and then
                                        // discarded.
                                        id = R.id.tvMessage;
                                        @Nullable AppCompatTextView tvMessage =
                                                ViewBindings.findChildViewById(rootView, id);
                                        if (tvMessage != null) {
                                            id = R.id.tvTitle;
                                            @Nullable AppCompatTextView tvTitle =
                                                    ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitle != null) {
                                                // The root must be a ConstraintLayout for this cast
                                                // to pass.
                                                return new DialogFreePremiumOfferBinding(
                                                        (ConstraintLayout) rootView,
                                                        buttonTry,
                                                        ibClose,
                                                        ppvChooseDownloadLocation,
                                                        ppvCollectionDownloadMode,
                                                        ppvDownloadedMedia,
                                                        svProducts
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the ID held by id when the chain broke. If svProducts is missing, for
        // example, the message shows the resource name for R.id.svProducts and no later ID is ever
        // looked up.
        ErrorLog.log("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
        // No binding with some fields missing is ever returned: a failure ends here after the log
        // call.
        return null;
    }
}
