package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for Firebase Remote Config, which no registry here serves: nothing is fetched, so the
 * config is what setDefaultsAsync gave (each call adds its values over the earlier ones). In place
 * of the server, the setting remoteconfig.file (a system property) names a properties file whose
 * values are served over those defaults. Values are kept as text and read back as the library
 * reads them; a key never given reads false, 0, "".
 */
class FirebaseRemoteConfig private constructor() {
    private val values = ConcurrentHashMap<String, String>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        defaults.forEach { (key, value) -> values[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun getBoolean(key: String): Boolean = value(key)?.lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = value(key)?.toLongOrNull() ?: 0L

    fun getString(key: String): String = value(key) ?: ""

    // The file that the setting names, read once, when the first value is asked for
    private val served: Properties? by lazy {
        System.getProperty(FILE_SETTING)?.takeIf { it.isNotBlank() }?.let { file -> File(file).reader().use { Properties().apply { load(it) } } }
    }

    private fun value(key: String): String? = served?.getProperty(key) ?: values[key]

    companion object {
        const val FILE_SETTING = "remoteconfig.file"
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
