// Stand-in for the Appodeal SDK's internal log (not on Maven Central): prints to logcat.
package com.appodeal.ads.ext

fun logInternal(tag: String, message: String) {
    android.util.Log.d(tag, message)
}
