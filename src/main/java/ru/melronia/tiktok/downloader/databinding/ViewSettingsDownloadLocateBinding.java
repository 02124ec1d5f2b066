/*
 * Creates and checks the view_settings_download_locate row, whose root is a ConstraintLayout
 * holding two image buttons, ibEdit and ibReset, and two texts, tvPath and tvTitle. inflate
 * produces a standalone root, optionally adds it to a parent, and passes that root to bind. The
 * one-argument inflate is the detached case.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;

import unnamed.NullErrors;

public final class ViewSettingsDownloadLocateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewSettingsDownloadLocateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the row gets no layout params from a parent and is never
   * attached.
   */
  @NonNull
  public static ViewSettingsDownloadLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsDownloadLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because attaching is done by addView afterwards. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_settings_download_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsDownloadLocateBinding bind(@NonNull View rootView) {
    int id;
    // All four children must be found, checked in the order ibEdit, ibReset, tvPath, tvTitle. The
    // first absent one ends the block with id pointing at it.
    missingId: {
      id = R.id.ibEdit;
      AppCompatImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.ibReset;
      AppCompatImageButton ibReset = ViewBindings.findChildViewById(rootView, id);
      if (ibReset == null) {
        break missingId;
      }

      id = R.id.tvPath;
      AppCompatTextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a missing child is reported before a
      // wrong root type can throw ClassCastException.
      return new ViewSettingsDownloadLocateBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
