// Stand-in for the Appodeal SDK's JSON request and its session job (not on Maven Central): there
// is no ad network here, so a request fails at once.
package unnamed

import com.appodeal.ads.network.NetworkResponseHandler
import com.appodeal.ads.networking.binders.r
import org.json.JSONObject

abstract class AdRequest {
    val client = Client()
    val method = "POST"

    fun url(): String = ""

    fun buildBody(): Body = Body()

    fun binder(): r? = null

    class Body {
        val b = lazy { JSONObject() }
    }

    class Client {
        fun enqueue(
            method: String, url: String, body: ByteArray, timeout: Long, storeTimeout: Long,
            handler: NetworkResponseHandler, flag: Boolean, extra: String?,
        ): Result<Any?> = Result.failure(java.io.IOException("No ad network"))
    }
}

suspend fun runSessionJob(sessionManager: com.appodeal.ads.utils.session.k) {}
