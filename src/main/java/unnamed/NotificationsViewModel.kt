/*
 * Loads the remote-config notice once, when the view model is created, and turns it into three
 * screen states (title, ads flag, message list). It also provides an event that carries the URL of
 * a tapped button. Each message's show flags come from which of its fields are non-null, and the
 * fragment's delegate uses those flags to hide parts.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.melronia.tiktok.downloader.core.data.config.remote.entity.NotificationInfo

/**
 * The notifications screen: the messages that the remote config holds, loaded once when the
 * screen opens (the body SuspendTaskLambda case 9 gives).
 */
class NotificationsViewModel(private val storage: RemoteConfigChannel) : BaseViewModel() {
    val title = ObservableValue(null)
    val adsVisible = ObservableValue(null)
    val notifications = ObservableValue(null)

    /** The URL of a message whose button was tapped. */
    val openMessage = EventEmitter(3)

    /** Nothing posts to it yet. */
    val openSettings = EventEmitter(3)

    init {
        // The load runs in viewModelScope, so it is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch { loadNotifications() }
    }

    private suspend fun loadNotifications() {
        // A null info still updates the screen, with an empty title, ads hidden and no items.
        val info = storage.version()
        title.update(info?.title ?: "")
        adsVisible.update(info?.adsVisible ?: false)
        // An item part is shown only when its field is non-null. The button needs both title and
        // URL.
        val items = info?.notifications?.map { item: NotificationInfo ->
            NotificationItem(item.iconUrl, item.iconUrl != null, item.title, item.title != null, item.comment, item.comment != null, item.buttonTitle, item.buttonUrl, item.buttonTitle != null && item.buttonUrl != null)
        } ?: emptyList()
        notifications.update(items)
        // The screen-open event is logged only while analytics is enabled.
        if (FirebaseAnalyticsTracker.isEnabled) {
            FirebaseAnalyticsTracker.firebaseAnalytics.logEvent("open_notification_screen", null)
        }
    }

    fun onButtonClick(item: NotificationItem) {
        // A message without a URL posts nothing.
        item.buttonUrl?.let { openMessage.post(it) }
    }
}

/** One message of the list, with which of its parts are shown. */
class NotificationItem(
    val iconUrl: String?,
    val showIcon: Boolean,
    val title: String?,
    val showTitle: Boolean,
    val comment: String?,
    val showComment: Boolean,
    val buttonText: String?,
    val buttonUrl: String?,
    val showButton: Boolean,
)
