/*
 * Room database over six entity classes at schema version 1, handing out four DAOs from one
 * process-wide instance. The companion builds that instance when the class loads, from the
 * application context, so AppHolder must already hold the app before AppDatabase is first touched.
 */
package ru.melronia.tiktok.downloader.core.data.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import unnamed.AppHolder
import unnamed.CachedEntity
import unnamed.DownloadDao
import unnamed.DownloadEntity
import unnamed.DownloadInfoEntity
import unnamed.DownloadRecord
import unnamed.DownloadInfoDao
import unnamed.MediaDao
import unnamed.PostInfoDao
import unnamed.PostInfoEntity
import unnamed.StoredEntity

@Database(
    entities = [
        CachedEntity::class,
        DownloadRecord::class,
        DownloadEntity::class,
        DownloadInfoEntity::class,
        StoredEntity::class,
        PostInfoEntity::class
    ],
    version = 1
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadDao
    abstract fun downloadInfoDao(): DownloadInfoDao
    abstract fun postInfoDao(): PostInfoDao
    abstract fun getEntityDao4(): MediaDao

    companion object {
        // Built once, when the class is first loaded
        @JvmField
        val INSTANCE: AppDatabase

        init {
            val applicationContext: Context = AppHolder.getApp().applicationContext
            // No migration or fallback is set, so any change to an entity needs a higher version
            // and a matching migration.
            INSTANCE = Room.databaseBuilder(
                applicationContext,
                AppDatabase::class.java,
                "tikget_database"
            ).build()
        }
    }
}
