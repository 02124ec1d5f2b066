/*
 * Binds the help menu screen: a CoordinatorLayout root with a toolbar and a RecyclerView for help
 * entries, both kept as fields. Both inflate overloads funnel into bind. bind looks up the two
 * children by id and, if either is missing, reports its name and throws.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.toolbar.AppToolbar;

import unnamed.ErrorReporter;

public final class FragmentHelpMenuBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView helpList;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Stores the references unchecked; bind supplies found views.
   */
  public FragmentHelpMenuBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView helpList, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.helpList = helpList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-specific layout params without attaching it.
    View root = inflater.inflate(R.layout.fragment_help_menu, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpMenuBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // rvHelp is checked before toolbar, so if both are absent the message names rvHelp.
      id = R.id.rvHelp;
      RecyclerView helpList = ViewBindings.findChildViewById(rootView, id);
      if (helpList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentHelpMenuBinding((CoordinatorLayout) rootView, helpList, toolbar);
    }
    // Converts the failing id into its package:id/name text, such as one ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
