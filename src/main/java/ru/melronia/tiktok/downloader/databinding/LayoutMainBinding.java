/*
 * Wraps the layout_main screen so callers get its child views as typed fields instead of looking
 * each one up themselves. Either inflate method creates the view tree from R.layout.layout_main
 * and hands the root to bind. bind finds each required child by id in a fixed order and builds the
 * binding only when every lookup succeeds. If any child is missing, bind reports the resource name
 * of the first missing id to ErrorReporter and throws, so callers never receive a partly filled
 * binding. Every field is final and set once, in the constructor.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import eightbitlab.com.blurview.BlurView;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.error.DownloadCounterView;
import ru.melronia.tiktok.downloader.view.error.ErrorCounterView;
import ru.melronia.tiktok.downloader.view.timer.TimerTextView;
import ru.melronia.tiktok.downloader.view.toolbar.AppToolbar;

import unnamed.ErrorReporter;

/** Represents a BindingLayout named: LayoutMainBinding*/
public final class LayoutMainBinding implements ViewBinding {
  /** The root view, always a CoordinatorLayout */
  @NonNull
  public final CoordinatorLayout rootView;

  /** The view with ID: R.id.buttonTryPremiumFree */
  @NonNull
  public final MaterialButton buttonTryPremiumFree;

  /** The view with ID: R.id.bvBottomNavigation */
  @NonNull
  public final BlurView bvBottomNavigation;

  /** The view with ID: R.id.clBottomNavigation */
  @NonNull
  public final LinearLayout clBottomNavigation;

  /** The view with ID: R.id.clSale */
  @NonNull
  public final ConstraintLayout clSale;

  /** The root view again, as a CoordinatorLayout */
  @NonNull
  public final CoordinatorLayout clSale1;

  /** The view with ID: R.id.ibDownload */
  @NonNull
  public final AppCompatImageButton ibDownload;

  /** The view with ID: R.id.ibHelp */
  @NonNull
  public final AppCompatImageButton ibHelp;

  /** The view with ID: R.id.ibPremium */
  @NonNull
  public final AppCompatImageButton ibPremium;

  /** The view with ID: R.id.ibSaleClose */
  @NonNull
  public final AppCompatImageButton ibSaleClose;

  /** The view with ID: R.id.ibSettings */
  @NonNull
  public final AppCompatImageButton ibSettings;

  /** The view with ID: R.id.ibTiktok */
  @NonNull
  public final AppCompatImageButton ibTiktok;

  /** The view with ID: R.id.ivEmptyMedia */
  @NonNull
  public final AppCompatImageView ivEmptyMedia;

  /** The view with ID: R.id.lavMenu */
  @NonNull
  public final LottieAnimationView lavMenu;

  /** The view with ID: R.id.lavNotifications */
  @NonNull
  public final LottieAnimationView lavNotifications;

  /** The view with ID: R.id.rvMedia */
  @NonNull
  public final RecyclerView rvMedia;

  /** The view with ID: R.id.toolbar */
  @NonNull
  public final AppToolbar toolbar;

  /** The view with ID: R.id.tvSale */
  @NonNull
  public final AppCompatTextView tvSale;

  /** The view with ID: R.id.tvSaleTimer */
  @NonNull
  public final TimerTextView tvSaleTimer;

  /** The view with ID: R.id.tvTrialPremiumActive */
  @NonNull
  public final AppCompatTextView tvTrialPremiumActive;

  /** The view with ID: R.id.vBottomSeparator */
  @NonNull
  public final View vBottomSeparator;

  /** The view with ID: R.id.vDownloadCounter */
  @NonNull
  public final DownloadCounterView vDownloadCounter;

  /** The view with ID: R.id.vErrorCounter */
  @NonNull
  public final ErrorCounterView vErrorCounter;

  /**
   * Stores the references without checking them, so the non-null guarantee depends on the caller;
   * bind supplies it. clSale1 is taken before clSale here, which is not the order in which the
   * fields are declared.
   */
  public LayoutMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonTryPremiumFree, @NonNull BlurView bvBottomNavigation,
      @NonNull LinearLayout clBottomNavigation, @NonNull CoordinatorLayout clSale1,
      @NonNull ConstraintLayout clSale, @NonNull AppCompatImageButton ibDownload,
      @NonNull AppCompatImageButton ibHelp, @NonNull AppCompatImageButton ibPremium,
      @NonNull AppCompatImageButton ibSaleClose, @NonNull AppCompatImageButton ibSettings,
      @NonNull AppCompatImageButton ibTiktok, @NonNull AppCompatImageView ivEmptyMedia,
      @NonNull LottieAnimationView lavMenu, @NonNull LottieAnimationView lavNotifications,
      @NonNull RecyclerView rvMedia, @NonNull AppToolbar toolbar,
      @NonNull AppCompatTextView tvSale, @NonNull TimerTextView tvSaleTimer,
      @NonNull AppCompatTextView tvTrialPremiumActive, @NonNull View vBottomSeparator,
      @NonNull DownloadCounterView vDownloadCounter, @NonNull ErrorCounterView vErrorCounter) {
    this.rootView = rootView;
    this.buttonTryPremiumFree = buttonTryPremiumFree;
    this.bvBottomNavigation = bvBottomNavigation;
    this.clBottomNavigation = clBottomNavigation;
    this.clSale = clSale;
    this.clSale1 = clSale1;
    this.ibDownload = ibDownload;
    this.ibHelp = ibHelp;
    this.ibPremium = ibPremium;
    this.ibSaleClose = ibSaleClose;
    this.ibSettings = ibSettings;
    this.ibTiktok = ibTiktok;
    this.ivEmptyMedia = ivEmptyMedia;
    this.lavMenu = lavMenu;
    this.lavNotifications = lavNotifications;
    this.rvMedia = rvMedia;
    this.toolbar = toolbar;
    this.tvSale = tvSale;
    this.tvSaleTimer = tvSaleTimer;
    this.tvTrialPremiumActive = tvTrialPremiumActive;
    this.vBottomSeparator = vBottomSeparator;
    this.vDownloadCounter = vDownloadCounter;
    this.vErrorCounter = vErrorCounter;
  }

  /**
   * Returns the CoordinatorLayout that bind received, which is the same object as clSale1.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes from the XML then have no parent to
   * resolve against.
   */
  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater means the parent only supplies LayoutParams. Attaching is done
   * separately below. Passing attachToParent as true with a null parent fails at addView, before
   * any binding is made.
   */
  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already be in the parent. A missing view therefore throws while
    // the inflated tree stays attached.
    return bind(root);
  }

  /**
   * Each lookup runs in source order, and the first null ends the search. The order decides which
   * id is reported when several are missing.
   */
  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup tried, so after a break it names the view that was not
    // found.
    int id;
    // Each break in this labeled block skips the return and falls through to the error path below
    // it.
    missingId: {
      id = R.id.buttonTryPremiumFree;
      // ViewBindings.findChildViewById searches the views below the root and does not match the
      // root itself.
      MaterialButton buttonTryPremiumFree = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryPremiumFree == null) {
        break missingId;
      }

      id = R.id.bvBottomNavigation;
      BlurView bvBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bvBottomNavigation == null) {
        break missingId;
      }

      id = R.id.clBottomNavigation;
      LinearLayout clBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (clBottomNavigation == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it. The cast is reached only after the three
      // lookups above succeed, and it throws ClassCastException if the layout's root is not a
      // CoordinatorLayout.
      CoordinatorLayout clSale1 = (CoordinatorLayout) rootView;

      id = R.id.clSale;
      ConstraintLayout clSale = ViewBindings.findChildViewById(rootView, id);
      if (clSale == null) {
        break missingId;
      }

      id = R.id.ibDownload;
      AppCompatImageButton ibDownload = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload == null) {
        break missingId;
      }

      id = R.id.ibHelp;
      AppCompatImageButton ibHelp = ViewBindings.findChildViewById(rootView, id);
      if (ibHelp == null) {
        break missingId;
      }

      id = R.id.ibPremium;
      AppCompatImageButton ibPremium = ViewBindings.findChildViewById(rootView, id);
      if (ibPremium == null) {
        break missingId;
      }

      id = R.id.ibSaleClose;
      AppCompatImageButton ibSaleClose = ViewBindings.findChildViewById(rootView, id);
      if (ibSaleClose == null) {
        break missingId;
      }

      id = R.id.ibSettings;
      AppCompatImageButton ibSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.ibTiktok;
      AppCompatImageButton ibTiktok = ViewBindings.findChildViewById(rootView, id);
      if (ibTiktok == null) {
        break missingId;
      }

      id = R.id.ivEmptyMedia;
      AppCompatImageView ivEmptyMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyMedia == null) {
        break missingId;
      }

      id = R.id.lavMenu;
      LottieAnimationView lavMenu = ViewBindings.findChildViewById(rootView, id);
      if (lavMenu == null) {
        break missingId;
      }

      id = R.id.lavNotifications;
      LottieAnimationView lavNotifications = ViewBindings.findChildViewById(rootView, id);
      if (lavNotifications == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSale;
      AppCompatTextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvSaleTimer;
      TimerTextView tvSaleTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleTimer == null) {
        break missingId;
      }

      id = R.id.tvTrialPremiumActive;
      AppCompatTextView tvTrialPremiumActive = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialPremiumActive == null) {
        break missingId;
      }

      id = R.id.vBottomSeparator;
      View vBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vBottomSeparator == null) {
        break missingId;
      }

      id = R.id.vDownloadCounter;
      DownloadCounterView vDownloadCounter = ViewBindings.findChildViewById(rootView, id);
      if (vDownloadCounter == null) {
        break missingId;
      }

      id = R.id.vErrorCounter;
      ErrorCounterView vErrorCounter = ViewBindings.findChildViewById(rootView, id);
      if (vErrorCounter == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with clSale1 before clSale. Swapping
      // those two would not compile, because their types differ.
      return new LayoutMainBinding((CoordinatorLayout) rootView, buttonTryPremiumFree,
          bvBottomNavigation, clBottomNavigation, clSale1, clSale, ibDownload, ibHelp, ibPremium,
          ibSaleClose, ibSettings, ibTiktok, ivEmptyMedia, lavMenu, lavNotifications, rvMedia,
          toolbar, tvSale, tvSaleTimer, tvTrialPremiumActive, vBottomSeparator, vDownloadCounter,
          vErrorCounter);
    }
    // For example, if ibHelp is absent, id still holds R.id.ibHelp. getResourceName then returns a
    // "package:type/entry" string ending in id/ibHelp.
    String missingId = rootView.getResources().getResourceName(id);
    // The same message goes to ErrorReporter before the exception is thrown, so it is passed on
    // even if a caller catches the exception.
    ErrorReporter.report("Missing required view with ID: ".concat(missingId));
    // Throws rather than returning null, so the @NonNull result of bind and both inflate methods
    // holds whenever they return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
