/*
 * Provides a file-private singleton no-argument function whose invocation does nothing.
 */
package com.renlarix.sdk.ad.rendering.splashad

private object RequestTransitionAction : () -> Unit {
    override fun invoke() {
        // NOOP
    }
}
