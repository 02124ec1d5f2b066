/*
 * Builds a task from the renderer and coroutine context with w0 and passes it to runWithTimeout
 * with the given limit, returning whatever that call yields.
 */
package unnamed

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w0
import kotlin.coroutines.CoroutineContext

class RenderWithTimeout(
    private val timeoutMillis: Long,
    private val renderer: BitmapColorExtractor,
    private val coroutineContext: CoroutineContext
) {
    suspend operator fun invoke(): Any? {
        val taskExecutor = w0(
            7,
            renderer,
            coroutineContext,
            null,
            false
        )
        return runWithTimeout(timeoutMillis, taskExecutor)
    }
}
