/*
 * Builds the view_error content inside a given parent and exposes its llButtons layout as
 * buttonsLayout and its tvError text as errorText, with the parent as root. inflate adds the
 * layout's views to parent and then calls bind on parent. bind looks up both children and, through
 * NullErrors.fail, names the first one it cannot find.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;

import unnamed.NullErrors;

public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final AppCompatTextView errorText;

  public ViewErrorBinding(@NonNull View rootView, @NonNull LinearLayout buttonsLayout,
      @NonNull AppCompatTextView errorText) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported by name through NullErrors.fail. The return null after it runs
    // only if that call returns.
    if (parent == null) {
      NullErrors.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.view_error, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order llButtons, then tvError. If both are absent, only llButtons is
    // named, since the block breaks at the first failure.
    missingId: {
      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Both children have passed their null checks here, so buttonsLayout and errorText hold
      // found views.
      return new ViewErrorBinding((View) rootView, llButtons, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
