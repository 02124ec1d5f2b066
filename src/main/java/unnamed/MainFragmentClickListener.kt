package unnamed

import android.view.View

/**
 * The buttons of the main screen, by id. Id 4 switches between the main page and the menu. The
 * other ids open other screens or start a download (ActionClickListener holds those actions),
 * and join here with those screens.
 */
class MainFragmentClickListener(private val fragment: MainFragment, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (actionId == 4) {
            // Page 0 posts TRUE and any other page posts FALSE.
            fragment.viewModel.offerEvent.post(fragment.binding.pagerView.currentItem == 0)
        }
    }
}
