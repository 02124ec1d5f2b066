/*
 * Plain data classes that DownloadDaos.kt maps to and from table rows by hand. The inserts there
 * leave id out, so the 0 default only marks an object not yet stored. DownloadEntity.dateCreated
 * defaults to the moment the object is made. Enum columns hold constant names, so renaming a
 * constant makes stored rows that hold it fail valueOf when the DAOs read them.
 */
package unnamed

/**
 * The six tables of AppDatabase (version 1), column for column as AppDatabaseOpenDelegate creates
 * them. Rows are read and written by the DAOs in DownloadDaos.kt.
 */

// Table Post
data class CachedEntity(
    val id: Long = 0L,
    val postInfoId: Long,
    val downloadPostInfoId: Long,
)

// Table Media
data class DownloadRecord(
    val id: Long = 0L,
    val postId: Long,
    val tiktokId: String,
    val url: String,
    val uri: String?,
    val path: String?,
    val type: String,
    val width: Int,
    val height: Int,
    val downloadError: String?,
    val throwable: String?,
    val position: Int,
)

// Table Download; workId is stored in the downloadId column
data class DownloadEntity(
    val id: Long = 0L,
    val url: String,
    val workId: String,
    val dateCreated: Long = System.currentTimeMillis(),
    val downloadInfoId: Long? = null,
    val postInfoId: Long? = null,
    val postId: Long? = null,
)

// Table DownloadInfo
data class DownloadInfoEntity(
    val id: Long,
    val workerId: String,
    val downloadId: String,
    val error: DownloadError?,
    val throwable: String?,
    val isDownloading: Boolean,
    val isErrorShowed: Boolean,
    val isErrorViewed: Boolean,
    val isNeedAskOrChooseMedia: Boolean,
    val isAlreadyDownloadMedia: Boolean,
)

// Table DownloadPostInfo
data class StoredEntity(
    val id: Long = 0L,
    val downloadId: String,
    val workerId: String,
    val countMedia: Int,
    val countDownloadedMedia: Int,
    val progress: Int = 0,
    val isDownloading: Boolean,
    val isErrorShowed: Boolean,
    val isErrorViewed: Boolean,
    val error: DownloadError?,
    val throwable: String?,
)

// Table PostInfo
data class PostInfoEntity(
    val id: Long = 0L,
    val url: String,
    val username: String,
    val caption: String,
    val thumbnailPath: String?,
    val type: MediaType,
)

/**
 * The order is the one TaggedHolder.errorToString reads by ordinal, and the one
 * DownloadInfoWorkerDelegate maps fetch errors by.
 */
enum class DownloadError {
    // UNKNOWN_ERROR is what setWorkFailure writes for a failed work, while the media step stores
    // any failed media item as SERVER_ERROR.
    UNKNOWN_ERROR,
    INVALID_URL_ERROR,
    NEED_LOGIN_ERROR,
    NOT_FOUND_ERROR,
    NO_MEDIA_ERROR,
    NO_DATA_ERROR,
    SERVER_ERROR,
    CAPTCHA_ERROR,
    ONLY_SUPERSUB,
    TOO_MANY_REQUESTS_ERROR,
    UNSUPPORTED_URL_ERROR,
    VIDEO_UNAVAILABLE,
    MUSIC_NOT_EXIST,
    REGIONAL_RESTRICTIONS,
    PRIVATE_POST,
    PRIVATE_ACCOUNT,
    AUDIENCE_RESTRICTED,
}

// A fetch error has the same constants in the same order
typealias UrlError = DownloadError

// PostParser reads VIDEO as ordinal 1 and CAROUSEL as ordinal 2
enum class MediaType { UNKNOWN, VIDEO, CAROUSEL }
