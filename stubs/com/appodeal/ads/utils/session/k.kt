// Stand-in for the Appodeal SDK's session manager (not on Maven Central): no session is tracked.
package com.appodeal.ads.utils.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class k {
    val a = Counter()
    var h: Job? = null
    val c = CoroutineScope(Dispatchers.Default)

    class Counter {
        fun a() {}
    }

    class Holder {
        val a = k()
    }

    companion object {
        @JvmField
        val b = Holder()
    }
}
