/*
 * Binds the snackbar_error layout, exposing its ConstraintLayout root, action button, message and
 * title as final fields. Each inflate overload inflates R.layout.snackbar_error and hands the root
 * to bind. bind requires buttonAction, tvMessage and tvTitle in that order. It builds the binding
 * when all three exist, and otherwise reports the first missing resource name to ErrorReporter and
 * throws.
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

/** Represents a BindingLayout named: SnackbarErrorBinding*/
public final class SnackbarErrorBinding implements ViewBinding {
  /** The root view, always a ConstraintLayout */
  @NonNull
  public final ConstraintLayout rootView;

  /** The view with ID: R.id.buttonAction */
  @NonNull
  public final MaterialButton buttonAction;

  /** The view with ID: R.id.tvMessage */
  @NonNull
  public final AppCompatTextView tvMessage;

  /** The view with ID: R.id.tvTitle */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns the references without validation; non-null values come from bind.
   */
  public SnackbarErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against a
   * container.
   */
  @NonNull
  public static SnackbarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation. addView runs afterwards only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static SnackbarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.snackbar_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup runs in source order. For example, a layout missing only tvTitle passes the first
   * two checks and breaks out with id equal to R.id.tvTitle.
   */
  @NonNull
  public static SnackbarErrorBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new SnackbarErrorBinding((ConstraintLayout) rootView, buttonAction, tvMessage, tvTitle);
    }
    // The resource name of the failed id goes both to ErrorReporter and into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
