/*
 * Plain value holders for the notifications screen: a titled list with a flag for ads, where each
 * entry has a required title and optional icon, comment and button fields.
 */
package ru.melronia.tiktok.downloader.core.data.config.remote.entity

/** The message list of the notifications screen, as the remote config gives it. */
data class NotificationsInfo(
    val title: String,
    val adsVisible: Boolean,
    val notifications: List<NotificationInfo>,
)

data class NotificationInfo(
    val iconUrl: String?,
    val title: String,
    val comment: String?,
    val buttonTitle: String?,
    val buttonUrl: String?,
)
