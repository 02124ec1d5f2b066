/*
 * Connects a help menu item whose whole layout is a single `MaterialButton`. `inflate` builds
 * `item_help_menu` and hands the root to `bind`. `bind` casts the root into the binding with no
 * child lookups.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorUtils;

public final class ItemHelpMenuBinding implements ViewBinding {
    @NonNull
    public final MaterialButton rootView;

    public ItemHelpMenuBinding(@NonNull MaterialButton rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpMenuBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            return new ItemHelpMenuBinding((MaterialButton) rootView);
        }
        // A null root is reported to `ErrorUtils.fail` with the text "rootView".
        ErrorUtils.fail("rootView");
        return null;
    }

    @NonNull
    public static ItemHelpMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // `attachToRoot` false returns the button itself rather than `parent`.
        View root = inflater.inflate(R.layout.item_help_menu, parent, false);
        if (attachToParent) {
            // `attachToParent` true needs a non-null `parent`.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
