/*
 * Binds the dialog_media_viewer_menu layout, whose root is a LinearLayoutCompat holding six
 * MaterialButtons. Every view bind looks up is stored, so each field matches one lookup. inflate
 * builds the tree, optionally attaches it to a parent, and passes it to bind. bind returns a
 * complete binding only when all six buttons are found.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorLog;

public final class DialogMediaViewerMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final MaterialButton buttonCopyHashTags;

    @NonNull
    public final MaterialButton buttonCopyLink;

    @NonNull
    public final MaterialButton buttonCopyText;

    @NonNull
    public final MaterialButton buttonDeleteAll;

    @NonNull
    public final MaterialButton buttonDownloadAll;

    @NonNull
    public final MaterialButton buttonOpenTiktok;

    /**
     * Arguments are assigned in declaration order with no checks. Only bind verifies that they
     * came from the layout.
     */
    public DialogMediaViewerMenuBinding(@NonNull LinearLayoutCompat rootView,
                                        @NonNull MaterialButton buttonCopyHashTags,
                                        @NonNull MaterialButton buttonCopyLink,
                                        @NonNull MaterialButton buttonCopyText,
                                        @NonNull MaterialButton buttonDeleteAll,
                                        @NonNull MaterialButton buttonDownloadAll,
                                        @NonNull MaterialButton buttonOpenTiktok) {
        this.rootView = rootView;
        this.buttonCopyHashTags = buttonCopyHashTags;
        this.buttonCopyLink = buttonCopyLink;
        this.buttonCopyText = buttonCopyText;
        this.buttonDeleteAll = buttonDeleteAll;
        this.buttonDownloadAll = buttonDownloadAll;
        this.buttonOpenTiktok = buttonOpenTiktok;
    }

    /**
     * Returns the LinearLayoutCompat root, the same object bind received.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Produces a detached view tree by delegating with a null parent and no attaching.
     */
    @NonNull
    public static DialogMediaViewerMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMediaViewerMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating against the parent but without attaching keeps the parent's layout params on
        // the root while leaving the decision to attach to attachToParent.
        View root = inflater.inflate(R.layout.dialog_media_viewer_menu, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMediaViewerMenuBinding bind(@NonNull View rootView) {
        // The lookup order follows the field order. id tracks the current lookup, so a break at
        // any depth leaves it pointing at the view that was not found.
        int id = R.id.buttonCopyHashTags;
        @Nullable MaterialButton buttonCopyHashTags =
                ViewBindings.findChildViewById(rootView, id);
        if (buttonCopyHashTags != null) {
            id = R.id.buttonCopyLink;
            @Nullable MaterialButton buttonCopyLink =
                    ViewBindings.findChildViewById(rootView, id);
            if (buttonCopyLink != null) {
                id = R.id.buttonCopyText;
                @Nullable MaterialButton buttonCopyText =
                        ViewBindings.findChildViewById(rootView, id);
                if (buttonCopyText != null) {
                    id = R.id.buttonDeleteAll;
                    @Nullable MaterialButton buttonDeleteAll =
                            ViewBindings.findChildViewById(rootView, id);
                    if (buttonDeleteAll != null) {
                        id = R.id.buttonDownloadAll;
                        // Each of these IDs must belong to a MaterialButton. A view of another
                        // type with the same ID triggers ClassCastException at the assignment
                        // rather than the logged error.
                        @Nullable MaterialButton buttonDownloadAll =
                                ViewBindings.findChildViewById(rootView, id);
                        if (buttonDownloadAll != null) {
                            id = R.id.buttonOpenTiktok;
                            @Nullable MaterialButton buttonOpenTiktok =
                                    ViewBindings.findChildViewById(rootView, id);
                            if (buttonOpenTiktok != null) {
                                // The cast demands a LinearLayoutCompat at the layout's top. Every
                                // button has already been found by this point.
                                return new DialogMediaViewerMenuBinding(
                                        (LinearLayoutCompat) rootView,
                                        buttonCopyHashTags,
                                        buttonCopyLink,
                                        buttonCopyText,
                                        buttonDeleteAll,
                                        buttonDownloadAll,
                                        buttonOpenTiktok
                                );
                            }
                        }
                    }
                }
            }
        }
        // Example: if only buttonDownloadAll is absent, four buttons were found, id equals
        // R.id.buttonDownloadAll, and buttonOpenTiktok is never looked up.
        ErrorLog.log("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
        return null;
    }
}
