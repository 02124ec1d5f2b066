/*
 * Jackson-mapped wrapper for the string list under the JSON key items. @Keep stops shrinking tools
 * from removing or renaming the class.
 */
package ru.melronia.tiktok.downloader.services.download.delegate.info.entity

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility

@JsonAutoDetect(fieldVisibility = Visibility.ANY)
@Keep
data class Urls(
    @JsonProperty("items") val items: List<String>
)
