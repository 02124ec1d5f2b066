package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.network.NetworkResponse
import com.appodeal.ads.network.NetworkResponseHandler
import com.appodeal.ads.network.toHttpError
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The body of an HTTP response (okhttp's ResponseBody, under the name the code gives it). */
typealias ConvertInput = okhttp3.ResponseBody

// The content resolver deletes documents itself from Android 10 on
fun useContentResolverDelete(): Boolean = android.os.Build.VERSION.SDK_INT >= 29

class UriStreamCopier {
    /**
     * Writes the byte stream of [input] into the document at [uri].
     * If anything fails, the document is deleted and the error is rethrown.
     *
     * @param resolver The system's ContentResolver.
     * @param uri The Uri to write to.
     * @param input The source whose byte stream is copied.
     * @param block Receives the number of bytes written so far and [inputSize].
     */
    suspend fun copyUriToStream(
        resolver: ContentResolver,
        uri: Uri,
        context: Context,
        input: ConvertInput,
        inputSize: Long,
        block: (Long, Long) -> Unit,
    ) {
        try {
            // If no descriptor is returned, nothing is written and no error is raised, so the
            // document is kept.
            resolver.openFileDescriptor(uri, "w", null)?.use { outputPfd ->
                FileOutputStream(outputPfd.fileDescriptor).use { outputStream ->
                    var inputStream: InputStream = input.byteStream()
                    withContext(Dispatchers.IO) {
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        var written = 0L
                        var read = inputStream.read(buffer)
                        // Only -1 ends the loop, so a zero-length read keeps copying.
                        while (read >= 0) {
                            outputStream.write(buffer, 0, read)
                            written += read
                            // Reports the running total after each chunk. With full 8192-byte
                            // reads, a 20000-byte input reports 8192, 16384, then 20000.
                            block(written, inputSize)
                            read = inputStream.read(buffer)
                        }
                    }
                }
            }
        } catch (error: Throwable) {
            // Catching Throwable also covers coroutine cancellation, so an interrupted copy never
            // leaves a partial document behind; the original error is rethrown unchanged.
            deleteUri(context, uri)
            throw error
        }
    }

    private fun deleteUri(context: Context, uri: Uri) {
        try {
            if (!useContentResolverDelete()) {
                DocumentFile.fromSingleUri(context, uri)?.delete()
            } else {
                // Providers that do not support delete throw UnsupportedOperationException, and
                // the DocumentFile path is tried instead.
                try {
                    context.contentResolver.delete(uri, null, null)
                } catch (e: UnsupportedOperationException) {
                    DocumentFile.fromSingleUri(context, uri)?.delete()
                }
            }
        } catch (e: SecurityException) {
            AppLogger.logException(e)
        }
    }

    /**
     * Sends the JSON body of [request] and hands the response to [adType].
     * A failed request is passed on together with [adRequest] as an HTTP error.
     */
    suspend fun sendJsonRequest(
        request: AdRequest,
        storeAdTypeOnError: Long,
        adRequest: AdRequest,
        adType: com.appodeal.ads.networking.processors.a,
        rdbError: String,
    ): Result<Any?> {
        val client = request.client
        val method = request.method
        val url = request.url()
        val body = request.buildBody().b.value
        // An empty body, or a null string form, sends zero bytes.
        val bytes =
            if (body.length() != 0) body.toString()?.toByteArray(Charsets.UTF_8) ?: byteArrayOf()
            else byteArrayOf()
        logInternal("JsonRequest", "Request body size to ${request.url()}: ${bytes.size} bytes.")
        val op = client.enqueue(
            method,
            url,
            bytes,
            5_000L,
            storeAdTypeOnError,
            NetworkResponseHandler.ParseToJson,
            adRequest is com.appodeal.ads.f4,
            (adRequest as? com.appodeal.ads.networking.a)?.b(),
        ).mapCatching { result ->
            result as NetworkResponse.JsonResult

            adType.a(adRequest, result)
            if (adRequest.binder() == com.appodeal.ads.networking.binders.r.Sessions) {
                val sessionManager = com.appodeal.ads.utils.session.k.b.a
                sessionManager.a.a()
                // The previous session job is cancelled before the new one is stored, so this path
                // leaves only one running.
                sessionManager.h?.cancel(null)
                sessionManager.h = sessionManager.c.launch {
                    runSessionJob(sessionManager)
                }
            }
            result.json
        }

        // Success returns op unchanged; only failures are converted.
        val error = op.exceptionOrNull() ?: return op
        return com.appodeal.ads.adapters.iab.mraid.unified.c.D(
            rdbError,
            adRequest,
            error.toHttpError("Request failed: $rdbError"),
        )
    }
}
