// Stand-in for an Appodeal SDK request kind (not on Maven Central).
package com.appodeal.ads

abstract class f4 : unnamed.AdRequest()
