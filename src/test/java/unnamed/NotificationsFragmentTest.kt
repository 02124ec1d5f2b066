/*
 * Drives the app in Robolectric from launch to the notifications list and then out to a browser
 * intent. The remote config's defaults supply an on switch and a JSON list of two messages, and
 * the first screens are skipped. The main screen's bell then opens the list. The test reads each
 * row's title in adapter order, then taps the first row's button and expects a view intent for
 * that message's URL. Each step that posts work to the main looper is followed by idling it, so
 * fragment transactions and list binding have run before the checks.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import java.time.Duration
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theBellListsTheMessagesOfTheConfigAndAButtonOpensItsUrl() {
        // The values are set as defaults, not fetched, so the config instance answers with them
        // without any network. The second message leaves its comment and button fields null, which
        // checks that such a row still shows its title.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf(
                "NOTIFICATION_INFO_ENABLED" to true,
                "NOTIFICATION_INFO" to """{"title":"News","adsVisible":false,"notifications":[
                    {"iconUrl":null,"title":"New version","comment":"Faster downloads","buttonTitle":"Open","buttonUrl":"https://example.com/new"},
                    {"iconUrl":null,"title":"Tip","comment":null,"buttonTitle":null,"buttonUrl":null}]}""",
            )
        )
        StandInSite.skipFirstScreens()
        // Granted, so the permission screen keeps away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Past the main screen's tap debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val main = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MainFragment
        main.bindingMainPage.lavNotifications.performClick()
        idle()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NotificationsFragment
        val list = screen.binding.contentRecycler
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !!
        // relies on both rows fitting on the Robolectric screen.
        val titles = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString()
        }
        assertEquals(listOf("New version", "Tip"), titles)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.buttonAction).performClick()
        idle()
        // If the click started no activity this is null, and the next line throws rather than
        // failing an assertion.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/new", opened.dataString)
    }
}
