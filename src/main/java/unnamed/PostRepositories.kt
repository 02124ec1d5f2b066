/*
 * Fetches a post's web page and turns it into a parsed post for the download job. PageClient does
 * the HTTP GET, which can be rerouted to another host. PostPageParser finds the page's embedded
 * JSON and either builds a CarouselResult or throws a typed exception, and the repositories wrap
 * either outcome in FetchSuccess or FetchFailure through toUrlError. MobileRepository first
 * resolves a short link by following its redirects, then hands the final URL to the video or
 * carousel repository. PostInfoMapper finally converts the result to PostInfo, marking media
 * already stored as downloaded.
 */
package unnamed

import android.text.TextUtils
import java.io.IOException
import java.net.URL
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import ru.melronia.tiktok.downloader.core.data.response.exceptions.AudienceRestrictedException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.CaptchaException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.MusicNotExistException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.NoDataException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.NoMediaException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.OnlySupersubException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.PrivateAccountException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.PrivatePostException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.RegionalRestrictionsException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.UnavailableVideoException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.UnsupportedDownloadMediaException
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.MediaInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.MediaResourcesInfo
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.PostInfo

// The parsed post, as PostParser and MultiKindConverter build it
data class PixelSize(val width: Int, val height: Int)

/**
 * One downloadable file: its URL, a format name from the known sets, and its pixel size.
 */
data class ImageSource(val url: String, val format: String, val size: PixelSize)

/**
 * position is the media's index in the post, 0 for a lone video; together with id it forms the key
 * used by the downloaded check.
 */
data class ParsedMedia(
    val id: String,
    val preview: String,
    val sources: List<ImageSource>,
    val isVideo: Boolean,
    val position: Int,
)

data class CarouselResult(val type: MediaType, val author: String, val text: String, val media: List<ParsedMedia>)

/**
 * Formats accepted from a video URL; any other value falls back to mp4.
 */
object MediaFormats {
    @JvmField
    val known = setOf("mp4", "webm", "mov", "3gp", "mkv")
}

/**
 * Formats accepted from an image URL; any other value falls back to jpeg.
 */
object ImageFormats {
    @JvmField
    val known = setOf("jpeg", "jpg", "png", "webp", "heic", "gif")
}

/**
 * The HTTP client of the post sources. The site's hosts stay the ones in the links; the setting
 * `tiktok.host` (a system property, e.g. http://127.0.0.1:8080) sends every request to that
 * server instead, path and query kept.
 */
class PageClient(val client: OkHttpClient = OkHttpClient()) {
    class Page(val code: Int, val url: String, val body: String)

    fun route(url: String): String {
        /**
         * A missing or blank setting returns the URL untouched.
         */
        val host = System.getProperty(HOST_SETTING)?.takeIf { it.isNotBlank() } ?: return url
        val parsed = URL(url)
        /**
         * A trailing slash on the setting is trimmed. Example: setting S/ and a link with path /p
         * and query q=1 give S/p?q=1, while the link's scheme, host and any #fragment are dropped.
         */
        return host.trimEnd('/') + parsed.path + (parsed.query?.let { "?$it" } ?: "")
    }

    fun get(url: String): Page {
        // use closes the response after the body is read inside it. The URL returned is the final
        // request's after redirects, which OkHttp follows by default, and MobileRepository relies
        // on it.
        open(url).use { response ->
            return Page(response.code, response.request.url.toString(), response.body?.string().orEmpty())
        }
    }

    /** A GET of [url] (routed) as the app's browser, with the site's cookie when one is given. */
    fun open(url: String, cookie: String? = null): Response {
        val request = Request.Builder().url(route(url)).header("User-Agent", USER_AGENT)
        if (cookie != null) request.header("Cookie", cookie)
        return client.newCall(request.build()).execute()
    }

    companion object {
        const val HOST_SETTING = "tiktok.host"
        const val USER_AGENT =
            "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36"
    }
}

/**
 * The post page's embedded JSON, read the way PostParser (kind 8) and
 * MultiKindConverter.parseCarouselPost read it: those two files stay out of the build (they
 * also hold ad, image-loader and HTTP-library parts), so their app part is carried here.
 */
object PostPageParser {
    private fun between(text: String, start: String, end: String): String {
        // Returns the text between the first start marker and the next end marker after it,
        // excluding the start marker itself. If either marker is absent, it returns an empty
        // string.
        val from = text.indexOf(start).takeIf { it >= 0 }?.plus(start.length) ?: return ""
        val to = text.indexOf(end, from).takeIf { it >= 0 } ?: return ""
        return text.substring(from, to)
    }

    fun parse(page: String): CarouselResult {
        // An empty page fails at once with IllegalArgumentException, which toUrlError maps to
        // UNKNOWN_ERROR.
        require(page.isNotEmpty()) { "Failed requirement." }
        // Three page layouts are tried in order: the rehydration script, then the api-data script,
        // and finally a check for a SIGI_STATE block.
        val item: JSONObject = try {
            val data = between(page, "<script id=\"__UNIVERSAL_DATA_FOR_REHYDRATION__\" type=\"application/json\">", "</script>")
            if (data.isEmpty()) throw NoDataException()
            JSONObject(data).getJSONObject("__DEFAULT_SCOPE__").getJSONObject("webapp.reflow.video.detail")
        } catch (e: Exception) {
            try {
                val data = between(page, "<script id=\"api-data\" type=\"application/json\">", "</script>")
                if (data.isEmpty()) throw NoDataException()
                JSONObject(data).getJSONObject("videoDetail")
            } catch (e2: Exception) {
                // When both scripts fail, a page with a SIGI_STATE block throws the
                // unsupported-media error without a report. Otherwise both earlier failures are
                // reported together and the video counts as unavailable.
                if (between(page, "SIGI_STATE", "</script>").isNotEmpty()) throw UnsupportedDownloadMediaException()
                ErrorReporter.report("Json not found on web page.\nUniversal: $e \nApi: $e2")
                throw UnavailableVideoException()
            }
        }
        // getInt throws JSONException when statusCode is missing, and toUrlError then maps it to
        // an unknown error.
        val statusCode = item.getInt("statusCode")
        // A known nonzero code throws its typed exception; an unknown nonzero code is reported,
        // and parsing still continues.
        if (statusCode != 0) {
            when (statusCode) {
                10249 -> throw AudienceRestrictedException()
                100003 -> throw CaptchaException()
                10216 -> throw PrivatePostException()
                10222 -> throw PrivateAccountException()
                10231, 10204 -> throw RegionalRestrictionsException()
                10203 -> throw MusicNotExistException()
                203005 -> throw OnlySupersubException()
            }
            ErrorReporter.report("Unknown status code: $statusCode. Message: ${item.optString("statusMessage")}")
        }
        val itemInfo = try {
            item.getJSONObject("itemInfo")
        } catch (e: Exception) {
            throw UnavailableVideoException()
        }
        val itemStruct = itemInfo.getJSONObject("itemStruct")
        // imagePost is checked before video, so an item holding both is read as a carousel.
        return when {
            itemStruct.has("imagePost") -> parseCarouselPost(itemStruct)
            itemStruct.has("video") -> parseVideoItem(itemStruct)
            else -> {
                ErrorReporter.report("Unknown post type: $itemStruct")
                error("Unknown post type")
            }
        }
    }

    fun parseVideoItem(json: JSONObject): CarouselResult {
        val author = json.getJSONObject("author").getString("nickname")
        val text = json.getString("desc")
        val video = json.getJSONObject("video")
        val id = video.getString("id")
        val cover = video.getString("cover")
        val playAddr = video.optString("playAddr")
        // optString gives an empty string for a missing key, so a missing address and an empty one
        // both end here.
        if (playAddr.isNullOrEmpty()) {
            ErrorReporter.report("Download URl not found: $video")
            throw NoMediaException()
        }
        // Example: an address containing mime_type=video_mp4&x=1 gives afterMime "mp4&x=1" and
        // format mp4. With no mime_type, the whole URL is kept as the format and falls to the mp4
        // default.
        val afterMime = playAddr.substringAfter("mime_type=video_", playAddr)
        var format = afterMime.substringBefore("&", afterMime)
        if (format !in MediaFormats.known) {
            ErrorReporter.report("Unknown format $format in url: $playAddr")
            format = "mp4"
        }
        val size = PixelSize(video.getInt("width"), video.getInt("height"))
        // A video is a single media at position 0, with the cover as its preview and one source.
        return CarouselResult(MediaType.VIDEO, author, text, listOf(ParsedMedia(id, cover, listOf(ImageSource(playAddr, format, size)), true, 0)))
    }

    fun parseCarouselPost(json: JSONObject): CarouselResult {
        val author = json.getJSONObject("author").getString("nickname")
        val text = json.getString("desc")
        val images = try {
            json.getJSONObject("imagePost").getJSONArray("images")
        } catch (e: Exception) {
            throw UnavailableVideoException()
        }
        val media = (0 until images.length()).map { i ->
            val image = images.getJSONObject(i)
            val urlList = try {
                image.getJSONObject("imageURL").getJSONArray("urlList")
            } catch (e: Exception) {
                throw UnavailableVideoException()
            }
            // The first URL is the preview even when blank, although blank URLs are filtered out
            // of the sources. An empty urlList throws JSONException here.
            val preview = urlList.getString(0)
            val sources = (0 until urlList.length()).map { urlList.getString(it) }.filter { it.isNotBlank() }.map { url ->
                var format = between(url, "image.", "?")
                if (format !in ImageFormats.known) {
                    ErrorReporter.report("Unknown format $format in url: $url")
                    format = "jpeg"
                }
                ImageSource(url, format, PixelSize(image.getInt("imageWidth"), image.getInt("imageHeight")))
            }
            // Every image of a carousel gets the post's id, so the index i is what tells them
            // apart.
            ParsedMedia(json.getString("id"), preview, sources, false, i)
        }
        return CarouselResult(MediaType.CAROUSEL, author, text, media)
    }
}

// What each parser exception means to the job
fun Throwable.toUrlError(): UrlError = when (this) {
    is PrivatePostException -> UrlError.PRIVATE_POST
    is PrivateAccountException -> UrlError.PRIVATE_ACCOUNT
    is RegionalRestrictionsException -> UrlError.REGIONAL_RESTRICTIONS
    is AudienceRestrictedException -> UrlError.AUDIENCE_RESTRICTED
    is CaptchaException -> UrlError.CAPTCHA_ERROR
    is MusicNotExistException -> UrlError.MUSIC_NOT_EXIST
    is OnlySupersubException -> UrlError.ONLY_SUPERSUB
    is UnavailableVideoException -> UrlError.VIDEO_UNAVAILABLE
    is UnsupportedDownloadMediaException -> UrlError.UNSUPPORTED_URL_ERROR
    is NoMediaException -> UrlError.NO_MEDIA_ERROR
    is NoDataException -> UrlError.NO_DATA_ERROR
    is IOException -> UrlError.SERVER_ERROR
    else -> UrlError.UNKNOWN_ERROR
}

/**
 * The web page of a post (TokenResolver's first source, TAG_TIKTOK_WEB): the page the link names,
 * read by PostPageParser. The request is the id the delegate took from the link.
 */
open class VideoRepository(private val client: PageClient) {
    /**
     * A failure passed in is returned unchanged, and no page is fetched.
     */
    open suspend fun fetch(url: String, request: FetchResult): FetchResult {
        if (request !is FetchSuccess) return request
        return try {
            val page = client.get(url)
            when {
                // Only 429 and 5xx statuses are turned away here. Any other status, such as 404,
                // still goes to the parser, and the parser's exception then sets the error.
                page.code == 429 -> FetchFailure(UrlError.TOO_MANY_REQUESTS_ERROR, IOException("HTTP 429"))
                page.code >= 500 -> FetchFailure(UrlError.SERVER_ERROR, IOException("HTTP ${page.code}"))
                else -> FetchSuccess(PostPageParser.parse(page.body))
            }
        } catch (e: Throwable) {
            // Every exception, including the parser's typed ones, becomes a failure that carries
            // both its UrlError and the cause.
            FetchFailure(e.toUrlError(), e)
        }
    }
}

// A /photo/ link: the same page, whose itemStruct holds imagePost
class CarouselRepository(client: PageClient) : VideoRepository(client)

/**
 * A short link: the redirects are followed, and the post id is read from where they end
 * (EmptyHandler.parsePostId's first forms), then the post page as for a full link.
 */
class MobileRepository(
    private val client: PageClient,
    private val videoRepository: VideoRepository,
    private val carouselRepository: CarouselRepository,
) {
    suspend fun fetch(url: String): FetchResult {
        // An error fetching the short link itself ends the fetch with the mapped error.
        val page = try {
            client.get(url)
        } catch (e: Throwable) {
            return FetchFailure(e.toUrlError(), e)
        }
        val target = page.url
        // The final URL after redirects is searched first, then the page body.
        val id = parsePostId(target) ?: parsePostId(page.body)
            ?: return FetchFailure(UrlError.NOT_FOUND_ERROR, IllegalStateException("No post id in $target"))
        // A carousel is recognised by /photo/ in the final URL, or by "photo" appearing between
        // the page's "canonical" and "pageId" markers.
        val isCarousel = "/photo/" in target || "photo" in page.body.substringAfter("\"canonical\"", "").substringBefore("\"pageId\"")
        return if (isCarousel) {
            // The short link's resolved target is fetched again as a full post page, with the id
            // found here in the request.
            carouselRepository.fetch(target, FetchSuccess(MediaRequest(id, MediaType.UNKNOWN, null)))
        } else {
            videoRepository.fetch(target, FetchSuccess(MediaRequest(id, MediaType.VIDEO, null)))
        }
    }

    /**
     * Three forms are tried in order: a /video/ or /photo/ path segment, a share_item_id query
     * parameter, then a JSON share_item_id string. The digits of the first match are returned.
     */
    private fun parsePostId(text: String): String? =
        Regex("/(?:video|photo)/(\\d+)").find(text)?.groupValues?.get(1)
            ?: Regex("share_item_id=(\\d+)").find(text)?.groupValues?.get(1)
            ?: Regex("\"share_item_id\":\"(\\d+)\"").find(text)?.groupValues?.get(1)
}

/**
 * A parsed post as the job stores it. A media counts as downloaded when the Media table already
 * holds its id.
 */
object PostInfoMapper {
    fun map(url: String, value: Any): PostInfo {
        val result = value as CarouselResult
        // The downloaded check queries the database once per media, on the caller's thread.
        val mediaDao = AppContainer.get(AppHolder.getApp()).database.getEntityDao4()
        return PostInfo(
            url = url,
            username = result.author,
            media = result.media.map { media ->
                MediaInfo(
                    id = media.id,
                    resources = media.sources.map { MediaResourcesInfo(it.url, it.format, it.size.width, it.size.height) },
                    previewUrl = media.preview,
                    isVideo = media.isVideo,
                    isDownloaded = mediaDao.isDownloaded(media.id, media.position),
                    position = media.position,
                )
            },
            caption = result.text,
            type = result.type,
        )
    }
}
