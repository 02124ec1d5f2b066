/*
 * Jackson-mapped list of posts under the key posts. MainActivity checks only the first post, and
 * first() throws on an empty list.
 */
package ru.melronia.tiktok.downloader.services.download.delegate.media.entity

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility

@JsonAutoDetect(fieldVisibility = Visibility.ANY)
@Keep
data class DownloadInfo(
    @JsonProperty("posts") val posts: List<PostInfo>,
)
