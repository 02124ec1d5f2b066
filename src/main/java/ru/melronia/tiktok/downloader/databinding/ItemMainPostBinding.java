/*
 * Connects the main post card layout to code and exposes six child views as fields. They include
 * the error frame, the preview image, the cancel and type icons, the progress bar, and the
 * child-count text. `inflate` builds `item_main_post` and calls `bind`. `bind` casts the root to
 * `CardView` and then resolves the six children in a fixed order, building the binding only if
 * every one is found. The first missing child's resource name goes to `ErrorUtils.fail`.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorUtils;

public final class ItemMainPostBinding implements ViewBinding {
    /**
     * The card that `getRoot` returns, which is also the root of every lookup in `bind`.
     */
    @NonNull
    public final CardView rootView;

    /**
     * Frame found under `R.id.flError`. It is non-null after a successful `bind`, as are the other
     * child fields.
     */
    @NonNull
    public final FrameLayout flError;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatImageView ivCancel;

    @NonNull
    public final AppCompatImageView ivType;

    /**
     * Progress bar under `R.id.progressBar`. Unlike some sibling layouts, here it is kept as a
     * field.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView tvCountChild;

    /**
     * Stores the card and its six children as found by `bind`.
     */
    public ItemMainPostBinding(@NonNull CardView rootView, @NonNull FrameLayout flError, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView ivType, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvCountChild) {
        this.rootView = rootView;
        this.flError = flError;
        this.imageView = imageView;
        this.ivCancel = ivCancel;
        this.ivType = ivType;
        this.progressBar = progressBar;
        this.tvCountChild = tvCountChild;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMainPostBinding bind(@NonNull View rootView) {
        // `id` starts at the first lookup and advances before each later one, so a failure names
        // the first missing view. For example, when `ivType` is missing, the message uses
        // `R.id.ivType`.
        int id = R.id.flError;
        // The cast precedes every lookup, so a non-`CardView` root throws `ClassCastException`
        // before any child check.
        CardView cardView = (CardView) rootView;
        FrameLayout flError = ViewBindings.findChildViewById(rootView, R.id.flError);
        if (flError != null) {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
            if (imageView != null) {
                id = R.id.ivCancel;
                AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, R.id.ivCancel);
                if (ivCancel != null) {
                    id = R.id.ivType;
                    AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, R.id.ivType);
                    if (ivType != null) {
                        id = R.id.progressBar;
                        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                        if (progressBar != null) {
                            id = R.id.tvCountChild;
                            AppCompatTextView tvCountChild = ViewBindings.findChildViewById(rootView, R.id.tvCountChild);
                            if (tvCountChild != null) {
                                // Reached only when all six lookups returned non-null views.
                                return new ItemMainPostBinding(cardView, flError, imageView, ivCancel, ivType, progressBar, tvCountChild);
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to this line, with `id` still set to the view that failed.
        ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemMainPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the card root for `bind`, while `parent` supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.item_main_post, parent, false);
        if (attachToParent) {
            // `parent` must be non-null whenever `attachToParent` is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMainPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a card with no parent and no attachment.
        return inflate(inflater, null, false);
    }
}
