/*
 * Reads download preferences but applies each stored value only when the primary premium feature
 * or the matching specific feature is enabled. Otherwise it returns a fixed fallback.
 */
package unnamed

class MediaDownloadSettings(
    private val settings: DownloadSettings,
    private val dataSource: PremiumFeatures
) {
    suspend fun getMultipleMediaMode(): MultipleMediaMode {
        return if (dataSource.primary.isEnabled() || dataSource.isSecondaryEnabled()) {
            val mode = settings.storage.preferences.getString("KEY_DOWNLOAD_MULTIPLE_MEDIA_MODE", null)
            // A missing key returns ASK straight from the function. A stored name that matches no
            // constant makes valueOf throw, and runCatching turns that into ASK.
            runCatching { MultipleMediaMode.valueOf(mode ?: return MultipleMediaMode.ASK) }
                .getOrNull() ?: MultipleMediaMode.ASK
        } else {
            MultipleMediaMode.ASK
        }
    }

    suspend fun getPhotoLocateUri(): String? {
        val value = settings.storage.preferences.getString("KEY_PHOTO_DOWNLOAD_LOCATE_URI", null)
        // The stored URI is read before the check but returned only when a feature allows it.
        return if (dataSource.primary.isEnabled() || dataSource.isLocateUriEnabled()) {
            value
        } else {
            null
        }
    }

    suspend fun getVideoLocateUri(): String? {
        val value = settings.storage.preferences.getString("KEY_VIDEO_DOWNLOAD_LOCATE_URI", null)
        return if (dataSource.primary.isEnabled() || dataSource.isLocateUriEnabled()) {
            value
        } else {
            null
        }
    }

    suspend fun isCheckDownloadedMediaEnabled(): Boolean {
        // Without either feature the stored flag is ignored. With one of them, a missing key
        // counts as enabled.
        if (!dataSource.primary.isEnabled() && !dataSource.isCheckDownloadedEnabled()) {
            return false
        }
        return settings.storage.preferences.getBoolean("KEY_CHECK_DOWNLOADED_MEDIA_ENABLED", true)
    }
}
