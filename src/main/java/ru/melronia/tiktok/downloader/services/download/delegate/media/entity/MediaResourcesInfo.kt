/*
 * One downloadable file of a media item, mapped by Jackson from JSON keys that match the property
 * names.
 */
package ru.melronia.tiktok.downloader.services.download.delegate.media.entity

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility

@JsonAutoDetect(fieldVisibility = Visibility.ANY)
@Keep
data class MediaResourcesInfo(
    @JsonProperty("url") val url: String,
    @JsonProperty("format") val format: String,
    @JsonProperty("width") val width: Int,
    @JsonProperty("height") val height: Int,
)
