// Stand-in for the Appodeal SDK's network results (not on Maven Central): the members UriStreamCopier names.
package com.appodeal.ads.network

import org.json.JSONObject

sealed class NetworkResponse {
    class JsonResult(val json: JSONObject) : NetworkResponse()
}

enum class NetworkResponseHandler { ParseToJson }

class HttpError(message: String, cause: Throwable) : Exception(message, cause)

fun Throwable.toHttpError(message: String): HttpError = HttpError(message, this)
