/*
 * Applies main-screen state values to views. One class, chosen by index, turns each emitted value
 * into a visibility, count, page or navigation change, treating only true as visible.
 * MainFragmentCoroutineBlock builds a Room flow over the three post tables. While the view is
 * started, it pushes each result into the posts adapter and toggles the empty placeholder.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.coroutines.createFlow
import com.google.android.material.color.MaterialColors
import kotlinx.coroutines.CoroutineScope
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity
import ru.melronia.tiktok.downloader.core.data.database.AppDatabase

/**
 * The main screen's view of its state; the index picks the value: 0 blur, 1 page (true the menu),
 * 2 and 3 the error counter, 4 and 5 the download counter, 6 and 9 the sale banner, 7 the
 * try-premium button, 8 the active-trial label, 10 the notifications icon, 11 back on the main
 * page closes the screen, 12 the notification permission screen.
 */
class MainFragmentEventObserver(private val fragment: MainFragment, private val index: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        val page = fragment.bindingMainPage
        when (index) {
            // Only a non-true value recolours the bottom bar; true leaves the colour as it was.
            0 -> if (value != true) {
                page.bvBottomNavigation.setBackgroundColor(MaterialColors.getColor(page.root, R.attr.colorPrimaryVariant))
            }
            // A Boolean moves the pager with animation, with true going to page 1. Any other value
            // shows the free premium offer instead.
            1 -> if (value is Boolean) fragment.binding.pagerView.setCurrentItem(if (value) 1 else 0, true) else showFreePremiumOffer(fragment)
            // The counters expect Int values; anything else fails the cast.
            2 -> page.vErrorCounter.setCount(value as Int)
            3 -> page.vErrorCounter.visibility = visibleIf(value)
            4 -> page.vDownloadCounter.setCount(value as Int)
            5 -> page.vDownloadCounter.visibility = visibleIf(value)
            // Only the SaleTimerHidden object hides the banner. Other values leave it unchanged,
            // and showing it again is done by index 9.
            6 -> if (value === SaleTimerHidden) page.clSale.visibility = View.GONE
            7 -> page.buttonTryPremiumFree.visibility = visibleIf(value)
            8 -> page.tvTrialPremiumActive.visibility = visibleIf(value)
            9 -> {
                page.clSale.visibility = View.VISIBLE
                page.tvSaleTimer.startCountdown(
                    AppSettings.instance.prefs.getLong("KEY_LIFETIME_PREMIUM_SALE_TIMER_END_MILLIS", 0L)
                )
            }
            10 -> page.lavNotifications.visibility = visibleIf(value)
            12 -> fragment.navigator.navigate(AllowNotificationFragment())
            else -> (fragment.navigator as BaseViewModelActivity<*>).navigateBack()
        }
    }

    private fun visibleIf(value: Any): Int = if (value == true) View.VISIBLE else View.GONE
}

/** Work of the main screen in its lifecycle; index 1 shows the posts from the database. */
fun MainFragmentCoroutineBlock(fragment: MainFragment, arg: Any?, index: Int): suspend CoroutineScope.() -> Unit = {
    val posts = createFlow(AppDatabase.INSTANCE, true, arrayOf("Post", "PostInfo", "DownloadPostInfo"), MainPostsQuery())
    val owner = fragment.viewLifecycleOwner
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        posts.collect { items ->
            (fragment.lazyAdapter.value as ItemListAdapter).items = items
            fragment.bindingMainPage.ivEmptyMedia.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
