/*
 * Wraps the item_welcome_benefits layout. inflate turns the resource into views, and bind checks
 * six children by id in this order: button, scroll view, table, two table rows, title. Only the
 * continue button and the two TableRow views become fields, yet the scroll view, table and title
 * are still required. Removing any of them from the layout makes bind fail even though callers
 * cannot reach them through this holder. The root is cast to ConstraintLayout when the holder is
 * built.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melronia.tiktok.downloader.R;

import unnamed.Errors;

public final class ItemWelcomeBenefitsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from R.id.buttonContinue in bind, the same id the terms and theme holders use for
   * their continue buttons.
   */
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TableRow trAffordablePrices;

  @NonNull
  public final TableRow trBackgroundDownload;

  public ItemWelcomeBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull TableRow trAffordablePrices,
      @NonNull TableRow trBackgroundDownload) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.trAffordablePrices = trAffordablePrices;
    this.trBackgroundDownload = trBackgroundDownload;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelcomeBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelcomeBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent applies the root's layout params from the XML without attaching
    // it; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.item_welcome_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelcomeBenefitsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Kept only in a local, like tlBenefits and tvTitle below; the lookup only requires that the
      // view exists, and its result is dropped once bind returns.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tlBenefits;
      TableLayout tlBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tlBenefits == null) {
        break missingId;
      }

      id = R.id.trAffordablePrices;
      TableRow trAffordablePrices = ViewBindings.findChildViewById(rootView, id);
      if (trAffordablePrices == null) {
        break missingId;
      }

      id = R.id.trBackgroundDownload;
      TableRow trBackgroundDownload = ViewBindings.findChildViewById(rootView, id);
      if (trBackgroundDownload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWelcomeBenefitsBinding((ConstraintLayout) rootView, continueButton,
          trAffordablePrices, trBackgroundDownload);
    }
    // Reached only after a break, so id holds the first absent view; when all six are found, the
    // return inside the block runs instead.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
