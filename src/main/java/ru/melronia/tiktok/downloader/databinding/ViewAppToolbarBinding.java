/*
 * Binds the view_app_toolbar layout by inflating it straight into a given parent and treating that
 * parent as the binding's root. bind confirms that the collapsing toolbar, buttons, icon,
 * containers and texts are all present below the root. If any is absent, bind reports the first
 * missing resource name and throws NullPointerException; otherwise the binding exposes only the
 * root view.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.toolbar.InsetsCollapsingToolbarLayout;

import unnamed.ErrorReporter;

/** Represents a BindingLayout named: ViewAppToolbarBinding*/
public final class ViewAppToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * rootView is the container passed to inflate or bind, not a view created from the layout
   * itself.
   */
  public ViewAppToolbarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      ErrorReporter.report("parent");
      return null;
    }

    // The two-argument inflate attaches the inflated content to parent. bind then receives the
    // parent, so getRoot returns that container.
    inflater.inflate(R.layout.view_app_toolbar, parent);
    return bind(parent);
  }

  /**
   * Checks each id in source order, and the first null breaks out with id naming the missing view.
   */
  @NonNull
  public static ViewAppToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.collapsingToolbarLayout;
      InsetsCollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ibBack;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibMenu;
      AppCompatImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The binding keeps only the root. Callers that need a child must look it up from getRoot.
      return new ViewAppToolbarBinding(rootView);
    }
    // Converts the failed id to its resource name, reports it and throws, so a layout without any
    // required view never yields a binding.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
