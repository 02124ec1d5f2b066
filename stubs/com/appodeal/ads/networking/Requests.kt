// Stand-in for the Appodeal SDK's request types (not on Maven Central): the members UriStreamCopier names.
package com.appodeal.ads.networking

interface a {
    fun b(): String?
}
