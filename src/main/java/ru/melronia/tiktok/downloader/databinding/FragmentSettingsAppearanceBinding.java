/*
 * Binds the fragment_settings_appearance layout to typed final fields. The layout is a coordinator
 * root holding a toolbar, a scroll container, a recycler list and two switches. inflate creates
 * the tree and hands its root to bind. bind checks six child IDs in order and keeps five of them.
 * When an ID is absent, bind reports the first one by its resource name.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.toolbar.AppToolbar;

import unnamed.Errors;

public final class FragmentSettingsAppearanceBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView themeList;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final SwitchCompat blurSwitch;

  @NonNull
  public final SwitchCompat drawMediaSwitch;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Parameter order matches bind's lookup order. blurSwitch and drawMediaSwitch share a type, so
   * swapping them would compile but bind each field to the other switch.
   */
  public FragmentSettingsAppearanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView themeList, @NonNull NestedScrollView contentScroll,
      @NonNull SwitchCompat blurSwitch, @NonNull SwitchCompat drawMediaSwitch,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.themeList = themeList;
    this.contentScroll = contentScroll;
    this.blurSwitch = blurSwitch;
    this.drawMediaSwitch = drawMediaSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. A true attachToParent adds it below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAppearanceBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, this one casts the root first. A root of another type fails with
    // ClassCastException before any ID is checked.
    CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the failing ID there. For
    // instance, a missing switchBlur stops after two successful lookups with id equal to
    // R.id.switchBlur.
    missingId: {
      id = R.id.rvTheme;
      RecyclerView themeList = ViewBindings.findChildViewById(rootView, id);
      if (themeList == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.switchBlur;
      SwitchCompat blurSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blurSwitch == null) {
        break missingId;
      }

      id = R.id.switchDrawMedia;
      SwitchCompat drawMediaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (drawMediaSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppearance;
      // tvAppearance must exist for binding to succeed, but it is not kept in the binding.
      AppCompatTextView tvAppearance = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearance == null) {
        break missingId;
      }

      return new FragmentSettingsAppearanceBinding(rootLayout, themeList,
          contentScroll, blurSwitch, drawMediaSwitch, toolbar);
    }
    // Converts the last ID tried into its package-qualified resource name for the message. The
    // null return is reached only if Errors.fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
