/*
 * Connects the download info list item layout to code. `inflate` builds the view tree from
 * `item_downloads_info_download` and passes its root to `bind`. `bind` checks five child views in
 * a fixed order before it creates the binding. Callers reach the tree through `getRoot` or
 * `rootView`. When a lookup fails, `bind` passes the first missing id's resource name to
 * `ErrorUtils.fail`.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorUtils;

public final class ItemDownloadsInfoDownloadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * `bind` calls this after every required child has been found. `rootView` is the object that
     * `getRoot` returns.
     */
    public ItemDownloadsInfoDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonCancel, @NonNull AppCompatImageButton ibMenu, @NonNull AppCompatTextView tvDate) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadsInfoDownloadBinding bind(@NonNull View rootView) {
        // `id` always holds the view about to be looked up, so a failed check reports that view.
        // For example, with `buttonCancel` present and `ibMenu` absent, `id` is `R.id.ibMenu` when
        // control falls through to the failure message.
        int id = R.id.buttonCancel;
        MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, R.id.buttonCancel);
        if (buttonCancel != null) {
            id = R.id.ibMenu;
            AppCompatImageButton ibMenu = ViewBindings.findChildViewById(rootView, R.id.ibMenu);
            if (ibMenu != null) {
                id = R.id.progressBar;
                // The progress bar and title are only tested for presence, since the constructor
                // takes no argument for them. Removing either from the layout still makes `bind`
                // fail.
                if (ViewBindings.findChildViewById(rootView, R.id.progressBar) != null) {
                    id = R.id.tvDate;
                    AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
                    if (tvDate != null) {
                        id = R.id.tvTitle;
                        if (ViewBindings.findChildViewById(rootView, R.id.tvTitle) != null) {
                            // The cast requires the layout's root to be a `ConstraintLayout`. Any
                            // other root type throws `ClassCastException` here.
                            return new ItemDownloadsInfoDownloadBinding((ConstraintLayout) rootView, buttonCancel, ibMenu, tvDate);
                        }
                    }
                }
            }
        }
        // Every failed lookup ends here. `getResourceName` turns the numeric `id` into its
        // readable resource name for the message.
        ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemDownloadsInfoDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with `attachToRoot` false returns the layout's own root rather than `parent`,
        // which is what `bind` needs. `parent` still supplies the layout parameters.
        View root = inflater.inflate(R.layout.item_downloads_info_download, parent, false);
        if (attachToParent) {
            // If `attachToParent` is true, `parent` must be non-null, or this call throws
            // `NullPointerException`.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadsInfoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached view with no parent, for callers that add the root themselves.
        return inflate(inflater, null, false);
    }
}
