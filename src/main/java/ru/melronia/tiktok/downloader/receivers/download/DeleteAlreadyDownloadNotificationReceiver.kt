package ru.melronia.tiktok.downloader.receivers.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import unnamed.AppContainer

/**
 * The "already downloaded" notification was swiped away: nothing more will be asked about that
 * download, so its stored info goes.
 */
class DeleteAlreadyDownloadNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val downloadId = intent.getStringExtra("KEY_DOWNLOAD_ID") ?: return
        AppContainer.get(context).resultStorage.remove(downloadId)
    }
}
