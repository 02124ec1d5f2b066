package com.appodeal.advertising

import android.content.Context
import kotlinx.coroutines.flow.first

class AdvertisingProfileFetcher(
    private val context: Context
) {

    /**
     * Concurrent callers share one fetch, and each suspends until the flow holds a FetchedProfile.
     */
    suspend fun fetch(): AdvertisingInfo.AdvertisingProfile {
        // Only the first caller moves the state out of idle and starts the fetch
        if (AdvertisingInfo.advertisingProfileFlow.compareAndSet(FetchState.Idle, FetchState.Fetching)) {
            AdvertisingInfo.fetchAdvertisingProfile(context)
        }
        val state = AdvertisingInfo.advertisingProfileFlow.first { it is FetchedProfile }
        return (state as? FetchedProfile)?.profile ?: AdvertisingInfo.getDefaultProfile(context)
    }
}
