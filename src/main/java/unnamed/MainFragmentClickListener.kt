package unnamed

import android.view.View
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

/**
 * The buttons of the main screen, by id. Id 4 switches between the main page and the menu; id 7,
 * the download button, hands the clipboard's text to MainActivity's links. The other ids open other screens or start a download (ActionClickListener holds those actions),
 * and join here with those screens.
 */
class MainFragmentClickListener(private val fragment: MainFragment, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (actionId == 4) {
            // Page 0 posts TRUE and any other page posts FALSE.
            fragment.viewModel.offerEvent.post(fragment.binding.pagerView.currentItem == 0)
        }
        if (actionId == 7) {
            // Only the first clip item is read; empty text downloads nothing.
            val text = (fragment.lazyHeader.value as ClipboardHolder).manager.primaryClip?.getItemAt(0)?.text
            if (!text.isNullOrEmpty()) (fragment.requireActivity() as MainActivity).y().sharedTextFlow.trySend(text.toString())
        }
        if (actionId == 5) {
            // The help button (ibHelp)
            Navigator.navigate(fragment.navigator, HelpMenuFragment(), 12)
        }
        if (actionId == 9) {
            // The settings button (ibSettings, MainFragmentObserver 19)
            Navigator.navigate(fragment.navigator, SettingsFragment(), 12)
        }
    }
}
