/*
 * Connects the media viewer error page layout: a `ConstraintLayout` root holding one `ErrorView`.
 * `inflate` builds `item_media_viewer_error`, optionally attaches it, and calls `bind`. `bind`
 * looks up the error view under `R.id.vError`. When that view is absent, its resource name goes to
 * `ErrorUtils.fail` instead.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.error.ErrorView;

import unnamed.ErrorUtils;

public final class ItemMediaViewerErrorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The error view under `R.id.vError`. It is non-null after a successful `bind`.
     */
    @NonNull
    public final ErrorView vError;

    public ItemMediaViewerErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorView vError) {
        this.rootView = rootView;
        this.vError = vError;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMediaViewerErrorBinding bind(@NonNull View rootView) {
        int id;
        // The lookup happens before the root cast. A missing error view is reported without the
        // root's type ever being checked.
        ErrorView vError = ViewBindings.findChildViewById(rootView, R.id.vError);
        if (vError != null) {
            // The root must be a `ConstraintLayout`, or the cast throws `ClassCastException`.
            return new ItemMediaViewerErrorBinding((ConstraintLayout) rootView, vError);
        }
        // `id` is set only on the failure path, since `R.id.vError` is the sole required child.
        id = R.id.vError;
        ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemMediaViewerErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout root itself for `bind`.
        View root = inflater.inflate(R.layout.item_media_viewer_error, parent, false);
        if (attachToParent) {
            // `parent` must be non-null when `attachToParent` is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMediaViewerErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the page with no parent and no attachment.
        return inflate(inflater, null, false);
    }
}
