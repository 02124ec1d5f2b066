/*
 * Binds the welcome layout, whose root is itself a ViewPager2. inflate loads
 * R.layout.fragment_welcome and hands the root to bind, which casts it and stores that one object
 * as both rootView and pager. No child lookup happens, so the only checks are the null test and
 * the cast.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.melronia.tiktok.downloader.R;

import unnamed.Errors;

public final class FragmentWelcomeBinding implements ViewBinding {

    @NonNull
    public final ViewPager2 rootView;
    @NonNull
    public final ViewPager2 pager;

    public FragmentWelcomeBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached only when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull View rootView) {
        // A null view goes to Errors.fail with the parameter name. A non-null view of any class
        // other than ViewPager2 fails the cast with ClassCastException.
        if (rootView != null) {
            // The root view is the pager itself.
            ViewPager2 pager = (ViewPager2) rootView;

            return new FragmentWelcomeBinding(pager, pager);
        }
        Errors.fail("rootView");
        return null;
    }
}
