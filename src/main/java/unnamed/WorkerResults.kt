/*
 * Declares the result types of the download workers and post sources, plus a handler that ends the
 * info step. WorkerResult splits into a success branch, which may carry DownloadInfo, and a retry
 * branch whose error case is WorkerErrorResult. ResultHandler turns found DownloadInfo into a
 * media download and reports success either way.
 */
package unnamed

import androidx.work.ListenableWorker
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.PostInfo

// What a worker delegate ends with: a success, maybe with the info found, or a failure
sealed class WorkerResult

open class SuccessResult(val value: DownloadInfo?) : WorkerResult()

class WorkerSuccessResult : SuccessResult(null)

class WorkerDownloadInfoResult(info: DownloadInfo) : SuccessResult(info)

open class RetryResult : WorkerResult()

class WorkerErrorResult : RetryResult()

interface SuspendWork

/**
 * Ends the info step: found info goes on to the media step (DownloadManagerImpl.download), under a
 * new download id.
 */
class ResultHandler(val worker: ListenableWorker, val manager: DownloadManager2?) {
    fun invoke(info: DownloadInfo?): ListenableWorker.Result {
        // With no manager given, a new DownloadManagerImpl is made on each call. A null info skips
        // the download but still returns success, so the work is not retried from here.
        if (info != null) (manager ?: DownloadManagerImpl()).download(info)
        return ListenableWorker.Result.success()
    }
}

sealed class DownloadOutcome {
    class Success(val post: PostInfo) : DownloadOutcome()
    class Failure(val error: DownloadError, val throwable: Throwable?) : DownloadOutcome()
}

// A request or an answer of a post source, or why there is none
sealed class FetchResult

class FetchSuccess(val value: Any) : FetchResult()

/**
 * The defaults let a failure be built with no cause: UNKNOWN_ERROR and no throwable.
 */
class FetchFailure(val error: UrlError = UrlError.UNKNOWN_ERROR, val throwable: Throwable? = null) : FetchResult()

/**
 * Being a data class, two requests with the same id, type and cookie compare equal.
 */
data class MediaRequest(val id: String, val type: MediaType, val cookie: String?)

enum class UrlType { VIDEO, CAROUSEL, MOBILE, UNKNOWN }

// The other two shapes BaseCoroutineWorker can be built from; no download job uses them
class Registry

class Node
