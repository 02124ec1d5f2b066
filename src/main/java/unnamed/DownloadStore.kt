/*
 * Keeps per-download data as plain files and turns DownloadInfo into JSON with Jackson.
 * SettingsStore maps a download id and key to a file named by the key inside a folder named by the
 * id, under filesDir. Writing creates that folder, reading a missing key gives null, and remove
 * drops every key of one download at once. JsonHelper's shared mapper writes JSON. JsonValueMapper
 * reads it back, with the Kotlin module registered so Kotlin classes map.
 */
package unnamed

import android.content.Context
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.io.File
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo

class StoreHolder(val context: Context)

/**
 * The per-download store: one folder per download id under filesDir, one file per key
 * (KEY_URLS, KEY_DOWNLOAD_INFO), the layout DownloadWorker looks for.
 */
class SettingsStore(val holder: StoreHolder) {
    constructor(context: Context) : this(StoreHolder(context))

    private fun file(downloadId: String, key: String) = File(File(holder.context.filesDir, downloadId), key)

    fun putString(downloadId: String, key: String, value: String) {
        val file = file(downloadId, key)
        // A new download id has no folder yet, and without mkdirs writeText would fail.
        file.parentFile?.mkdirs()
        file.writeText(value)
    }

    fun put(downloadId: String, key: String, value: String) = putString(downloadId, key, value)

    /**
     * Returns null when the key was never written or the folder is gone, for example after
     * remove(id).
     */
    fun getString(downloadId: String, key: String): String? =
        file(downloadId, key).takeIf { it.exists() }?.readText()

    fun remove(downloadId: String) {
        File(holder.context.filesDir, downloadId).deleteRecursively()
    }
}

object JsonHelper {
    @JvmField
    val mapper: ObjectMapper = jacksonObjectMapper()

    @JvmStatic
    fun toJson(value: Any): String = mapper.writeValueAsString(value)
}

fun DownloadInfo.toJson(): String = JsonHelper.toJson(this)

enum class JsonFeature(val feature: DeserializationFeature) {
    FAIL_ON_UNKNOWN_PROPERTIES(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
}

// Jackson's mapper with the Kotlin module; configure turns the given failure off
class JsonValueMapper : ObjectMapper() {
    init {
        registerModule(com.fasterxml.jackson.module.kotlin.KotlinModule.Builder().build())
    }

    /**
     * Always turns the feature off. With FAIL_ON_UNKNOWN_PROPERTIES, JSON carrying extra fields
     * still reads instead of throwing.
     */
    fun configure(feature: JsonFeature) {
        configure(feature.feature, false)
    }

    fun <T> readValue(type: Class<T>, json: String): T = readValue(json, type)
}

interface DownloadManager2 {
    fun download(info: DownloadInfo)

    fun loadDownloadInfo(downloadId: String): DownloadInfo?
}
