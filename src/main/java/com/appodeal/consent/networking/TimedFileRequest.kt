/*
 * Runs fetchFile against a URL joined from the config host and the request path, allowing it 20
 * seconds; if no response arrives, the result comes from d0.x given the URL, the request and a
 * TimeoutError.
 */
package com.appodeal.consent.networking

import com.appodeal.consent.ConsentManagerError
import com.moloco.sdk.internal.publisher.d0
import kotlinx.coroutines.withTimeoutOrNull

class TimedFileRequest internal constructor(
    private val requestConfig: FileRequest,
    private val request: FileRequest
) {

    suspend fun execute(): Result<FileResponse> {
        val url = "${requestConfig.endpoint.host}/${request.path}"
        // withTimeoutOrNull cancels fetchFile after 20000 ms and yields null, which picks the
        // timeout branch.
        val response = withTimeoutOrNull(20000L) {
            fetchFile(requestConfig, url, request)
        }
        return if (response != null) {
            // Request completed before the timeout deadline
            response
        } else {
            // Timeout has been reached
            d0.x(
                url,
                request,
                ConsentManagerError.TimeoutError("[FileRequest] - Request timeout: 20000. $url")
            )
        }
    }
}
