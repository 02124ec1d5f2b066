/*
 * Reads and writes the theme, welcome-screen and premium values as keys in the default shared
 * preferences. apply writes to disk in the background, but the new value can be read back at once
 * in this process.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import ru.melronia.tiktok.downloader.core.mvvm.base.presentation.activity.BaseViewModelActivity

/**
 * The app's settings in its shared preferences: the theme, the first-run welcome and the premium
 * flags that billing sets.
 */
class AppSettings(context: Context) {

    // The app's one preferences file, which the download jobs read too.
    val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    // The theme is stored by name (KEY_CURRENT_THEME holds AppTheme.name()).
    fun getTheme(): AppTheme {
        val name = prefs.getString("KEY_CURRENT_THEME", null)
        // A missing or unknown name falls back to the entry at index THEME_DEFAULT; for example, a
        // stored name that is no longer in AppTheme returns that default.
        return AppTheme.values().firstOrNull { it.name == name } ?: AppTheme.values()[BaseViewModelActivity.THEME_DEFAULT]
    }

    fun setTheme(theme: AppTheme) {
        prefs.edit().putString("KEY_CURRENT_THEME", theme.name).apply()
    }

    fun isWelcomeScreenEnabled(): Boolean = prefs.getBoolean("KEY_IS_WELCOME_SCREEN_ENABLED", true)

    fun setWelcomeScreenEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("KEY_IS_WELCOME_SCREEN_ENABLED", enabled).apply()
    }

    fun setPremiumBought(bought: Boolean) {
        prefs.edit().putBoolean("KEY_PREMIUM_BOUGHT", bought).apply()
        // KEY_PREMIUM_BOUGHT_EARLIER only ever becomes true here: passing false clears the current
        // flag but leaves this one set.
        if (bought) prefs.edit().putBoolean("KEY_PREMIUM_BOUGHT_EARLIER", true).apply()
    }

    fun setSubscribed(subscribed: Boolean) {
        prefs.edit().putBoolean("KEY_PREMIUM_SUBSCRIBED", subscribed).apply()
    }

    /**
     * Either flag is enough, so bought false with subscribed true still counts as premium.
     */
    fun isPremium(): Boolean =
        prefs.getBoolean("KEY_PREMIUM_BOUGHT", false) || prefs.getBoolean("KEY_PREMIUM_SUBSCRIBED", false)

    companion object {
        // Built on first read from the application, so it must not be read before App.onCreate has
        // set App.instance.
        @JvmStatic
        val instance: AppSettings by lazy { AppSettings(AppHolder.getApp()) }
    }
}
