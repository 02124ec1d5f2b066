/*
 * Jackson-mapped description of one media item in a post, with its downloadable resources and
 * state flags. Field visibility ANY lets Jackson detect the backing fields whatever their
 * visibility.
 */
package ru.melronia.tiktok.downloader.services.download.delegate.media.entity

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility

/**
 * isDownloaded across a post's items decides which already-downloaded message MainActivity shows.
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
