/*
 * Sends a consent check request, built from the update parameters and stored privacy preferences,
 * and lets the returned FileResponse decide the outcome. A response with obtained status and the
 * silent-update flag set first triggers a silent update. The CMP type then selects the result: UMP
 * yields a ConsentInfoResult wrapping fresh ConsentInformation, while None yields a ConsentResult
 * and may start a background preload of the privacy options form. Every exception inside the
 * request is captured in the returned Result instead of escaping to the caller.
 */
package com.appodeal.consent.networking

import android.content.Context
import com.appodeal.ads.adapters.iab.mraid.unified.LogUtils
import com.appodeal.ads.utils.reflection.ReflectionCache
import com.appodeal.consent.CmpType
import com.appodeal.consent.ConsentInfoResult
import com.appodeal.consent.ConsentResult
import com.appodeal.consent.ConsentStatus
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.PrivacyOptionsRequirementStatus
import com.appodeal.consent.cache.CacheHolder
import com.appodeal.consent.cache.PrivacyPreferences
import com.google.android.ump.ConsentInformation
import com.moloco.sdk.internal.publisher.d0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ConsentManager2 {
    /**
     * The scope belongs to the instance, so preloads launched here outlive the suspend call;
     * SupervisorJob keeps one failed preload from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * On success the Result holds either a ConsentInfoResult or a ConsentResult, so callers must
     * check the type.
     */
    suspend fun requestConsentUpdate(params: ConsentUpdateRequestParameters, privacyPreferences: PrivacyPreferences): Result<Any> {
        return runCatching {
            val context: Context = LogUtils.context(params)
            val consentRequestBuilder = ConsentRequestBuilder(context, params, privacyPreferences)
            val consentFormFile = CacheHolder.consentFormFile.resolve(context)
            val request = FileRequest(
                path = "consent_manager/check",
                requestBuilder = consentRequestBuilder,
                consentFormFile = consentFormFile
            )
            // getOrThrow rethrows a failed call, and a response of another type fails the cast;
            // runCatching turns both into a failed Result.
            val response = d0.v(request).getOrThrow() as FileResponse
            LogUtils.log("[FileLoader] - Response: $response", null)
            // Both conditions must hold; a silent update that fails is only logged and does not
            // change what this method returns.
            if (response.isSilentConsentUpdate && response.status == ConsentStatus.Obtained) {
                LogUtils.log("[FileLoader] - Silent consent update requested", null)
                ReflectionCache().requestSilentUpdate(context, params, privacyPreferences)
                    .onSuccess {
                        LogUtils.log("[FileLoader] - Silent consent update succeeded", null)
                    }
                    .onFailure {
                        LogUtils.log("[FileLoader] - Silent consent update failed: $it", null)
                    }
            }
            when (response.cmpType) {
                CmpType.Ump -> {
                    LogUtils.log("[FileLoader] - UMP.", null)
                    // The UMP lookup is moved to the IO dispatcher, whatever dispatcher the caller
                    // is on.
                    val consentInformation: ConsentInformation = withContext(Dispatchers.IO) {
                        requestUmpConsentInformation(params)
                    }
                    ConsentInfoResult(consentInformation)
                }
                CmpType.None -> {
                    LogUtils.log(
                        "[FileLoader] - None. Status ${response.status}, PrivacyOptionsRequirementStatus " +
                            "${response.privacyOptionsRequirementStatus}, Consent Form file: $consentFormFile",
                        null
                    )
                    if (response.privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.Required) {
                        LogUtils.log("[FileLoader] - Privacy options form preload requested (async)", null)
                        // The preload is launched and not awaited, so the ConsentResult comes back
                        // at once and preload errors never reach the returned Result.
                        scope.launch {
                            preloadPrivacyOptionsForm(context, params, privacyPreferences)
                        }
                    }
                    ConsentResult(status = response.status, privacyOptionsRequirementStatus = response.privacyOptionsRequirementStatus)
                }
            }
        }
    }
}
