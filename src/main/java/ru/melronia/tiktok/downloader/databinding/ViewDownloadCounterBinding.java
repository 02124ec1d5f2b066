/*
 * Attaches the view_download_counter content to a parent supplied by the caller and checks that an
 * ivDownload image and a tvCount text exist under it. The binding keeps only that parent as its
 * root. inflate needs a non-null parent, because the views are added straight into it and bind
 * then runs against that same parent.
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

public final class ViewDownloadCounterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewDownloadCounterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      NullErrors.fail("parent");
      return null;
    }
    // The two-argument inflate attaches the content to a non-null parent. That is why the next
    // line binds parent itself rather than a new view.
    inflater.inflate(R.layout.view_download_counter, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDownloadCounterBinding bind(@NonNull View rootView) {
    // id holds the identifier tried last, so a break out of the labeled block reports the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ViewDownloadCounterBinding((View) rootView);
    }
    // Example: if ivDownload is found but tvCount is not, id is R.id.tvCount and the message ends
    // with its full resource name, of the form package:id/tvCount.
    String missingId = rootView.getResources().getResourceName(id);
    NullErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
