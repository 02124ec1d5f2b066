/*
 * Attaches the view_video_player content to a parent and gives typed access to its five parts: an
 * empty-file icon, a play icon, a preview image, an ExoPlayer PlayerView and a ProgressBar.
 * inflate adds the layout's views into the non-null parent and then binds against that parent, so
 * rootView is the caller's own container. bind finds each child by its layout id and passes it to
 * the constructor under a field name that differs from the id.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import ru.melronia.tiktok.downloader.R;

import unnamed.NullErrors;

public final class ViewVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Filled from R.id.ivEmptyFile. Likewise, playIcon comes from ivPlay, previewImage from
   * ivPreview, and playerView and progressBar from ids of the same names.
   */
  @NonNull
  public final AppCompatImageView emptyFileIcon;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView previewImage;

  /**
   * The ExoPlayer view found under R.id.playerView.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  public ViewVideoPlayerBinding(@NonNull View rootView,
      @NonNull AppCompatImageView emptyFileIcon, @NonNull AppCompatImageView playIcon,
      @NonNull AppCompatImageView previewImage, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyFileIcon = emptyFileIcon;
    this.playIcon = playIcon;
    this.previewImage = previewImage;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent goes to NullErrors.fail with the name "parent". The return null is reached
    // only if that call returns.
    if (parent == null) {
      NullErrors.fail("parent");
      return null;
    }
    // With a non-null parent, the two-argument inflate attaches the content to it. The next line
    // therefore binds the parent rather than a separate inflated view.
    inflater.inflate(R.layout.view_video_player, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in a fixed order: ivEmptyFile, ivPlay, ivPreview, playerView,
    // progressBar. Example: if only progressBar is missing, the first four succeed and the error
    // names progressBar.
    missingId: {
      id = R.id.ivEmptyFile;
      AppCompatImageView emptyFileIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyFileIcon == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Every argument has passed its null check above, so each field of the new binding holds a
      // found view.
      return new ViewVideoPlayerBinding((View) rootView, emptyFileIcon, playIcon, previewImage,
          playerView, progressBar);
    }
    // Builds the error from the resource name of the id that broke the block, resolved through the
    // root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    NullErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
