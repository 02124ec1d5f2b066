package ru.melronia.tiktok.downloader.services.download.delegate.media.entity

import androidx.annotation.Keep

import unnamed.JsonAutoDetect
import unnamed.JsonProperty
import unnamed.Visibility

/**
 * previewUrl is the only nullable property; JsonProperty keys fix the wire names regardless of
 * renames.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY)
@Keep
data class MediaInfo(
    @JsonProperty("id") val id: String,
    @JsonProperty("resources") val resources: List<MediaResourcesInfo>,
    @JsonProperty("previewUrl") val previewUrl: String?,
    @JsonProperty("isVideo") val isVideo: Boolean,
    @JsonProperty("isDownloaded") val isDownloaded: Boolean,
    @JsonProperty("position") val position: Int,
)
