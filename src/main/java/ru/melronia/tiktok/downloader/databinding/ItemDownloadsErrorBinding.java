/*
 * Binds one row of R.layout.item_downloads_error. inflate loads the layout and passes its root to
 * bind. bind requires six children and keeps all of them under names that differ from their ids:
 * menuButton (ibMenu), icon (ivIcon), buttons (llButtons), date (tvDate), message (tvMessage) and
 * title (tvTitle). Unlike item_downloads, this layout needs no progressBar. The instance holds
 * only these final references, set once by the constructor.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

public final class ItemDownloadsErrorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageButton menuButton;
    @NonNull
    public final ShapeableImageView icon;
    /**
     * Held as a LinearLayout, so a view of another class under llButtons throws ClassCastException
     * in bind rather than being reported as missing.
     */
    @NonNull
    public final LinearLayout buttons;
    @NonNull
    public final AppCompatTextView date;
    @NonNull
    public final AppCompatTextView message;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Assigns the seven references as given. bind is what guarantees each is non-null before this
     * runs.
     */
    public ItemDownloadsErrorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton menuButton, @NonNull ShapeableImageView icon,
            @NonNull LinearLayout buttons, @NonNull AppCompatTextView date,
            @NonNull AppCompatTextView message, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.menuButton = menuButton;
        this.icon = icon;
        this.buttons = buttons;
        this.date = date;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadsErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadsErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added to parent only when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_downloads_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadsErrorBinding bind(@NonNull View rootView) {
        // Every required child must exist; the first missing one is reported by its resource name.
        int id;
        // Lookups stop at the first missing child, and id is set just before each one so the
        // report names it. If llButtons is missing, for example, ibMenu and ivIcon pass and the
        // message names R.id.llButtons.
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

            id = R.id.llButtons;
            LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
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
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The last three arguments are all AppCompatTextView, so date, message and title must
            // keep the constructor's order or they would bind to the wrong views without a compile
            // error.
            return new ItemDownloadsErrorBinding((ConstraintLayout) rootView, menuButton, ivIcon,
                    llButtons, date, message, title);
        }
        // The full resource name of the missing id goes into the message. The null return is
        // reached only if Errors.fail returns normally.
        String missingId = rootView.getResources().getResourceName(id);
        Errors.fail("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
