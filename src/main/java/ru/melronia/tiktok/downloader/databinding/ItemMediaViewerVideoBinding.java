/*
 * Binds the item_media_viewer_video layout, which holds an image view and a VideoPlayer under a
 * ConstraintLayout root. inflate reads the layout and hands its root to bind. bind resolves
 * ivDownloaded and then videoPlayer by id, and the constructor stores them with the root. If
 * either is missing, the resource name of the first absent one goes into the message given to
 * Errors.fail.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.video.VideoPlayer;

import unnamed.Errors;

public final class ItemMediaViewerVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDownloaded;

  @NonNull
  public final VideoPlayer videoPlayer;

  public ItemMediaViewerVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDownloaded, @NonNull VideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.ivDownloaded = ivDownloaded;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaViewerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaViewerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflated root comes back unattached, so the caller decides
    // where it goes; passing the parent still lets the root's layout params apply.
    View root = inflater.inflate(R.layout.item_media_viewer_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaViewerVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ivDownloaded;
      AppCompatImageView ivDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloaded == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // findChildViewById is generic, so the result becomes a VideoPlayer through this assignment;
      // a view with this id but of another class would fail at this point with a cast error.
      VideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ItemMediaViewerVideoBinding((ConstraintLayout) rootView, ivDownloaded, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
