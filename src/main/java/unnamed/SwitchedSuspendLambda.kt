/*
 * Packs thirty suspend bodies into one class, where caseIndex picks the body that invokeSuspend
 * runs and primary and secondary carry that body's two captured values. A call to invoke goes
 * through create, which copies the captured values into a fresh instance bound to the new
 * completion, and then runs invokeSuspend on that copy; case 27 builds its copy directly instead.
 * The bodies update Room tables for downloads and posts, forward values to callbacks and
 * registries, size share views to the screen, decode bitmaps, run a blocking function that the
 * scope's job can interrupt, and pass data to ad SDK callbacks and preference editors. Only the
 * bodies named in invoke hand a value back; the others finish with Unit.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.WindowManager
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import com.appodeal.ads.VideoData
import com.appodeal.ads.ext.asSuccess
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.revenue.RevenueInfo
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import ru.melronia.tiktok.downloader.receivers.download.DeleteAlreadyDownloadNotificationReceiver
import ru.melronia.tiktok.downloader.receivers.download.DownloadReceiver
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.PostInfo

/**
 * One suspend lambda class shared by several call sites; [caseIndex] selects the body,
 * [primary] and [secondary] hold the captured values.
 */
@Suppress("UNCHECKED_CAST")
class SwitchedSuspendLambda(
    var primary: Any?,
    val secondary: Any?,
    completion: Continuation<*>?,
    val caseIndex: Int
) : SuspendLambdaBase(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * Leaves primary null; invoke's case 27 uses this form and assigns primary afterwards from its
     * first argument.
     */
    constructor(secondary: Any?, completion: Continuation<*>?, caseIndex: Int) :
        this(null, secondary, completion, caseIndex)

    /**
     * Each call builds a fresh instance bound to the given completion, so running the body never
     * changes this object. Cases 13 and 27 take value, the first argument of invoke, as primary;
     * every other case copies its own primary. Any index outside 0 to 28 becomes 29, which
     * invokeSuspend's else branch handles.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (caseIndex) {
            0 -> SwitchedSuspendLambda(primary, secondary, completion, 0)
            1 -> SwitchedSuspendLambda(primary, secondary, completion, 1)
            2 -> SwitchedSuspendLambda(primary, secondary, completion, 2)
            3 -> SwitchedSuspendLambda(primary, secondary, completion, 3)
            4 -> SwitchedSuspendLambda(primary, secondary, completion, 4)
            5 -> SwitchedSuspendLambda(primary, secondary, completion, 5)
            6 -> SwitchedSuspendLambda(primary, secondary, completion, 6)
            7 -> SwitchedSuspendLambda(primary, secondary, completion, 7)
            8 -> SwitchedSuspendLambda(primary, secondary, completion, 8)
            9 -> SwitchedSuspendLambda(primary, secondary, completion, 9)
            10 -> SwitchedSuspendLambda(primary, secondary, completion, 10)
            11 -> SwitchedSuspendLambda(primary, secondary, completion, 11)
            12 -> SwitchedSuspendLambda(primary, secondary, completion, 12)
            // For case 13, value is the CoroutineScope from which the body reads its job.
            13 -> SwitchedSuspendLambda(value, secondary, completion, 13)
            14 -> SwitchedSuspendLambda(primary, secondary, completion, 14)
            15 -> SwitchedSuspendLambda(primary, secondary, completion, 15)
            16 -> SwitchedSuspendLambda(primary, secondary, completion, 16)
            17 -> SwitchedSuspendLambda(primary, secondary, completion, 17)
            18 -> SwitchedSuspendLambda(primary, secondary, completion, 18)
            19 -> SwitchedSuspendLambda(primary, secondary, completion, 19)
            20 -> SwitchedSuspendLambda(primary, secondary, completion, 20)
            21 -> SwitchedSuspendLambda(primary, secondary, completion, 21)
            22 -> SwitchedSuspendLambda(primary, secondary, completion, 22)
            23 -> SwitchedSuspendLambda(primary, secondary, completion, 23)
            24 -> SwitchedSuspendLambda(primary, secondary, completion, 24)
            25 -> SwitchedSuspendLambda(primary, secondary, completion, 25)
            26 -> SwitchedSuspendLambda(primary, secondary, completion, 26)
            // For case 27, value becomes the consent state that the body logs and stores.
            27 -> SwitchedSuspendLambda(value, secondary, completion, 27)
            28 -> SwitchedSuspendLambda(primary, secondary, completion, 28)
            else -> SwitchedSuspendLambda(primary, secondary, completion, 29)
        }

    /**
     * scope is the lambda's first argument and completion is its continuation; the result of
     * invokeSuspend is returned only for the cases listed below.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        when (caseIndex) {
            // Case 27 skips create: it builds the instance with the secondary-only constructor,
            // sets primary to the first argument as create would, and returns Unit whatever the
            // body returns.
            27 -> {
                val state = scope
                val lambda = SwitchedSuspendLambda(secondary, completion as Continuation<*>, 27)
                lambda.primary = state
                lambda.invokeSuspend(Unit)
                Unit
            }
            else -> {
                // create always returns a SwitchedSuspendLambda, so the cast holds, and the new
                // instance is started with Unit as its result.
                val value = (create(scope, completion as Continuation<*>) as SwitchedSuspendLambda).invokeSuspend(Unit)
                // Only some bodies hand their result back; the rest complete with Unit
                when (caseIndex) {
                    // These are the bodies that produce a value: a download id (4), a media result
                    // (5), the results of process and load (11, 12), the function's result (13), a
                    // height (15), a bitmap or null (21) and a video data result (26).
                    4, 5, 11, 12, 13, 15, 21, 26 -> value
                    else -> Unit
                }
            }
        }

    /**
     * Every body passes result to RuntimeUtils.throwOnFailure, but cases 1, 9, 13 and 15 cast a
     * captured value first, so a wrong type fails with ClassCastException before the failure check
     * runs.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        return when (caseIndex) {
            // Hands the captured item to the host's listener and returns nothing.
            0 -> {
                RuntimeUtils.throwOnFailure(result)
                (primary as CollectorHost).listener.onCollected(secondary as CollectedItem)
                unit
            }
            1 -> {
                // The file is written only when the global setting exists; a null setting leaves
                // it untouched, and errors inside the try, including write failures, are only
                // logged as warnings.
                val file = secondary as File
                RuntimeUtils.throwOnFailure(result)
                try {
                    val string = Settings.Global.getString((primary as Context).contentResolver, "bmsdk_dfp")
                    string?.let {
                        Log.d("Debugger", "Debug config found, restart the app to apply")
                        // Parent directories are created first so that writeText has a place to
                        // write; the result of mkdirs is ignored.
                        file.parentFile?.mkdirs()
                        FileUtils.writeText(file, it)
                    }
                } catch (e: Throwable) {
                    Log.w("Debugger", e)
                }
                unit
            }
            2 -> {
                RuntimeUtils.throwOnFailure(result)
                // Deletes the download row, then runs StringBoundLambda case 4 with the same id in
                // a blocking Room call on the notification DAO's database, and cancels the
                // notification for that id only after both database steps.
                val receiver = primary as DeleteAlreadyDownloadNotificationReceiver
                val database = receiver.database
                val dao = database.value.downloadDao()
                val id = secondary as String
                dao.deleteById(id)
                performBlocking(database.value.notificationDao().db as RoomDatabase, false, true, StringBoundLambda(id, 4))
                val manager = receiver.downloadManager.value
                manager.notifications.cancel(id)
                unit
            }
            3 -> {
                RuntimeUtils.throwOnFailure(result)
                // Calls the handler's onUri with the uri first, then removes this request from the
                // registry's pending list and calls update, so the registry changes only after the
                // callback returns; if the callback throws, the request stays pending.
                val request = primary as UriRequest
                val handler = request.handler as UriCallbackHandler
                val uri = secondary as Uri
                (handler.onUri as Function1<Uri, Any?>).invoke(uri)
                val registry = handler.registry as RequestRegistry
                (registry.pending as CopyOnWriteArrayList<Any?>).remove(request)
                registry.update()
                unit
            }
            4 -> {
                RuntimeUtils.throwOnFailure(result)
                // Matches on URL: the owner's downloads are searched for one whose URL equals the
                // progress URL. With no match, a DownloadEntity holding the progress byte counts
                // is inserted through DaoLambda case 6, and the Long from that blocking call
                // becomes the id. With a match, its byte counts are updated by id and its existing
                // id is returned.
                val delegate = primary as DownloadMediaWorkerDelegate
                val progress = secondary as DownloadProgress
                // If several rows share the URL, only the first one returned by getByOwner is
                // updated.
                val existing = delegate.storage().database().downloadDao().getByOwner(delegate.downloadKey())
                    .firstOrNull { it.download.url == progress.url }
                val id: Long
                if (existing == null) {
                    val dao = delegate.storage().database().downloadDao()
                    val entity = DownloadEntity(progress.url, delegate.downloadKey(), null, progress.downloadedBytes, progress.totalBytes, 25)
                    // The cast assumes the blocking insert yields a Long.
                    id = performBlocking(dao.db as RoomDatabase, false, true, DaoLambda(6, dao, entity)) as Long
                } else {
                    val download = existing.download
                    val dao = delegate.storage().database().downloadDao()
                    performBlocking(
                        dao.db as RoomDatabase, false, true,
                        ProgressUpdateLambda(progress.downloadedBytes, progress.totalBytes, download.id)
                    )
                    id = download.id
                }
                id
            }
            5 -> {
                RuntimeUtils.throwOnFailure(result)
                // Reuses the owner's post with the same URL when one exists. Otherwise it inserts
                // a new post built from postInfo, with the holder's media count set to
                // postInfo.media.size (for example 3 for a three-item post), and returns the
                // converted inserted entity.
                val delegate = primary as DownloadMediaWorkerDelegate
                val postInfo = secondary as PostInfo
                var mediaResult: Any? = null
                val post = delegate.storage().database().downloadDao().getByOwner(delegate.downloadKey())
                    .mapNotNull { it.post }
                    .firstOrNull { it.info.url == postInfo.url }
                if (post != null) {
                    mediaResult = DownloadMediaWorkerDelegate.toResult(post)
                }
                // Also reached when a post matched but toResult gave null for it.
                if (mediaResult == null) {
                    val mediaDao = delegate.storage().database().postDao()
                    val infoEntity = PostInfoEntity(0L, postInfo.url, postInfo.username, postInfo.caption, null, postInfo.type)
                    val holder = DownloadMediaHolder(
                        0L, delegate.downloadKey(), delegate.downloadTitle(), postInfo.media.size,
                        0, 0, true, false, false, null, null
                    )
                    val keys = MediaKeys(0L, 0L, 0L)
                    val postEntity = PostEntity(keys, infoEntity, holder)
                    mediaResult = DownloadMediaWorkerDelegate.toResult(
                        performBlocking(mediaDao.delegate as RoomDatabase, false, true, PostDaoLambda(2, mediaDao, postEntity)) as PostEntity
                    )
                }
                mediaResult
            }
            6 -> {
                RuntimeUtils.throwOnFailure(result)
                // Cancels the running download only when findById finds one, but deletes the
                // stored rows and cancels the notification in every case, so an id with no active
                // download still has its data cleared.
                val receiver = primary as DownloadReceiver
                val manager = receiver.downloadManager
                val id = secondary as String
                val info = manager.value.findById(id)
                if (info != null) {
                    manager.value.cancel(info)
                }
                // Deletes the row by id first and its related rows second.
                receiver.database.value.downloadDao().let { it.deleteById(id); it.deleteRelatedById(id) }
                manager.value.notifications.cancel(id)
                unit
            }

            7 -> {
                RuntimeUtils.throwOnFailure(result)
                val request = primary as UriRequest
                (request.handler as UriRequestHandler).onUriReceived(request, secondary as Uri)
                unit
            }
            8 -> {
                RuntimeUtils.throwOnFailure(result)
                // Runs DaoLambda case 5 with the record in a blocking Room call on the download
                // DAO's database.
                val dao = (primary as DownloadStore).database.downloadDao()
                performBlocking(dao.db as RoomDatabase, false, true, DaoLambda(5, dao, secondary as DownloadRecord))
                unit
            }
            9 -> {
                // Maps the stage's ordinal: 0 fires showSignal, 2 fires animateSignal, and 1 and 3
                // do nothing. Any other ordinal calls EnumBranches.unmatched and, if that returns,
                // yields null.
                val viewModel = secondary as ScanViewModel
                RuntimeUtils.throwOnFailure(result)
                when ((primary as AnimationStage).ordinal) {
                    0 -> {
                        SignalUtils.fire(viewModel.showSignal)
                        unit
                    }
                    1 -> unit
                    2 -> {
                        SignalUtils.fire(viewModel.animateSignal)
                        unit
                    }
                    3 -> unit
                    else -> {
                        EnumBranches.unmatched()
                        null
                    }
                }
            }
            10 -> {
                RuntimeUtils.throwOnFailure(result)
                (primary as ScanViewModel).results.post(secondary as ScanResult)
                unit
            }
            // The value returned by process becomes the lambda's result, because invoke passes
            // case 11 through.
            11 -> {
                RuntimeUtils.throwOnFailure(result)
                (primary as TaggedHolder).process(secondary as List<MediaInfo>)
            }
            // Likewise, the value returned by load is passed back for case 12.
            12 -> {
                RuntimeUtils.throwOnFailure(result)
                (primary as MediaSource2).load(secondary as List<MediaInfo>)
            }
            13 -> {
                // Runs the captured function on the calling thread while the scope's job is
                // watched. threadState is passed to JobUtils.invokeOnCompletion together with the
                // job from the scope's context, and the returned handle is kept in cancelHandle.
                // An InterruptedException raised here is rethrown as a CancellationException with
                // the original as its cause.
                val scope = primary as CoroutineScope
                RuntimeUtils.throwOnFailure(result)
                val coroutineContext = scope.coroutineContext
                val function = secondary as () -> Any?
                try {
                    val threadState = InterruptibleThreadState()
                    threadState.cancelHandle = JobUtils.invokeOnCompletion(JobUtils.jobOf(coroutineContext), true, threadState)
                    val stateUpdater = InterruptibleThreadState.stateUpdater
                    // Each pass reads the state. A state of 0 is set to 0 again through
                    // compareAndSet, and the pass retries if that fails; 2 and 3 go straight on;
                    // any other nonzero value goes to invalidState. The first pass that gets past
                    // the check runs the function and returns, which ends the loop.
                    while (true) {
                        val state = stateUpdater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                InterruptibleThreadState.invalidState(state)
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        try {
                            // clearInterrupt sits in finally, so it runs whether the function
                            // returns or throws.
                            return function()
                        } finally {
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            14 -> {
                RuntimeUtils.throwOnFailure(result)
                val action = primary as DownloadRoomAction
                val info = secondary as DownloadInfo
                action.downloadEvents.post(DownloadInfoMapper.toEntity(info))
                unit
            }
            15 -> {
                // Returns a height in pixels. A MediaSource scales its stored dimensions to screen
                // width; a UrlMediaSource scales a measured or default bound to screen width,
                // rounding up; content that is not a ShareItemHolder uses five sixths of the
                // screen height. A holder whose source is neither type leaves the height at 0.
                val item = secondary as ShareItem
                RuntimeUtils.throwOnFailure(result)
                val content = primary as ShareContent
                var height = 0
                if (content is ShareItemHolder) {
                    val source = content.source
                    if (source is MediaSource) {
                        val screenSize = Point()
                        ((item.context.getSystemService("window") as WindowManager).defaultDisplay).getSize(screenSize)
                        // Scales the media to screen width, e.g. screen 1080, media 540x960 gives
                        // scale = 2.0 and height 1920.
                        val scale = screenSize.x.toFloat() / source.dimensions.width
                        height = (source.dimensions.height * scale).toInt()
                    } else if (source is UrlMediaSource) {
                        val screenSize = Point()
                        ((item.context.getSystemService("window") as WindowManager).defaultDisplay).getSize(screenSize)
                        // The default bound divides before it multiplies, so a screen height of
                        // 1919 gives 1919 / 6 = 319, times 5 = 1595.
                        var bound = Point(screenSize.x, screenSize.y / 6 * 5)
                        if (content is VideoShareItem) {
                            val videoSource = content.source as UrlMediaSource
                            val uri = Uri.parse(videoSource.uri)
                            val path = videoSource.path
                            var videoSize: Point? = null
                            // Any early return leaves videoSize null, so bound keeps its default.
                            run {
                                try {
                                    // The path is read directly only when
                                    // RuntimeUtils.useUriAccess is false and a path exists;
                                    // otherwise the uri is used, so a null path always falls back
                                    // to the uri.
                                    if (!RuntimeUtils.useUriAccess() && path != null) {
                                        // A missing file returns without logging anything.
                                        if (!File(path).exists()) return@run
                                        val retriever = MediaMetadataRetriever()
                                        try {
                                            retriever.setDataSource(path)
                                        } catch (e: Exception) {
                                            // The retriever is released here on failure and in the
                                            // finally block after reading, so each branch that
                                            // creates one releases it once.
                                            retriever.release()
                                            AppLogger.logError(Throwable("path: $path", e))
                                            return@run
                                        }
                                        try { videoSize = ImageSize.videoSize(retriever) } finally { retriever.release() }
                                    } else {
                                        if (!UriUtils.isAccessible(item.context, uri)) return@run
                                        val retriever = MediaMetadataRetriever()
                                        try {
                                            retriever.setDataSource(item.context, uri)
                                        } catch (e: Exception) {
                                            retriever.release()
                                            AppLogger.logError(Throwable("uri: $uri", e))
                                            return@run
                                        }
                                        try { videoSize = ImageSize.videoSize(retriever) } finally { retriever.release() }
                                    }
                                } catch (e: IllegalArgumentException) {
                                    // Only IllegalArgumentException is caught here; other
                                    // exceptions propagate out of the body.
                                    AppLogger.logError(e)
                                }
                            }
                            bound = videoSize ?: bound
                        } else {
                            // Images take their size from ImageSize.mediaSize and keep the default
                            // bound when it returns null.
                            bound = ImageSize.mediaSize(item.context, Uri.parse(source.uri), source.path) ?: bound
                        }
                        // Rounded up, e.g. screen width 1080, video 720x1280 gives scale = 1.5 and
                        // height ceil(1920.0) = 1920.
                        val scale = screenSize.x.toDouble() / bound.x
                        height = Math.ceil(bound.y * scale).toInt()
                    }
                } else {
                    val screenSize = Point()
                    ((item.context.getSystemService("window") as WindowManager).defaultDisplay).getSize(screenSize)
                    val bound = Point(screenSize.x, screenSize.y / 6 * 5)
                    // bound.x equals screenSize.x, so scale is 1.0 and the height is five sixths of the screen
                    // height, e.g. 1920 gives 1600.
                    val scale = screenSize.x.toDouble() / bound.x
                    height = Math.ceil(bound.y * scale).toInt()
                }
                height
            }
            16 -> {
                // If current.value is null, nothing is called.
                RuntimeUtils.throwOnFailure(result)
                (primary as ListenerRef).current.value?.onValue(secondary)
                unit
            }
            17 -> {
                RuntimeUtils.throwOnFailure(result)
                // Looks up the MediaSource2 behind the DAO's delegate and hands the media info to
                // its listener.
                val dispatcher = (primary as MediaDao).delegate as MediaSource2
                (dispatcher.listener as MediaListener).deliver(secondary as MediaInfo)
                unit
            }
            18 -> {
                RuntimeUtils.throwOnFailure(result)
                ((primary as MediaDao).delegate as MediaSource2).onSuccess(secondary)
                unit
            }
            19 -> {
                RuntimeUtils.throwOnFailure(result)
                (primary as MediaCallback).deliver(secondary as MediaInfo)
                unit
            }
            20 -> {
                RuntimeUtils.throwOnFailure(result)
                (primary as MediaCallback).onSuccess(secondary)
                unit
            }
            21 -> {
                RuntimeUtils.throwOnFailure(result)
                // A null file yields null without touching options. Otherwise the file must pass
                // isValidFile and have a non-zero length before decoding, and any Throwable from
                // decodeFile becomes null.
                when (val file = primary as File?) {
                    null -> null
                    else -> {
                        val options = secondary as BitmapFactory.Options
                        if (CollectionArrayUtils.isValidFile(file) && file.length() > 0) {
                            val bitmap = try {
                                BitmapFactory.decodeFile(file.path, options)
                            } catch (throwable: Throwable) {
                                null
                            }
                            bitmap
                        } else {
                            null
                        }
                    }
                }
            }
            22 -> {
                // A null listener skips the call.
                RuntimeUtils.throwOnFailure(result)
                (primary as UnifiedAdCallbackClickTrackListener?)?.onTrackSuccess(secondary as JSONObject)
                unit
            }
            23 -> {
                RuntimeUtils.throwOnFailure(result)
                com.appodeal.ads.adapters.iab.utils.d.e(primary as Context, com.appodeal.ads.adapters.iab.utils.d.d(secondary as String))
                unit
            }
            24 -> {
                RuntimeUtils.throwOnFailure(result)
                // Finds the AdType whose code equals info.adType, using an empty display name when
                // none matches. The revenue is multiplied by 1000 before it is passed, so 0.0025
                // becomes 2.5. The call is skipped when b is null.
                val types = AdType.values()
                val info = secondary as RevenueInfo
                val adTypeDisplayName = types.firstOrNull { it.code == info.adType }?.let { it.displayName } ?: ""
                (primary as com.appodeal.ads.e4).b?.onImpression(adTypeDisplayName, info.demandSource, info.adUnitName, info.revenue * 1000.0)
                unit
            }
            25 -> {
                // Passes the ad type's display name, and is skipped when b is null.
                RuntimeUtils.throwOnFailure(result)
                (primary as com.appodeal.ads.e4).b?.onWaterfallStart((secondary as AdType).displayName)
                unit
            }
            26 -> {
                RuntimeUtils.throwOnFailure(result)
                // A remote video yields a Result wrapping a local URI, any other non-null
                // VideoData is wrapped as a success unchanged, and null yields null.
                val videoData = primary as VideoData?
                if (videoData is VideoData.Remote) {
                    val downloader = (secondary as com.appodeal.ads.nativead.downloader.c).c.value as com.appodeal.ads.nativead.downloader.i
                    // runCatching turns any exception in the block into a failed Result instead of
                    // throwing it. This includes requireNotNull failing after an error while
                    // building the file was logged.
                    val remoteUrl = videoData.remoteUrl
                    // The video is cached once under the downloader's directory and handed out as a local URI
                    runCatching {
                        val context = downloader.a
                        var file: File? = null
                        try {
                            val directory = com.appodeal.ads.adapters.iab.mraid.unified.c.y(context)
                            val name = com.appodeal.ads.adapters.iab.mraid.unified.c.T(remoteUrl)
                            file = File(directory, name)
                        } catch (e: Exception) {
                            com.appodeal.ads.utils.Log.log(e)
                        }
                        requireNotNull(file)
                        // Only a missing or empty file triggers a download and thumbnail creation;
                        // an existing non-empty file is reused as is.
                        if (!file.exists() || file.length() == 0L) {
                            com.appodeal.ads.adapters.iab.mraid.unified.c.M(FileOutputStream(file), remoteUrl)
                            ThumbnailUtils.createVideoThumbnail(file.path, 1)
                        }
                        Uri.fromFile(file)
                    }.map { VideoData.LocalUri(it) }
                } else if (videoData != null) {
                    videoData.asSuccess()
                } else {
                    null
                }
            }
            27 -> {
                RuntimeUtils.throwOnFailure(result)
                // primary was set from invoke's first argument; the state is logged first and then
                // written to e.value.
                val state = primary as com.appodeal.ads.regulator.l
                logInternal("ConsentSdk", "Consent state updated: $state")
                (secondary as com.appodeal.ads.regulator.m).e.value = state
                unit
            }
            28 -> {
                // Clears the stored CampaignFrequency entries first, so keys absent from the JSON
                // are removed. It then stores each key through getString, which turns non-string
                // values into text, and applies everything in one edit.
                RuntimeUtils.throwOnFailure(result)
                (primary as com.appodeal.ads.storage.j).b(com.appodeal.ads.storage.c.CampaignFrequency).edit().let { editor ->
                    editor.clear()
                    val obj = secondary as JSONObject
                    obj.keys().forEach { editor.putString(it, obj.getString(it)) }
                    editor.apply()
                }
                unit
            }
            else -> {
                // Reached for index 29 and for any index outside 0 to 28. Writes the session's
                // uuid and its uptime and start timestamp values under fixed keys in one chained
                // apply.
                RuntimeUtils.throwOnFailure(result)
                (primary as com.appodeal.ads.storage.j).b(com.appodeal.ads.storage.c.Default).edit().let { editor ->
                    val session = secondary as com.appodeal.ads.utils.session.c
                    editor.putString("session_uuid", session.b).putLong("session_uptime", session.e).putLong("session_uptime_m", session.f).putLong("session_start_ts", session.c).putLong("session_start_ts_m", session.d).apply()
                }
                unit
            }
        }
    }
}
