/*
 * When the notification is dismissed, this drops the download's stored values at once and deletes
 * its database rows on a background thread, keeping the broadcast open until they are gone.
 */
package ru.melronia.tiktok.downloader.receivers.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.concurrent.thread
import unnamed.AppContainer

/**
 * The "already downloaded" notification was swiped away: nothing more will be asked about that
 * download, so its stored info goes, with its Download rows, then its DownloadInfo rows
 * (SwitchedSuspendLambda's order), off the main thread.
 */
class DeleteAlreadyDownloadNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent that carries no id does nothing.
        val downloadId = intent.getStringExtra("KEY_DOWNLOAD_ID") ?: return
        val container = AppContainer.get(context)
        container.resultStorage.remove(downloadId)
        // goAsync keeps the broadcast alive after onReceive returns, and finish in the finally
        // block releases it even when a delete throws.
        val pending = goAsync()
        thread {
            try {
                container.database.downloadDao().deleteByWorkId(downloadId)
                container.database.downloadDao().cancelByWorkId(downloadId)
            } finally {
                pending.finish()
            }
        }
    }
}
