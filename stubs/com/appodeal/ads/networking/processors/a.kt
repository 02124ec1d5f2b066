// Stand-in for the Appodeal SDK's response processor (not on Maven Central): ignores the response.
package com.appodeal.ads.networking.processors

open class a {
    open fun a(request: Any?, result: Any?) {}
}
