/*
 * Fills a parent with the view_premium_product content and requires three children, ivHelp, ivIcon
 * and tvTitle, to be present. It then returns a binding that exposes only the parent as root.
 * inflate needs a non-null parent, since the content is attached into it and the same parent is
 * then handed to bind.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;

import unnamed.NullErrors;

public final class ViewPremiumProductBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewPremiumProductBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPremiumProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      NullErrors.fail("parent");
      return null;
    }
    inflater.inflate(R.layout.view_premium_product, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPremiumProductBinding bind(@NonNull View rootView) {
    // Checks run in the order ivHelp, ivIcon, tvTitle, and id is overwritten before each lookup.
    // Example: with ivHelp present and ivIcon absent, id is R.id.ivIcon when the block breaks, and
    // tvTitle is never looked up.
    int id;
    missingId: {
      id = R.id.ivHelp;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewPremiumProductBinding((View) rootView);
    }
    // The resource name is resolved through the root's Resources, and the message is passed to
    // NullErrors.fail.
    String missingId = rootView.getResources().getResourceName(id);
    NullErrors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
