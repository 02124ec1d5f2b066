/*
 * Turns a download attempt's Result into a pause state for every SessionRegistry session, a
 * notification on the target, and a retry decision. Success pauses all sessions and reports
 * DOWNLOAD. A network error unpauses, reports AWAIT_NETWORK and returns true. Any other failure
 * pauses without notifying.
 */
package unnamed

class DownloadResultHandler(
    val target: RetryPolicy2?,
) {
    suspend fun handleResult(result: Result<*>): Boolean {
        var shouldRetry = false
        if (result.isSuccess) {
            SessionRegistry.setAllPaused(true)
            if (target != null) {
                // kind 0 casts the target to DownloadInfoWorkerDelegate and any other kind casts
                // it to DownloadMediaWorkerDelegate; a mismatched object throws
                // ClassCastException.
                when (target.kind) {
                    0 -> (target.target as DownloadInfoWorkerDelegate).showStatusNotification(DownloadResultType.DOWNLOAD)
                    else -> (target.target as DownloadMediaWorkerDelegate).notifyProgress(DownloadResultType.DOWNLOAD)
                }
            }
        } else {
            val exception = result.exceptionOrNull()

            if (exception != null && exception.isNetworkError()) {
                SessionRegistry.setAllPaused(false)
                if (target != null) {
                    when (target.kind) {
                        0 -> (target.target as DownloadInfoWorkerDelegate).showStatusNotification(DownloadResultType.AWAIT_NETWORK)
                        else -> (target.target as DownloadMediaWorkerDelegate).notifyProgress(DownloadResultType.AWAIT_NETWORK)
                    }
                }
                shouldRetry = true
            } else {
                SessionRegistry.setAllPaused(true)
            }
        }
        return shouldRetry
    }
}
