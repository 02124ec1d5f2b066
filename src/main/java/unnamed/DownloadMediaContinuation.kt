/*
 * Helpers run after a media download and during ad playback. resolveDownloadOutcome settles a
 * download that finished or was stopped: a stopped run either deletes the stored media or raises
 * the failure count, and a finished run marks progress finished and logs one analytics event
 * chosen by the error count. The other functions launch coroutines in the caller's scope, either
 * replacing a held job or starting ad tracking. The last one reads progress-event data from an XML
 * element into holders the caller owns.
 */
package unnamed

import android.content.Context
import com.google.firebase.analytics.ParametersBuilder
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.j1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.c0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.t
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.PostInfo

suspend fun DownloadMediaWorkerDelegate.resolveDownloadOutcome(
    task: DownloadTask,
    counter: DownloadCounter,
    info: PostInfo,
    records: List<DownloadRecord>,
) {
    // When the worker was stopped, no analytics are sent; the download is either discarded or its
    // failure count is updated.
    if (worker.isStopped) {
        val progress = task.progress
        AppLogger.shared.log("DownloadMediaWorkerDelegate:resolveCancelDownloadingMedia")
        // With nothing failed, every media row tied to this post, task and file is removed, along
        // with the download entry itself.
        if (progress.failed == 0) {
            appComponent.database.mediaDao.deleteByPostId(progress.postId)
            appComponent.database.mediaDao.deleteByTaskId(progress.taskId)
            appComponent.database.mediaDao.deleteByFileId(progress.fileId)
            appComponent.database.mediaDao.deleteDownload(task.id)
        } else {
            // Adds the erroring records stored for this post to the failures already counted, e.g.
            // failed 2 with 3 erroring records stores 5.
            val errorCount = appComponent.database.recordDao.getByPostId(progress.postId).count { it.error != null }
            appComponent.database.progressDao.updateFailed(progress.failed + errorCount, progress.fileId)
        }
    } else {
        val progress = task.progress
        // Only items that did not fail are counted: total 10 with failed 2 adds 8.
        counter.mediaDownloaded += progress.total - progress.failed
        progress.finished = true
        appComponent.database.progressDao.updateFinished(progress.finished, progress.fileId)
        if (progress.failed > 0) {
            val storage = appComponent.settings.storage
            // Read, increment and write back the stored counter; putInt takes the value first and
            // the key second.
            storage.putInt(storage.prefs.getInt("KEY_COUNT_MEDIA_DOWNLOADED", 0) + 1, "KEY_COUNT_MEDIA_DOWNLOADED")
        }
        // The outcome below is chosen from the passed records, not from progress.failed.
        val errorCount = records.count { it.error != null }
        // Example with total 4: 0 errors logs success_download, 1 to 3 logs
        // complete_download_with_errors and returns, 4 logs failure_download, and a count above
        // total logs nothing.
        if (errorCount == 0) {
            // initializes the tracker before its shared state is read
            appComponent.analyticsTracker
            val type = info.type
            // The event is sent only while the tracker is enabled, and authorized is always sent
            // as "false".
            if (AnalyticsTracker.isEnabled) {
                val builder = ParametersBuilder()
                builder.param("url", progress.url)
                builder.param("post_type", type.name)
                builder.param("authorized", false.toString())
                AnalyticsTracker.firebaseAnalytics.logEvent("success_download", builder.bundle)
            }
        } else {
            if (errorCount > 0 && errorCount < progress.total) {
                appComponent.analyticsTracker
                val type = info.type
                if (AnalyticsTracker.isEnabled) {
                    val builder = ParametersBuilder()
                    builder.param("url", progress.url)
                    builder.param("post_type", type.name)
                    builder.param("authorized", false.toString())
                    AnalyticsTracker.firebaseAnalytics.logEvent("complete_download_with_errors", builder.bundle)
                }
                // Written to Crashlytics whether or not analytics is enabled.
                CrashlyticsHelper.shared.log(
                    "Download completed with errors: url=${progress.url}"
                )
                return
            }
            if (errorCount == progress.total) {
                appComponent.analyticsTracker
                val type = info.type
                if (AnalyticsTracker.isEnabled) {
                    val builder = ParametersBuilder()
                    builder.param("url", progress.url)
                    builder.param("post_type", type.name)
                    builder.param("authorized", false.toString())
                    AnalyticsTracker.firebaseAnalytics.logEvent("failure_download", builder.bundle)
                }
                CrashlyticsHelper.shared.log(
                    "Download failed: url=${progress.url}"
                )
            }
        }
    }
}

fun CoroutineScope.startPostJob(
    qq: MediaJobHolder,
    fi: MediaRequest,
    mediaRecords: List<DownloadRecord>,
    vu: PostSource,
) {
    // Keeps one job per holder. cancel only requests cancellation, so the old job may still be
    // finishing when the new one starts.
    qq.job?.cancel()
    qq.job = launch { fi.execute(mediaRecords, vu) }
}

fun CoroutineScope.startVastTracking(
    c: VastModel,
    context: Context,
    renderer: t,
    s1: String,
): Job {
    // Starts two sibling coroutines that run concurrently. The Job of the start() call on c goes
    // into VastActivity.n, and the Job of openVastAd is returned.
    VastActivity.n = launch { c.start() }
    return launch { openVastAd(context, renderer, s1) }
}

/**
 * Results go out through the Ref holders, which the caller reads after return. ensureActive throws
 * CancellationException if the scope is already cancelled.
 */
suspend fun CoroutineScope.parseNestedProgressEvents(
    parser: XmlPullParser,
    progressEvent: Ref.ObjectRef<c0?>,
    progressOffset: Ref.ObjectRef<Any?>,
    text: Ref.ObjectRef<String?>,
) {
    ensureActive()
    if (j1.i(parser)) {
        parser.nextTag()
    }
    if (parser.eventType == XmlPullParser.END_DOCUMENT) {
        return
    }
    if (parser.eventType != XmlPullParser.START_TAG) {
        throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
    }
    val depth = parser.depth
    // Level 0 is the element itself: its START_TAG, its own text and its END_TAG, which ends the
    // parse. Events at level 1 are handed to j1.l, and deeper ones are passed over.
    while (parser.depth >= depth) {
        val level = parser.depth - depth
        if (level != 0) {
            // skips tags nested below the direct children
            if (level == 1) {
                j1.l(parser)
            }
        } else if (parser.eventType == XmlPullParser.START_TAG) {
            // Maps the "event" value to a c0 constant; an unknown or absent value stores null. For
            // example, event="start" gives c0.Start.
            progressEvent.element = when (j1.f(parser, "event")) {
                "midpoint" -> c0.Midpoint
                "thirdQuartile" -> c0.ThirdQuartile
                "progress" -> c0.Progress
                "resume" -> c0.Resume
                "rewind" -> c0.Rewind
                "unmute" -> c0.UnMute
                "complete" -> c0.Complete
                "closeLinear" -> c0.CloseLinear
                "mute" -> c0.Mute
                "skip" -> c0.Skip
                "pause" -> c0.Pause
                "start" -> c0.Start
                "firstQuartile" -> c0.FirstQuartile
                "creativeView" -> c0.CreativeView
                else -> null
            }
            progressOffset.element = j1.f(parser, "offset")?.let { j1.o(it) }
        } else {
            if (parser.eventType == XmlPullParser.TEXT && !parser.text.isNullOrBlank()) {
                // Only non-blank text is kept, trimmed; a later non-blank text event overwrites an
                // earlier one.
                text.element = parser.text.trim()
            } else if (parser.eventType == XmlPullParser.END_TAG) {
                return
            }
        }
        parser.next()
    }
}
