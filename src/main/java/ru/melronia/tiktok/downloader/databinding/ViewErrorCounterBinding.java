/*
 * Attaches the view_error_counter content to a parent and confirms that an ivError image and a
 * tvCount text exist beneath it. It returns a binding that holds only the parent as root. It works
 * like ViewDownloadCounterBinding and differs only in requiring ivError instead of ivDownload.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;

import unnamed.NullErrors;

public final class ViewErrorCounterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewErrorCounterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      NullErrors.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.view_error_counter, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewErrorCounterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivError;
      // findChildViewById searches the children of rootView, so rootView itself is never matched
      // as ivError.
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ViewErrorCounterBinding((View) rootView);
    }
    // Reached only through a break, with id set to whichever of R.id.ivError or R.id.tvCount was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    NullErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
