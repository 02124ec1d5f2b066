/*
 * Packs thirty background jobs into one suspend lambda type, selected by caseIndex, with argument
 * carrying the object each job acts on. invoke builds a fresh copy through create and runs that
 * copy's invokeSuspend, so each call works on its own instance while reusing the same argument and
 * index. invokeSuspend dispatches on caseIndex. Some branches act on caches, files, preferences,
 * databases or ad players and give Unit, while others build and return Room flows, lists, a parsed
 * token result or a markup type. invoke then decides, per index, whether that value reaches the
 * caller or is replaced by Unit.
 */
package unnamed

import android.content.SharedPreferences
import android.util.Base64
import androidx.room.RoomDatabase
import androidx.room.coroutines.FlowUtil
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import com.moloco.sdk.internal.MolocoLogger
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject
import ru.melronia.tiktok.downloader.core.data.database.AppDatabase
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.MediaInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.PostInfo

/**
 * caseIndex selects the branch in create, invoke and invokeSuspend. Indices 0 to 28 have their own
 * branches, and every other value falls into the DeferredTask branch. argument must match the type
 * cast for its index, or the cast throws ClassCastException when the task is copied or run.
 */
class SuspendTask(
    val argument: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Ignores value and copies this task with the same argument and index, casting argument to the
     * type its index expects. An index outside 0..28 is rewritten to 29 in the copy, so a task
     * built with caseIndex 40 yields a copy with caseIndex 29, which still takes the DeferredTask
     * branches.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> {
        return when (caseIndex) {
            0 -> SuspendTask(argument as DiskLruCache?, completion, 0)
            1 -> SuspendTask(argument as VideoPlayerView?, completion, 1)
            2 -> SuspendTask(argument as CleanupTask?, completion, 2)
            3 -> SuspendTask(argument as PendingTask?, completion, 3)
            4 -> SuspendTask(argument as VideoPlayerView?, completion, 4)
            5 -> SuspendTask(argument as MediaChunkSource?, completion, 5)
            6 -> SuspendTask(argument as MediaDelegate?, completion, 6)
            7 -> SuspendTask(argument as File?, completion, 7)
            8 -> SuspendTask(argument as MediaListDelegate?, completion, 8)
            9 -> SuspendTask(argument as DownloadViewModel2?, completion, 9)
            10 -> SuspendTask(argument as DatabaseCleaner?, completion, 10)
            11 -> SuspendTask(argument as ListFetchRequest?, completion, 11)
            12 -> SuspendTask(argument as UnifiedAdCallbackClickTrackListener?, completion, 12)
            13 -> SuspendTask(argument as com.appodeal.ads.adapters.iab.unified.g?, completion, 13)
            14 -> SuspendTask(argument as com.appodeal.ads.h?, completion, 14)
            15 -> SuspendTask(argument as com.appodeal.consent.cache.d?, completion, 15)
            16 -> SuspendTask(argument as com.appodeal.ads.regulator.m?, completion, 16)
            17 -> SuspendTask(argument as com.moloco.sdk.acm.services.a?, completion, 17)
            18 -> SuspendTask(argument as com.moloco.sdk.acm.services.c?, completion, 18)
            19 -> SuspendTask(argument as String?, completion, 19)
            20 -> SuspendTask(argument as com.moloco.sdk.internal.error.crash.b?, completion, 20)
            21 -> SuspendTask(argument as com.appodeal.ads.a5?, completion, 21)
            22 -> SuspendTask(argument as com.moloco.sdk.internal.services.init.g?, completion, 22)
            23 -> SuspendTask(
                argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f0?,
                completion,
                23
            )
            24 -> SuspendTask(argument as com.moloco.sdk.internal.z?, completion, 24)
            25 -> SuspendTask(
                argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g?,
                completion,
                25
            )
            26 -> SuspendTask(
                argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b?,
                completion,
                26
            )
            27 -> SuspendTask(
                argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f?,
                completion,
                27
            )
            28 -> SuspendTask(argument as AdPhasePlayer?, completion, 28)
            else -> SuspendTask(argument as DeferredTask?, completion, 29)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Index 24 expects a FlowCollector as receiver and every other index a CoroutineScope. A
        // non-null scope of the wrong kind throws ClassCastException here, even though create does
        // not use the receiver.
        val receiver: Any? = if (caseIndex == 24) scope as FlowCollector<*>? else scope as CoroutineScope?
        val result = (create(receiver, completion as Continuation<Any?>?) as SuspendTask).invokeSuspend(Unit)
        return when (caseIndex) {
            // Only these indices, plus 29 and anything outside 0..28 through the last branch, pass
            // invokeSuspend's value through. The other indices in 1..28 always answer Unit, so a
            // null returned by branch 21 also reaches the caller as Unit.
            0, 5, 6, 8, 11, 19, 23 -> result
            in 1..28 -> Unit
            else -> result
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val cache = argument as DiskLruCache
                // Holding the cache's monitor keeps the state check, the trim and the rebuild
                // together against other code locking the same object. A cache that is not
                // initialized, or is already closed, is left untouched.
                synchronized(cache) {
                    if (!cache.initialized || cache.closed) {
                        return Unit
                    }
                    // The two try blocks are independent: a failed trim only sets trimFailed, and
                    // the journal check still runs.
                    try {
                        cache.trimToSize()
                    } catch (e: IOException) {
                        cache.trimFailed = true
                    }
                    try {
                        // Rebuild the journal once enough operations have piled up.
                        if (cache.operationCount >= 2000) {
                            // With operationCount at 1999 nothing happens here; at 2000 or more
                            // the journal is rebuilt.
                            cache.rebuildJournal()
                        }
                    } catch (e: IOException) {
                        // On a failed rebuild the flag is set and journalWriter is replaced by a
                        // SinkBuffer over a new NullSink, so later journal writes go to that sink
                        // instead of the old writer.
                        cache.rebuildFailed = true
                        val sink = NullSink()
                        cache.journalWriter = SinkBuffer(sink)
                    }
                }
                return Unit
            }
            1 -> {
                val view = argument as VideoPlayerView
                val controller = view.controller as PlayerController
                val registry = controller.registry as ListenerRegistry
                (registry.listeners as CopyOnWriteArrayList<Any?>).remove(view)
                registry.notifyChanged()
                return Unit
            }
            2 -> {
                // The same counter object is handed to the file filter and to the log message
                // written at the end of this branch.
                val counter = DownloadCounter()
                val task = argument as CleanupTask
                val directory = task.directory as File?
                val fileFilter = FileFilterFunction(counter, 4)
                // A null directory, or a path that is not a directory, skips deletion, but the
                // debug line is still written.
                if (directory != null && CollectionArrayUtils.isDirectory(directory)) {
                    // Any Throwable during listing or deletion is swallowed, so one failure stops
                    // the remaining deletions but not the log call.
                    try {
                        val files = directory.listFiles()
                        if (files != null) {
                            // Only the directory's direct entries are tested, and an entry the
                            // filter accepts is deleted together with everything under it.
                            for (file in files) {
                                if (file != null && fileFilter.invoke(file) as Boolean) {
                                    CollectionArrayUtils.deleteRecursively(file)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                    }
                }
                (task.logger as AppLogger).debug("DownloadManager", CleanupLogMessage(counter, 0))
                return Unit
            }
            3 -> {
                val task = argument as PendingTask
                task.owner.complete(task)
                return Unit
            }
            4 -> {
                val view = argument as VideoPlayerView
                (view.controller as PlayerViewPool).recycle(view)
                return Unit
            }
            5 -> {
                val mapper = Task2(5)
                val dao = (argument as MediaChunkSource).database.getDownloadDao()
                // The five table names tell Room which table changes make it re-run DownloadQuery,
                // and false runs the query outside a transaction. Room's flow does not query until
                // collected, and here it is returned wrapped with the Task2(5) mapper rather than
                // collected.
                val flow: Flow<*> = FlowUtil.createFlow(
                    dao.db as RoomDatabase,
                    false,
                    arrayOf("DownloadInfo", "PostInfo", "DownloadPostInfo", "Post", "Download"),
                    DownloadQuery(dao, 13)
                )
                return MappedDownloadFlow(flow, mapper, 2)
            }
            6 -> {
                val handler = EmptyHandler(5)
                val database = (argument as MediaDelegate).database as AppDatabase
                val dao = database.getEntityDao3()
                // Only changes to the Media table re-trigger MediaQuery. This branch and branch 8
                // build the same flow; they differ in where the database comes from and in the
                // last argument given to MappedMediaFlow, 0 here and 1 there.
                val flow: Flow<*> = FlowUtil.createFlow(
                    dao.db as RoomDatabase,
                    false,
                    arrayOf("Media"),
                    MediaQuery(dao)
                )
                return MappedMediaFlow(flow, handler, 0)
            }
            7 -> {
                CollectionArrayUtils.deleteRecursively(argument as File)
                return Unit
            }
            8 -> {
                val handler = EmptyHandler(5)
                val dao = (argument as MediaListDelegate).database.getEntityDao3()
                val flow: Flow<*> = FlowUtil.createFlow(
                    dao.db as RoomDatabase,
                    false,
                    arrayOf("Media"),
                    MediaQuery(dao)
                )
                return MappedMediaFlow(flow, handler, 1)
            }
            9 -> {
                val model = argument as DownloadViewModel2
                val titles = model.titles
                val items = model.mediaItems
                // When mediaItems is null nothing is queued, and the branch still returns Unit.
                if (items != null) {
                    val queue = model.downloadQueue
                    val postId = model.postId
                    // titles.current() is read twice, once for each half of the pair.
                    val first = (titles.current() as TextPair).first
                    val second = (titles.current() as TextPair).second
                    val kind = model.postKind
                    val mediaList = ArrayList<MediaInfo>(CollectionUtils.collectionSizeOrDefault(items, 10))
                    for (item in items as Iterable<MediaItem>) {
                        // Each item becomes a MediaInfo with MediaKind.DEFAULT and false, keeping
                        // item order, so three items give a three-entry mediaList in the same
                        // order.
                        mediaList.add(MediaInfo(item.url, MediaKind.DEFAULT, item.preview, item.format, false, item.details))
                    }
                    // All media go into one PostInfo inside a one-element list, so each run with
                    // items enqueues exactly one DownloadInfo.
                    val posts = CollectionArrayUtils.singletonList(PostInfo(postId, first, mediaList, second, kind))
                    queue.enqueue(DownloadInfo(posts))
                }
                return Unit
            }
            10 -> {
                (argument as DatabaseCleaner).database.clearAllTables()
                return Unit
            }
            11 -> {
                // Copies the request's items into a list, which invoke returns to the caller.
                return ListUtils.toList((argument as ListFetchRequest).items)
            }
            12 -> {
                val listener = argument as UnifiedAdCallbackClickTrackListener?
                listener?.onTrackError()
                return Unit
            }
            13 -> {
                (argument as com.appodeal.ads.adapters.iab.unified.g).run()
                return Unit
            }
            14 -> {
                (argument as com.appodeal.ads.h).run()
                return Unit
            }
            15 -> {
                com.appodeal.ads.adapters.iab.mraid.unified.c.N("[PrivacyPreferences] - clearCmpPreferences", null)
                val preferences: SharedPreferences = (argument as com.appodeal.consent.cache.d).a
                // apply() writes the cleared preferences to disk asynchronously, unlike the
                // commit() in branch 22, which writes before returning.
                preferences.edit().clear().apply()
                return Unit
            }
            16 -> {
                ((argument as com.appodeal.ads.regulator.m).a as com.moloco.sdk.acm.eventprocessing.c).a()
                return Unit
            }
            17 -> {
                (argument as com.moloco.sdk.acm.services.a).b.a()
                return Unit
            }
            18 -> {
                val service = argument as com.moloco.sdk.acm.services.c
                // Only a call that flips the flag from false to true logs and registers the
                // observer, so repeated runs add it at most once.
                if (service.c.compareAndSet(false, true)) {
                    com.moloco.sdk.acm.services.d.b(
                        "ApplicationLifecycleTrackerServiceImpl",
                        "Start observing application lifecycle events"
                    )
                    service.a.addObserver(service.b)
                }
                return Unit
            }
            19 -> {
                val bidResult: com.moloco.sdk.internal.b0
                // The string is split on ':' and its second part is split on '.'. The second piece
                // of that split is Base64-decoded, read as UTF-8 and parsed as JSON.
                try {
                    // Read the "exp" claim from the payload part of the token.
                    val bytes = Base64.decode(
                        StringUtils2.splitByDelimiters(
                            StringUtils2.splitByChars(argument as String, charArrayOf(':'))[1] as String,
                            arrayOf("."),
                            0,
                            6
                        )[1] as String,
                        0
                    )
                    val payload = ByteStrings.decodeUtf8(bytes)
                    val expiry = JSONObject(payload).getLong("exp")
                    bidResult = com.moloco.sdk.internal.a0(com.moloco.sdk.internal.bidtoken.a(expiry))
                } catch (e: Exception) {
                    // Any Exception along the way produces the error result, carrying the
                    // exception text and -1, instead of being thrown. Examples are a string
                    // without ':', whose split has no index 1, and a JSON object without "exp".
                    bidResult = com.moloco.sdk.internal.z(com.moloco.sdk.internal.o(e.toString(), -1))
                }
                return bidResult
            }
            20 -> {
                val tracker = argument as com.moloco.sdk.internal.error.crash.b
                // The current default handler is saved in tracker.b before the new one is
                // installed. Once a handler has been saved there, the check skips installing
                // again.
                if (tracker.b == null) {
                    tracker.b = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(com.moloco.sdk.internal.error.crash.a(tracker, 0))
                }
                return Unit
            }
            21 -> {
                val holder = argument as com.appodeal.ads.a5
                // Each service's state decides the action. The first checked state only logs and
                // moves on, the second tries to subscribe and the third is passed over. Any other
                // state ends the loop early with null, which invoke turns into Unit.
                for (service in (holder.d as Lazy2<*>).value as List<com.moloco.sdk.internal.ilrd.m>) {
                    val state = service.getState().value
                    if (state is com.moloco.sdk.internal.ilrd.n) {
                        MolocoLogger.warn(
                            "IlrdService",
                            "Failed to subscribe to " + com.applovin.mediation.adapters.a.y(service.a()) + " ILRD: " + state.a
                        )
                        continue
                    }
                    if (state is com.moloco.sdk.internal.ilrd.p) {
                        val subscription = service.b()
                        // A failed subscription is logged. The service is added to holder.e, and
                        // its shared flow is launched in holder.b, only when the result is not a
                        // Failure.
                        val error = ResultWrapper.exceptionOrNull(subscription)
                        if (error != null) {
                            MolocoLogger.warn(
                                "IlrdService",
                                "Failed to subscribe to " + com.applovin.mediation.adapters.a.y(service.a()) + " ILRD: " + error
                            )
                        }
                        if (subscription !is Failure) {
                            (holder.e as MutableSet<Any?>).add(service)
                            val flow: SharedFlow<*> = service.c()
                            val callback = com.appodeal.ads.utils.session.b(holder, null, 8)
                            FlowUtils.launchIn(OnEachFlow(flow, callback, 3), holder.b as ServiceScope)
                        }
                        continue
                    }
                    if (state !is com.moloco.sdk.internal.ilrd.o) {
                        WhenBranches.noBranchMatched()
                        return null
                    }
                }
                return Unit
            }
            22 -> {
                (argument as com.moloco.sdk.internal.services.init.g).a.edit().clear().commit()
                return Unit
            }
            23 -> {
                val renderer = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.f0
                val markup = renderer.d.a
                // The markup is tested for "<VAST" before "mraid.js", so markup containing both is
                // typed VAST, and markup with neither is STATIC. The type is stored on the
                // renderer and also returned, and invoke passes it on.
                val type = if (StringUtils2.contains(markup, "<VAST", true)) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n.VAST
                } else if (StringUtils2.contains(markup, "mraid.js", true)) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n.MRAID
                } else {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.n.STATIC
                }
                renderer.h = type
                return type
            }
            24 -> {
                return Unit
            }
            25 -> {
                val view = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g
                val tracker = view.k
                val urls = tracker.d as ArrayList<*>?
                if (urls != null) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w.g(
                        tracker.f as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l1,
                        urls,
                        null,
                        14
                    )
                    tracker.d = null
                }
                view.a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c.a)
                return Unit
            }
            26 -> {
                val view = argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b
                val tracker = view.f
                val urls = tracker.c as List<*>?
                if (urls != null) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w.g(
                        tracker.f as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.l1,
                        urls,
                        null,
                        14
                    )
                    tracker.c = null
                }
                val event = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a.DisplayStarted
                // The DisplayStarted event goes to a newly launched coroutine in view.d rather
                // than being handled before this branch returns Unit.
                ContinuationBase.launch(
                    view.d,
                    null,
                    null,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w0(2, view, event, null, false),
                    3
                )
                return Unit
            }
            27 -> {
                (argument as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.f)
                    .a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.b.c)
                return Unit
            }
            28 -> {
                val player = argument as AdPhasePlayer
                val playable = player.playableParts
                val state = player.renderState
                val adParts = player.phase().content.adParts
                // The checks run in order. With no ad parts the player fails. Otherwise, when
                // state.b() holds, onReady is called only if state.c(true) also holds. Otherwise,
                // when state.d() holds, parts are selected. When neither holds, nothing changes.
                if (adParts.isEmpty()) {
                    player.fail(AdLoadError("AdPhase does not contain any ads part", 1))
                } else if (state.b()) {
                    if (state.c(true)) {
                        player.listener.onReady(player)
                    }
                } else if (state.d()) {
                    // Supported ad parts are appended to playableParts. If the list is still empty
                    // afterwards, the player fails; companion parts and resolved items are filled
                    // only when it is not.
                    playable.addAll(player.selectSupported(adParts, PartFilter(player, 0)))
                    if (playable.isEmpty()) {
                        player.fail(AdLoadError("No supported ads found for the given parameters", 1))
                    } else {
                        val extraParts = player.phase().content.extraParts
                        player.companionParts.addAll(player.selectSupported(extraParts, PartFilter(player, 1)))
                        val items = player.phase().content.items
                        val resolved = player.resolvedItems
                        // Each phase item is paired with what player.resolve returns for its key,
                        // and the pairs are appended to resolvedItems in item order.
                        val list = ArrayList<ResolvedItem>(CollectionUtils.collectionSizeOrDefault(items, 10))
                        for (item in items as Iterable<PhaseItem>) {
                            list.add(ResolvedItem(item, player.resolve(item.key)))
                        }
                        resolved.addAll(list)
                    }
                }
                return Unit
            }
            else -> {
                // Index 29 and every index outside 0..28 run the deferred task, and its result
                // reaches the caller through invoke's last branch.
                return (argument as DeferredTask).execute()
            }
        }
    }
}
