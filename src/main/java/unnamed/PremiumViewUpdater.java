/*
 * Acts as one Function1 callback type for the many updates of a premium purchase screen. The int
 * fixed at construction picks the branch that invoke runs, and obj must have the type that branch
 * casts it to. Branches show, hide or enable views in the fragment's binding, set texts from
 * string resources, start a purchase launcher, launch coroutines in the fragment's lifecycle
 * scope, show dialogs, or open store and browser screens. Each branch returns Unit, except that
 * the two enum branches return null when the ordinal has no case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity;
import ru.melronia.tiktok.downloader.databinding.FragmentPremiumBinding;
import ru.melronia.tiktok.downloader.main.App;

public final class PremiumViewUpdater implements Function1<Object, Unit> {
    /**
     * Branches 0 to 18 each have their own case; any other value, including negatives, falls to
     * the price-label branch.
     */
    public final int caseId;
    public final PremiumFragment fragment;

    public PremiumViewUpdater(PremiumFragment premiumFragment, int i) {
        this.caseId = i;
        this.fragment = premiumFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Visibility for hidden views in several branches: 8 is View.GONE, while 0 (View.VISIBLE)
        // shows them.
        int i = 8;
        PremiumFragment premiumFragment = this.fragment;
        switch (this.caseId) {
            case 0: {
                boolean enabled = ((Boolean) obj).booleanValue();
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                // Enables or disables the monthly radio button.
                premiumFragment.getBinding2().monthlyRadio.setEnabled(enabled);
                return unit;
            }
            case 1: {
                PurchaseRequest request = (PurchaseRequest) obj;
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                request.getClass();
                // The product and offer ids are stored on the launcher before start runs, and
                // start gets null.
                PurchaseLauncher launcher = (PurchaseLauncher) premiumFragment.lifecycleBinder.getValue();
                String productId = request.productId;
                String offerId = request.offerId;
                launcher.getClass();
                launcher.productId = productId;
                launcher.offerId = offerId;
                launcher.start(null);
                return unit;
            }
            case 2: {
                boolean visible = ((Boolean) obj).booleanValue();
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                FragmentPremiumBinding binding = premiumFragment.getBinding2();
                // infoText is reused for the product-fetch error: its text is always set, and its
                // visibility follows the flag.
                binding.infoText.setText(R.string.premium_fetch_products_error);
                binding.infoText.setVisibility(visible ? 0 : 8);
                return unit;
            }
            case 3: {
                SubscriptionState state = (SubscriptionState) obj;
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                state.getClass();
                TextView textView = premiumFragment.getBinding2().commentText;
                // Ordinals 0 to 3 pick the four comment resources in the order below. Any other
                // ordinal calls noWhenBranchMatched and, if that returns, leaves the text
                // unchanged and returns null.
                int ordinal = state.ordinal();
                int commentResId;
                if (ordinal == 0) {
                    commentResId = R.string.premium_comment_for_monthly_subscription;
                } else if (ordinal == 1) {
                    commentResId = R.string.premium_comment_for_monthly_cancelled_subscription;
                } else if (ordinal == 2) {
                    commentResId = R.string.premium_comment_for_one_time_payment;
                } else if (ordinal == 3) {
                    commentResId = R.string.premium_comment_for_one_time_payment_active_subscription;
                } else {
                    BranchErrors.noWhenBranchMatched();
                    return null;
                }
                textView.setText(premiumFragment.getString(commentResId));
                return unit;
            }
            case 4: {
                Unit event = (Unit) obj;
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                event.getClass();
                // The Unit event is only null-checked; a coroutine made from the fragment, null
                // and 10 is launched in the fragment's lifecycle scope.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(premiumFragment), PremiumCoroutines.PremiumCoroutine(premiumFragment, null, 10));
                return unit;
            }
            case 5: {
                boolean visible = ((Boolean) obj).booleanValue();
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                // Cases 7, 8 and 10 follow this pattern: true shows the view, false hides it as
                // GONE.
                premiumFragment.getBinding2().chooseLocationProduct.setVisibility(visible ? 0 : i);
                return unit;
            }
            case 6: {
                PlanType planType = (PlanType) obj;
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                planType.getClass();
                FragmentPremiumBinding binding = premiumFragment.getBinding2();
                int ordinal = planType.ordinal();
                // Ordinal 0 checks monthlyRadio and 1 checks oneTimeRadio; other ordinals return
                // null after noWhenBranchMatched.
                if (ordinal == 0) {
                    binding.monthlyRadio.setChecked(true);
                } else if (ordinal == 1) {
                    binding.oneTimeRadio.setChecked(true);
                } else {
                    BranchErrors.noWhenBranchMatched();
                    return null;
                }
                return unit;
            }
            case 7: {
                boolean visible = ((Boolean) obj).booleanValue();
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                premiumFragment.getBinding2().downloadedMediaProduct.setVisibility(visible ? 0 : i);
                return unit;
            }
            case 8: {
                boolean visible = ((Boolean) obj).booleanValue();
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                premiumFragment.getBinding2().collectionModeProduct.setVisibility(visible ? 0 : i);
                return unit;
            }
            case 9: {
                Unit event = (Unit) obj;
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                event.getClass();
                // The dialog's callback is a function reference to
                // onPremiumPurchaseUnavailableDialogDismiss on the view model fetched at this
                // moment.
                new PurchaseUnavailableDialog(Objects.requireNonNull(premiumFragment.requireContext()), new FunctionReferenceAdapter(0, premiumFragment.getViewModel(), PremiumViewModel2.class, "onPremiumPurchaseUnavailableDialogDismiss", "onPremiumPurchaseUnavailableDialogDismiss()V", 0, 1)).show();
                return unit;
            }
            case 10: {
                boolean visible = ((Boolean) obj).booleanValue();
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                premiumFragment.getBinding2().progressBar.setVisibility(visible ? 0 : i);
                return unit;
            }
            case 11: {
                ((Boolean) obj).getClass();
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                FragmentPremiumBinding binding = premiumFragment.getBinding2();
                binding.infoText.setText(R.string.premium_purchased_title);
                binding.infoText.setVisibility(0);
                return unit;
            }
            case 12: {
                boolean visible = ((Boolean) obj).booleanValue();
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                // Unlike the other toggles, false uses 4 (View.INVISIBLE), so purchaseLayout keeps
                // its space in the layout.
                premiumFragment.getBinding2().purchaseLayout.setVisibility(!visible ? 4 : 0);
                return unit;
            }
            case 13: {
                String value = (String) obj;
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                value.getClass();
                // Like case 4, but the string value and 13 go to the coroutine factory.
                CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(premiumFragment), PremiumCoroutines.PremiumCoroutine(premiumFragment, value, 13));
                return unit;
            }
            case 14: {
                String value = (String) obj;
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                value.getClass();
                // The dialog's callback posts the captured string to the view model's owner id
                // event, and looks the view model up when it runs, not now.
                new CancelSubscriptionDialog(Objects.requireNonNull(premiumFragment.requireContext()), () -> premiumFragment.getViewModel().getOwnerIdEvent().post(value)).show();
                return unit;
            }
            case 15: {
                Unit event = (Unit) obj;
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                event.getClass();
                Navigator navigator = premiumFragment.getNavigator();
                navigator.getClass();
                String string = premiumFragment.getString(R.string.url_terms_of_use);
                String string2 = premiumFragment.getString(R.string.premium_terms_of_use_title);
                Fragment browserFragment = new BrowserFragment();
                Bundle bundle = new Bundle();
                // Each bundle key is set only for a non-null string; the title is stored through
                // putSerializable.
                if (string != null) {
                    bundle.putString("ARG_URL", string);
                }
                if (string2 != null) {
                    bundle.putSerializable("ARG_TITLE", string2);
                }
                browserFragment.setArguments(bundle);
                Navigator.openFragment(navigator, browserFragment, 12);
                return unit;
            }
            case 16: {
                String sku = (String) obj;
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                sku.getClass();
                Context context = premiumFragment.getContext();
                // getContext is null once the fragment is detached, and then nothing happens.
                if (context != null) {
                    try {
                        // Opens the store subscription page for this sku and fixed package with
                        // ACTION_VIEW. If starting the activity throws, for example when no app
                        // handles the intent, a long toast (1 is Toast.LENGTH_LONG) with the error
                        // string is shown from the application context.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=com.example.videodownloader")));
                    } catch (Throwable th) {
                        int errorResId = R.string.error;
                        App app = App.instance;
                        String message = AppHolder.getInstance().getApplicationContext().getString(errorResId);
                        Toast.makeText(AppHolder.getInstance().getApplicationContext(), message, 1).show();
                    }
                }
                return unit;
            }
            case 17: {
                Unit event = (Unit) obj;
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                event.getClass();
                Navigator navigator = premiumFragment.getNavigator();
                navigator.getClass();
                ((BaseViewModelActivity) navigator).navigateBack();
                return unit;
            }
            case 18: {
                Unit event = (Unit) obj;
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                event.getClass();
                Context context = premiumFragment.getContext();
                if (context != null) {
                    try {
                        // Same as the sku case, but the store URL has no sku or package query.
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/account/subscriptions")));
                    } catch (Throwable th) {
                        int errorResId = R.string.error;
                        App app = App.instance;
                        String message = AppHolder.getInstance().getApplicationContext().getString(errorResId);
                        Toast.makeText(AppHolder.getInstance().getApplicationContext(), message, 1).show();
                    }
                }
                return unit;
            }
            default: {
                PriceInfo priceInfo = (PriceInfo) obj;
                PremiumFragmentCompanion companion = PremiumFragment.DEFAULT;
                priceInfo.getClass();
                String price = priceInfo.price;
                TextView monthlyRadio = premiumFragment.getBinding2().monthlyRadio;
                Integer trialDays = priceInfo.trialDays;
                // With trialDays set, the trial string gets the day count and the price in that
                // order, for example 7 and the price P; otherwise the plain title gets only the
                // price.
                monthlyRadio.setText(trialDays != null ? premiumFragment.getString(R.string.premium_monthly_subscribe_with_trial_title, String.valueOf(trialDays.intValue()), price) : premiumFragment.getString(R.string.premium_monthly_subscribe_title, price));
                return unit;
            }
        }
    }
}
