/*
 * Binds the fragment_premium layout to final typed fields. The layout holds product views, two
 * radio buttons inside a radio group, several text views, an animation, a progress bar and a
 * continue button. inflate creates the tree and passes its root to bind. bind checks nineteen
 * child IDs in order and stops at the first absent one to report its resource name. If all are
 * found, it passes seventeen of those views plus the cast root to the constructor.
 */
package ru.melronia.tiktok.downloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.view.product.PremiumProductView;

import unnamed.Errors;

public final class FragmentPremiumBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout. purchaseLayout is a
   * separate child found under the ID clPurchase.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ConstraintLayout purchaseLayout;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final PremiumProductView chooseLocationProduct;

  @NonNull
  public final PremiumProductView collectionModeProduct;

  @NonNull
  public final PremiumProductView downloadedMediaProduct;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatRadioButton monthlyRadio;

  @NonNull
  public final AppCompatRadioButton oneTimeRadio;

  @NonNull
  public final RadioGroup productsGroup;

  @NonNull
  public final HorizontalScrollView productsScroll;

  @NonNull
  public final AppCompatTextView commentText;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView premiumStatusText;

  @NonNull
  public final AppCompatTextView subscriptionText;

  @NonNull
  public final AppCompatTextView termsText;

  /**
   * Declared last among the fields, but taken as the fifth constructor argument, right after
   * closeButton.
   */
  @NonNull
  public final LottieAnimationView premiumAnimation;

  /**
   * Arguments follow bind's lookup order rather than field order, which is why premiumAnimation
   * sits between closeButton and the product views. Swapping two arguments of the same type, such
   * as the three PremiumProductView or five AppCompatTextView ones, would still compile but bind
   * the wrong views.
   */
  public FragmentPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull ConstraintLayout purchaseLayout,
      @NonNull AppCompatImageButton closeButton,
      @NonNull LottieAnimationView premiumAnimation,
      @NonNull PremiumProductView chooseLocationProduct,
      @NonNull PremiumProductView collectionModeProduct,
      @NonNull PremiumProductView downloadedMediaProduct, @NonNull ProgressBar progressBar,
      @NonNull AppCompatRadioButton monthlyRadio, @NonNull AppCompatRadioButton oneTimeRadio,
      @NonNull RadioGroup productsGroup, @NonNull HorizontalScrollView productsScroll,
      @NonNull AppCompatTextView commentText, @NonNull AppCompatTextView infoText,
      @NonNull AppCompatTextView premiumStatusText,
      @NonNull AppCompatTextView subscriptionText, @NonNull AppCompatTextView termsText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.purchaseLayout = purchaseLayout;
    this.closeButton = closeButton;
    this.chooseLocationProduct = chooseLocationProduct;
    this.collectionModeProduct = collectionModeProduct;
    this.downloadedMediaProduct = downloadedMediaProduct;
    this.progressBar = progressBar;
    this.monthlyRadio = monthlyRadio;
    this.oneTimeRadio = oneTimeRadio;
    this.productsGroup = productsGroup;
    this.productsScroll = productsScroll;
    this.commentText = commentText;
    this.infoText = infoText;
    this.premiumStatusText = premiumStatusText;
    this.subscriptionText = subscriptionText;
    this.termsText = termsText;
    this.premiumAnimation = premiumAnimation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. Attaching is done by addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the current lookup. If rbOneTimePayment is absent, ten lookups
    // succeed and the eleventh breaks with id still equal to R.id.rbOneTimePayment. The report
    // after the block then names that entry.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.clPurchase;
      ConstraintLayout purchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseLayout == null) {
        break missingId;
      }

      // The root cast runs after only the first two lookups. If the root is not a
      // ConstraintLayout, ClassCastException is thrown here and no missing-ID report follows, even
      // when later IDs are also absent.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ibClose;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lavPremium;
      LottieAnimationView premiumAnimation = ViewBindings.findChildViewById(rootView, id);
      if (premiumAnimation == null) {
        break missingId;
      }

      id = R.id.llDescription;
      // llDescription is checked for presence only and is not passed to the constructor.
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ppvChooseDownloadLocation;
      PremiumProductView chooseLocationProduct = ViewBindings.findChildViewById(rootView, id);
      if (chooseLocationProduct == null) {
        break missingId;
      }

      id = R.id.ppvCollectionDownloadMode;
      PremiumProductView collectionModeProduct = ViewBindings.findChildViewById(rootView, id);
      if (collectionModeProduct == null) {
        break missingId;
      }

      id = R.id.ppvDownloadedMedia;
      PremiumProductView downloadedMediaProduct = ViewBindings.findChildViewById(rootView, id);
      if (downloadedMediaProduct == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbMonthlySubscription;
      AppCompatRadioButton monthlyRadio = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRadio == null) {
        break missingId;
      }

      id = R.id.rbOneTimePayment;
      AppCompatRadioButton oneTimeRadio = ViewBindings.findChildViewById(rootView, id);
      if (oneTimeRadio == null) {
        break missingId;
      }

      id = R.id.rgProducts;
      RadioGroup productsGroup = ViewBindings.findChildViewById(rootView, id);
      if (productsGroup == null) {
        break missingId;
      }

      id = R.id.svProducts;
      HorizontalScrollView productsScroll = ViewBindings.findChildViewById(rootView, id);
      if (productsScroll == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvPremiumStatus;
      AppCompatTextView premiumStatusText = ViewBindings.findChildViewById(rootView, id);
      if (premiumStatusText == null) {
        break missingId;
      }

      id = R.id.tvSubscriptionManagement;
      AppCompatTextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      AppCompatTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle, like llDescription, must exist for binding to succeed, but it is dropped after
      // the check.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, which differs from the field
      // order. That is why premiumAnimation comes right after closeButton.
      return new FragmentPremiumBinding(rootLayout, continueButton, purchaseLayout,
              closeButton, premiumAnimation, chooseLocationProduct, collectionModeProduct, downloadedMediaProduct,
              progressBar, monthlyRadio, oneTimeRadio, productsGroup, productsScroll, commentText,
              infoText, premiumStatusText, subscriptionText, termsText);
    }
    // getResourceName gives the package-qualified name of the ID whose lookup failed. The null
    // return is reached only if Errors.fail returns normally.
    String missingId = rootView.getResources().getResourceName(id);
    Errors.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
