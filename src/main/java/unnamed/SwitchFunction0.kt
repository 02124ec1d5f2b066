/*
 * Packs many unrelated zero-argument actions into one Function0 class: the index passed at
 * construction picks a branch, and invoke casts value to that branch's expected type. Some
 * branches call a static method on the value's class and return its result. Others wrap value in a
 * new delegate or adapter object, or clear views and flags and return Unit.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.inmobi.media.A0
import com.inmobi.media.Ed
import com.inmobi.media.Ic
import com.inmobi.media.L0
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.RenlaRixInterstitialAd
import com.renlarix.sdk.RenlaRixOmniAd
import kotlin.jvm.internal.Ref
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity
import ru.melronia.tiktok.downloader.databinding.ItemDownloadsDownloadedBinding
import ru.melronia.tiktok.downloader.databinding.ItemDownloadsErrorBinding
import ru.melronia.tiktok.downloader.databinding.ItemMediaSelectionBinding
import ru.melronia.tiktok.downloader.databinding.ItemMediaViewerPhotoBinding
import ru.melronia.tiktok.downloader.view.error.DownloadCounterView
import ru.melronia.tiktok.downloader.view.error.ErrorCounterView
import ru.melronia.tiktok.downloader.view.menu.ExtendedPopupMenu

// Function0 that runs one of several actions on [value], chosen by [index].
class SwitchFunction0(@JvmField val value: Any?, @JvmField val index: Int) : Function0<Any?> {
    /**
     * Every cast is unchecked, so a value whose type does not match its index throws
     * ClassCastException. Any index not listed, including negative ones and those above 27, falls
     * into the final else branch.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> return A0.b(value as A0)
            1 -> return ApsInterstitialActivity.a(value as ApsInterstitialActivity)
            2 -> return ThemeUtils.fromArray(value as Array<Any?>)
            // Both flags are set to false, and Unit is returned whatever the flags held before.
            3 -> {
                val fragment = value as AuthorizeFragment
                fragment.firstFlag.update(false)
                fragment.secondFlag.update(false)
                return Unit
            }
            4 -> return ActivityHelper(value as BaseViewModelActivity)
            5 -> return BrowserFragmentDelegate(value as BrowserFragment)
            6 -> return (value as Iterable<*>).iterator()
            // findViewById returns null when no tvCount view exists inside this view, so callers
            // may receive null.
            7 -> return (value as DownloadCounterView).findViewById<AppCompatTextView>(R.id.tvCount)
            8 -> {
                ImageUtils.clear((value as ItemDownloadsDownloadedBinding).preview)
                return Unit
            }
            // The preview image is cleared first; removeAllViews runs only when the container
            // actually has children.
            9 -> {
                val binding = value as ItemDownloadsErrorBinding
                ImageUtils.clear(binding.preview)
                val container = binding.container
                if (container.childCount != 0) {
                    container.removeAllViews()
                }
                return Unit
            }
            10 -> return Ed.a(value as Ed)
            11 -> return (value as ErrorCounterView).findViewById<AppCompatTextView>(R.id.tvCount)
            12 -> return ExtendedPopupMenu.createLazyValue(value as ExtendedPopupMenu)
            // finish returns Unit, so invoke yields Unit here.
            13 -> return (value as Activity).finish()
            14 -> return FrameworkSQLiteOpenHelper.a(value as FrameworkSQLiteOpenHelper)
            // Collects FreePremiumOfferListener implementers in this order: the context itself,
            // then each top-level fragment followed by its direct child fragments. Deeper
            // fragments are not visited and nothing is deduplicated. A detached dialog with a null
            // context yields an empty list. Example: an activity listener hosting fragment F,
            // where F's child C is a listener, gives the list of the activity and C.
            15 -> {
                val fragment = value as FreePremiumOfferDialog
                val list = ArrayList<Any>()
                val context = fragment.context
                if (context != null) {
                    if (context is FreePremiumOfferListener) {
                        list.add(context)
                    }
                    if (context is AppCompatActivity) {
                        val fragments = context.supportFragmentManager.fragments
                        for (fragment1 in fragments) {
                            if (fragment1 is FreePremiumOfferListener) {
                                list.add(fragment1)
                            }
                            for (fragment2 in fragment1.childFragmentManager.fragments) {
                                if (fragment2 is FreePremiumOfferListener) {
                                    list.add(fragment2)
                                }
                            }
                        }
                    }
                }
                return list
            }
            16 -> return HelpFragmentDelegate(value as HelpFragment)
            // Returns a one-element list holding a LayoutAdapterDelegate built from item_help_menu
            // and fa_help_menu_item, with a null fifth argument.
            17 -> {
                val fragment = value as HelpMenuFragment
                val lambda = HelpMenuLambda(fragment, 3)
                val itemLayout = R.layout.item_help_menu
                val itemId = R.id.fa_help_menu_item
                val delegateLambda = IndexedLambda(lambda, 18)
                val inflater = ItemLayoutInflater.INSTANCE
                return CollectionUtils.listOf(
                    LayoutAdapterDelegate(itemLayout, itemId, ItemTypeMatcher.INSTANCE, inflater, null, delegateLambda)
                )
            }
            18 -> return Ic.a(value as Ic)
            19 -> return L0.a(value as L0)
            // The adapter takes the owner's source, with the owner also passed into an
            // IndexedLambda under index 26.
            20 -> {
                val owner = value as DataSourceOwner
                return SourceAdapter(owner.source, IndexedLambda(owner, 26))
            }
            // Clearing element drops the reference held by the shared ObjectRef.
            21 -> {
                (value as Ref.ObjectRef<Any?>).element = null
                return Unit
            }
            22 -> return PostInfoDelegate(value as PostInfoFragment)
            // Clearing the checkbox listener keeps an earlier listener from running on later check
            // changes of this binding.
            23 -> {
                val binding = value as ItemMediaSelectionBinding
                ImageUtils.clear(binding.preview)
                binding.checkBox.setOnCheckedChangeListener(null)
                return Unit
            }
            24 -> {
                ImageUtils.clear((value as ItemMediaViewerPhotoBinding).photo)
                return Unit
            }
            // Same pair of flag updates as index 3, applied to a FlagsOwner instead of the
            // fragment.
            25 -> {
                val owner = value as FlagsOwner
                owner.firstFlag.update(false)
                owner.secondFlag.update(false)
                return Unit
            }
            // Indexes 26 and 27, like the else branch, return the result of a static method on the
            // value's own class.
            26 -> return RenlaRixBannerAd.c(value as RenlaRixBannerAd)
            27 -> return RenlaRixInterstitialAd.d(value as RenlaRixInterstitialAd)
            else -> return RenlaRixOmniAd.f(value as RenlaRixOmniAd)
        }
    }
}
