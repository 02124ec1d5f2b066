/*
 * Fetches download data for a shared link. fetchLink chooses between a cookie path and a
 * cookie-free path, and wraps the chosen call in a timeout when the timeout is positive.
 * fetchFromSource queries a remote endpoint. When its first reply has data, it sends a second
 * request carrying the RSA-encrypted timeout and returns that reply instead.
 */
package unnamed

import java.net.URL
import java.net.URLEncoder
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.Locale

import javax.crypto.Cipher

public class TikTokLinkFetcher {

    public suspend fun fetchLink(
        ac: DownloadContext,
        url: String,
        cookie: String?,
        timeouts: Long,
    ): ConvertInput? {
        // A malformed URL gives a null host, which always leads to the cookie-free path.
        val host = try {
            URL(url).host.lowercase(Locale.ROOT)
        } catch (e: Exception) {
            null
        }
        // && binds tighter than ||. The cookie is used only when the cookie is non-null and the
        // lowercased host is tiktok.com or ends with .tiktok.com. For example, vm.tiktok.com with
        // a cookie takes the cookie path, while example.org, or any host with a null cookie, does
        // not.
        return if (host != "tiktok.com" && (host == null || !host.endsWith(".tiktok.com")) || cookie == null) {
            // A timeout of zero or less runs the fetch with no time limit.
            if (timeouts > 0) {
                CoroutineTimeouts.runWithTimeout(timeouts) { fetchWithoutCookie(ac, url) }
            } else {
                fetchWithoutCookie(ac, url)
            }
        } else {
            // A fixed placeholder is logged in place of the cookie value.
            DebugLog.debug("Cookie: <hidden>")
            if (timeouts > 0) {
                CoroutineTimeouts.runWithTimeout(timeouts) { fetchWithCookie(ac, url, cookie) }
            } else {
                fetchWithCookie(ac, url, cookie)
            }
        }
    }

    public suspend fun fetchFromSource(
        source: ApiSource,
        url: String,
        cookie: String,
        timeouts: Long,
    ): Any? {
        val httpClient = source.client
        // The link is escaped as a query value; the cookie is appended unescaped after "&".
        val exampleUrl = StringConcat.of(
            "https://api.downloader.example/st-tik/tiktok/dl?url=",
            URLEncoder.encode(url, "UTF-8"),
            "&",
            cookie,
        )

        val json = ApiClient.request(
            httpClient,
            exampleUrl,
            7,
            null,
            ResponseHandler(),
            8,
        )

        // a second request carries the RSA-encrypted timeout as a token
        return if (json.data != null) {
            // The stored key is Base64 text of an X.509 SubjectPublicKeyInfo structure, which
            // X509EncodedKeySpec expects.
            val publicKeyBytes = Base64.getDecoder().decode(ServerKeys.publicKey)
            val keyFactory = KeyFactory.getInstance("RSA")
            val keySpec = X509EncodedKeySpec(publicKeyBytes)
            val publicKey = keyFactory.generatePublic(keySpec)

            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // The timeout is encrypted as its decimal text. For example, 15000 becomes the
            // characters "15000" encoded in TextEncoding.charset.
            val encryptedTimeout =
                cipher.doFinal(timeouts.toString().toByteArray(TextEncoding.charset))
            val timeoutTokenBase64 = Base64.getEncoder().encodeToString(
                encryptedTimeout
            )

            // The same URL is requested again, now with the Base64 token. The result of this
            // second request replaces the first reply.
            ApiClient.request(
                httpClient,
                exampleUrl,
                1,
                timeoutTokenBase64,
                null,
                16,
            )
        } else {
            // Without data, the first reply is returned unchanged and no encryption happens.
            json
        }
    }

    private suspend fun fetchWithCookie(
        ac: DownloadContext,
        link: String,
        cookie: String,
    ): ConvertInput? {
        return FetchWithCookieBlock(ac, link, cookie, null).invoke() as ConvertInput?
    }

    private suspend fun fetchWithoutCookie(ac: DownloadContext, link: String): ConvertInput? {
        return FetchBlock(ac, link, null, 0).invoke() as ConvertInput?
    }
}
