/*
 * Connects the fragment_media_viewer layout to typed view references. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by ID, then either returns a
 * binding holding them or reports the first ID it could not find. Every view reference is final
 * and set once in the constructor, so a binding always reflects the tree it was bound to. getRoot
 * returns the top view, which is the same object as contentLayout.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import eightbitlab.com.blurview.BlurView;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.pager.RtlPageIndicatorView;

import unnamed.Errors;

public final class FragmentMediaViewerBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the root to ConstraintLayout and
   * stores that one instance both here and in contentLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView bottomButtons;

  @NonNull
  public final AppCompatImageButton actionButton;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final AppCompatImageButton shareButton;

  /**
   * Holds the same instance as rootView, because bind passes the single cast root for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RtlPageIndicatorView pageIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView carouselInfo;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final ViewPager2 mediaPager;

  /**
   * Parameter order differs from field order (pageIndicator comes before contentLayout here), so a
   * caller must follow this signature rather than the field list. Swapping the three
   * AppCompatImageButton or two AppCompatTextView arguments would still compile but bind the wrong
   * views.
   */
  public FragmentMediaViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView bottomButtons, @NonNull AppCompatImageButton actionButton,
      @NonNull AppCompatImageButton menuButton, @NonNull AppCompatImageButton shareButton,
      @NonNull RtlPageIndicatorView pageIndicator, @NonNull ProgressBar progressBar,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView carouselInfo,
      @NonNull AppCompatTextView commentText, @NonNull View bottomSeparator,
      @NonNull FrameLayout indicatorContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull ViewPager2 mediaPager) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.actionButton = actionButton;
    this.menuButton = menuButton;
    this.shareButton = shareButton;
    this.pageIndicator = pageIndicator;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.carouselInfo = carouselInfo;
    this.commentText = commentText;
    this.bottomSeparator = bottomSeparator;
    this.indicatorContainer = indicatorContainer;
    this.contentLayout = contentLayout;
    this.mediaPager = mediaPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent while leaving the
    // add to the step below. attachToParent set to true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_media_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before searching. When a lookup returns null, the break
   * leaves id naming exactly that view, and the code after the block turns it into the failure
   * message. For example, if ibShare is absent, the first three lookups succeed, id is still
   * R.id.ibShare at the break, and the message names that entry.
   */
  @NonNull
  public static FragmentMediaViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bvBottomButtons;
      BlurView bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.ibAction;
      AppCompatImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ibMenu;
      AppCompatImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.ibShare;
      AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      RtlPageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCarouselInfo;
      AppCompatTextView carouselInfo = ViewBindings.findChildViewById(rootView, id);
      if (carouselInfo == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.vBottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.vgBottomButtons;
      // vgBottomButtons must be present for binding to succeed, but it is not kept in the binding.
      LinearLayout vgBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (vgBottomButtons == null) {
        break missingId;
      }

      id = R.id.vgIndicator;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // This cast runs only after the first twelve lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of reaching the missing-ID report.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.vpMedia;
      ViewPager2 mediaPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaPager == null) {
        break missingId;
      }

      // The cast root fills both the rootView and the contentLayout slots.
      return new FragmentMediaViewerBinding(contentLayout, bottomButtons, actionButton,
          menuButton, shareButton, pageIndicator, progressBar, scrollView, carouselInfo,
          commentText, bottomSeparator, indicatorContainer, contentLayout, mediaPager);
    }
    // getResourceName gives the package-qualified name of the last ID tried, so the message points
    // at the view that was not found. The null return is reached only if Errors.fail returns
    // normally.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
