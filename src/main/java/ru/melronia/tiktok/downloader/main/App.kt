/*
 * Holds the process's one Application object in a static field for code that has no context, and
 * starts Firebase after the framework's own onCreate has run.
 */
package ru.melronia.tiktok.downloader.main

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * The application. It keeps itself in [instance] before anything else runs, since
 * AppDatabase.INSTANCE and AppSettings.instance read it when they are first loaded.
 */
open class App : Application() {

    override fun onCreate() {
        instance = this
        super.onCreate()
        // Firebase (Analytics, Crashlytics) from the options in the resources (google_app_id, ...)
        FirebaseApp.initializeApp(this)
    }

    companion object {
        @JvmField
        var instance: App? = null

        /**
         * Throws IllegalStateException when called before onCreate has set instance.
         */
        @JvmStatic
        fun requireInstance(): App = checkNotNull(instance) { "App is not created yet" }
    }
}
