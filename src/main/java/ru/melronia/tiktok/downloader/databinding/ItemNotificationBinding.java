/*
 * Holds the views of the item_notification layout: a MaterialButton, a ShapeableImageView and two
 * text views under a ConstraintLayout root. inflate builds the tree and delegates to bind. bind
 * resolves the four children in a fixed order and stops at the first one it cannot find, so the
 * error message names only that first gap even if several are absent. The holder stores references
 * only and keeps no other state, and each inflate call yields a fresh view tree.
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
import com.google.android.material.imageview.ShapeableImageView;

import ru.melronia.tiktok.downloader.R;

import unnamed.Errors;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up in bind under R.id.buttonAction, so the field name and the layout id differ.
   */
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ShapeableImageView ivIcon,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.ivIcon = ivIcon;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_* attributes on the root in the XML cannot become layout
    // params, so this form suits roots the caller will size itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.buttonAction;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNotificationBinding((ConstraintLayout) rootView, actionButton, ivIcon,
          tvComment, tvTitle);
    }
    // getResourceName gives the id in package:type/entry form, so the message points at the exact
    // layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
