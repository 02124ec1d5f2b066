/*
 * Connects the item_media_viewer_photo layout to typed fields. inflate builds the view tree from
 * the layout resource and passes its root to bind. bind looks up each required child by id and
 * constructs the holder only when all four are found. Callers then reach the image views and
 * progress bar through the public final fields, and getRoot returns the ConstraintLayout to hand
 * to a parent. When a child id is absent, bind turns that id into its resource name and passes a
 * message naming it to Errors.fail.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;

import unnamed.Errors;

public final class ItemMediaViewerPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView ivDownloaded;

  @NonNull
  public final AppCompatImageView ivEmptyFile;

  @NonNull
  public final ProgressBar progressBar;

  public ItemMediaViewerPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView ivDownloaded,
      @NonNull AppCompatImageView ivEmptyFile, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivDownloaded = ivDownloaded;
    this.ivEmptyFile = ivEmptyFile;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaViewerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaViewerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from its XML
    // attributes; attaching happens by hand below, after inflation, and only when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.item_media_viewer_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaViewerPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivDownloaded;
      AppCompatImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.ivEmptyFile;
      AppCompatImageView ivEmptyFile = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyFile == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast needs the layout's root to be a ConstraintLayout, or
      // it fails here.
      return new ItemMediaViewerPhotoBinding((ConstraintLayout) rootView, imageView, ivDownloaded,
          ivEmptyFile, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
