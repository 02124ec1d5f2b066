/*
 * Binds a layout whose root is itself an RtlViewPager with no child lookups; the same view is
 * exposed as both rootView and pagerView.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.duolingo.open.rtlviewpager.RtlViewPager;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorReporter;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  public final RtlViewPager rootView;

  @NonNull
  public final RtlViewPager pagerView;

  public FragmentMainBinding(@NonNull RtlViewPager rootView, @NonNull RtlViewPager pagerView) {
    this.rootView = rootView;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params without attaching; attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // A null root is passed to ErrorReporter.report as the text rootView, and null is returned in
    // place of a binding.
    if (rootView == null) {
      ErrorReporter.report("rootView");
      return null;
    }

    // No id lookup is made; the root is cast directly, so a root of another type throws
    // ClassCastException.
    RtlViewPager pagerView = (RtlViewPager) rootView;
    return new FragmentMainBinding((RtlViewPager) rootView, pagerView);
  }
}
