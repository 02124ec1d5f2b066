package unnamed

import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker

/**
 * Step 2, the media download of a stored DownloadInfo (KEY_DOWNLOAD_INFO), is the next issue; until
 * then the step ends as a failure and leaves the stored info in place.
 */
class DownloadMediaWorkerDelegate(override val worker: DownloadWorker, val manager: DownloadManager2?, val flags: Int) :
    BaseCoroutineWorker(worker) {
    override suspend fun onResult(): Any? = null

    override suspend fun onFailure(exception: Throwable): Any? = null

    override suspend fun onTimeout(): Any? = null

    override suspend fun performWork(): WorkerResult = WorkerErrorResult()
}
