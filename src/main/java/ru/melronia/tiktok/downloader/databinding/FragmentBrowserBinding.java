/*
 * Binds the browser screen layout and exposes its back button, progress bar, swipe-refresh
 * container, title and URL texts and WebView as final fields. Both inflate overloads end in bind,
 * so every binding comes from the same id lookups. bind either returns an object with every field
 * set or reports the first missing view and throws. The root ConstraintLayout is held twice, as
 * rootView and as contentLayout.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melronia.tiktok.downloader.R;

import unnamed.ErrorReporter;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView urlText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views as given without checking them; bind is the path that fills them from lookups
   * that each returned a view.
   */
  public FragmentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton backButton, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView urlText, @NonNull ConstraintLayout contentLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
    this.urlText = urlText;
    this.contentLayout = contentLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from that parent
    // without attaching it; attaching, if asked, is done separately in the next step.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // break missingId jumps past the return with id still holding the view that failed. The check
    // order decides which id is reported when several are missing: with tvTitle and webView both
    // absent, the message names tvTitle.
    missingId: {
      id = R.id.ibBack;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.pbWebView;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvUrl;
      AppCompatTextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      // The content layout is the root itself rather than a child, so it needs no lookup and
      // cannot send bind to the missing-id branch. This cast and the one in the return throw
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentBrowserBinding((ConstraintLayout) rootView, backButton, progressBar,
          swipeRefreshLayout, titleText, urlText, contentLayout, webView);
    }
    // getResourceName gives the full package:type/entry form, so a missing back button yields a
    // message ending in id/ibBack.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // This is reached only after a failed lookup; the report is made before the throw ends bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
