/*
 * Holds the queries that feed the main screen's error and download counters. Each query runs raw
 * SQL on a SQLite connection and gathers the first column of every row as ids. MappedFlow casts
 * each emission of a source flow to a list, MediaEvents keeps a shared StateFlow of running media
 * downloads, and AppProvider gives Java callers a static way to reach the app.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The main screen's database reads. Index 17: the ids of the downloads whose error is not viewed
 * yet (the error counter).
 */
class DownloadInfoQuery(private val dao: Any, private val index: Int) : (SQLiteConnection) -> List<Long> {
    /**
     * Steps through the rows and collects each id; `use` closes the statement even if a step
     * throws. No matching rows gives an empty list.
     */
    override fun invoke(connection: SQLiteConnection): List<Long> =
        connection.prepare("SELECT id FROM DownloadInfo WHERE error IS NOT NULL AND isErrorViewed = 0").use { statement ->
            val ids = mutableListOf<Long>()
            // step() returns false once the last row has been read, which ends the loop.
            while (statement.step()) ids.add(statement.getLong(0))
            ids
        }
}

/** Index 7: the ids of the posts being downloaded (the download counter). */
class PostQuery(private val dao: Any, private val index: Int) : (SQLiteConnection) -> List<Long> {
    /**
     * Only posts whose download info has isDownloading = 1 are returned; a post without matching
     * DownloadPostInfo is dropped by the inner join.
     */
    override fun invoke(connection: SQLiteConnection): List<Long> =
        connection.prepare(
            "SELECT Post.id FROM Post JOIN DownloadPostInfo ON Post.downloadPostInfoId = DownloadPostInfo.id " +
                "WHERE DownloadPostInfo.isDownloading = 1"
        ).use { statement ->
            val ids = mutableListOf<Long>()
            // Each row adds one id, so a post is listed once for every matching join row.
            while (statement.step()) ids.add(statement.getLong(0))
            ids
        }
}

/** A query flow as the list it delivers. */
fun MappedFlow(source: Flow<*>, index: Int): Flow<List<*>> = source.map { it as List<*> }

/** The media downloads that run now, as the download path reports them. */
object MediaEvents {
    @JvmField
    val changes = MutableStateFlow<List<Any>>(emptyList())
}

object AppProvider {
    @JvmStatic
    fun get() = AppHolder.getApp()
}
