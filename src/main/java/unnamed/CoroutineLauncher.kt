/*
 * Static entry points for Java callers: launch starts the block in the given scope and returns its
 * Job, and runOn suspends until the block finishes on the other context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object CoroutineLauncher {
    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    // The block run on the given context; its result is the caller's
    suspend fun <T> runOn(block: suspend (CoroutineScope) -> T, context: CoroutineContext): T = withContext(context) { block(this) }
}
