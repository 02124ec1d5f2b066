/*
 * Binds the download screen layout but keeps only its root ConstraintLayout and close button as
 * fields. bind still requires the animation view and both text views to exist under the root, so a
 * layout without them fails when it is bound rather than later. Both inflate overloads end in
 * bind, which reports and throws on the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorReporter;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * Holds the two views without checking them; a binding built by bind has both set.
   */
  public FragmentDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root layout params from that parent without attaching
    // it.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The order ibClose, lottieAnimationView, tvSubtitle, tvTitle fixes which id a message names.
    // For example, if only tvTitle is absent, id holds R.id.tvTitle at the break.
    missingId: {
      id = R.id.ibClose;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // This view and the two texts below are fetched only to require their presence; the binding
      // does not keep them.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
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

      // The root is cast, so a root of another type ends in ClassCastException instead of the
      // missing-view message.
      return new FragmentDownloadBinding((ConstraintLayout) rootView, closeButton);
    }
    // Turns the id left by the break into its package:id/name form for both the report and the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
