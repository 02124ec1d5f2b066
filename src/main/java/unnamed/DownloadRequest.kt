package unnamed

import java.io.Serializable

/**
 * A downloaded post as the media viewer opens it (ARG_MEDIA_INFO): the Post row's id, the post's
 * link, author and caption, its type, and the path of its cached first item (PostInfo.thumbnailPath).
 */
data class DownloadRequest(
    val id: Long,
    val url: String,
    val title: String?,
    val subtitle: String?,
    val type: MediaType,
    val localPath: String?,
) : Serializable
