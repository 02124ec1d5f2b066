/*
 * Binds the view_theme_preview item, a ConstraintLayout root whose required children are an
 * ivAccent image, a ShapeableImageView ivBackground, an ivSelector image and a tvTitle text.
 * inflate produces a standalone root, attaches it only on request, and then calls bind. bind casts
 * the root and checks each child in turn. It then returns a binding holding the root, or reports
 * the first missing id through NullErrors.fail.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.melronia.tiktok.downloader.R;

import unnamed.NullErrors;

public final class ViewThemePreviewBinding implements ViewBinding {
  /**
   * The inflated root itself is the only view the binding holds. getRoot returns it typed as a
   * plain View.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ViewThemePreviewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_theme_preview, parent, false);
    // addView runs only on request, so with attachToParent true the caller must supply a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemePreviewBinding bind(@NonNull View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.ivAccent;
      AppCompatImageView ivAccent = ViewBindings.findChildViewById(rootView, id);
      if (ivAccent == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      // findChildViewById returns the requested type. A view with this id but of another class
      // fails the assignment with ClassCastException rather than being treated as missing.
      ShapeableImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivSelector;
      AppCompatImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewThemePreviewBinding(rootLayout);
    }
    // Reached only via a break. id then names the first of ivAccent, ivBackground, ivSelector or
    // tvTitle that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    NullErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
