/*
 * Binds the snackbar_download_media layout, with a ConstraintLayout root, exposing the two buttons
 * and the title text as final fields. Each inflate overload inflates
 * R.layout.snackbar_download_media and passes the root to bind. bind looks up buttonChoose,
 * buttonDownloadAll and tvTitle in that order, building the binding only when all three are found.
 * Otherwise it reports the first missing resource name and throws NullPointerException.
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

/** Represents a BindingLayout named: SnackbarDownloadMediaBinding*/
public final class SnackbarDownloadMediaBinding implements ViewBinding {
  /** The root view, always a ConstraintLayout */
  @NonNull
  public final ConstraintLayout rootView;

  /** The view with ID: R.id.buttonChoose */
  @NonNull
  public final MaterialButton buttonChoose;

  /** The view with ID: R.id.buttonDownloadAll */
  @NonNull
  public final MaterialButton buttonDownloadAll;

  /** The view with ID: R.id.tvTitle */
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the views without checking them; bind guarantees they are non-null before calling this.
   */
  public SnackbarDownloadMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonChoose, @NonNull MaterialButton buttonDownloadAll,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonChoose = buttonChoose;
    this.buttonDownloadAll = buttonDownloadAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent, root layout_ attributes from the XML are not applied against any
   * container.
   */
  @NonNull
  public static SnackbarDownloadMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, and attaching is a separate addView that runs only when
   * attachToParent is true. That path needs a non-null parent.
   */
  @NonNull
  public static SnackbarDownloadMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.snackbar_download_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides the reported id. If both buttons are missing, buttonChoose is
   * named, because its check runs first.
   */
  @NonNull
  public static SnackbarDownloadMediaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonChoose;
      MaterialButton buttonChoose = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoose == null) {
        break missingId;
      }

      id = R.id.buttonDownloadAll;
      MaterialButton buttonDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new SnackbarDownloadMediaBinding((ConstraintLayout) rootView, buttonChoose,
          buttonDownloadAll, tvTitle);
    }
    // id still holds the failed lookup, so the report and the exception both carry that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
