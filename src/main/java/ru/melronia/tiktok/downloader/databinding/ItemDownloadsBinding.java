/*
 * Binds one row of R.layout.item_downloads. inflate loads the layout and passes its root to bind,
 * which requires seven children (ibMenu, ivIcon, llButtons, progressBar, tvDate, tvMessage,
 * tvTitle) to be present under the root. Only the ConstraintLayout root is kept, and the instance
 * exposes no child references. bind therefore serves as a check that the layout has the expected
 * structure.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.melronia.tiktok.downloader.R;

import unnamed.Errors;

public final class ItemDownloadsBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes the root only, and does not repeat the child checks that bind performs.
     */
    public ItemDownloadsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added with addView only when attachToParent is true. That case
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_downloads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadsBinding bind(@NonNull View rootView) {
        // Every required child must exist; the first missing one is reported by its resource name.
        int id;
        // Lookups run in the order listed and stop at the first absent child. For example, with
        // tvDate missing, ibMenu through progressBar pass, id holds R.id.tvDate at the break, and
        // that name goes into the failure message.
        missingId: {
            id = R.id.ibMenu;
            AppCompatImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
            if (ibMenu == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.llButtons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            // progressBar must be a ProgressBar or a subclass. A view of another class under this
            // id throws ClassCastException at the assignment and is not reported as missing.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. The seven children found
            // above are discarded once the check passes.
            return new ItemDownloadsBinding((ConstraintLayout) rootView);
        }
        // Builds the message from the full resource name. The null return is reached only if
        // Errors.fail returns normally.
        String missingId = rootView.getResources().getResourceName(id);
        Errors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
