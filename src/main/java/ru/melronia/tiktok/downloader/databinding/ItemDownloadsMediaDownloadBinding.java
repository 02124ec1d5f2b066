/*
 * Connects the media download list item layout to code. `inflate` builds
 * `item_downloads_media_download` and hands its root to `bind`. `bind` walks six child lookups in
 * a fixed nesting and builds the binding only when all succeed. Otherwise the first missing id is
 * reported through `ErrorUtils.fail`. Afterwards only the root is reachable, through `rootView`
 * and `getRoot`.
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

public final class ItemDownloadsMediaDownloadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * `bind` calls this once all six children are found. The constructor assigns only the root
     * layout.
     */
    public ItemDownloadsMediaDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonCancel, @NonNull AppCompatImageButton ibMenu, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadsMediaDownloadBinding bind(@NonNull View rootView) {
        // Each step sets `id` before its lookup, so the failure message names the first absent
        // view. For example, if everything up to `tvDate` exists but `tvProgress` is missing, the
        // message carries `R.id.tvProgress`'s resource name.
        int id = R.id.buttonCancel;
        MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, R.id.buttonCancel);
        if (buttonCancel != null) {
            id = R.id.ibMenu;
            AppCompatImageButton ibMenu = ViewBindings.findChildViewById(rootView, R.id.ibMenu);
            if (ibMenu != null) {
                id = R.id.progressBar;
                // The progress bar must exist for binding to succeed, yet it is checked only for
                // presence and never passed to the constructor.
                if (ViewBindings.findChildViewById(rootView, R.id.progressBar) != null) {
                    id = R.id.tvDate;
                    AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
                    if (tvDate != null) {
                        id = R.id.tvProgress;
                        AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tvProgress);
                        if (tvProgress != null) {
                            id = R.id.tvTitle;
                            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                            if (tvTitle != null) {
                                // The root must be a `ConstraintLayout`, or the cast throws
                                // `ClassCastException`.
                                return new ItemDownloadsMediaDownloadBinding((ConstraintLayout) rootView, buttonCancel, ibMenu, tvDate, tvProgress, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached by any failed lookup. The resource name makes the missing view identifiable in
        // the message.
        ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemDownloadsMediaDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With `attachToRoot` false, `inflate` returns the layout root itself, so `bind` looks for
        // children under that root rather than under `parent`.
        View root = inflater.inflate(R.layout.item_downloads_media_download, parent, false);
        // A true `attachToParent` with a null `parent` throws `NullPointerException` on `addView`.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadsMediaDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached item with no parent layout parameters.
        return inflate(inflater, null, false);
    }
}
