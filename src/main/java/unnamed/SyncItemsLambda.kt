/*
 * A suspend lambda, written as a hand-built state machine, that applies a selected index to a view
 * model and then downloads the first thumbnail of the current items.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SyncItemsLambda(
   val selectedIndex: Int, val viewModel: DownloadViewModel2, completion: Continuation<*>?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
   var label: Int = 0

   override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
      SyncItemsLambda(selectedIndex, viewModel, completion)

   override fun invoke(p1: Any?, p2: Any?): Any? =
      (create(p1 as CoroutineScope, p2 as Continuation<*>) as SyncItemsLambda).invokeSuspend(Unit)

   override fun invokeSuspend(result: Any?): Any? {
      val holder = viewModel.itemsState

      // Label 1 means this is a resume after downloadFirstThumbnail suspended. It only checks the
      // result and finishes. Any other nonzero label is an invalid resume.
      if (label != 0) {
         if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
         CoroutineInternals.throwOnFailure(result)
         return Unit
      }

      CoroutineInternals.throwOnFailure(result)

      // Both the index and the count label are set before the download starts.
      viewModel.currentIndex = selectedIndex
      viewModel.updateCountLabel((holder.value as ItemsResult).items.size)

      val items = (holder.value as ItemsResult).items
      // The label is set before the suspending call, so a later resume enters the branch for label
      // 1 instead of repeating these steps.
      label = 1

      if (viewModel.downloadFirstThumbnail(
            items, this
         ) === COROUTINE_SUSPENDED
      ) {
         return COROUTINE_SUSPENDED
      }

      return Unit
   }
}
