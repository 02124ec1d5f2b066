/*
 * A Function0 that stores three untyped arguments and a selector. On invoke, it casts the
 * arguments to the types the chosen branch needs and calls a Room driver helper, XML parsing
 * helpers, a video binding callback, ad SDK callbacks and event builders, a log helper, an ILRD
 * provider list builder, or an InMobi helper. A wrong argument type shows up only as a
 * ClassCastException at invoke time, not at construction. The secondary constructor fixes the
 * selector to 8.
 */
package unnamed

import android.content.Context
import androidx.room.BaseRoomConnectionManager
import com.appodeal.ads.AdObject
import com.appodeal.ads.ShowError
import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.GeneralAdImpressionParams
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData
import com.appodeal.ads.utils.Log
import com.inmobi.media.Eg
import com.inmobi.media.Fl
import com.inmobi.media.M0
import com.moloco.sdk.internal.MolocoLogger
import java.util.Objects
import kotlin.jvm.functions.Function0
import org.xmlpull.v1.XmlPullParser
import ru.melronia.tiktok.downloader.databinding.ItemMediaViewerVideoBinding

// Runs one of several deferred calls, chosen by [selector], on the three stored arguments.
class SwitchFunction(val arg1: Any?, val arg2: Any?, val arg3: Any?, val selector: Int) : Function0<Any?> {

    /**
     * Parameters arrive as (arg3, arg1, arg2). Branch 8 reads them back as format = arg3, tag =
     * arg1, default = arg2, so SwitchFunction("f", "t", "d") ends in Log.a("f", "t", "d").
     */
    constructor(arg3: String, arg1: String, arg2: String) : this(arg1, arg2, arg3, 8)

    override fun invoke(): Any? {
        // Selectors 0 to 9 are matched explicitly. Every other value, including negatives, falls
        // through to the InMobi branch.
        when (selector) {
            0 -> {
                val connectionManager = arg1 as BaseRoomConnectionManager
                val manager = arg2 as BaseRoomConnectionManager.DriverWrapper
                return BaseRoomConnectionManager.DriverWrapper.a(connectionManager, manager, arg3 as String)
            }
            1 -> {
                val baseUrl = arg1 as XmlPullParser
                val host = arg2 as Fl
                return Fl.a(baseUrl, host, arg3 as ArrayList<*>)
            }
            // This uses the same Fl.a name as branch 1. The static type of the third argument
            // picks the overload: ArrayList there, ParseTarget here.
            2 -> {
                val baseUrl = arg1 as XmlPullParser
                val host = arg2 as Fl
                return Fl.a(baseUrl, host, arg3 as ParseTarget)
            }
            3 -> {
                val host = arg1 as ItemMediaViewerVideoBinding
                val callback = arg2 as MediaActionCallback
                val action = arg3 as MediaAction
                // The video view's k() runs before the callback receives the action.
                host.videoView.k()
                callback.invoke(action)
                return Unit
            }
            4 -> {
                val baseUrl = arg1 as com.appodeal.ads.s0
                val host = arg2 as com.appodeal.ads.nativead.a
                val impressionData = arg3 as ImpressionLevelData
                val adUnit = baseUrl.a
                // The native ad is stored on the unit before e() handles the impression data. Only
                // then are the unit and its a_4 value passed to w on g0.c().
                adUnit.r = host
                adUnit.e(impressionData)
                com.appodeal.ads.g0.c().w(adUnit.a_4, adUnit)
                return Unit
            }
            5 -> {
                val controller = arg1 as com.appodeal.ads.u
                val host = arg2 as com.appodeal.ads.f6
                val baseUrl = arg3 as com.appodeal.ads.z0
                // Reports a show error built from a fixed message with a null third argument, and
                // returns null rather than Unit.
                val error = ShowError.SdkShowError("Ad network onShow callback wasn't triggered")
                controller.g.d(host, baseUrl, null, error)
                return null
            }
            6 -> {
                val adManager = arg1 as com.appodeal.ads.f6
                val host: AdObject = arg2 as com.appodeal.ads.z0
                val baseUrl = arg3 as com.appodeal.ads.segments.c
                val adInfo = host.c_3
                val adCreativeType = adInfo.k
                val baseAd = host.i
                var demandSource = null as String?
                if (baseAd != null) {
                    demandSource = baseAd.getDemandSource()
                }
                // A missing creative type or demand source becomes an empty string. A null from
                // l() or adInfo.d throws NullPointerException through requireNonNull.
                return AdImpressionEvent.AdViewRender(
                    GeneralAdImpressionParams(
                        Objects.requireNonNull(adManager.l()),
                        adManager.j(),
                        baseUrl.a.toString(),
                        Objects.requireNonNull(adInfo.d),
                        if (adCreativeType != null) adCreativeType else "",
                        if (demandSource != null) demandSource else "",
                        adInfo.f,
                    )
                )
            }
            // Builds the same event as branch 6, but from j5 and l3 objects instead of f6 and z0.
            7 -> {
                val adManager = arg1 as com.appodeal.ads.j5
                val host = arg2 as com.appodeal.ads.l3
                val baseUrl = arg3 as com.appodeal.ads.segments.c
                val adInfo = host.c_3
                val adCreativeType = adInfo.k
                val baseAd = host.i
                var demandSource = null as String?
                if (baseAd != null) {
                    demandSource = baseAd.getDemandSource()
                }
                return AdImpressionEvent.AdViewRender(
                    GeneralAdImpressionParams(
                        Objects.requireNonNull(adManager.l()),
                        adManager.j(),
                        baseUrl.a.toString(),
                        Objects.requireNonNull(adInfo.d),
                        if (adCreativeType != null) adCreativeType else "",
                        if (demandSource != null) demandSource else "",
                        adInfo.f,
                    )
                )
            }
            8 -> {
                val format = arg3 as String
                val tag = arg1 as String
                val default = arg2 as String
                return Log.a(format, tag, default)
            }
            9 -> {
                val sdkProviders = arg1 as List<*>
                val context = arg2 as Context
                val callback = (arg3 as com.appodeal.ads.a5).b as IlrdCallback
                val tracker = ArrayList<Any>()
                // Each matching provider adds one entry. A list with neither yields an empty
                // result, and a list with both puts the MAX provider first.
                if (sdkProviders.contains(com.moloco.sdk.p5.MAX)) {
                    MolocoLogger.info("IlrdService", "Adding AppLovin as ILRD provider")
                    tracker.add(com.moloco.sdk.internal.ilrd.provider.c(context, callback))
                }
                if (sdkProviders.contains(com.moloco.sdk.p5.LEVEL_PLAY)) {
                    MolocoLogger.info("IlrdService", "Adding IronSource as ILRD provider")
                    tracker.add(com.moloco.sdk.internal.ilrd.provider.f(context, callback))
                }
                return ListExtensions.toList(tracker)
            }
            else -> {
                // The InMobi helper receives the stored function together with the M0 and Eg
                // values.
                val function = arg1 as Function0<*>
                val baseUrl = arg2 as M0
                val host = arg3 as Eg
                return com.inmobi.media.e.a(function, baseUrl, host)
            }
        }
    }
}
