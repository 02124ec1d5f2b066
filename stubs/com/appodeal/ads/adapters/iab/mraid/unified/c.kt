// Stand-in for the Appodeal SDK's request-failure helper (not on Maven Central): the failure as a result.
package com.appodeal.ads.adapters.iab.mraid.unified

object c {
    @JvmStatic
    fun D(error: String, request: Any?, cause: Throwable): Result<Any?> = Result.failure(cause)
}
