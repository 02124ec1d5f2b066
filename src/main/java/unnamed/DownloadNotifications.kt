/*
 * Builds the app's notifications and holds small helpers for error text, logging, analytics and
 * timeouts. NotificationFactory.build is the shared path. It registers the channel, gives the
 * builder the small icon and auto-cancel, then hands the builder to a configure lambda before
 * building. NotificationActionsBuilder is one such lambda, for an ongoing job notification.
 * createChoiceNotification passes an inline lambda that wires three MainActivity intents and an
 * optional delete broadcast. Error strings are picked either from ErrorMessageType or from the
 * ordinal of a DownloadError.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity

/**
 * Wraps NotificationManager's importance constants so that build can pass the platform value
 * straight to NotificationChannel.
 */
enum class NotificationImportance(val value: Int) {
    IMPORTANCE_DEFAULT(NotificationManager.IMPORTANCE_DEFAULT),
    IMPORTANCE_HIGH(NotificationManager.IMPORTANCE_HIGH),
}

object AppDispatchers {
    // The channel of the download result notifications
    @JvmStatic
    fun ioName(): String = "Tikget_ID_background_download"
}

object NotificationFactory {
    /**
     * Creates the channel when missing, then builds a notification on it with the app's icon;
     * configure fills in the rest.
     */
    fun build(
        context: Context,
        configure: (NotificationCompat.Builder) -> Unit,
        channelId: String,
        channelName: String,
        importance: NotificationImportance,
    ): Notification {
        // Channels exist only from API 26, so below it channelName and importance are unused and
        // only the builder's channel id matters. The call is repeated on every build for the same
        // id.
        if (Build.VERSION.SDK_INT >= 26) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(NotificationChannel(channelId, channelName, importance.value))
        }
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_tikget_notification)
            .setAutoCancel(true)
        // configure runs after the defaults, so it can override them. NotificationActionsBuilder
        // does this, replacing the icon and turning auto-cancel off.
        configure(builder)
        return builder.build()
    }
}

// The foreground notification of a job: status text, progress if known, and a cancel action
class NotificationActionsBuilder(
    val title: String?,
    val text: String?,
    val icon: Int,
    val context: Context,
    val progress: Int?,
    val cancelTitle: String,
    val cancelIntent: PendingIntent,
) : (NotificationCompat.Builder) -> Unit {
    /**
     * Ongoing with auto-cancel off means a tap does not clear the notification. It stays until it
     * is replaced or removed, and the cancel action fires cancelIntent as given.
     */
    override fun invoke(builder: NotificationCompat.Builder) {
        builder.setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(icon)
            .setOngoing(true)
            .setAutoCancel(false)
            .addAction(android.R.drawable.ic_delete, cancelTitle, cancelIntent)
        // progress is read against a maximum of 100, so 40 draws the bar 40% full. With null no
        // bar is set and only the text shows.
        if (progress != null) builder.setProgress(100, progress, false)
    }
}

/**
 * The notification that asks what to do with a found post: download all, or choose. Both buttons
 * open MainActivity with the download id; deleteIntent runs when it is swiped away.
 */
fun createChoiceNotification(
    context: Context,
    deleteIntent: Intent?,
    workId: String,
    title: String,
    message: String,
    firstButton: String,
    secondButton: String,
): Notification {
    // The request code is workId's hash plus index. For a hash h, the open, download-all and
    // choose intents get h, h+1 and h+2. FLAG_UPDATE_CURRENT puts the current workId extra into a
    // matching earlier intent.
    fun action(index: Int, action: String): PendingIntent = PendingIntent.getActivity(
        context, workId.hashCode() + index,
        Intent(context, MainActivity::class.java).setAction(action).putExtra("KEY_DOWNLOAD_ID", workId),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
    return NotificationFactory.build(
        context,
        {
            it.setContentTitle(title)
            it.setContentText(message)
            it.setContentIntent(action(0, "ACTION_OPEN"))
            it.addAction(0, firstButton, action(1, "ACTION_DOWNLOAD_ALL"))
            it.addAction(0, secondButton, action(2, "ACTION_CHOOSE"))
            if (deleteIntent != null) {
                // The delete broadcast uses the bare hash h. Broadcast and activity PendingIntents
                // are kept apart, so this does not collide with the open intent's code.
                it.setDeleteIntent(
                    PendingIntent.getBroadcast(context, workId.hashCode(), deleteIntent, PendingIntent.FLAG_IMMUTABLE)
                )
            }
        },
        AppDispatchers.ioName(),
        context.getString(R.string.channel_name_background_download),
        NotificationImportance.IMPORTANCE_HIGH
    )
}

enum class ErrorMessageType { INVALID_URL_ERROR, DOWNLOAD_ERROR }

/**
 * Maps the two short error kinds to their title strings. The when covers every enum value, so it
 * needs no else.
 */
fun getErrorTitleByMessageType(type: ErrorMessageType, context: Context): String =
    context.getString(
        when (type) {
            ErrorMessageType.INVALID_URL_ERROR -> R.string.error_invalid_url_short_message
            ErrorMessageType.DOWNLOAD_ERROR -> R.string.error_download_short_message
        }
    )

// getErrorMessage (CommonUtilsKt) takes the error itself
fun DownloadError.toMessageType(): DownloadError = this

/**
 * As in CommonUtilsKt, which is not built (ad SDK parts): relies on the declaration order of
 * DownloadError.
 */
fun getErrorMessage(error: DownloadError, context: Context): String {
    // The ordinal alone picks the string. For example, ordinals 7 and 9 share the
    // too-many-requests text, and any ordinal above 16 throws. Inserting or reordering
    // DownloadError constants changes which text each error shows.
    val resId = when (error.ordinal) {
        0 -> R.string.error_unknown
        1 -> R.string.error_invalid_url_description
        2 -> R.string.error_need_login_short_message
        3 -> R.string.error_not_found_short_message
        4 -> R.string.error_no_media
        5 -> R.string.error_no_data
        6 -> R.string.error_server_short_message
        7, 9 -> R.string.error_too_many_requests_short_message
        8 -> R.string.error_only_supersub_short_message
        10 -> R.string.error_unsupported_url_description
        11 -> R.string.error_video_unavailable_short_message
        12 -> R.string.error_music_not_exist_short_message
        13 -> R.string.error_regional_restricted_short_message
        14 -> R.string.error_private_post_short_message
        15 -> R.string.error_private_account_short_message
        16 -> R.string.error_audience_restricted_short_message
        else -> throw NoWhenBranchMatchedException()
    }
    return context.getString(resId)
}

// Analytics events go out only once Firebase is set up (App does it)
object FirebaseAnalyticsTracker {
    /**
     * Evaluated once, when the object is first touched. It is true only if a FirebaseApp already
     * exists at that moment; being a var, callers can change it afterwards.
     */
    @JvmField
    var isEnabled = FirebaseApp.getApps(AppHolder.getApp()).isNotEmpty()

    /**
     * Lazy, so FirebaseAnalytics.getInstance is only called on first use, not when isEnabled is
     * read.
     */
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(AppHolder.getApp()) }
}

object ErrorReporter {
    @JvmField
    val instance = this

    @JvmStatic
    fun log(message: String) {
        // Both methods forward to CrashlyticsHelper; report uses its warning level instead.
        CrashlyticsHelper.log(message)
    }

    @JvmStatic
    fun report(message: String) {
        CrashlyticsHelper.logWarning(message)
    }
}

object CrashLogger {
    @JvmStatic
    fun recordCrash(throwable: Throwable) {
        // Writes to Logcat only, at error level with the stack trace.
        Log.e("CrashLogger", "worker failed", throwable)
    }
}

object CoroutineTimeouts {
    /**
     * Both methods are the same thin wrapper. kotlinx withTimeout cancels block after millis and
     * throws TimeoutCancellationException.
     */
    suspend fun <T> withTimeout(millis: Long, block: suspend () -> T): T = kotlinx.coroutines.withTimeout(millis) { block() }

    suspend fun <T> runWithTimeout(millis: Long, block: suspend () -> T): T = kotlinx.coroutines.withTimeout(millis) { block() }
}

enum class LogTarget { DEFAULT }

// The local log of the app
object AppLogger {
    @JvmStatic
    fun log(message: String) {
        Log.i("AppLogger", message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        // The message is the throwable's toString, which is its class name and message, followed
        // by the stack trace.
        Log.e("AppLogger", throwable.toString(), throwable)
    }
}
