/*
 * Runs one startup step for a StartupController. The step is picked by the integer baseUrl given
 * at construction, and each value runs a fixed sequence of controller calls.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class InitTasksCoroutine(private val owner: StartupController, private val baseUrl: Int) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val host = owner
        val bridgeHost = host.deps
        when (baseUrl) {
            0 -> {
                // prepare runs before the two listeners are registered and start runs after, so
                // both listeners are already in place when start runs.
                StartupController.prepare(host)
                // Each add holds the lock of the shared list it changes, so it does not interleave
                // with other synchronized users of that list.
                synchronized(DownloadListeners.listeners) {
                    DownloadListeners.listeners.add(host.downloadListener)
                }
                synchronized(EventListeners.listeners) {
                    EventListeners.listeners.add(host.eventListener)
                }
                StartupController.start(host)
            }
            1 -> {
                StartupController.showAd(host)
            }
            2 -> {
                // The preference is read only after awaitDownload returns, so the ad shows after
                // the download step and only when the flag is true.
                StartupController.awaitDownload(host)
                val displayAds = (bridgeHost.settings as SettingsRepository).preferences.getBoolean("DISPLAY_ADS_AFTER_DOWNLOADING_MEDIA")
                if (displayAds) {
                    StartupController.showAd(host)
                }
            }
            3 -> {
                // The target is released only after a one-second delay.
                CoroutineLauncher.delay(1000L)
                ViewHelpers.release(host.target)
            }
            else -> {
                val manager = bridgeHost.appUpdate
                manager.store.putLong(System.currentTimeMillis(), "KEY_APP_UPDATE_USER_DISMISS_MILLIS")
            }
        }
    }
}
