/*
 * Checks downloadStatus, which maps a DownloadWithInfo, joined from the download, its info, post
 * info, post and media entities, to one DownloadStatus. The helpers build each entity with
 * defaults so that each case changes one field, and a null stands for a joined row that is absent.
 * The order of the tests inside the mapping matters, as the second test shows.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

// Which row a download gets: the first matching test of the mapping wins
class DownloadStatusTest {
    private fun info(isDownloading: Boolean = false, error: DownloadError? = null) =
        DownloadInfoEntity(1, "worker", "work", error, null, isDownloading, false, false, false, false)

    /**
     * saved defaults to 2, equal to the 2 passed just before it, and the success case needs that;
     * saved = 1 yields the media error row.
     */
    private fun media(isDownloading: Boolean = false, saved: Int = 2, error: DownloadError? = null) =
        StoredEntity(1, "media", "worker", 2, saved, 0, isDownloading, false, false, error, null)

    private val postInfo = PostInfoEntity(1, "link", "maker", "", null, MediaType.CAROUSEL)
    private val post = CachedEntity(1, 1, 1)

    private fun status(info: DownloadInfoEntity?, postInfo: PostInfoEntity?, post: CachedEntity?, media: StoredEntity?) =
        downloadStatus(DownloadWithInfo(DownloadEntity(1, "link", "work"), info, postInfo, post, media))

    @Test
    fun eachStateHasItsRow() {
        assertEquals(DownloadStatus.DOWNLOADING_INFO, status(info(isDownloading = true), null, null, null))
        // The info is done but the media step has not made its post yet
        assertEquals(DownloadStatus.DOWNLOADING_INFO, status(info(), null, null, null))
        // A running media step with nothing saved yet counts as downloading media.
        assertEquals(DownloadStatus.DOWNLOADING_MEDIA, status(info(), postInfo, post, media(isDownloading = true, saved = 0)))
        assertEquals(DownloadStatus.DOWNLOAD_INFO_ERROR, status(info(error = DownloadError.PRIVATE_POST), null, null, null))
        // One of two media not saved, or an error on the post
        assertEquals(DownloadStatus.DOWNLOAD_MEDIA_ERROR, status(info(), postInfo, post, media(saved = 1)))
        assertEquals(DownloadStatus.DOWNLOAD_MEDIA_ERROR, status(info(), postInfo, post, media(error = DownloadError.SERVER_ERROR)))
        // The post is gone, or the info with it (a cancelled job)
        assertEquals(DownloadStatus.DELETED, status(info(), postInfo, null, null))
        assertEquals(DownloadStatus.DELETED, status(null, null, null, null))
        // Every row is present, nothing is running and there is no error, so the status is
        // success.
        assertEquals(DownloadStatus.DOWNLOAD_SUCCESS, status(info(), postInfo, post, media()))
    }

    @Test
    fun runningMediaComeBeforeAnInfoError() {
        // A running media step wins over an error on the info, so the running check must come
        // before the info error check.
        assertEquals(DownloadStatus.DOWNLOADING_MEDIA, status(info(error = DownloadError.SERVER_ERROR), postInfo, post, media(isDownloading = true)))
    }
}
