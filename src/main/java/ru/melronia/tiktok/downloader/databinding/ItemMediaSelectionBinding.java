/*
 * Connects the media selection card layout to code and exposes six child views as fields. They
 * include the selection checkbox, the downloaded and empty-file icons, the play and preview
 * images, and a shimmer placeholder. `inflate` builds `item_media_selection` and calls `bind`.
 * `bind` looks up the checkbox first, casts the root to `CardView` only after that, and then
 * resolves the remaining five children in order. The first missing child's id goes to
 * `ErrorUtils.fail`.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.checkbox.MaterialCheckBox;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorUtils;

public final class ItemMediaSelectionBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Checkbox under `R.id.cbSelected`. It is non-null once `bind` has succeeded.
     */
    @NonNull
    public final MaterialCheckBox cbSelected;

    @NonNull
    public final AppCompatImageView ivDownloaded;

    @NonNull
    public final AppCompatImageView ivEmptyFile;

    @NonNull
    public final AppCompatImageView ivPlay;

    @NonNull
    public final AppCompatImageView ivPreview;

    /**
     * `ShimmerFrameLayout` from the shimmer library, found under `R.id.shimmer`.
     */
    @NonNull
    public final ShimmerFrameLayout shimmer;

    /**
     * Stores each reference that `bind` resolved, without further lookups.
     */
    public ItemMediaSelectionBinding(@NonNull CardView rootView, @NonNull MaterialCheckBox cbSelected, @NonNull AppCompatImageView ivDownloaded, @NonNull AppCompatImageView ivEmptyFile, @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivPreview, @NonNull ShimmerFrameLayout shimmer) {
        this.rootView = rootView;
        this.cbSelected = cbSelected;
        this.ivDownloaded = ivDownloaded;
        this.ivEmptyFile = ivEmptyFile;
        this.ivPlay = ivPlay;
        this.ivPreview = ivPreview;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMediaSelectionBinding bind(@NonNull View rootView) {
        // `id` is left unassigned here. Each path to the failure line assigns it first: the `else`
        // branch covers a missing checkbox, and the nested steps cover the other children.
        int id;
        MaterialCheckBox cbSelected = ViewBindings.findChildViewById(rootView, R.id.cbSelected);
        if (cbSelected != null) {
            // The root is cast only after the checkbox is found. With a non-`CardView` root, a
            // missing checkbox is reported through `ErrorUtils.fail`, while a present one leads to
            // `ClassCastException`.
            CardView cardView = (CardView) rootView;
            // From here on, `id` names the lookup in progress. For example, a layout missing only
            // `ivPlay` fails with `id` equal to `R.id.ivPlay`.
            id = R.id.ivDownloaded;
            AppCompatImageView ivDownloaded = ViewBindings.findChildViewById(rootView, R.id.ivDownloaded);
            if (ivDownloaded != null) {
                id = R.id.ivEmptyFile;
                AppCompatImageView ivEmptyFile = ViewBindings.findChildViewById(rootView, R.id.ivEmptyFile);
                if (ivEmptyFile != null) {
                    id = R.id.ivPlay;
                    AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, R.id.ivPlay);
                    if (ivPlay != null) {
                        id = R.id.ivPreview;
                        AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, R.id.ivPreview);
                        if (ivPreview != null) {
                            id = R.id.shimmer;
                            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, R.id.shimmer);
                            if (shimmer != null) {
                                // Built only when all six lookups succeeded.
                                return new ItemMediaSelectionBinding(cardView, cbSelected, ivDownloaded, ivEmptyFile, ivPlay, ivPreview, shimmer);
                            }
                        }
                    }
                }
            }
        } else {
            // The only assignment for the case where the first lookup failed.
            id = R.id.cbSelected;
        }
        // Every failed lookup ends here, with `id` naming the missing view.
        ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemMediaSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // `attachToRoot` false makes `inflate` return the card root, which `bind` requires.
        View root = inflater.inflate(R.layout.item_media_selection, parent, false);
        if (attachToParent) {
            // A true `attachToParent` with a null `parent` throws `NullPointerException`.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMediaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached card with no parent.
        return inflate(inflater, null, false);
    }
}
