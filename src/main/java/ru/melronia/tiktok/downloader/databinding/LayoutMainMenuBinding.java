/*
 * Binds the layout_main_menu layout, whose root is a ScrollView, exposing its menu buttons and
 * avatar image as final fields. Both inflate overloads inflate R.layout.layout_main_menu and pass
 * the root to bind. bind looks up every required child in a fixed order, stopping at the first id
 * it cannot find. On that failure it reports the missing resource name to ErrorReporter and throws
 * NullPointerException; on success it builds the binding, with the root stored twice, as rootView
 * and as scrollView.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorReporter;

/** Represents a BindingLayout named: LayoutMainMenuBinding*/
public final class LayoutMainMenuBinding implements ViewBinding {
  /** The root view, always a ScrollView */
  @NonNull
  public final ScrollView rootView;

  /** The view with ID: R.id.buttonDownloads */
  @NonNull
  public final MaterialButton buttonDownloads;

  /** The view with ID: R.id.buttonPremium */
  @NonNull
  public final MaterialButton buttonPremium;

  /** The view with ID: R.id.buttonPrivacyPolicy */
  @NonNull
  public final MaterialButton buttonPrivacyPolicy;

  /** The view with ID: R.id.buttonReportError */
  @NonNull
  public final MaterialButton buttonReportError;

  /** The view with ID: R.id.buttonUsername */
  @NonNull
  public final MaterialButton buttonUsername;

  /** The view with ID: R.id.ivAvatar */
  @NonNull
  public final ShapeableImageView ivAvatar;

  /** The root view again, as a ScrollView */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Assigns the references without validation; bind is the path that guarantees they are non-null.
   */
  public LayoutMainMenuBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonDownloads, @NonNull MaterialButton buttonPremium,
      @NonNull MaterialButton buttonPrivacyPolicy, @NonNull MaterialButton buttonReportError,
      @NonNull MaterialButton buttonUsername, @NonNull ShapeableImageView ivAvatar,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.buttonDownloads = buttonDownloads;
    this.buttonPremium = buttonPremium;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.buttonReportError = buttonReportError;
    this.buttonUsername = buttonUsername;
    this.ivAvatar = ivAvatar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent, root layout_ attributes from the XML are not resolved against any container.
   */
  @NonNull
  public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and added only when attachToParent is true. In that case the
   * parent must not be null, or addView fails before bind runs.
   */
  @NonNull
  public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.layout_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids in source order, and the first null breaks out with id still naming
   * that view.
   */
  @NonNull
  public static LayoutMainMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonDownloads;
      MaterialButton buttonDownloads = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloads == null) {
        break missingId;
      }

      id = R.id.buttonPremium;
      MaterialButton buttonPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremium == null) {
        break missingId;
      }

      id = R.id.buttonPrivacyPolicy;
      MaterialButton buttonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.buttonReportError;
      MaterialButton buttonReportError = ViewBindings.findChildViewById(rootView, id);
      if (buttonReportError == null) {
        break missingId;
      }

      id = R.id.buttonUsername;
      MaterialButton buttonUsername = ViewBindings.findChildViewById(rootView, id);
      if (buttonUsername == null) {
        break missingId;
      }

      id = R.id.containerMenu;
      ConstraintLayout containerMenu = ViewBindings.findChildViewById(rootView, id);
      if (containerMenu == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Cast after all lookups succeed, so a non-ScrollView root throws ClassCastException only
      // when no child is missing.
      ScrollView scrollView = (ScrollView) rootView;

      // rootView and scrollView receive the same object, so either field reaches the same
      // ScrollView.
      return new LayoutMainMenuBinding((ScrollView) rootView, buttonDownloads, buttonPremium,
          buttonPrivacyPolicy, buttonReportError, buttonUsername, ivAvatar, scrollView);
    }
    // id still holds the failed lookup, for example R.id.ivAvatar if the avatar is absent, and
    // getResourceName turns it into a readable name for both the report and the exception.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
