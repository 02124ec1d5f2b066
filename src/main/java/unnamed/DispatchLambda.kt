/*
 * Runs one of twenty-two callback behaviours behind a single function type, chosen by caseIndex,
 * with owner and payload captured when the instance is built and the call argument arriving as p1.
 * The cases cover Room inserts for the post tables, the premium screen's active-flag job, a
 * countdown label, welcome-screen binding, JSON building from ad objects and preferences, ad-event
 * routing, and layout tracking. Case 2 nests cases 0, 3 and 1 to insert a post's rows in
 * dependency order. Each branch casts owner, payload and p1 to the types it expects, so a
 * mismatched construction fails with ClassCastException when invoked.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Point
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxNetworkResponseInfo
import com.appodeal.ads.MediaAssets
import com.appodeal.ads.ext.JsonObjectBuilder
import com.appodeal.ads.ext.jsonObject
import com.inmobi.media.Ff
import com.moloco.sdk.publisher.createAdInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.bidon.sdk.ads.banner.render.AdRendererImpl
import ru.melronia.tiktok.downloader.R
import ru.melronia.tiktok.downloader.databinding.ItemWelcomeTermsBinding
import ru.melronia.tiktok.downloader.databinding.ItemWelcomeThemeBinding
import ru.melronia.tiktok.downloader.view.timer.TimerTextView

// Shared callback; the behaviour is picked by caseIndex, owner and payload are the captured values.
class DispatchLambda(
   @JvmField val caseIndex: Int,
   @JvmField val owner: Any?,
   @JvmField val payload: Any?
) : (Any?) -> Any? {
   @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
   override operator fun invoke(p1: Any?): Any? {
      // Any caseIndex outside 0 to 21, including negative values, reaches the final branch that
      // delegates to the InMobi helper.
      return when (caseIndex) {
         // Cases 0, 1 and 3 insert one entity through the matching DAO adapter on the connection
         // supplied by Room and return the new row id, which case 2 casts to Long.
         0 -> ((owner as MediaDao).postInfoInsertAdapter as MediaInsertAdapter).insertAndReturnId(
            p1 as SQLiteConnection,
            payload as PostInfoEntity
         )

         1 -> ((owner as MediaDao).postLinkInsertAdapter as MediaInsertAdapter).insertAndReturnId(
            p1 as SQLiteConnection,
            payload as PostLinkEntity
         )

         // Inserts a combined post in three blocking steps: info first, then data, then the link
         // row that needs both ids, so the link never points at ids that do not exist yet.
         2 -> {
            val dao = owner as MediaDao

            val model = payload as PostEntity
            val postInfo = model.info
            val database = dao.db as RoomDatabase

            // Calls individual performBlocking methods to insert components of the combined entity.
            val postId = performBlocking(database, false, true, DispatchLambda(0, dao, postInfo)) as Long

            val entityData = model.data
            val entityDataId = performBlocking(database, false, true, DispatchLambda(3, dao, entityData)) as Long

            // The link starts with id 0 and only gets its real id from the third insert.
            val link = PostLinkEntity(0L, postId, entityDataId)
            val id = performBlocking(database, false, true, DispatchLambda(1, dao, link)) as Long

            // Builds a fresh entity from the returned ids instead of mutating the input, so the
            // caller's model keeps its original ids.
            PostEntity(
               PostLinkEntity(id, postId, entityDataId),
               postInfo.copy(id = postId),
               entityData.copy(id = entityDataId)
            )
         }

         3 -> ((owner as MediaDao).postDataInsertAdapter as MediaInsertAdapter).insertAndReturnId(
            p1 as SQLiteConnection,
            payload as PostEntityData
         )

         // Cancels whatever job the shared ref holds on every change, so at most one coroutine
         // from this callback runs at a time; a false value leaves the ref pointing at the
         // cancelled job.
         4 -> {
            val ref = owner as Ref.ObjectRef<Job?>
            val fragment = payload as PremiumFragment
            val activeState = p1 as Boolean
            ref.element?.cancel(null)
            if (activeState) {
               // Restarts the screen coroutine each time the flag turns on.
               val job = fragment.lifecycleScope.launch(
                  block = PremiumCoroutine(fragment, null, 0) as (suspend CoroutineScope.() -> Unit)
               )
               ref.element = job
            }
            Unit
         }

         5 -> {
            val view = owner as TimerTextView
            val context = payload as Context
            val duration = p1 as Long
            // Splits milliseconds into day, hour, minute and second parts with integer division
            // and modulo, e.g. 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
            val days = duration / 86400000
            val hours = (duration / 3600000) % 24
            val minutes = (duration / 60000) % 60
            val seconds = (duration / 1000) % 60
            view.text = String.format(context.getString(R.string.time_format_d_h_m_s), days, hours, minutes, seconds)
            Unit
         }

         // Reports whether p1 is a SuccessResult together with its value, or null as the value for
         // any other result.
         6 -> {
            (owner as Function2<Boolean, Any?, Any?>).invoke(
               p1 is SuccessResult<*>,
               (p1 as? SuccessResult<*>)?.value
            )
            Unit
         }

         7 -> {
            val state = owner as ThemeSelector
            val emptyState = payload as WelcomeCallbacks
            val viewHolder = p1 as ItemViewHolder
            val binding = ItemWelcomeThemeBinding.bind(viewHolder.itemView)
            // The binding is rebuilt from the holder's item view on each call and handed to the
            // press listener along with the selector and callbacks.
            viewHolder.bind(PressListener(state, binding, viewHolder, emptyState, 5))
            Unit
         }

         8 -> {
            val binding = owner as ItemWelcomeTermsBinding
            val emptyState = payload as WelcomeCallbacks
            binding.termsButton.setOnClickListener(ClickListener(emptyState, 24))
            Unit
         }

         // Adds the captured country code and the ad's placement, network, DSP and creative fields
         // to the builder, then nests the object built from com.appodeal.ads.r0 under its own key.
         9 -> {
            val data = owner as String
            val ad = payload as MaxAd
            (p1 as JsonObjectBuilder).hasValue("country_code", data)
            (p1 as JsonObjectBuilder).hasValue("placement", ad.getPlacement())
            (p1 as JsonObjectBuilder).hasValue("network_name", ad.getNetworkName())
            (p1 as JsonObjectBuilder).hasValue("network_placement", ad.getNetworkPlacement())
            (p1 as JsonObjectBuilder).hasValue("dsp_name", ad.getDspName())
            (p1 as JsonObjectBuilder).hasValue("ad_unit_id", ad.getAdUnitId())
            (p1 as JsonObjectBuilder).hasValue("creative_identifier", ad.getCreativeId())
            (p1 as JsonObjectBuilder).hasValue("ad_review_creative_identifier", ad.adReviewCreativeId)
            (p1 as JsonObjectBuilder).hasValue("dsp_identifier", ad.getDspId())
            (p1 as JsonObjectBuilder).hasObject("bidon_data", jsonObject(com.appodeal.ads.r0(ad, 1)))
            Unit
         }

         10 -> {
            val keys = owner as Set<String>
            val info = payload as MaxNetworkResponseInfo
            val builder = p1 as JsonObjectBuilder

            // Each requested key is written even when absent; a null credentials map or a missing
            // key passes null to hasValue.
            for (key in keys) {
               builder.hasValue(key, info.credentials?.get(key))
            }
            Unit
         }

         11 -> {
            val strategy = owner as com.appodeal.ads.nativead.a
            val componentName = payload as NativeAssetsCallback
            val data = p1 as MediaAssets
            // Copies icon, main image and video onto the held assets object before the callback
            // runs, so the callback sees the updated assets.
            val mediaAssets = strategy.b.mediaAssets
            mediaAssets.icon = data.icon
            mediaAssets.mainImage = data.mainImage
            mediaAssets.video = data.video
            componentName.invoke()
            Unit
         }

         // Copies every preference whose key starts with the prefix into the builder; keys that do
         // not match are skipped, and if none match the builder is left unchanged.
         12 -> {
            val prefs = owner as SharedPreferences
            val prefix = payload as String
            val allPrefs = prefs.all

            val filteredPrefs = mutableMapOf<String, Any?>()
            for ((key, value) in allPrefs) {
               if (key.startsWith(prefix)) {
                  filteredPrefs[key] = value
               }
            }

            filteredPrefs.forEach { (key, value) ->
               (p1 as JsonObjectBuilder).hasValue(key, value)
            }
            Unit
         }

         // Same prefix filter as case 12, but the preferences come from the b field of the owner.
         13 -> {
            val fileName = owner as com.appodeal.consent.cache.d
            val prefix = payload as String
            val builder = p1 as JsonObjectBuilder

            val prefs = fileName.b
            val allPrefs = prefs.all

            val filteredPrefs = mutableMapOf<String, Any?>()
            for ((key, value) in allPrefs) {
               if (key.startsWith(prefix)) {
                  filteredPrefs[key] = value
               }
            }

            filteredPrefs.forEach { (key, value) ->
               builder.hasValue(key, value)
            }
            Unit
         }

         14 -> {
            val ref = owner as com.moloco.sdk.internal.publisher.e
            val id = payload as com.moloco.sdk.internal.publisher.d
            ref.onRewardedVideoCompleted(createAdInfo(id.c))
            Unit
         }

         // Routes the event by identity: three values call updateState(null, true), two call
         // actions.a with true or false, one calls actions.a() and instances of c pass their a
         // value; b.f and b.d are accepted and ignored, anything else throws
         // NoWhenBranchMatchedException.
         15 -> {
            val state = (owner as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l).h
            val actions = payload as com.moloco.sdk.internal.publisher.s0
            val event = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
            if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.e) {
               state.updateState(null, true)
               Unit
            } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a) {
               state.updateState(null, true)
               Unit
            } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.c) {
               state.updateState(null, true)
               Unit
            } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.g) {
               actions.a(true)
               Unit
            } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.b) {
               actions.a(false)
               Unit
            } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a) {
               actions.a()
               Unit
            } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c) {
               actions.a(event.a)
               Unit
            } else if (event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.f &&
               event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d
            ) {
               throw NoWhenBranchMatchedException()
            } else {
               Unit
            }
         }

         // The owner callback runs first, then the string goes to the optional receiver, which is
         // skipped when payload is null.
         16 -> {
            val ref = owner as () -> Unit
            val referrer = payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k?
            val openedApp = p1 as String
            ref.invoke()
            referrer?.a(openedApp)
            Unit
         }

         17 -> {
            val holder = owner as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
            val ref = payload as (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d) -> Unit
            val coordinates = p1 as LayoutCoordinates
            val uuid = holder.a
            // Uses the system display density, e.g. density 2.0 turns a 300 by 120 pixel layout
            // into 150 by 60 dp.
            val scale = Resources.getSystem().displayMetrics.density
            // Position and size are converted from pixels to dp.
            val currentPosition = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(
               coordinates.positionInRoot().x.toInt() / scale,
               coordinates.positionInRoot().y.toInt() / scale
            )
            val height = coordinates.size.height / scale
            val width = coordinates.size.width / scale
            val size = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h(width, height)
            val snapshot = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d(uuid, currentPosition, size)
            // Skips layouts with a zero dimension and snapshots equal to the stored one, so the
            // callback fires only on a real change of a visible layout.
            if (height > 0.0f && width > 0.0f && snapshot != holder) {
               ref.invoke(snapshot)
            }
            Unit
         }

         18 -> {
            val ref = owner as (com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d) -> Unit
            val state = payload as MutableState<com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d>
            val snapshot = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
            // Stores the snapshot before invoking the callback, so code run by the callback reads
            // the new value from state.
            state.value = snapshot
            ref.invoke(snapshot)
            Unit
         }

         // Cases 19 to 21 forward the captured values and p1 unchanged to the target functions and
         // return their results.
         19 -> (owner as (Context, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.k) -> View).invoke(
            p1 as Context,
            payload as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.k
         )

         20 -> AdRendererImpl.a(owner as AdRendererImpl, payload as Activity, p1 as Activity)
         21 -> AdRendererImpl.e(owner as AdRendererImpl, payload as () -> Unit, p1 as Point)
         else -> com.inmobi.media.va.a(
            owner as com.inmobi.media.va,
            payload as Ff,
            p1 as com.inmobi.media.ci
         )
      }
   }
}
