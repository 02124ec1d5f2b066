/*
 * Runs one of 29 actions picked by code: cases 0 to 27, plus an else branch for any other value.
 * Each branch casts target, dataObj1 and dataObj2 to the types it needs. Most branches forward the
 * three objects to a single call. Cases 3, 6, 7, 15 and 16 hold their own logic for binding banner
 * views and filling request builders.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveUnitController
import com.ironsource.sb
import com.unity3d.mediation.LevelPlayInitListener
import com.unity3d.mediation.LevelPlayInitRequest
import com.unity3d.services.banners.UnityBannerSize
import com.vungle.ads.BannerAd
import com.vungle.ads.VungleAdSize
import com.zmaticoo.sdk.flow.model.ComponentError
import io.appmetrica.analytics.AppMetricaConfig
import io.bidmachine.protobuf.InitRequest
import io.bidmachine.protobuf.sdk.MaskedSignals
import java.util.concurrent.Executor
import org.bidon.sdk.adapter.AdEvent
import org.bidon.sdk.adapter.AdViewHolder
import org.bidon.sdk.adapter.DemandId
import org.bidon.sdk.ads.Ad
import org.bidon.sdk.ads.banner.BannerFormat
import org.bidon.sdk.ads.banner.BannerManager
import org.bidon.sdk.ads.banner.`BannerManager$showAd$1$1`
import org.bidon.sdk.ads.banner.BannerView
import org.bidon.sdk.ads.banner.ext.getHeight
import org.bidon.sdk.ads.banner.ext.getWidth
import org.bidon.sdk.ads.banner.helper.DeviceInfo
import org.bidon.sdk.ads.banner.refresh.BannersCacheImpl
import org.bidon.sdk.config.BidonError
import org.bidon.sdk.logs.analytic.AdValue
import org.bidon.sdk.stats.models.BidType

/**
 * The three objects are untyped. Whoever builds this Runnable must pair each code with objects of
 * the types its branch casts to, or run throws ClassCastException.
 */
class MultiActionRunnable(val target: Any?, val dataObj1: Any?, val dataObj2: Any?, val code: Int) : Runnable {
    override fun run() {
        when (code) {
            0 -> {
                // A bare cast such as this smart-casts target, so the next line can call the
                // member on it.
                target as com.zmaticoo.sdk.video.exo.o1
                target.a(dataObj1 as Pair<Int, com.zmaticoo.sdk.video.exo.source.o.b>, dataObj2 as com.zmaticoo.sdk.video.exo.source.o)
            }
            1 -> {
                com.applovin.impl.o8.b(target as WebView, dataObj1 as String, dataObj2 as com.applovin.impl.s4)
            }
            2 -> {
                target as yads.ol1
                target.a(dataObj1 as yads.pl1, dataObj2 as yads.tk1)
            }
            3 -> {
                // Case 3 binds a view only when the ad spot's selected controller is an ad-view
                // controller and the application context is non-null. In every other case
                // adapter.d is left as it was.
                val adapter = target as org.bidon.dtexchange.impl.d
                val adSpot = dataObj1 as InneractiveAdSpot?
                val params = dataObj2 as org.bidon.dtexchange.impl.e
                // adSpot may be null, which makes the safe call yield null. The as? cast on the
                // next line also turns any other controller type into null, so both paths skip
                // binding.
                val selectedUnitController: InneractiveUnitController? = adSpot?.selectedUnitController
                val controller = selectedUnitController as? InneractiveAdViewUnitController
                if (controller != null) {
                    val applicationContext: Context? = params.a.applicationContext
                    if (applicationContext != null) {
                        val layout = FrameLayout(applicationContext)
                        controller.setEventsListener(org.bidon.dtexchange.impl.b(adapter))
                        controller.bindView(layout)
                        adapter.d = AdViewHolder(layout)
                    }
                }
                val ad = adapter.b.ad
                if (ad != null) {
                    // The Fill event depends only on adapter.b.ad being non-null. It is emitted
                    // even when no view was bound above.
                    adapter.a.emitEvent(AdEvent.Fill(ad))
                }
            }
            4 -> {
                `BannerManager$showAd$1$1`.d(target as BannerManager, dataObj1 as Ad, dataObj2 as AdValue)
            }
            5 -> {
                BannersCacheImpl.b(target as Function3<*, *, *, *>, dataObj1 as kotlin.Pair<*, *>, dataObj2 as BannerView)
            }
            6 -> {
                val params = target as org.bidon.unityads.impl.c
                val placementId = dataObj1 as String
                val adapter = dataObj2 as org.bidon.unityads.impl.b
                // Case 6 takes the banner's width and height from params.b through the getWidth
                // and getHeight extensions. The new view is stored in adapter.c before its
                // listener is set and load is called.
                val width = params.b.getWidth()
                val height = params.b.getHeight()
                val size = UnityBannerSize(width, height)
                val view = com.unity3d.services.banners.BannerView(params.a, placementId, size)
                adapter.c = view
                view.setListener(org.bidon.unityads.impl.a(adapter))
                view.load()
            }
            7 -> {
                val params = target as org.bidon.vungle.impl.b
                val adUnitId = dataObj1 as String
                val adapter = dataObj2 as org.bidon.vungle.impl.d
                // This when is used as an expression over BannerFormat, so it must cover every
                // value. Adding a format will not compile until it gets a size here. For Adaptive,
                // a tablet gets BANNER_LEADERBOARD and any other device gets BANNER.
                val size = when (params.b) {
                    BannerFormat.MRec -> VungleAdSize.MREC
                    BannerFormat.LeaderBoard -> VungleAdSize.BANNER_LEADERBOARD
                    BannerFormat.Banner -> VungleAdSize.BANNER
                    BannerFormat.Adaptive -> if (DeviceInfo.isTablet) VungleAdSize.BANNER_LEADERBOARD else VungleAdSize.BANNER
                }
                val ad = BannerAd(params.a, adUnitId, size)
                adapter.c = ad
                ad.adListener = org.bidon.vungle.impl.c(adapter, params)
                // For RTB bids the ad loads from params.f. A null payload emits LoadFailed with
                // IncorrectAdUnit naming "payload", and load is not called. Non-RTB bids load with
                // no payload.
                if (params.c.bidType == BidType.RTB) {
                    val payload = params.f
                    if (payload == null) {
                        val demandId: DemandId = adapter.b.demandId
                        adapter.a.emitEvent(AdEvent.LoadFailed(BidonError.IncorrectAdUnit(demandId, "payload")))
                    } else {
                        ad.load(payload)
                    }
                } else {
                    ad.load()
                }
            }
            8 -> {
                target as com.zmaticoo.sdk.base.common.p
                target.a(dataObj1 as com.zmaticoo.sdk.callbacks.b, dataObj2 as ComponentError)
            }
            9 -> {
                com.applovin.impl.p5.e(target as com.applovin.impl.p5, dataObj1 as com.applovin.impl.d5, dataObj2 as com.applovin.impl.c5.a)
            }
            10 -> {
                target as io.appmetrica.analytics.impl.s1
                target.b(dataObj1 as Context, dataObj2 as AppMetricaConfig)
            }
            11 -> {
                com.applovin.impl.s4.e(target as com.applovin.impl.s4, dataObj1 as Executor, dataObj2 as com.applovin.impl.s4.b)
            }
            12 -> {
                sb.d(target as Context, dataObj1 as LevelPlayInitRequest, dataObj2 as LevelPlayInitListener)
            }
            13 -> {
                sb.f(target as com.ironsource.fe, dataObj1 as LevelPlayInitListener, dataObj2 as com.ironsource.fe)
            }
            14 -> {
                sb.a.b(target as LevelPlayInitListener, dataObj1 as com.ironsource.i5, dataObj2 as com.ironsource.fe)
            }
            15 -> {
                val collector = target as AdvertisingInfoCollector
                val builder = dataObj1 as InitRequest.Builder
                val sdk = dataObj2 as io.bidmachine.o
                // refresh runs before getAdvertisingId, so the value read afterwards reflects the
                // refresh.
                AdvertisingIdStore.refresh(collector.context)
                builder.setIfa(AdvertisingIdStore.getAdvertisingId(collector.context))
                // TextUtils.isEmpty is true for both null and an empty string. In either case
                // setIfv is skipped and the builder keeps whatever IFV it already had.
                val ifv = sdk.n.c as String?
                if (!TextUtils.isEmpty(ifv)) {
                    builder.setIfv(ifv)
                }
            }
            16 -> {
                val deviceInfo = target as io.bidmachine.DeviceInfo
                val builder = dataObj1 as MaskedSignals.Builder
                val signalEncryptor = dataObj2 as SignalEncryptor
                // Case 16 treats model and hardware version the same way. Each field is turned
                // into UTF-8 bytes, encrypted, then encoded. A null field is left unset on the
                // builder.
                val model = deviceInfo.getModel()
                if (model != null) {
                    builder.setModel(SignalEncoder.encode(signalEncryptor.encrypt(StringEncoding.stringToUtf8Bytes(model))))
                }
                val hwv = deviceInfo.getHWV()
                if (hwv != null) {
                    builder.setHwv(SignalEncoder.encode(signalEncryptor.encrypt(StringEncoding.stringToUtf8Bytes(hwv))))
                }
            }
            17 -> {
                com.applovin.impl.t2.E(target as MaxAdReviewListener, dataObj1 as String, dataObj2 as MaxAd)
            }
            18 -> {
                com.inmobi.media.tj.a(target as com.inmobi.media.wj, dataObj1 as ImageView, dataObj2 as kotlin.Pair<*, *>)
            }
            19 -> {
                target as yads.uk
                target.b(dataObj1 as yads.yv0, dataObj2 as yads.ia0)
            }
            20 -> {
                target as com.zmaticoo.sdk.video.exo.audio.v
                target.b(dataObj1 as com.zmaticoo.sdk.video.exo.n0, dataObj2 as com.zmaticoo.sdk.video.exo.decoder.h)
            }
            21 -> {
                target as com.zmaticoo.sdk.video.exo.source.v
                target.a(dataObj1 as com.zmaticoo.sdk.video.exo.source.w, dataObj2 as com.zmaticoo.sdk.video.exo.source.o)
            }
            22 -> {
                com.inmobi.media.va.a(target as com.inmobi.media.ci, dataObj1 as com.inmobi.media.va, dataObj2 as String)
            }
            23 -> {
                target as com.zmaticoo.sdk.video.exo.video.w
                target.b(dataObj1 as com.zmaticoo.sdk.video.exo.n0, dataObj2 as com.zmaticoo.sdk.video.exo.decoder.h)
            }
            24 -> {
                com.applovin.impl.w1.f(target as com.applovin.impl.w1, dataObj1 as com.applovin.impl.b, dataObj2 as com.applovin.impl.s4)
            }
            25 -> {
                com.ironsource.w2.I(target as com.ironsource.w2, dataObj1 as View, dataObj2 as FrameLayout.LayoutParams)
            }
            26 -> {
                com.inmobi.media.y3.a(target as com.inmobi.media.y3, dataObj1 as ViewGroup, dataObj2 as com.inmobi.media.vo)
            }
            27 -> {
                com.applovin.impl.z0.b(target as com.applovin.impl.z0, dataObj1 as com.applovin.impl.v0, dataObj2 as Activity)
            }
            else -> {
                // The else branch receives every code outside 0 to 27, including negative values,
                // so an unexpected code fails on these casts rather than being skipped.
                com.startapp.sdk.internal.z6.b(target as com.startapp.sdk.internal.z6, dataObj1 as List<*>, dataObj2 as Map<*, *>)
            }
        }
    }
}
