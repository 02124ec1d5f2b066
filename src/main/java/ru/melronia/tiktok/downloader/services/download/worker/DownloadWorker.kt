/*
 * Runs as a WorkManager coroutine job that picks its step from which marker file is in a
 * per-download folder under filesDir, named by the KEY_DOWNLOAD_ID input. A KEY_URLS file runs the
 * info delegate, and its success value goes to ResultHandler. Otherwise a KEY_DOWNLOAD_INFO file
 * runs the media delegate. Any retry outcome, or neither file, ends the work as a failure.
 */
package ru.melronia.tiktok.downloader.services.download.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.io.File
import unnamed.DownloadInfoWorkerDelegate
import unnamed.DownloadMediaWorkerDelegate
import unnamed.ResultHandler
import unnamed.RetryResult
import unnamed.SettingsStore
import unnamed.StoreHolder
import unnamed.SuccessResult

class DownloadWorker(
    appContext: Context,
    params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    private val storage by lazy { SettingsStore(StoreHolder(applicationContext)) }
    private val folderName by lazy { inputData.getString(KEY_DOWNLOAD_ID).orEmpty() }

    // Looks for the file in the worker's folder, creating the folder first if it is missing
    private fun hasFile(fileName: String): Boolean {
        val context = storage.holder.context
        val folder = File(context.filesDir, folderName)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        return File(folder, fileName).exists()
    }

    override suspend fun doWork(): Result {
        // The check order matters: a folder that holds both files is treated as the info step.
        return if (hasFile(KEY_URLS)) {
            // A RetryResult still ends in Result.failure() rather than Result.retry(), so
            // WorkManager does not run this work again.
            when (val result = DownloadInfoWorkerDelegate(this).doWorkWithTimeout()) {
                is SuccessResult -> ResultHandler(this, null).invoke(result.value)
                is RetryResult -> Result.failure()
            }
        } else if (hasFile(KEY_DOWNLOAD_INFO)) {
            when (DownloadMediaWorkerDelegate(this, null, 4).doWorkWithTimeout()) {
                is SuccessResult -> Result.success()
                is RetryResult -> Result.failure()
            }
        } else {
            Result.failure()
        }
    }

    companion object {
        const val KEY_URLS = "KEY_URLS"
        const val KEY_DOWNLOAD_INFO = "KEY_DOWNLOAD_INFO"
        const val KEY_DOWNLOAD_ID = "KEY_DOWNLOAD_ID"
    }
}
