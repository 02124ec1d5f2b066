/*
 * Holds one post's fields, each bound to an explicit JSON name for Jackson; clone returns a copy
 * that keeps every other field and swaps only the media list.
 */
package ru.melronia.tiktok.downloader.services.download.delegate.media.entity

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import unnamed.MediaType
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility

@JsonAutoDetect(fieldVisibility = Visibility.ANY)
@Keep
data class PostInfo(
    @JsonProperty("url") val url: String,
    @JsonProperty("username") val username: String,
    @JsonProperty("media") val media: List<MediaInfo>,
    @JsonProperty("caption") val caption: String,
    @JsonProperty("type") val type: MediaType,
    @JsonProperty("cookie") val cookie: String? = null,
) {
    /**
     * Gives the same result as copy(media = media).
     */
    fun clone(media: List<MediaInfo>): PostInfo =
        PostInfo(
            url = url,
            username = username,
            media = media,
            caption = caption,
            type = type,
            cookie = cookie
        )
}
