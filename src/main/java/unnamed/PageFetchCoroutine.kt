/*
 * Runs one of two suspend jobs, chosen by which public constructor built the instance. The string
 * form returns a PageResponse built locally when an id is given, and otherwise one requested
 * through ApiCalls. The bitmap form runs a RegionCropBlock on the supplied context. Both forms
 * share four untyped slots, which each branch casts back.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import kotlin.coroutines.CoroutineContext

/**
 * Loads a mobile page (or wraps an already known one), or crops a bitmap region on a given context.
 */
class PageFetchCoroutine private constructor(
    private val kind: Int,
    private val pageOrContext: Any?,
    private val urlOrCapturer: Any?,
    private val repositoryOrRect: Any?,
    private val headersOrBitmap: Any?
) {
    /**
     * The slot order differs from the parameter order: id goes first, host second and settings
     * third.
     */
    constructor(id: String?, settings: MobilePageRepository, host: String, headers: Map<*, *>) :
        this(0, id, host, settings, headers)

    constructor(bitmap: Bitmap, rect: Rect, imageView: RegionCapturer, context: CoroutineContext) :
        this(1, context, imageView, rect, bitmap)

    suspend fun invokeSuspend(): Any? {
        when (kind) {
            0 -> {
                val id = pageOrContext as String?
                val settings = repositoryOrRect as MobilePageRepository
                val host = urlOrCapturer as String
                val headers = headersOrBitmap as Map<String, String>
                // A non-null id skips the request, and the response is tagged "fakeGetMobilePage".
                if (id != null) {
                    return PageResponse(id, host, null, "fakeGetMobilePage", headers)
                } else {
                    val cookies = settings.client
                    return ApiCalls.request("getMobilePage", host, ClientAction(cookies, host, 1)) as PageResponse
                }
            }
            else -> {
                // The context is used both as an argument of the crop block and as the context it
                // runs on.
                val context = pageOrContext as CoroutineContext
                val imageView = urlOrCapturer as RegionCapturer

                return CoroutineLauncher.runOn(
                    RegionCropBlock(headersOrBitmap as Bitmap, repositoryOrRect as Rect, imageView, null, context),
                    context
                )
            }
        }
    }
}
