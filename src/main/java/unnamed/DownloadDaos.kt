/*
 * Data access over the Room database, written by hand in SQL. Writes go through runInTransaction
 * so that Room's invalidation tracker hears of them, and reads are plain queries mapped row by row
 * with the Cursor helpers. The DAOs share nothing but the database. DownloadDao.loadAll joins the
 * tables in code, one download at a time, and DownloadDao.delete removes that same set of rows in
 * one transaction. The load functions return flows that re-run their query after each change to
 * the tables they name.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

// The statements run on the database's writer; values are always bound as parameters
private fun RoomDatabase.exec(sql: String, vararg args: Any?) {
    // Each call is its own transaction unless an outer one is open, as in delete, which it then
    // joins; if the statement throws, the transaction rolls back and the exception reaches the
    // caller.
    write { execSQL(sql, args) }
}

// In a transaction, so that Room's invalidation tracker tells the flows of the changed tables
private fun <T> RoomDatabase.write(block: SupportSQLiteDatabase.() -> T): T = runInTransaction<T> { openHelper.writableDatabase.block() }

/**
 * Reads run on the readable database outside any transaction. The cursor is closed by use even
 * when mapping a row throws, and a query with no match gives an empty list, in the query's row
 * order.
 */
private fun <T> RoomDatabase.select(sql: String, args: Array<Any?>, row: (Cursor) -> T): List<T> =
    openHelper.readableDatabase.query(sql, args).use { cursor ->
        buildList { while (cursor.moveToNext()) add(row(cursor)) }
    }

/**
 * These helpers find a column by name and throw IllegalArgumentException when the result lacks it;
 * long and text expect a value, while the OrNull forms test isNull first.
 */
private fun Cursor.long(name: String): Long = getLong(getColumnIndexOrThrow(name))
private fun Cursor.longOrNull(name: String): Long? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getLong(it) }
private fun Cursor.text(name: String): String = getString(getColumnIndexOrThrow(name))
private fun Cursor.textOrNull(name: String): String? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }
/**
 * Booleans are stored as integers, so any nonzero value reads as true: 1 gives true and 0 gives
 * false.
 */
private fun Cursor.bool(name: String): Boolean = getInt(getColumnIndexOrThrow(name)) != 0

class DownloadDao(@JvmField val db: RoomDatabase) {
    /**
     * id is left out, so the database assigns it and insert returns it; with CONFLICT_ABORT, a row
     * that breaks a constraint is not written and the call throws.
     */
    fun insert(entity: DownloadEntity): Long {
        val values = ContentValues()
        values.put("url", entity.url)
        values.put("downloadId", entity.workId)
        values.put("dateCreated", entity.dateCreated)
        // Links left null are stored as NULL, which loadAll reads back with longOrNull.
        values.put("downloadInfoId", entity.downloadInfoId)
        values.put("postInfoId", entity.postInfoId)
        values.put("postId", entity.postId)
        return db.write { insert("Download", SQLiteDatabase.CONFLICT_ABORT, values) }
    }

    /**
     * Returns every row whose downloadId column holds the work id; an empty list when none does.
     */
    fun getByWorkId(workId: String): List<DownloadEntity> =
        db.select("SELECT * FROM Download WHERE downloadId = ?", arrayOf(workId)) {
            DownloadEntity(
                it.long("id"), it.text("url"), it.text("downloadId"), it.long("dateCreated"),
                it.longOrNull("downloadInfoId"), it.longOrNull("postInfoId"), it.longOrNull("postId"),
            )
        }

    /**
     * Only Download rows go; the DownloadInfo rows with the same id are removed by cancelByWorkId.
     */
    fun deleteByWorkId(workId: String) {
        db.exec("DELETE FROM Download WHERE downloadId = ?", workId)
    }

    // The info rows of the work go; its Download rows keep their url with a null link
    fun cancelByWorkId(workId: String) {
        db.exec("DELETE FROM DownloadInfo WHERE downloadId = ?", workId)
    }

    // Every download with the rows it names, newest first, again after each change of their tables (the downloads screen)
    fun load(): Flow<List<DownloadWithInfo>> =
        db.invalidationTracker.createFlow("Download", "DownloadInfo", "PostInfo", "Post", "DownloadPostInfo")
            .map { loadAll() }
            .flowOn(Dispatchers.IO)

    /**
     * Per download, up to five more lookups run: its DownloadInfo, perhaps the newest PostInfo of
     * its url, that PostInfo, a Post, and the Post's DownloadPostInfo, so the cost grows with the
     * row count. load re-runs this on a change to any of those five tables; a change to Media
     * alone does not trigger it.
     */
    fun loadAll(): List<DownloadWithInfo> =
        db.select("SELECT * FROM Download ORDER BY id DESC", emptyArray()) {
            DownloadEntity(
                it.long("id"), it.text("url"), it.text("downloadId"), it.long("dateCreated"),
                it.longOrNull("downloadInfoId"), it.longOrNull("postInfoId"), it.longOrNull("postId"),
            )
        }.map { download ->
            val info = download.downloadInfoId?.let { DownloadInfoDao(db).getById(it) }
            // The media step doesn't write the post's ids here: a link whose info came without
            // error takes the newest post info of its url
            val postInfoId = download.postInfoId ?: if (info != null && !info.isDownloading && info.error == null) {
                // Example: two downloads of one url, both with no postInfoId, and PostInfo ids 5
                // and 9 for that url: both take 9. With no info row, or info still downloading or
                // holding an error, nothing is found, and post stays null unless postId is set.
                db.select("SELECT id FROM PostInfo WHERE url = ? ORDER BY id DESC LIMIT 1", arrayOf(download.url)) { it.long("id") }.firstOrNull()
            } else null
            // An id whose row is gone gives null, not an error.
            val postInfo = postInfoId?.let { id -> db.select("SELECT * FROM PostInfo WHERE id = ?", arrayOf(id), ::postInfoRow).firstOrNull() }
            // download.postId wins; otherwise the first Post row pointing at the PostInfo is used,
            // in table order.
            val post = (if (download.postId != null) db.select("SELECT * FROM Post WHERE id = ?", arrayOf(download.postId), ::postRow)
                else if (postInfoId != null) db.select("SELECT * FROM Post WHERE postInfoId = ?", arrayOf(postInfoId), ::postRow)
                else emptyList()).firstOrNull()
            // Reached only through a Post: without one, downloadPostInfo is null even when rows
            // with the download id exist.
            val downloadPostInfo = post?.let { p ->
                db.select("SELECT * FROM DownloadPostInfo WHERE id = ?", arrayOf(p.downloadPostInfoId)) {
                    // A stored error name that is not a DownloadError constant makes valueOf
                    // throw, which fails the whole load.
                    StoredEntity(
                        it.long("id"), it.text("downloadId"), it.text("workerId"), it.long("countMedia").toInt(),
                        it.long("countDownloadedMedia").toInt(), it.long("progress").toInt(), it.bool("isDownloading"),
                        it.bool("isErrorShowed"), it.bool("isErrorViewed"),
                        it.textOrNull("error")?.let { error -> DownloadError.valueOf(error) }, it.textOrNull("throwable"),
                    )
                }.firstOrNull()
            }
            DownloadWithInfo(download, info, postInfo, post, downloadPostInfo)
        }

    // A download and the rows it names: its info, its post and the post's Media rows. Room's
    // transaction tells the flows of these tables when it ends
    fun delete(item: DownloadWithInfo) = db.runInTransaction {
        // Every delete below joins this transaction, so the rows go together or, if one statement
        // throws, none of them go; parts that loadAll left null are skipped.
        db.exec("DELETE FROM Download WHERE id = ?", item.download.id)
        item.downloadInfo?.let { db.exec("DELETE FROM DownloadInfo WHERE id = ?", it.id) }
        item.post?.let {
            // Media rows go by their postId column, so every media row of the post is removed.
            db.exec("DELETE FROM Media WHERE postId = ?", it.id)
            db.exec("DELETE FROM Post WHERE id = ?", it.id)
        }
        item.downloadPostInfo?.let { db.exec("DELETE FROM DownloadPostInfo WHERE id = ?", it.id) }
        // postInfo may be the row that loadAll matched by url rather than one stored on the
        // download; it is deleted all the same.
        item.postInfo?.let { db.exec("DELETE FROM PostInfo WHERE id = ?", it.id) }
    }
}

// A Download row with its DownloadInfo, PostInfo and Post, and the post's DownloadPostInfo
class DownloadWithInfo(
    val download: DownloadEntity,
    val downloadInfo: DownloadInfoEntity?,
    val postInfo: PostInfoEntity?,
    val post: CachedEntity?,
    val downloadPostInfo: StoredEntity?,
)

/**
 * type must hold a MediaType name or valueOf throws; thumbnailPath may be NULL, as insertPostInfo
 * writes it.
 */
private fun postInfoRow(cursor: Cursor) = PostInfoEntity(
    cursor.long("id"), cursor.text("url"), cursor.text("username"), cursor.text("caption"),
    cursor.textOrNull("thumbnailPath"), MediaType.valueOf(cursor.text("type")),
)

private fun postRow(cursor: Cursor) = CachedEntity(cursor.long("id"), cursor.long("postInfoId"), cursor.long("downloadPostInfoId"))

class DownloadInfoDao(@JvmField val db: RoomDatabase) {
    /**
     * As with Download, id is left to the database. error goes in by its enum name or as NULL, and
     * the booleans are bound as 1 or 0, the form that bool reads back.
     */
    fun insert(entity: DownloadInfoEntity): Long {
        val values = ContentValues()
        values.put("workerId", entity.workerId)
        values.put("downloadId", entity.downloadId)
        values.put("error", entity.error?.name)
        values.put("throwable", entity.throwable)
        values.put("isDownloading", entity.isDownloading)
        values.put("isErrorShowed", entity.isErrorShowed)
        values.put("isErrorViewed", entity.isErrorViewed)
        values.put("isNeedAskOrChooseMedia", entity.isNeedAskOrChooseMedia)
        values.put("isAlreadyDownloadMedia", entity.isAlreadyDownloadMedia)
        return db.write { insert("DownloadInfo", SQLiteDatabase.CONFLICT_ABORT, values) }
    }

    private fun row(cursor: Cursor) = DownloadInfoEntity(
        cursor.long("id"), cursor.text("workerId"), cursor.text("downloadId"),
        cursor.textOrNull("error")?.let { error -> DownloadError.valueOf(error) }, cursor.textOrNull("throwable"),
        cursor.bool("isDownloading"), cursor.bool("isErrorShowed"), cursor.bool("isErrorViewed"),
        cursor.bool("isNeedAskOrChooseMedia"), cursor.bool("isAlreadyDownloadMedia"),
    )

    /**
     * Returns every row of one download id in table order; an empty list when none exists.
     */
    fun getByDownloadId(downloadId: String): List<DownloadInfoEntity> =
        db.select("SELECT * FROM DownloadInfo WHERE downloadId = ?", arrayOf(downloadId), ::row)

    /**
     * Returns null when no row has the id.
     */
    fun getById(id: Long): DownloadInfoEntity? =
        db.select("SELECT * FROM DownloadInfo WHERE id = ?", arrayOf(id), ::row).firstOrNull()

    // Every row, again after each change of the table (the main screen's downloads)
    fun load(): Flow<List<DownloadInfoEntity>> =
        db.invalidationTracker.createFlow("DownloadInfo")
            .map { db.select("SELECT * FROM DownloadInfo ORDER BY id DESC", emptyArray(), ::row) }
            .flowOn(Dispatchers.IO)

    /**
     * Marks every row of the download id as downloading and leaves error and throwable as they
     * were.
     */
    fun setProcessing(downloadId: String) {
        db.exec("UPDATE DownloadInfo SET isDownloading = ? WHERE downloadId = ?", 1, downloadId)
    }

    // The outcome of one link: its error (null on success), and the row stops downloading
    fun updateResult(error: DownloadError?, throwable: String?, id: Long) {
        db.exec("UPDATE DownloadInfo SET error = ?, throwable = ?, isDownloading = ? WHERE id = ?", error?.name, throwable, 0, id)
    }

    /**
     * Every row of the download id ends with UNKNOWN_ERROR, the given text and isDownloading 0,
     * whatever updateResult wrote before.
     */
    fun setWorkFailure(downloadId: String, throwable: String) {
        db.exec(
            "UPDATE DownloadInfo SET error = ?, throwable = ?, isDownloading = ? WHERE downloadId = ?",
            DownloadError.UNKNOWN_ERROR.name, throwable, 0, downloadId
        )
    }

    /**
     * This flag and isAlreadyDownloadMedia are only ever set to 1 by these DAOs, on all rows of
     * the download id; no update here resets them.
     */
    fun setMultiple(downloadId: String) {
        db.exec("UPDATE DownloadInfo SET isNeedAskOrChooseMedia = ? WHERE downloadId = ?", 1, downloadId)
    }

    fun setAlreadyDownloaded(downloadId: String) {
        db.exec("UPDATE DownloadInfo SET isAlreadyDownloadMedia = ? WHERE downloadId = ?", 1, downloadId)
    }
}

// Post, PostInfo and DownloadPostInfo rows are written by the media step
class PostInfoDao(@JvmField val db: RoomDatabase) {
    // Every post, again after each change of the table (the main screen's posts)
    fun load(): Flow<List<PostInfoEntity>> =
        db.invalidationTracker.createFlow("PostInfo")
            .map {
                db.select("SELECT * FROM PostInfo ORDER BY id DESC", emptyArray()) {
                    PostInfoEntity(
                        it.long("id"), it.text("url"), it.text("username"), it.text("caption"),
                        it.textOrNull("thumbnailPath"), MediaType.valueOf(it.text("type")),
                    )
                }
            }
            .flowOn(Dispatchers.IO)
}

/**
 * isDownloaded is true when some Media row for the media id and position has a path or, failing
 * that, a uri; the row of a failed item, with both NULL, does not count. So a failed row and a
 * saved row at position 2 give true, and the failed one alone gives false.
 */
class MediaDao(@JvmField val db: RoomDatabase) {
    // A carousel's images share the post's id and are told apart by their position
    fun isDownloaded(tiktokId: String, position: Int): Boolean =
        db.select("SELECT * FROM Media WHERE tiktokId = ? AND position = ?", arrayOf(tiktokId, position)) { it.textOrNull("path") ?: it.textOrNull("uri") }
            .any { it != null }
}

// The rows of the media step: PostInfo, DownloadPostInfo, Post and Media
fun MediaDao.insertPostInfo(entity: PostInfoEntity): Long {
    // type is stored by enum name, which postInfoRow reads back with valueOf.
    val values = ContentValues()
    values.put("url", entity.url)
    values.put("username", entity.username)
    values.put("caption", entity.caption)
    values.put("thumbnailPath", entity.thumbnailPath)
    values.put("type", entity.type.name)
    return db.write { insert("PostInfo", SQLiteDatabase.CONFLICT_ABORT, values) }
}

/**
 * countMedia is the post's item total; countDownloadedMedia and isDownloading keep their first
 * values until finishDownloadPostInfo, and progress until updateDownloadPostInfoProgress.
 */
fun MediaDao.insertDownloadPostInfo(entity: StoredEntity): Long {
    val values = ContentValues()
    values.put("downloadId", entity.downloadId)
    values.put("workerId", entity.workerId)
    values.put("countMedia", entity.countMedia)
    values.put("countDownloadedMedia", entity.countDownloadedMedia)
    values.put("progress", entity.progress)
    values.put("isDownloading", entity.isDownloading)
    values.put("isErrorShowed", entity.isErrorShowed)
    values.put("isErrorViewed", entity.isErrorViewed)
    values.put("error", entity.error?.name)
    values.put("throwable", entity.throwable)
    return db.write { insert("DownloadPostInfo", SQLiteDatabase.CONFLICT_ABORT, values) }
}

/**
 * Needs the ids that insertPostInfo and insertDownloadPostInfo returned, so it runs after both.
 */
fun MediaDao.insertPost(entity: CachedEntity): Long {
    val values = ContentValues()
    values.put("postInfoId", entity.postInfoId)
    values.put("downloadPostInfoId", entity.downloadPostInfoId)
    return db.write { insert("Post", SQLiteDatabase.CONFLICT_ABORT, values) }
}

/**
 * An item that was not saved still gets a row, with NULL uri and path, which isDownloaded reads as
 * not downloaded; position tells the items of a carousel apart.
 */
fun MediaDao.insert(entity: DownloadRecord): Long {
    val values = ContentValues()
    values.put("postId", entity.postId)
    values.put("tiktokId", entity.tiktokId)
    values.put("url", entity.url)
    values.put("uri", entity.uri)
    values.put("path", entity.path)
    values.put("type", entity.type)
    values.put("width", entity.width)
    values.put("height", entity.height)
    values.put("downloadError", entity.downloadError)
    values.put("throwable", entity.throwable)
    values.put("position", entity.position)
    return db.write { insert("Media", SQLiteDatabase.CONFLICT_ABORT, values) }
}

/**
 * Closes the post's row: isDownloading becomes 0 and error becomes its name or NULL, while
 * progress keeps its last written value.
 */
fun MediaDao.finishDownloadPostInfo(id: Long, countDownloadedMedia: Int, error: DownloadError?) {
    db.exec(
        "UPDATE DownloadPostInfo SET countDownloadedMedia = ?, isDownloading = 0, error = ? WHERE id = ?",
        countDownloadedMedia, error?.name, id
    )
}

fun MediaDao.updateDownloadPostInfoProgress(id: Long, progress: Int) {
    // Called from DownloadProgressCallback, which limits it to one write per 100 ms per post, plus
    // every write at 100.
    db.write { execSQL("UPDATE DownloadPostInfo SET progress = ? WHERE id = ?", arrayOf<Any?>(progress, id)) }
}

/**
 * Rows come back in id order, which is the order they were inserted.
 */
fun MediaDao.getByPostId(postId: Long): List<DownloadRecord> =
    db.openHelper.readableDatabase.query("SELECT * FROM Media WHERE postId = ? ORDER BY id", arrayOf<Any?>(postId)).use { c ->
        buildList {
            while (c.moveToNext()) add(
                DownloadRecord(
                    c.getLong(c.getColumnIndexOrThrow("id")), c.getLong(c.getColumnIndexOrThrow("postId")),
                    c.getString(c.getColumnIndexOrThrow("tiktokId")), c.getString(c.getColumnIndexOrThrow("url")),
                    c.getString(c.getColumnIndexOrThrow("uri")), c.getString(c.getColumnIndexOrThrow("path")),
                    c.getString(c.getColumnIndexOrThrow("type")), c.getInt(c.getColumnIndexOrThrow("width")),
                    c.getInt(c.getColumnIndexOrThrow("height")), c.getString(c.getColumnIndexOrThrow("downloadError")),
                    c.getString(c.getColumnIndexOrThrow("throwable")), c.getInt(c.getColumnIndexOrThrow("position")),
                )
            )
        }
    }
