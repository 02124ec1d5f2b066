/*
 * Binds the help details screen: a ConstraintLayout root holding a toolbar, a TabLayout and a
 * ViewPager2, all three kept as fields. inflate builds the view tree, attaches it if asked, and
 * hands the root to bind. bind finds the three children by id and, when one is absent, reports it
 * and throws.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.toolbar.AppToolbar;

import unnamed.ErrorReporter;

public final class FragmentHelpDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Keeps the references as given; only bind checks that the three children were found.
   */
  public FragmentHelpDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull AppToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater size the root for that parent while leaving
    // attachment to the next step.
    View root = inflater.inflate(R.layout.fragment_help_details, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Tried as tlHelpDetails, toolbar, vpHelpDetails. If the tabs and pager are both missing, id
    // is R.id.tlHelpDetails when the block is left, so only the tabs are named.
    missingId: {
      id = R.id.tlHelpDetails;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpHelpDetails;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new FragmentHelpDetailsBinding((ConstraintLayout) rootView, tabLayout, toolbar,
          viewPager);
    }
    // Produces the package:id/name form of the last id tried for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
