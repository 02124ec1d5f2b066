/*
 * Groups what the premium sale logic needs and the preference helpers it writes through.
 * PremiumPreferences wraps AppSettings' SharedPreferences in a PrefStorage, and SaleDeps writes
 * the free-premium flag through it. PremiumPreferences.isFeatureEnabled reads that flag back.
 * DownloadDataSource answers from the billing setup flow given to it.
 */
package unnamed

import android.content.SharedPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.flow.StateFlow
import ru.melronia.tiktok.downloader.core.data.config.remote.entity.NotificationsInfo
import ru.melronia.tiktok.downloader.core.data.database.AppDatabase

/** What the main screen's premium state reads: settings, remote config, the clock, the database. */
class SaleDeps(
    val preferences: PremiumPreferences,
    val channel: RemoteConfigChannel,
    val database: AppDatabase,
) {
    /**
     * Wall-clock milliseconds, which move if the device clock is changed.
     */
    fun now(): Long = System.currentTimeMillis()

    /**
     * Writes the same key that isFeatureEnabled reads, so true unlocks the features without a
     * purchase.
     */
    fun setPremiumForFreeEnabled(enabled: Boolean) {
        preferences.storage.put(enabled, "KEY_PREMIUM_FOR_FREE_ENABLED")
    }
}

/** The settings' preferences, written by key. */
class PrefStorage(val prefs: SharedPreferences) {
    /**
     * Note the order: value first, key second. Types other than Boolean, Int and Long are stored
     * as text, so 1.5f is saved as the string "1.5".
     */
    fun put(value: Any, key: String) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply() commits in the background without reporting failure.
        editor.apply()
    }
}

class PremiumPreferences(private val settings: AppSettings) {
    /**
     * Shares the settings' SharedPreferences, so its writes are what AppSettings reads.
     */
    val storage = PrefStorage(settings.prefs)

    fun isPremium(): Boolean = settings.isPremium()

    /** Free premium counts as premium for the features. */
    fun isFeatureEnabled(): Boolean = isPremium() || storage.prefs.getBoolean("KEY_PREMIUM_FOR_FREE_ENABLED", false)
}

/**
 * Remote config stand-in: no config service runs here, so its defaults are the config, ready at
 * once, and never updated.
 */
class RemoteConfigChannel {
    val observers = mutableListOf<ConfigUpdateListener>()
    val isReady = true
    val config = RemoteConfigRepository.remoteConfig

    /** The notification info that the config carries (NOTIFICATION_INFO, JSON); none in the defaults. */
    fun version(): NotificationsInfo? =
        config.getString("NOTIFICATION_INFO").takeIf { it.isNotEmpty() }?.let { JsonHelper.mapper.readValue(it, NotificationsInfo::class.java) }
}

/** Notified when the remote config changes. */
class ConfigUpdateListener(val viewModel: PremiumViewModel)

/**
 * Whether the lifetime sale can be offered: only where billing can sell it, that is when the setup
 * of MainActivity's billing connection ([setupResult]) answered OK; no answer yet is a no.
 */
class DownloadDataSource(private val setupResult: StateFlow<BillingResult?>?) {
    /**
     * A null flow, no answer yet, or any code other than OK gives false; for example
     * BILLING_UNAVAILABLE gives false.
     */
    fun isAvailable(): Boolean = setupResult?.value?.responseCode == BillingClient.BillingResponseCode.OK
}
