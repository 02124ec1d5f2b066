/*
 * Binds one row of R.layout.item_downloads_deleted. inflate loads the layout and passes its root
 * to bind, which requires five children (ibMenu, ivIcon, tvDate, tvMessage, tvTitle) and keeps
 * three of them. The fields are named differently from their ids: menuButton comes from ibMenu,
 * date from tvDate and message from tvMessage. ivIcon and tvTitle must exist but are not stored.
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

import com.google.android.material.imageview.ShapeableImageView;

import ru.melronia.tiktok.downloader.R;

import unnamed.Errors;

public final class ItemDownloadsDeletedBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageButton menuButton;
    @NonNull
    public final AppCompatTextView date;
    @NonNull
    public final AppCompatTextView message;

    /**
     * Assigns the four references as given. The non-null guarantee comes from bind, not from this
     * constructor.
     */
    public ItemDownloadsDeletedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton menuButton, @NonNull AppCompatTextView date,
            @NonNull AppCompatTextView message) {
        this.rootView = rootView;
        this.menuButton = menuButton;
        this.date = date;
        this.message = message;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadsDeletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadsDeletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, and added to parent only when attachToParent is true, which requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_downloads_deleted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadsDeletedBinding bind(@NonNull View rootView) {
        // Every required child must exist; the first missing one is reported by its resource name.
        int id;
        // id is updated before each lookup, so a break reports the child that failed. A missing
        // tvTitle, for instance, is reported even though no field holds that view.
        missingId: {
            id = R.id.ibMenu;
            AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvDate;
            AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The arguments are positional, and date and message share a type. Their order here
            // must therefore match the constructor, or the two text views would be swapped without
            // a compile error.
            return new ItemDownloadsDeletedBinding((ConstraintLayout) rootView, menuButton, date, message);
        }
        // The full resource name of the missing id goes into the message. The null return is
        // reached only if Errors.fail returns.
        String missingId = rootView.getResources().getResourceName(id);
        Errors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
