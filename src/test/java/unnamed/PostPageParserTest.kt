/*
 * Feeds PostPageParser hand-built HTML strings and checks what it returns or which of the app's
 * exceptions it throws. Two builders make the input. page wraps a detail object in the rehydration
 * script under __DEFAULT_SCOPE__ and webapp.reflow.video.detail. video builds a detail with
 * statusCode 0 and one video whose playAddr the caller chooses. A successful case then reads the
 * single media item and its single source format.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.melronia.tiktok.downloader.core.data.response.exceptions.AudienceRestrictedException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.CaptchaException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.NoMediaException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.PrivateAccountException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.RegionalRestrictionsException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.UnavailableVideoException
import ru.melronia.tiktok.downloader.core.data.response.exceptions.UnsupportedDownloadMediaException

// The post page's branches: where the JSON is found, the site's status codes, the media formats
@RunWith(RobolectricTestRunner::class)
class PostPageParserTest {
    /**
     * detail is pasted in as raw text, so it must already be valid JSON.
     */
    private fun page(detail: String) =
        "<html><script id=\"__UNIVERSAL_DATA_FOR_REHYDRATION__\" type=\"application/json\">" +
            "{\"__DEFAULT_SCOPE__\":{\"webapp.reflow.video.detail\":$detail}}</script></html>"

    /**
     * playAddr is pasted unescaped inside a JSON string, so it must not contain a quote or a
     * backslash.
     */
    private fun video(playAddr: String) =
        "{\"statusCode\":0,\"itemInfo\":{\"itemStruct\":{\"id\":\"1\",\"desc\":\"d\",\"author\":{\"nickname\":\"n\"}," +
            "\"video\":{\"id\":\"1\",\"cover\":\"c\",\"playAddr\":\"$playAddr\",\"width\":2,\"height\":3}}}}"

    @Test
    fun statusCodesBecomeTheirErrors() {
        val expected = mapOf(
            10249 to AudienceRestrictedException::class.java,
            100003 to CaptchaException::class.java,
            10222 to PrivateAccountException::class.java,
            10204 to RegionalRestrictionsException::class.java,
        )
        // assertThrows passes for the named type or a subclass, and fails if the parser returns
        // normally or throws something else.
        expected.forEach { (code, type) -> assertThrows(type) { PostPageParser.parse(page("{\"statusCode\":$code}")) } }
        // An unknown code is only reported; with no itemInfo the video counts as unavailable
        assertThrows(UnavailableVideoException::class.java) { PostPageParser.parse(page("{\"statusCode\":1}")) }
        // Checks the exception's own mapping to UrlError.PRIVATE_ACCOUNT, apart from the parser.
        assertEquals(UrlError.PRIVATE_ACCOUNT, PrivateAccountException().toUrlError())
    }

    @Test
    fun theApiDataBlockIsTheFallbackAndAPageWithoutJsonIsUnavailableOrUnsupported() {
        // This page has no rehydration script, only an api-data block holding videoDetail. The
        // mime_type=video_webm inside playAddr is what makes the format webm.
        val api = "<script id=\"api-data\" type=\"application/json\">{\"videoDetail\":${video("u?mime_type=video_webm&x")}}</script>"
        assertEquals("webm", PostPageParser.parse(api).media.single().sources.single().format)
        // A page whose only data is a SIGI_STATE script gives a different exception from a page
        // with no data at all (next line).
        assertThrows(UnsupportedDownloadMediaException::class.java) { PostPageParser.parse("<script>SIGI_STATE={}</script>") }
        assertThrows(UnavailableVideoException::class.java) { PostPageParser.parse("<html>login</html>") }
    }

    @Test
    fun videoWithoutAddressHasNoMediaAndUnknownFormatsFallBack() {
        // An empty playAddr gives NoMediaException rather than a source with an empty address.
        assertThrows(NoMediaException::class.java) { PostPageParser.parse(page(video(""))) }
        // video_xyz is not a recognised mime type, so the format falls back to mp4.
        assertEquals("mp4", PostPageParser.parse(page(video("http://h/v?mime_type=video_xyz"))).media.single().sources.single().format)
        // A carousel item carries imagePost instead of video. Its one image lists three addresses,
        // and the middle one is blank.
        val carousel = "{\"statusCode\":0,\"itemInfo\":{\"itemStruct\":{\"id\":\"9\",\"desc\":\"d\",\"author\":{\"nickname\":\"n\"}," +
            "\"imagePost\":{\"images\":[{\"imageURL\":{\"urlList\":[\"http://h/a.image.png?x\",\" \",\"http://h/b.image.tiff?x\"]}," +
            "\"imageWidth\":4,\"imageHeight\":5}]}}}}"
        val media = PostPageParser.parse(page(carousel)).media.single()
        // Three addresses give two formats. The blank one is dropped, png is read from the first
        // address, and the unrecognised tiff falls back to jpeg.
        assertEquals(listOf("png", "jpeg"), media.sources.map { it.format })
        // The image entry has no id of its own, and the media id equals the item id, 9.
        assertEquals("9", media.id)
    }
}
