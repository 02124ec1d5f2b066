/*
 * Binds the dialog_rate_app layout into its ConstraintLayout root and five children: two
 * MaterialButtons, two text views and a separator. Callers reach bind either through inflate or
 * directly with an existing root. bind succeeds only if all five views are present and keeps every
 * one of them.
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

import unnamed.ErrorLog;

public final class DialogRateAppBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonNegative;

    @NonNull
    public final MaterialButton buttonPositive;

    @NonNull
    public final AppCompatTextView tvCenterMessage;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View vBottomSeparator;

    /**
     * Values are stored exactly as passed; the constructor performs no lookup or validation.
     */
    public DialogRateAppBinding(@NonNull ConstraintLayout rootView,
                                @NonNull MaterialButton buttonNegative,
                                @NonNull MaterialButton buttonPositive,
                                @NonNull AppCompatTextView tvCenterMessage,
                                @NonNull AppCompatTextView tvTitle,
                                @NonNull View vBottomSeparator) {
        this.rootView = rootView;
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.tvCenterMessage = tvCenterMessage;
        this.tvTitle = tvTitle;
        this.vBottomSeparator = vBottomSeparator;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the returned root is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The parent is used only for layout params here; attaching is done explicitly afterwards.
        View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attaching is requested.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRateAppBinding bind(@NonNull View rootView) {
        // Lookups are nested, so a view later in the chain is searched for only when every earlier
        // one was found.
        int id = R.id.buttonNegative;
        @Nullable MaterialButton buttonNegative =
                ViewBindings.findChildViewById(rootView, id);
        if (buttonNegative != null) {
            id = R.id.buttonPositive;
            @Nullable MaterialButton buttonPositive =
                    ViewBindings.findChildViewById(rootView, id);
            if (buttonPositive != null) {
                id = R.id.tvCenterMessage;
                @Nullable AppCompatTextView tvCenterMessage =
                        ViewBindings.findChildViewById(rootView, id);
                if (tvCenterMessage != null) {
                    id = R.id.tvTitle;
                    @Nullable AppCompatTextView tvTitle =
                            ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        id = R.id.vBottomSeparator;
                        // The separator is typed as plain View, so any view type carrying this ID
                        // satisfies the lookup and no cast can fail here.
                        @Nullable View vBottomSeparator =
                                ViewBindings.findChildViewById(rootView, id);
                        if (vBottomSeparator != null) {
                            // Casting the root requires the layout's top element to be a
                            // ConstraintLayout.
                            return new DialogRateAppBinding(
                                    (ConstraintLayout) rootView,
                                    buttonNegative,
                                    buttonPositive,
                                    tvCenterMessage,
                                    tvTitle,
                                    vBottomSeparator
                            );
                        }
                    }
                }
            }
        }
        // If tvCenterMessage were missing, for example, the log would name R.id.tvCenterMessage,
        // and tvTitle and vBottomSeparator would not be looked up.
        ErrorLog.log("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
        return null;
    }
}
