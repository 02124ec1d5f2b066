/*
 * Binds the exo_player_control_view layout but keeps only the root and the progress placeholder
 * view. bind requires five IDs to be present: exo_duration, exo_pause, exo_play, exo_position and
 * exo_progress_placeholder. The first four are checked and then discarded, so callers cannot reach
 * them through this binding. Both inflate overloads end in bind.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorLog;

public final class ExoPlayerControlViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View exoProgressPlaceholder;

    /**
     * Only the placeholder view is stored besides the root; the constructor checks neither.
     */
    public ExoPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull View exoProgressPlaceholder) {
        this.rootView = rootView;
        this.exoProgressPlaceholder = exoProgressPlaceholder;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree, passing a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens below and only when asked.
        View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
        if (attachToParent) {
            // parent must be non-null here when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
        // exo_duration and exo_position are looked up as TextView, and exo_pause and exo_play as
        // AppCompatImageView. A view of a different class under any of these IDs throws
        // ClassCastException instead of taking the null path.
        int id = R.id.exo_duration;
        @Nullable TextView exoDuration =
                ViewBindings.findChildViewById(rootView, id);
        if (exoDuration != null) {
            id = R.id.exo_pause;
            @Nullable AppCompatImageView exoPause =
                    ViewBindings.findChildViewById(rootView, id);
            if (exoPause != null) {
                id = R.id.exo_play;
                @Nullable AppCompatImageView exoPlay =
                        ViewBindings.findChildViewById(rootView, id);
                if (exoPlay != null) {
                    id = R.id.exo_position;
                    @Nullable TextView exoPosition =
                            ViewBindings.findChildViewById(rootView, id);
                    if (exoPosition != null) {
                        id = R.id.exo_progress_placeholder;
                        // The placeholder is typed as plain View, so any view class with this ID
                        // is accepted.
                        @Nullable View exoProgressPlaceholder =
                                ViewBindings.findChildViewById(rootView, id);
                        if (exoProgressPlaceholder != null) {
                            // Four of the five verified views are not passed on. The root must be
                            // a ConstraintLayout for the cast to succeed.
                            return new ExoPlayerControlViewBinding(
                                    (ConstraintLayout) rootView,
                                    exoProgressPlaceholder
                            );
                        }
                    }
                }
            }
        }
        // If exo_play is missing, for example, id holds R.id.exo_play and exo_position is never
        // searched.
        ErrorLog.log("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
        return null;
    }
}
