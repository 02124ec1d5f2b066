/*
 * Defines the error-screen actions, each tied to the string resource for its button. An extension
 * resolves that text through the application object, and a single-method callback receives the
 * pressed action.
 */
package unnamed

import ru.melronia.tiktok.downloader.R

/**
 * A button under an error message. Ordinal 0 retries and ordinal 3 opens the error's link
 * (MultiActionFunction); the order of the two between is not known.
 */
enum class ErrorAction(val titleRes: Int) {
    RETRY(R.string.error_action_retry),
    REPORT(R.string.error_action_report),
    SHOW_THROWABLE(R.string.error_action_show_throwable),
    OPEN_TIKTOK(R.string.error_action_open_tiktok),
}

/** The button text of the action. */
fun ErrorAction.string(): String = AppHolder.getApp().getString(titleRes)

/** Receives the action whose button was pressed. */
fun interface ErrorActionCallback {
    fun onAction(action: ErrorAction)
}
