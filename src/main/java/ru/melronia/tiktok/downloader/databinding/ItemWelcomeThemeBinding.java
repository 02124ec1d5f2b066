/*
 * Binds the item_welcome_theme layout to a holder that exposes its continue button and the
 * RecyclerView rvTheme under a ConstraintLayout root. inflate builds views from the resource. bind
 * resolves four ids in order (buttonContinue, rvTheme, tvDescription, tvTitle) and builds the
 * holder only if all of them exist. The two text views are checked but not stored. This code sets
 * no adapter or layout manager on rvTheme, so callers must configure it before it can show items.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melronia.tiktok.downloader.R;

import unnamed.Errors;

public final class ItemWelcomeThemeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final RecyclerView rvTheme;

  public ItemWelcomeThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull RecyclerView rvTheme) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.rvTheme = rvTheme;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are dropped, so the caller must
    // size the root when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_welcome_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeThemeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.rvTheme;
      RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWelcomeThemeBinding((ConstraintLayout) rootView, continueButton, rvTheme);
    }
    // For example, if tvDescription were absent, id would hold R.id.tvDescription and the message
    // would end with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
