/*
 * Resolves a Uri with its FileDetails on the resolver's IO dispatcher, then switches to its main
 * dispatcher either to open the result or to run a fallback block.
 */
package unnamed

import android.net.Uri

import kotlin.Pair

import kotlinx.coroutines.withContext

class ResolveAndOpenTask(
    val resolver: UriResolver,
) {

    suspend fun run() {
        val result = withContext(resolver.dispatchers.io()) {
            resolveResult()
        }

        if (result != null) {
            val (uri, details) = result
            withContext(resolver.dispatchers.main(), OpenResolvedBlock(resolver, uri, details, null, 0))
        } else {
            withContext(resolver.dispatchers.main(), ResolverBlock(resolver, null, 3))
        }
    }

    private suspend fun resolveResult(): Pair<Uri, FileDetails>? {
        // getOrNull turns a failed resolution into null, which sends run into the fallback branch.
        return resolver.resolve().getOrNull()
    }
}
