/*
 * Runs a timed render through the task runner with a one-second limit. If it returns something,
 * any bitmap it holds is recycled and the result goes to onResult on a background dispatcher. The
 * extractor is marked done in every case.
 */
package unnamed

import android.view.View
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class BitmapColorExtractor(
    view: View,
    val bitmapSource: BitmapSource,
    val taskRunner: TaskRunner,
    val onStart: () -> Unit,
    val onResult: (BitmapExtractionResult?) -> Unit
) : CoroutineRunner() {

    /**
     * Held weakly, so this extractor does not keep the view from being garbage collected.
     */
    val viewRef = WeakReference(view)

    val delayMillis = 1000L

    override suspend fun runExtraction(context: CoroutineContext) {
        val ab = taskRunner.run(
            "Mean background extraction", RenderWithTimeout(delayMillis, this, context, null)
        )

        ab?.run {
            bitmap?.runCatching { recycle() }
            withContext(context + ExtractionDispatchers.dispatcher.background()) {
                onResult(result)
            }
        }
        setDone(true)
    }
}
