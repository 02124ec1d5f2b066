/*
 * Binds the snackbar_app_update layout, whose root is a ConstraintLayout, exposing the root and
 * its action button. The inflate overloads inflate R.layout.snackbar_app_update and delegate to
 * bind. bind requires each looked-up child id to be present in order and throws
 * NullPointerException after reporting the first missing resource name.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorReporter;

/** Represents a BindingLayout named: SnackbarAppUpdateBinding*/
public final class SnackbarAppUpdateBinding implements ViewBinding {
  /** The root view, always a ConstraintLayout */
  @NonNull
  public final ConstraintLayout rootView;

  /** The view with ID: R.id.buttonAction */
  @NonNull
  public final MaterialButton buttonAction;

  /**
   * Takes the references as given; null checks happen in bind, not here.
   */
  public SnackbarAppUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to apply to.
   */
  @NonNull
  public static SnackbarAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation. addView runs only if attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static SnackbarAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.snackbar_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in source order, and the first null jumps past the return with id naming that
   * view.
   */
  @NonNull
  public static SnackbarAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonAction;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new SnackbarAppUpdateBinding((ConstraintLayout) rootView, buttonAction);
    }
    // Turns the failed id into its "package:type/entry" resource name, reports it, and throws, so
    // no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
