/*
 * Connects the share help page layout: a `ScrollView` root that must contain a
 * `tvBackgroundDownload` text view. `inflate` builds `item_help_download_share`, optionally
 * attaches it, and calls `bind`. `bind` casts the root, looks up that one child, and builds the
 * binding. If the child is missing, its resource name goes to `ErrorUtils.fail`.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorUtils;

public final class ItemHelpDownloadShareBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvBackgroundDownload;

    /**
     * `rootView` and `scrollView` receive the same `ScrollView` from `bind`.
     */
    public ItemHelpDownloadShareBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvBackgroundDownload) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.tvBackgroundDownload = tvBackgroundDownload;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpDownloadShareBinding bind(@NonNull View rootView) {
        // The cast comes before the child lookup, so a root of any other type throws
        // `ClassCastException` before `tvBackgroundDownload` is checked.
        ScrollView scrollView = (ScrollView) rootView;
        // Holds the only required child's id for the failure message.
        int id = R.id.tvBackgroundDownload;
        AppCompatTextView tvBackgroundDownload = ViewBindings.findChildViewById(rootView, R.id.tvBackgroundDownload);
        if (tvBackgroundDownload != null) {
            // The root serves as both the root and the scroll view field.
            return new ItemHelpDownloadShareBinding(scrollView, scrollView, tvBackgroundDownload);
        }
        // Reached only when `tvBackgroundDownload` is absent from the inflated tree.
        ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemHelpDownloadShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation returns the layout root, and `parent` is used only for layout
        // parameters.
        View root = inflater.inflate(R.layout.item_help_download_share, parent, false);
        // A null `parent` with `attachToParent` true throws `NullPointerException` here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpDownloadShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached view with no parent.
        return inflate(inflater, null, false);
    }
}
