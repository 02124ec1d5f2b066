/*
 * Connects the worker status list item layout to code and exposes its cancel button and four text
 * views as public final fields. `inflate` builds `item_downloads_worker_info` and calls `bind`.
 * `bind` checks six children in turn and then passes five of them, together with the root, to the
 * constructor. A missing child stops the chain, and its resource name goes to `ErrorUtils.fail`.
 * Callers should update the views through these fields after a successful `bind`.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorUtils;

public final class ItemDownloadsWorkerInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Button found under `R.id.buttonCancel`. It is non-null whenever `bind` returned a binding.
     */
    @NonNull
    public final MaterialButton buttonCancel;

    /**
     * Text views filled in by `bind` from ids of the same names. None is null after a successful
     * `bind`.
     */
    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvProgress;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores each child reference exactly as `bind` found it. No lookups happen here.
     */
    public ItemDownloadsWorkerInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonCancel, @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvProgress, @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.tvMessage = tvMessage;
        this.tvProgress = tvProgress;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadsWorkerInfoBinding bind(@NonNull View rootView) {
        // `id` tracks the lookup in progress so the failure message can name it. For example, a
        // layout lacking `tvSubtitle` fails with `id` equal to `R.id.tvSubtitle`, after
        // `buttonCancel` through `tvProgress` have passed.
        int id = R.id.buttonCancel;
        MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, R.id.buttonCancel);
        if (buttonCancel != null) {
            id = R.id.progressBar;
            // The progress bar is required to exist, but no field holds it. Callers cannot reach
            // it through this binding.
            if (ViewBindings.findChildViewById(rootView, R.id.progressBar) != null) {
                id = R.id.tvMessage;
                AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
                if (tvMessage != null) {
                    id = R.id.tvProgress;
                    AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tvProgress);
                    if (tvProgress != null) {
                        id = R.id.tvSubtitle;
                        AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
                        if (tvSubtitle != null) {
                            id = R.id.tvTitle;
                            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                            if (tvTitle != null) {
                                // The layout root must be a `ConstraintLayout`. Any other type
                                // throws `ClassCastException` during this cast.
                                return new ItemDownloadsWorkerInfoBinding((ConstraintLayout) rootView, buttonCancel, tvMessage, tvProgress, tvSubtitle, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null.
        ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemDownloadsWorkerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // `parent` is given only for layout parameters. `attachToRoot` false makes `inflate`
        // return the item root that `bind` expects.
        View root = inflater.inflate(R.layout.item_downloads_worker_info, parent, false);
        // Attaching is done by hand after inflation. If `attachToParent` is true, `parent` must
        // not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadsWorkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }
}
