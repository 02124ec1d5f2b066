/*
 * Gathers app identity, the advertising profile, screen and device traits, the UI theme and the
 * stored privacy preferences into one ConsentRequest. The method suspends because reading the
 * advertising profile suspends. Privacy preferences are loaded from the context before they are
 * serialized, so the consent JSON reflects stored state.
 */
package com.appodeal.consent.networking

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.appodeal.ads.ErrorReporter
import com.appodeal.ads.context.AppInfo
import com.appodeal.advertising.AdvertisingInfo
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.cache.PrivacyPreferences
import org.json.JSONObject
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt

class ConsentRequestBuilder(
    private val context: Context,
    private val params: ConsentUpdateRequestParameters,
    private val privacyPreferences: PrivacyPreferences
) {

    suspend fun buildRequest(): ConsentRequest {
        val packageName = context.packageName
        // A null versionName becomes an empty string.
        val applicationVersion = context.packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        val applicationName = getApplicationName(context)
        val appInfo = AppInfo(params.key, packageName, applicationVersion, applicationName)

        val advertisingProfile = AdvertisingInfo.getAdvertisingProfile(context)
        val idfa = advertisingProfile.id
        val isLATEnabled = advertisingProfile.isLimitAdTrackingEnabled

        // Screen diagonal in inches decides between tablet and phone
        val realSize = Point()
        val realMetrics = DisplayMetrics()
        val display = (context.getSystemService("window") as WindowManager).defaultDisplay
        display.getRealSize(realSize)
        display.getMetrics(realMetrics)
        // Pixel counts divided by dots per inch give inches per side. For example, 1080x2400 at
        // 400 dpi gives 2.7 and 6 inches, so sqrt(7.29 + 36) ≈ 6.58.
        val diagonalInches = sqrt(
            (realSize.x / realMetrics.xdpi).toDouble().pow(2.0).toFloat() +
                (realSize.y / realMetrics.ydpi).toDouble().pow(2.0).toFloat()
        )
        // The comparison is strict, so a diagonal of exactly 7.0 inches counts as PHONE; the 6.58
        // example is a PHONE.
        val deviceType = if (diagonalInches > 7.0) "TABLET" else "PHONE"
        val locale = Locale.getDefault().toString()

        // getRealSize reports the full physical pixel size, including areas taken by system bars.
        val screenSize = Point()
        (context.getSystemService("window") as WindowManager).defaultDisplay.getRealSize(screenSize)
        val dw = screenSize.x
        val dh = screenSize.y

        val densityMetrics = DisplayMetrics()
        (context.getSystemService("window") as WindowManager).defaultDisplay.getMetrics(densityMetrics)
        val scale = densityMetrics.density

        val model: String = Build.MODEL
        val manufacturer: String = Build.MANUFACTURER
        val platformVersion: String = Build.VERSION.RELEASE
        // Only UI_MODE_NIGHT_YES maps to DARK; night-no and undefined modes both report LIGHT.
        val theme = if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            "DARK"
        } else {
            "LIGHT"
        }
        val deviceInfo = DeviceInfo(idfa, isLATEnabled, deviceType, locale, dw, dh, scale, theme)

        val errorReporter = ErrorReporter(17, params.sdk, params.sdkVersion)

        // load must run before buildConsentJson, which reads the preferences it fills in.
        privacyPreferences.load(context)
        val consentJson: JSONObject = buildConsentJson(privacyPreferences)
        return ConsentRequest(appInfo, deviceInfo, errorReporter, consentJson, params.tagForUnderAgeOfConsent)
    }
}
