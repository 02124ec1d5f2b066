/*
 * Binds the fragment_notifications layout to typed references for its recycler list and toolbar.
 * inflate produces the tree and bind checks it. bind requires three child IDs but keeps only two.
 * The root must be a CoordinatorLayout, and it is cast only after all lookups pass.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.toolbar.AppToolbar;

import unnamed.Errors;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final AppToolbar toolbar;

  public FragmentNotificationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView contentRecycler, @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.contentRecycler = contentRecycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. attachToParent set to true needs a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break reports the first missing view. For example, a
      // missing toolbar leaves id equal to R.id.toolbar, after rvContent was found.
      id = R.id.rvContent;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // tvAdsTitle must exist for binding to succeed, yet it is not exposed as a field.
      id = R.id.tvAdsTitle;
      AppCompatTextView tvAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsTitle == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root of another type throws
      // ClassCastException rather than producing the missing-ID message.
      return new FragmentNotificationsBinding((CoordinatorLayout) rootView, contentRecycler,
          toolbar);
    }
    // Turns the last ID tried into its package-qualified resource name for the failure message.
    // The null return is reached only if Errors.fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
