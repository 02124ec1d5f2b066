/*
 * Binds the dialog_simple layout: a ConstraintLayout root with two buttons, a Lottie icon, two
 * separators, and title and message text. inflate creates the tree and calls bind. bind checks
 * seven IDs in sequence, and only if every one is found does it build a binding holding all seven
 * views. Otherwise it logs the first missing ID and returns null.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorLog;

public final class DialogSimpleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonCancel;

    @NonNull
    public final AppCompatButton buttonOk;

    @NonNull
    public final LottieAnimationView lavIcon;

    @NonNull
    public final View separatorCancel;

    @NonNull
    public final View separatorOk;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Every argument is stored as given. Nothing here confirms the views belong to the same tree.
     */
    public DialogSimpleBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatButton buttonCancel,
                               @NonNull AppCompatButton buttonOk,
                               @NonNull LottieAnimationView lavIcon,
                               @NonNull View separatorCancel,
                               @NonNull View separatorOk,
                               @NonNull AppCompatTextView tvMessage,
                               @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.buttonCancel = buttonCancel;
        this.buttonOk = buttonOk;
        this.lavIcon = lavIcon;
        this.separatorCancel = separatorCancel;
        this.separatorOk = separatorOk;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the ConstraintLayout root that was cast in bind.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Convenience overload that produces a root without a parent and without attaching it.
     */
    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Supplying the parent while passing false gives the root parent-appropriate layout params
        // but does not add it.
        View root = inflater.inflate(R.layout.dialog_simple, parent, false);
        if (attachToParent) {
            // When the flag is true, parent must not be null, because it is dereferenced here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSimpleBinding bind(@NonNull View rootView) {
        // id changes before each lookup, which keeps the failure message tied to the first view
        // that could not be found.
        int id = R.id.buttonCancel;
        @Nullable AppCompatButton buttonCancel =
                ViewBindings.findChildViewById(rootView, id);
        if (buttonCancel != null) {
            id = R.id.buttonOk;
            @Nullable AppCompatButton buttonOk =
                    ViewBindings.findChildViewById(rootView, id);
            if (buttonOk != null) {
                id = R.id.lavIcon;
                // The found view must actually be a LottieAnimationView; a different class with
                // this ID throws ClassCastException on assignment.
                @Nullable LottieAnimationView lavIcon =
                        ViewBindings.findChildViewById(rootView, id);
                if (lavIcon != null) {
                    id = R.id.separatorCancel;
                    // Both separators are typed as plain View, so these two lookups accept any
                    // view class with the matching ID.
                    @Nullable View separatorCancel =
                            ViewBindings.findChildViewById(rootView, id);
                    if (separatorCancel != null) {
                        id = R.id.separatorOk;
                        @Nullable View separatorOk =
                                ViewBindings.findChildViewById(rootView, id);
                        if (separatorOk != null) {
                            id = R.id.tvMessage;
                            @Nullable AppCompatTextView tvMessage =
                                    ViewBindings.findChildViewById(rootView, id);
                            if (tvMessage != null) {
                                id = R.id.tvTitle;
                                @Nullable AppCompatTextView tvTitle =
                                        ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    // Reached only after all seven lookups succeed. The cast
                                    // additionally requires a ConstraintLayout at the layout's
                                    // top.
                                    return new DialogSimpleBinding(
                                            (ConstraintLayout) rootView,
                                            buttonCancel,
                                            buttonOk,
                                            lavIcon,
                                            separatorCancel,
                                            separatorOk,
                                            tvMessage,
                                            tvTitle
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with separatorOk absent, id holds R.id.separatorOk and the message ends with
        // that ID's resource name.
        ErrorLog.log("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
        return null;
    }
}
