package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for Firebase Remote Config, which no registry here serves: nothing is fetched, so the
 * config is what setDefaultsAsync gave (each call adds its values over the earlier ones). Values
 * are kept as text and read back as the library reads them; a key never given reads false, 0, "".
 */
class FirebaseRemoteConfig private constructor() {
    private val values = ConcurrentHashMap<String, String>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        defaults.forEach { (key, value) -> values[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun getBoolean(key: String): Boolean = values[key]?.lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = values[key]?.toLongOrNull() ?: 0L

    fun getString(key: String): String = values[key] ?: ""

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
