/*
 * Gives typed access to the views of the activity_main layout so callers need no repeated ID
 * lookups. Both inflate overloads funnel into bind, and a caller holding an already-inflated root
 * can call bind directly. bind looks up each required child by ID and builds the binding only when
 * all three are present. The fields are final, so a binding keeps the same views for its whole
 * life.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorLog;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final HorizontalScrollView svNoConnection;

    @NonNull
    public final AppCompatTextView tvNoConnection;

    public ActivityMainBinding(@NonNull CoordinatorLayout rootView,
                               @NonNull FrameLayout fragmentContainer,
                               @NonNull HorizontalScrollView svNoConnection,
                               @NonNull AppCompatTextView tvNoConnection) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.svNoConnection = svNoConnection;
        this.tvNoConnection = tvNoConnection;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout params to the
        // new root without adding it; adding is left to the flag below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so after a failed lookup it holds the ID of the
        // first missing view.
        int id = R.id.fragmentContainer;
        @Nullable FrameLayout fragmentContainer =
                ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = R.id.svNoConnection;
            @Nullable HorizontalScrollView svNoConnection =
                    ViewBindings.findChildViewById(rootView, id);
            if (svNoConnection != null) {
                id = R.id.tvNoConnection;
                @Nullable AppCompatTextView tvNoConnection =
                        ViewBindings.findChildViewById(rootView, id);
                if (tvNoConnection != null) {
                    // The layout's top element must be a CoordinatorLayout, or this cast throws
                    // ClassCastException.
                    return new ActivityMainBinding(
                            (CoordinatorLayout) rootView,
                            fragmentContainer,
                            svNoConnection,
                            tvNoConnection
                    );
                }
            }
        }
        // Reached as soon as any lookup returns null. For example, if tvNoConnection is absent, id
        // still equals R.id.tvNoConnection and its resource name ends the logged message.
        ErrorLog.log("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
        ));
        return null;
    }
}
