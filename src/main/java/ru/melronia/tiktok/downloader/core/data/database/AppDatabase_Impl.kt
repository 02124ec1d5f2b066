/*
 * Supplies the Room database's generated parts: the open delegate that builds the schema, an
 * invalidation tracker over six tables, clearing of those tables, and one DAO of each kind that
 * every caller shares.
 */
package ru.melronia.tiktok.downloader.core.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import unnamed.AppDatabaseOpenDelegate
import unnamed.DownloadDao
import unnamed.DownloadInfoDao
import unnamed.MediaDao
import unnamed.PostInfoDao

/**
 * The implementation that Room.databaseBuilder looks up by name (AppDatabase + "_Impl"), in the
 * shape room-compiler writes: the schema comes from AppDatabaseOpenDelegate, the DAOs are built
 * once, on first use.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so each DAO is built only once, even when several
     * threads ask for it first at the same moment.
     */
    private val downloadDao by lazy { DownloadDao(this) }
    private val downloadInfoDao by lazy { DownloadInfoDao(this) }
    private val postInfoDao by lazy { PostInfoDao(this) }
    private val mediaDao by lazy { MediaDao(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = AppDatabaseOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, *TABLES)

    override fun clearAllTables() {
        performClear(true, *TABLES)
    }

    // The open delegate lives in another package, where the protected call can't be made
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun downloadDao(): DownloadDao = downloadDao

    override fun downloadInfoDao(): DownloadInfoDao = downloadInfoDao

    override fun postInfoDao(): PostInfoDao = postInfoDao

    override fun getEntityDao4(): MediaDao = mediaDao

    companion object {
        @JvmField
        var initMarker: Int = 0

        /**
         * This one list feeds both the invalidation tracker and clearAllTables, so a table left
         * out of it is neither watched for changes nor emptied.
         */
        private val TABLES = arrayOf("Post", "Media", "Download", "DownloadInfo", "DownloadPostInfo", "PostInfo")
    }
}
