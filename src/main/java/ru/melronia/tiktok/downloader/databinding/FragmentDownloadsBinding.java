/*
 * Binds the downloads list screen: a CoordinatorLayout root holding a toolbar, a RecyclerView of
 * downloads and an empty-state layout. bind looks up five ids but keeps only three of them as
 * fields; the empty-state image and text are only checked for presence. Every inflate call ends in
 * bind. bind either returns a binding with all fields set or reports the first missing id and
 * throws NullPointerException.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.toolbar.AppToolbar;

import unnamed.ErrorReporter;

public final class FragmentDownloadsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout emptyDownloadsLayout;

  @NonNull
  public final RecyclerView downloadsList;

  @NonNull
  public final AppToolbar toolbar;

  /**
   * Stores the references unchecked; only bind guarantees each came from a lookup that returned a
   * view.
   */
  public FragmentDownloadsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout emptyDownloadsLayout, @NonNull RecyclerView downloadsList,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.emptyDownloadsLayout = emptyDownloadsLayout;
    this.downloadsList = downloadsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params suited to the parent without attaching;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_downloads, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Checks run in this order, so with both rvDownloads and tvEmptyDownloads absent, the
      // message names rvDownloads, the earlier one.
      id = R.id.clEmptyDownloads;
      ConstraintLayout emptyDownloadsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyDownloadsLayout == null) {
        break missingId;
      }

      id = R.id.ivEmptyDownloads;
      // Looked up only to require that the image exists; the result is dropped.
      AppCompatImageView ivEmptyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyDownloads == null) {
        break missingId;
      }

      id = R.id.rvDownloads;
      RecyclerView downloadsList = ViewBindings.findChildViewById(rootView, id);
      if (downloadsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup result is assigned as AppToolbar, so a view with this id of another
      // type fails here with ClassCastException rather than through the missing-view path.
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmptyDownloads;
      AppCompatTextView tvEmptyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDownloads == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new FragmentDownloadsBinding((CoordinatorLayout) rootView, emptyDownloadsLayout,
          downloadsList, toolbar);
    }
    // Resolves the id held at the break, e.g. the package:id/toolbar form if the toolbar was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
