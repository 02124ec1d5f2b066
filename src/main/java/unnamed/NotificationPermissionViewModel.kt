/*
 * Drives the notification-permission screen. ProviderLambda supplies the view model's factory and
 * the permission request on first use. The click listener either launches the system request or
 * tells the view model the screen was closed, and the callbacks react to the view model's events
 * by navigating back. PermissionRequest must be registered with the fragment before it is
 * launched, because launch does nothing while no launcher is set. Closing stores a flag so the
 * screen is not offered again.
 */
package unnamed

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity

/**
 * The screen that asks for POST_NOTIFICATIONS. allowClick: notifications are allowed; closeClick:
 * the user closed the screen, which then is not offered again (SuspendTaskLambda case 0).
 */
class NotificationPermissionViewModel(private val storage: PrefStorage) : BaseViewModel() {
    val allowClick = EventEmitter(3)
    val closeClick = EventEmitter(3)

    /** Nothing posts to these yet. */
    val notificationClick = EventEmitter(3)
    val backgroundClick = EventEmitter(3)

    fun onCloseClick() {
        // The flag is stored before the event fires, so the choice persists even when the screen
        // leaves at once in response.
        storage.put(false, "KEY_IS_ALLOW_NOTIFICATION_SCREEN_ENABLED")
        EventUtils.fire(closeClick)
    }
}

/** What the permission screen builds on first use: 0 its view model's factory, 1 its permission request. */
class ProviderLambda<T>(private val index: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (index) {
        0 -> object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                NotificationPermissionViewModel(PrefStorage(AppSettings.instance.prefs)) as VM
        }
        else -> PermissionRequest("android.permission.POST_NOTIFICATIONS")
    } as T
}

/**
 * The system's request for [permission]. Its answer needs no handling here: the screen looks at
 * the permission again when it resumes.
 */
class PermissionRequest(private val permission: String) {
    private var launcher: ActivityResultLauncher<String>? = null

    fun register(fragment: AllowNotificationFragment) {
        // Registration has to happen before the fragment reaches the started state, as the
        // activity-result API requires; the empty callback drops the answer.
        launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {}
    }

    fun launch() {
        // Before register has run the launcher is null, so a tap does nothing.
        launcher?.launch(permission)
    }
}

/** The permission screen's observers: 0 notifications allowed and 1 closed both leave the screen. */
class AllowNotificationCallbacks(private val fragment: AllowNotificationFragment, private val index: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        if (index == 0 || index == 1) (fragment.navigator as BaseViewModelActivity<*>).navigateBack()
    }
}

/** The permission screen's buttons: 0 allow asks the system, 1 close. */
class AllowNotificationClickListener(private val fragment: AllowNotificationFragment, private val id: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (id == 0) fragment.permissionLauncher.launch()
        if (id == 1) fragment.viewModel.onCloseClick()
    }
}
