/*
 * Pushes the latest foregroundInfo to a worker and batches later updates. Each pass sets any
 * pending info and clears it under the mutex. If no wait is pending, the pass waits 300 ms and
 * repeats only if new info arrived, otherwise it marks the helper idle.
 */
package unnamed

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ForegroundHelper {

    @JvmField
    val mutex = Mutex()

    @JvmField
    var idle = true

    // True while a delayed follow-up update is pending.
    @JvmField
    var delaying = false

    @JvmField
    var foregroundInfo: ForegroundInfo? = null

    suspend fun runForegroundUpdate(worker: CoroutineWorker) {
        val shouldWait = mutex.withLock {
            // Returning here leaves withLock and the whole method, and idle is not changed for a
            // stopped worker.
            if (worker.isStopped) return
            idle = false
            foregroundInfo?.let {
                runCatching { worker.setForeground(it) }
            }
            foregroundInfo = null
            !delaying
        }
        // The wait runs outside the lock, so other callers can store new foregroundInfo during the
        // 300 ms.
        if (shouldWait) waitAndUpdate(worker)
    }

    suspend fun waitAndUpdate(worker: CoroutineWorker) {
        delaying = true
        delay(300)
        delaying = false
        if (foregroundInfo == null) {
            idle = true
            return
        }
        runForegroundUpdate(worker)
    }
}
