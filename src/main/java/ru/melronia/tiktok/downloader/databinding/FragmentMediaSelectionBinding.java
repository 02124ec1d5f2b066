/*
 * Binds the media selection screen: a ConstraintLayout root with an action button, a select-all
 * checkbox, a page indicator inside a container, carousel info and title texts, and a ViewPager2
 * for the media items. bind resolves each child by id in a fixed order. It then either returns a
 * binding with every field set or reports the first missing id and throws; both inflate overloads
 * end there. The root is stored twice, as rootView and as contentLayout, because the content
 * layout is the root view itself.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.pager.RtlPageIndicatorView;

import unnamed.ErrorReporter;

public final class FragmentMediaSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCheckBox selectAllCheckBox;

  @NonNull
  public final RtlPageIndicatorView pageIndicator;

  @NonNull
  public final AppCompatTextView carouselInfoText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final FrameLayout indicatorContainer;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ViewPager2 mediaPager;

  /**
   * Keeps the nine references as given; bind is what fills them, eight from successful lookups and
   * the content layout from the root.
   */
  public FragmentMediaSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialCheckBox selectAllCheckBox,
      @NonNull RtlPageIndicatorView pageIndicator, @NonNull AppCompatTextView carouselInfoText,
      @NonNull AppCompatTextView titleText, @NonNull FrameLayout indicatorContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewPager2 mediaPager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.pageIndicator = pageIndicator;
    this.carouselInfoText = carouselInfoText;
    this.titleText = titleText;
    this.indicatorContainer = indicatorContainer;
    this.contentLayout = contentLayout;
    this.mediaPager = mediaPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false builds layout params for that parent while leaving attachment to
    // the next step.
    View root = inflater.inflate(R.layout.fragment_media_selection, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaSelectionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Ids are tried as buttonAction, cbSelectAll, pageIndicatorView, tvCarouselInfo, tvTitle,
    // vgIndicator, vpMedia. With cbSelectAll and vpMedia both absent, id is R.id.cbSelectAll when
    // the block is left, so only that one is reported.
    missingId: {
      id = R.id.buttonAction;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      MaterialCheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      // The generic lookup result is assigned as RtlPageIndicatorView. A view of another type
      // under this id therefore fails here with ClassCastException, not through the missing-view
      // path.
      RtlPageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.tvCarouselInfo;
      AppCompatTextView carouselInfoText = ViewBindings.findChildViewById(rootView, id);
      if (carouselInfoText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vgIndicator;
      FrameLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // Being the root, this needs no lookup and cannot lead to the missing-id branch; the cast
      // fails if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.vpMedia;
      ViewPager2 mediaPager = ViewBindings.findChildViewById(rootView, id);
      if (mediaPager == null) {
        break missingId;
      }

      return new FragmentMediaSelectionBinding((ConstraintLayout) rootView, actionButton,
          selectAllCheckBox, pageIndicator, carouselInfoText, titleText, indicatorContainer,
          contentLayout, mediaPager);
    }
    // Resolves the last id set before the break, e.g. a name ending in id/vgIndicator if the
    // indicator container was absent.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // The report is made first so the failure reaches ErrorReporter before the throw ends bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
