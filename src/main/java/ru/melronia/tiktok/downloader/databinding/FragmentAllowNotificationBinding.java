/*
 * Binds the fragment_allow_notification layout. The same ConstraintLayout object is exposed as
 * both rootView and rootLayout. bind searches seven child IDs in order and stops at the first one
 * it cannot find. tlDescriptionList, tvDescription, tvDescriptionListHeader and tvTitle must exist
 * for binding to succeed, but they are not stored. inflate creates the tree and routes it through
 * bind.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorLog;

public final class FragmentAllowNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonAllow;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout flNotification;

    @NonNull
    public final AppCompatImageButton ibClose;

    /**
     * rootView and rootLayout are set independently here. Only bind guarantees they are the same
     * instance.
     */
    public FragmentAllowNotificationBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull MaterialButton buttonAllow,
                                            @NonNull ConstraintLayout rootLayout,
                                            @NonNull FrameLayout flNotification,
                                            @NonNull AppCompatImageButton ibClose) {
        this.rootView = rootView;
        this.buttonAllow = buttonAllow;
        this.rootLayout = rootLayout;
        this.flNotification = flNotification;
        this.ibClose = ibClose;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root by delegating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAllowNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params suited to
        // that parent.
        View root = inflater.inflate(R.layout.fragment_allow_notification, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it without
            // a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllowNotificationBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the failure path can name the exact view that broke
        // the chain.
        int id = R.id.buttonAllow;
        @Nullable MaterialButton buttonAllow =
                ViewBindings.findChildViewById(rootView, id);
        if (buttonAllow != null) {
            // The root view doubles as the rootLayout field
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.flNotification;
            @Nullable FrameLayout flNotification =
                    ViewBindings.findChildViewById(rootView, id);
            if (flNotification != null) {
                id = R.id.ibClose;
                @Nullable AppCompatImageButton ibClose =
                        ViewBindings.findChildViewById(rootView, id);
                if (ibClose != null) {
                    id = R.id.tlDescriptionList;
                    // This view and the three text views after it must be present for bind to
                    // succeed, but they are dropped once found.
                    @Nullable TableLayout tlDescriptionList =
                            ViewBindings.findChildViewById(rootView, id);
                    if (tlDescriptionList != null) {
                        id = R.id.tvDescription;
                        @Nullable AppCompatTextView tvDescription =
                                ViewBindings.findChildViewById(rootView, id);
                        if (tvDescription != null) {
                            id = R.id.tvDescriptionListHeader;
                            @Nullable AppCompatTextView tvDescriptionListHeader =
                                    ViewBindings.findChildViewById(rootView, id);
                            if (tvDescriptionListHeader != null) {
                                id = R.id.tvTitle;
                                @Nullable AppCompatTextView tvTitle =
                                        ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // Passing rootLayout twice makes getRoot and the rootLayout
                                    // field return the same object.
                                    return new FragmentAllowNotificationBinding(
                                            rootLayout,
                                            buttonAllow,
                                            rootLayout,
                                            flNotification,
                                            ibClose
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with tvDescriptionListHeader missing, id holds R.id.tvDescriptionListHeader,
        // that resource name is logged, and tvTitle is never looked up.
        ErrorLog.log("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
        return null;
    }
}
