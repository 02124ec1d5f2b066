package ru.melronia.tiktok.downloader.services.download.delegate.media.entity

import androidx.annotation.Keep

import unnamed.JsonAutoDetect
import unnamed.JsonProperty
import unnamed.Visibility

/**
 * The JSON key "posts" is set by JsonProperty, independent of the Kotlin name.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY)
@Keep
data class DownloadInfo(
    @JsonProperty("posts") val posts: List<PostInfo>,
)
