package ru.melronia.tiktok.downloader.services.download.delegate.info.entity

import androidx.annotation.Keep

import unnamed.JsonAutoDetect
import unnamed.JsonProperty
import unnamed.Visibility

/**
 * Keep stops shrinking from removing the class; JsonProperty fixes the JSON key.
 */
@JsonAutoDetect(fieldVisibility = Visibility.ANY)
@Keep
data class Urls(
    @JsonProperty("items") val items: List<String>
)
