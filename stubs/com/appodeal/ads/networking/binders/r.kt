// Stand-in for the Appodeal SDK's request binders (not on Maven Central).
package com.appodeal.ads.networking.binders

enum class r { Sessions }
