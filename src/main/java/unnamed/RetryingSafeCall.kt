/*
 * Runs a suspending block and retries it after delayMillis while attempts is below maxRetries and
 * retryHandler returns true. attempts starts at -1, so the first run counts as 0: maxRetries 0
 * allows one run, and maxRetries 2 allows up to three. attempts is not reset, so a second execute
 * call continues the count.
 */
package unnamed

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay

internal class RetryingSafeCall<T>(
    val block: suspend () -> T
) {
    var maxRetries: Int = 0

    var delayMillis: Long = 0

    var retryHandler: (suspend (Result<T>) -> Boolean)? = null

    var successCallback: (suspend (Result<T>) -> Unit)? = null
    var attempts: Int = -1

    suspend fun execute(): Result<T> {

        while (true) {

            attempts++

            val absoluteResult: Result<T> = runCatching {
                block()
            }
            // The retry handler sees the checked result; the caller always gets the raw one.
            val checkedResult: Result<T> = try {
                absoluteResult.getOrThrow()
                // successCallback runs only when getOrThrow did not throw. If the callback itself
                // throws, checkedResult becomes a failure while the returned absoluteResult stays
                // a success.
                successCallback?.invoke(absoluteResult)
                absoluteResult
            } catch (e: TimeoutCancellationException) {
                CrashlyticsHelper.shared?.recordException(e)
                Result.failure(e)
            } catch (e: Throwable) {
                ErrorReporter.instance.report("SafeCallBuilderImpl:throwable=" + e)
                Result.failure(e)
            }

            if (attempts >= maxRetries) {
                return absoluteResult
            }
            val handler = retryHandler
            if (handler == null) {
                return absoluteResult
            }

            val shouldRetry = handler(checkedResult)
            if (!shouldRetry) {
                return absoluteResult
            }
            // The delay comes after the handler approves a retry, so no wait happens after the
            // final attempt.
            delay(delayMillis)
        }
    }

}
