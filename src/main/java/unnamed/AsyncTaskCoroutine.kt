/*
 * Runs one suspend job picked by kind, casting the untyped binding and argument to whatever that
 * branch needs; a wrong runtime type for the kind fails at the cast. Kinds 0 to 2 resolve a link
 * or request post info for a URL string. Kinds 3 and 4 read or store a bid token through the
 * service's c_3 repository. Kinds 5 to 7 and the fallback either pass a bitmap to a capturer's
 * handler or resolve a view and run a render block on the renderer's dispatcher.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View

/**
 * Suspend work selected by [kind]: post info lookups, bid token retrieval and view or bitmap capture.
 */
class AsyncTaskCoroutine(private val _binding: Any?, private val argument: Any?, private val kind: Int) {
    /**
     * The else branch takes every kind outside 0..7, negatives included, so an unexpected kind is
     * treated as a region capture rather than rejected.
     */
    suspend fun invokeSuspend(): Any? {
        when (kind) {
            // Kind 0 needs a DownloadContext binding and a String argument; the resolver comes
            // from the app component's linkResolver and is cast before resolve is called.
            0 -> return ((_binding as DownloadContext).getAppComponent().linkResolver.value as LinkResolver).resolve(argument as String)
            // Kinds 1 and 2 follow one pattern: the session's client and the URL argument are
            // wrapped in a DeferredAction (codes 15 and 16), and the request is tagged with a name
            // and an endpoint.
            1 -> return ApiCalls.request("getSsstikPostInfo", "https://ssstik.io/abc?url=dl", DeferredAction(15, (_binding as ShareSession).client, argument as String))
            2 -> return ApiCalls.request("getTikvideoPostInfo", "https://tikvideo.app/api/ajaxSearch", DeferredAction(16, (_binding as ThumbnailRequest).client, argument as String))
            // Kind 3 returns the cached token when the status read from the repository allows it,
            // and otherwise returns a freshly fetched one from service.a.
            3 -> {
                val acmRecorder = argument as com.moloco.sdk.acm.recorder.c
                val service = _binding as com.moloco.sdk.internal.services.bidtoken.x
                val tokenRepository = service.c_3
                com.moloco.sdk.internal.services.bidtoken.x.d("[Thread: ${Thread.currentThread().name}] Acquired lock, fetching status of current token")
                val bidTokenStatus = tokenRepository.c() as com.moloco.sdk.internal.services.bidtoken.b
                com.moloco.sdk.internal.services.bidtoken.x.c(service, "[Thread: ${Thread.currentThread().name}] bidToken status: $bidTokenStatus")
                // Only EXPIRING and NO_REFRESH_NEEDED reuse the cache; any other status skips this
                // block and reaches the fetch at the end of the branch.
                if (bidTokenStatus == com.moloco.sdk.internal.services.bidtoken.b.EXPIRING || bidTokenStatus == com.moloco.sdk.internal.services.bidtoken.b.NO_REFRESH_NEEDED) {
                    val cachedTokenGetEvent = com.applovin.mediation.adapters.a.j("sbt_cached", "result", "true", "initial_fetch", "false")
                    // One event name covers both reuse cases, and this flag records which one
                    // applied.
                    cachedTokenGetEvent.a("expiring", (bidTokenStatus == com.moloco.sdk.internal.services.bidtoken.b.EXPIRING).toString())
                    acmRecorder.a(cachedTokenGetEvent)
                    // The cached value is returned unchanged even when a refresh is launched
                    // below, so a caller with an expiring token gets the old one at once.
                    val cachedToken = tokenRepository.e_3 as com.moloco.sdk.internal.services.bidtoken.l
                    if (bidTokenStatus == com.moloco.sdk.internal.services.bidtoken.b.EXPIRING) {
                        com.moloco.sdk.internal.services.bidtoken.x.c(service, "[Thread: ${Thread.currentThread().name}] bidToken is expiring, returning cached, and refreshing async")
                        com.moloco.sdk.internal.services.bidtoken.x.d("[Thread: ${Thread.currentThread().name}] Refreshing token async")
                        val asyncFetchEvent = com.moloco.sdk.acm.e("sbt_async_fetch")
                        // This is read before the check below, so it records whether a refresh job
                        // was already active when this call arrived.
                        asyncFetchEvent.a("async", (service.f?.isActive ?: false).toString())
                        acmRecorder.a(asyncFetchEvent)

                        val refreshJob = service.f
                        // A second refresh is not started while the stored job is active; a
                        // finished or cancelled job has isActive false and is replaced.
                        if (refreshJob != null && refreshJob.isActive) {
                            com.moloco.sdk.internal.services.bidtoken.x.d("[Thread: ${Thread.currentThread().name}] Async refresh already in progress. Returning")
                        } else {
                            com.moloco.sdk.internal.services.bidtoken.x.d("[Thread: ${Thread.currentThread().name}] Scheduling to fetch token from server")
                            // The new job is stored in service.f so that the next expiring call
                            // sees it as active and skips launching.
                            service.f = CoroutineLauncher.startJob(service.b, null, null, com.appodeal.consent.ump.b(service, acmRecorder, null, 7), 3)
                        }
                    } else {
                        com.moloco.sdk.internal.services.bidtoken.x.c(service, "[Thread: ${Thread.currentThread().name}] bidToken doesn't need refresh, returning cached")
                    }
                    return cachedToken
                }
                com.moloco.sdk.internal.services.bidtoken.x.d("[Thread: ${Thread.currentThread().name}] bidToken needs refresh, fetching new token")
                // Reached for every status except the two reuse cases; the result of service.a is
                // returned in place of the cached token.
                return service.a(acmRecorder, com.moloco.sdk.internal.services.bidtoken.e.b, false, false)
            }
            4 -> {
                val tokenRepository = (_binding as com.moloco.sdk.internal.services.bidtoken.x).c_3
                // Kind 4 casts the argument's a field to the token type and hands it to the
                // repository's g, then returns Unit.
                tokenRepository.g((argument as com.moloco.sdk.internal.a0).a as com.moloco.sdk.internal.services.bidtoken.l)
                return Unit
            }
            // Kinds 5 and 7 make the same call and differ only in the capturer type whose
            // bitmapHandler is used.
            5 -> return BitmapHandler.handle((_binding as ViewCapturer).bitmapHandler, argument as Bitmap)
            // Kind 6 and the fallback are identical apart from the capturer type: the view is
            // resolved first, then the block runs on the renderer's dispatcher and its result is
            // returned.
            6 -> {
                val capturer = _binding as ViewCapturer
                return CoroutineLauncher.runOn(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w0(capturer.renderer, ViewResolver.resolve(argument as View), null, 9),
                    capturer.renderer.dispatchers.dispatcher()
                )
            }
            7 -> return BitmapHandler.handle((_binding as RegionCapturer).bitmapHandler, argument as Bitmap)
            else -> {
                val capturer = _binding as RegionCapturer
                return CoroutineLauncher.runOn(
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w0(capturer.renderer, ViewResolver.resolve(argument as View), null, 9),
                    capturer.renderer.dispatchers.dispatcher()
                )
            }
        }
    }
}
