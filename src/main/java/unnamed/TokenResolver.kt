/*
 * Resolves access for a tenant by trying five session sources and choosing one outcome from their
 * results. Each source pairs a loader with a validator. Two sources carry tags, so their results
 * can be preferred by name; the other three are untagged fallbacks. isAccessible reports whether a
 * state has no private restriction while no result grants access.
 */
package unnamed

class TokenResolver(
    val clock: Clock,
    val logger: Logger,
    val accountRepository: ShareSession,
    val sessionStore: SessionStore,
    val settingsStore: ThumbnailRequest
) {
    suspend fun resolveSession(
        tenantId: String,
        previousResult: AccessResult?
    ): AccessResult {
        val sources = arrayOf(
            SessionSource(
                SessionTasks(this, tenantId, previousResult, null, 1),
                WebSessionValidator(previousResult, null, 0),
                "TAG_TIKTOK_WEB"
            ),
            SessionSource(
                MobileSessionLoader(this, previousResult, null, 0),
                MobileSessionValidator(this, previousResult, null, 0),
                "TAG_TIKTOK_MOBILE"
            ),
            SessionSource(FallbackSessionLoader(this, tenantId, null, 1), FallbackSessionValidator(this, null, 1), null),
            SessionSource(FallbackSessionLoader(this, tenantId, null, 2), FallbackSessionValidator(this, null, 2), null),
            SessionSource(FallbackSessionLoader(this, tenantId, null, 0), FallbackSessionValidator(this, null, 0), null)
        )
        val results = SourceResults.awaitAll(sources) as List<*>

        // Fallback order: the best result, then the web-tagged source, then the mobile-tagged one,
        // then a copy of a previous AccessDenied, then an element picked from the results. Last
        // comes an UNKNOWN_ERROR denial with a new Throwable, so a value is always returned.
        return SourceResults.best(results)
            ?: SourceResults.forTag("TAG_TIKTOK_WEB", results)
            ?: SourceResults.forTag("TAG_TIKTOK_MOBILE", results)
            ?: (previousResult as? AccessDenied)?.let { denied -> AccessDenied(denied.reason, denied.cause) }
            ?: (CollectionHelpers.pickElement(results) as SourceResult?)?.result
            ?: AccessDenied(PostVisibility.UNKNOWN_ERROR, Throwable())
    }

    companion object {
        @JvmStatic
        fun isAccessible(state: ProcessorState, result: AccessResult?): Boolean {
            return (result == null || result is AccessDenied) &&
                    (!AccessChecker.matches(state, PostVisibility.PRIVATE_POST) &&
                            !AccessChecker.matches(state, PostVisibility.PRIVATE_ACCOUNT))
        }
    }
}
