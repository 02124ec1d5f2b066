/*
 * Wraps the view_button layout, whose inflated root is a MaterialButton, so callers reach the
 * button through rootView. inflate creates the view, and bind casts it into a new binding.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.melronia.tiktok.downloader.R;

import unnamed.NullErrors;

public final class ViewButtonBinding implements ViewBinding {
  @NonNull
  public final MaterialButton rootView;

  public ViewButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root stays detached unless addView below runs.
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      NullErrors.fail("rootView");
      return null;
    }

    // A root that is not a MaterialButton fails this cast with ClassCastException.
    return new ViewButtonBinding((MaterialButton) rootView);
  }
}
