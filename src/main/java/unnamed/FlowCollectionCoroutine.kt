/*
 * Holds three suspend callables. One collects a single flow into a shared channel and closes that
 * channel once every collector has ended. One maps download progress onto overall and per-item
 * percentages and stores the per-item value at a throttled rate. One runs a media query while
 * holding the repository's mutex.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.withLock

class FlowCollectionCoroutine(
    private val flows: Array<out Flow<Any?>>,
    private val index: Int,
    private val counter: AtomicInteger,
    private val channel: CombineChannel
) {
    suspend operator fun invoke() {
        try {
            // Each emission reaches the shared channel together with this flow's index.
            flows[index].collect(IndexedCollector(channel, index))
        } finally {
            // The last collector to finish closes the channel.
            if (counter.decrementAndGet() == 0) {
                channel.close(null)
            }
        }
    }
}

class DownloadProgressCallback(
    private val downloader: MediaDownloader,
    private val throttle: ProgressThrottle,
    private val request: DownloadRequest
) {
    suspend operator fun invoke(progress: Int) {
        // Example with 4 media, currentIndex 1 and progress 50: step is 25, and 25 × 1 + 0.25 × 50
        // = 37.5, which is stored as 37.
        val step = 100.0f / downloader.mediaCount()
        val percent = progress.toFloat()
        downloader.progress = (step * downloader.currentIndex + step / 100.0f * percent).toInt()
        val currentTimeMillis = System.currentTimeMillis()
        // Persist at most every 100 ms, and always on completion.
        if (progress == 100 || currentTimeMillis - throttle.lastUpdateTime > 100L) {
            throttle.lastUpdateTime = currentTimeMillis
            val item = request.item
            val itemStep = 100.0f / item.partCount
            // The item's part position is scaled the same way to give the value that is persisted.
            val overallProgress = (itemStep * item.partIndex + itemStep / 100.0f * percent).toInt()
            val dao = downloader.dependencies().database().downloadDao()
            val itemId = request.item.id
            // Room runs the update synchronously as a write inside a transaction.
            performBlocking(dao.database as RoomDatabase, false, true, UpdateProgressQuery(overallProgress, itemId, 0))
            downloader.updateStatus(DownloadStatus.DOWNLOAD)
        }
    }
}

class LockedMediaQuery(private val repository: MediaRepository) {
    suspend operator fun invoke(): List<*> {
        // Queries that lock this mutex run one at a time.
        return repository.mutex.withLock {
            val runner = repository.runner
            execute(runner, runner.mode, RepositoryTask(repository, null, 2)) as List<*>
        }
    }
}
