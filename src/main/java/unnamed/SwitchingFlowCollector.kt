/*
 * A single FlowCollector class that picks its emit behaviour from an integer mode set by its
 * constructor. The meaning of the state, target and operation fields depends on that mode.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Flow collector with several modes: 0 - drop values while the predicate holds,
// 1 - emit the first value and abort, 2 - running fold, 3 - emit in another context
class SwitchingFlowCollector : FlowCollector<Any?> {
   val mode: Int
   val state: Any?
   val target: Any?
   val operation: Any?

   constructor(collector: FlowCollector<Any?>, context: CoroutineContext) {
      // Captures the context and its thread-context elements once, so each emit can switch into
      // that context without recomputing them.
      mode = 3
      state = context
      target = CoroutineInternals.threadContextElements(context)
      val emitRef: suspend (Any?) -> Unit = { collector.emit(it) }
      operation = emitRef
   }

   constructor(accumulator: Ref.ObjectRef<Any?>, fold: FoldOperation, collector: FlowCollector<Any?>) {
      mode = 2
      state = accumulator
      operation = fold
      target = collector
   }

   /**
    * mode comes from the caller, which picks mode 0 or 1. In those modes, state is the flag or
    * counter and operation is the predicate or abort argument.
    */
   constructor(serializable: Serializable, collector: FlowCollector<Any?>, extra: Any?, mode: Int) {
      this.mode = mode
      state = serializable
      target = collector
      operation = extra
   }

   override suspend fun emit(value: Any?) {
      when (mode) {
         0 -> {
            val collector = target as FlowCollector<Any?>
            val matched = state as Ref.BooleanRef
            // Once a value has passed the predicate, the flag stays true. Every later value is
            // forwarded without testing the predicate again.
            if (matched.element) {
               collector.emit(value)
               return
            }
            if ((operation as suspend (Any?) -> Boolean)(value)) {
               return
            }
            matched.element = true
            collector.emit(value)
         }
         1 -> {
            // The counter is incremented before the test, so with a counter that starts at 0 the
            // first value already goes to emitAbort.
            val count = ++(state as Counter).value
            val collector = target as FlowCollector<Any?>
            if (count < 1) {
               collector.emit(value)
            } else {
               FlowAborts.emitAbort(collector, value, operation)
            }
         }
         2 -> {
            val accumulator = state as Ref.ObjectRef<Any?>
            // The accumulator is updated before forwarding, so downstream receives each running
            // result rather than the original value.
            accumulator.element = (operation as FoldOperation).invoke(accumulator.element, value)
            (target as FlowCollector<Any?>).emit(accumulator.element)
         }
         else -> UndispatchedContext.withContextUndispatched(
            state as CoroutineContext,
            value,
            target,
            operation as suspend (Any?) -> Unit
         )
      }
   }
}
