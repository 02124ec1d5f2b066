/*
 * Connects a help page layout whose root is a `ScrollView` and has no required children. `inflate`
 * builds `item_help_download_copy_link`, optionally adds it to a parent, and calls `bind`. `bind`
 * wraps the root in both fields.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorUtils;

public final class ItemHelpDownloadCopyLinkBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ScrollView scrollView;

    public ItemHelpDownloadCopyLinkBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpDownloadCopyLinkBinding bind(@NonNull View rootView) {
        // A null root skips the cast and goes to `ErrorUtils.fail` with the text "rootView".
        if (rootView != null) {
            // The cast requires the layout root to be a `ScrollView`, or `ClassCastException` is
            // thrown.
            ScrollView scrollView = (ScrollView) rootView;
            // The root is also the scroll view, so `rootView` and `scrollView` refer to the same
            // object.
            return new ItemHelpDownloadCopyLinkBinding(scrollView, scrollView);
        }
        ErrorUtils.fail("rootView");
        return null;
    }

    @NonNull
    public static ItemHelpDownloadCopyLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached returns the `ScrollView` root itself, which the cast in `bind`
        // depends on.
        View root = inflater.inflate(R.layout.item_help_download_copy_link, parent, false);
        if (attachToParent) {
            // Requires a non-null `parent` when `attachToParent` is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpDownloadCopyLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
