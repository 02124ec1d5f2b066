/*
 * Binds the item_welcome_terms layout, whose root is a ScrollView rather than a ConstraintLayout,
 * so the constructor and the cast in bind use that type. inflate hands the inflated root to bind.
 * bind requires four children (continue button, terms table, agreement text and title) but keeps
 * only the button. A layout change that drops any of the four, or swaps the root for another
 * class, breaks bind.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melronia.tiktok.downloader.R;

import unnamed.Errors;

public final class ItemWelcomeTermsBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The only child exposed to callers; the other three lookups in bind only confirm that those
   * views exist.
   */
  @NonNull
  public final MaterialButton continueButton;

  public ItemWelcomeTermsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from the parent; whether the root is added to the parent is
    // left to the check below.
    View root = inflater.inflate(R.layout.item_welcome_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeTermsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.tlTermsOfUse;
      TableLayout tlTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tlTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four lookups succeeded; the ScrollView cast needs the layout root to be that class.
      return new ItemWelcomeTermsBinding((ScrollView) rootView, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
