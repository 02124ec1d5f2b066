/*
 * Collects standalone helpers: nullable Parcel read/write, span and view-hierarchy utilities, a
 * character trie builder, argument checks, a copier from a read channel into a file, parsers for
 * ID3 tags, packet timestamps and seek tables, subtitle cue emission, Rx routing for undeliverable
 * errors, and coroutine resumption. That resumption either dispatches or runs on the thread's
 * unconfined event loop. emitCuesBetween builds on emitCueForEvent, and resumeDispatched uses
 * dispatchSafely and isDispatchNeededSafely to wrap dispatcher failures. writeNullableParcelable
 * and readNullableParcelable form a pair: the int marker always comes before the body.
 */
package unnamed

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.Job
import java.io.EOFException
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

val UNDEFINED: Symbol = Symbol("UNDEFINED", 2)

val REUSABLE_CLAIMED: Symbol = Symbol("REUSABLE_CLAIMED", 2)

val SECURITY_LEVEL_KEY: AttributeKey = AttributeKey("io.grpc.internal.GrpcAttributes.securityLevel")

val CLIENT_EAG_ATTRS_KEY: AttributeKey = AttributeKey("io.grpc.internal.GrpcAttributes.clientEagAttrs")

val scratchPool: ShareUtils = ShareUtils(8)

/**
 * Reads the int marker that writeNullableParcelable writes. Any non-zero value means a body
 * follows, which creator builds from the current position; zero yields null and reads nothing
 * more.
 */
fun <T> Parcel.readNullableParcelable(creator: Parcelable.Creator<T>): T? {
    return if (readInt() != 0) {
        creator.createFromParcel(this)
    } else {
        null
    }
}

/**
 * Replaces rather than stacks spans. Every span of the same class that covers exactly start..end
 * with flag value 33 is removed, then span is attached with that same flag. Spans of that class
 * with other bounds or flags stay in place.
 */
fun SpannableStringBuilder.replaceSpan(span: Any, start: Int, end: Int) {
    val spanClass = span.javaClass
    for (any in getSpans(start, end, spanClass)) {
        if (getSpanStart(any) == start) {
            if (getSpanEnd(any) == end) {
                if (getSpanFlags(any) == 33) {
                    removeSpan(any)
                }
            }
        }
    }
    setSpan(span, start, end, 33)
}

/**
 * Walks up the parent chain recursively and returns true only for strict descendants, so a view
 * checked against itself gives false. The walk stops with false at the first parent that is not a
 * ViewGroup.
 */
fun View.isDescendantOf(ancestor: ViewGroup): Boolean {
    val parent = this.parent
    return if (parent is ViewGroup) {
        parent == ancestor || parent.isDescendantOf(ancestor)
    } else {
        false
    }
}

/**
 * Builds a character trie under a root node that holds RootMarker.INSTANCE, and records the
 * longest entry length. Example: ["ab", "ac", "a"] gives a root with one 'a' child; its terminal
 * list is ["a"] and its children are 'b' with ["ab"] and 'c' with ["ac"]; maxLength is 2.
 */
fun <T> buildCharTree(data: List<T>, length: (T) -> Int, charAt: (T, Int) -> Char): CharTree? {
    val longest: T? = data.maxByOrNull(length)
    // maxByOrNull returns null only for an empty list.
    if (longest == null) {
        Failures.noElement("Unable to build char tree from an empty list")
        return null
    }
    val maxLength = length(longest)
    // A zero-length entry has no character at index 0 for charAt, so such lists are rejected.
    if (data.any { length(it) == 0 }) {
        Failures.illegalArgument("There should be no empty entries")
        return null
    }
    val arrayList = ArrayList<CharNode>()
    fillCharTree(arrayList, data, 0, length, charAt)
    arrayList.trimToSize()
    val root = CharNode('\u0000', RootMarker.INSTANCE, arrayList)
    return CharTree(root, maxLength)
}

/**
 * Groups list by the character at index and appends one node per character to parent, in
 * first-seen order because groupBy keeps insertion order. Entries longer than index + 1 recurse
 * into the node's children. Entries of length exactly index + 1 end here in its terminal list, so
 * duplicate entries share one list.
 */
fun <T> fillCharTree(parent: ArrayList<CharNode>, list: List<T>, index: Int, length: (T) -> Int, charAt: (T, Int) -> Char) {
    val groupBy: Map<Char, List<T>> = list.groupBy { item -> charAt(item, index) }
    for (map in groupBy.entries) {
        val key: Char = map.key
        val invoke: List<T> = map.value
        val plus: Int = index + 1
        val arrayList = ArrayList<CharNode>()
        val arrayList2 = ArrayList<T>()
        for (any in invoke) {
            if (length(any) > plus) {
                arrayList2.add(any)
            }
        }
        fillCharTree(arrayList, arrayList2, plus, length, charAt)
        arrayList.trimToSize()
        val arrayList3 = ArrayList<T>()
        for (any3 in invoke) {
            if (length(any3) == plus) {
                arrayList3.add(any3)
            }
        }
        parent.add(CharNode(key, arrayList3, arrayList))
    }
}

/**
 * Calls the callable and casts its result to Scheduler. A null result is reported through
 * CommonHelpers.requireNonNull. Any throwable is passed to ExceptionHelpers.wrapOrThrow, and
 * whatever that returns is thrown.
 */
fun callScheduler(callable: Callable<*>): Scheduler {
    try {
        val result = callable.call()
        CommonHelpers.requireNonNull(result, "Scheduler Callable result can't be null")
        return result as Scheduler
    } catch (th: Throwable) {
        throw ExceptionHelpers.wrapOrThrow(th)
    }
}

fun checkCondition(value: Boolean, message: String) {
    if (value) {
        return
    }
    Failures.illegalArgument(message)
}

fun checkNotNull(value: Any?) {
    checkNotNullWithMessage(value, "Argument must not be null")
}

fun checkNotNullWithMessage(value: Any?, message: String) {
    if (value != null) {
        return
    }
    ArgumentErrors.nullArgument(message)
}

/**
 * Copies bytes from source into channel until limit bytes are counted or the source closes, and
 * returns the count. ChannelWriter shares counter with the loop, so the loop condition sees what
 * each consume call wrote. A close with a cause rethrows it even after a partial copy. A source
 * that was already closed cleanly returns 0.
 */
suspend fun readUpTo(source: ReadChannel, channel: FileChannel, limit: Long): Long? {
    if (limit < 0L) {
        ArgumentChecks.fail("Limit shouldn't be negative: $limit")
        return null
    }
    if (source.isClosedForRead()) {
        val cause = source.closedCause()
        if (cause != null) {
            throw cause
        } else {
            return 0L
        }
    }
    val counter = LongCounter()
    val writer = ChannelWriter(limit, counter, channel)
    while (counter.count < limit && !source.isClosedForRead()) {
        // Waits for at least one byte; on false the loop checks closure again.
        if (source.awaitContent(1)) {
            BufferOps.consume(source.readBuffer(), writer)
        }
    }
    val cause = source.closedCause()
    if (cause != null) {
        throw cause
    } else {
        return counter.count
    }
}

/**
 * Writes the average of the first two pointers into outVector; for example, (0, 0) and (10, 20)
 * give (5, 10). With any other pointer count, outVector is left unchanged.
 */
fun computePointerMidpoint(outVector: PointF, event: MotionEvent) {
    if (event.pointerCount == 2) {
        val x: Float = event.getX(0)
        val secondX: Float = event.getX(1)
        val y: Float = event.getY(0)
        val secondY: Float = event.getY(1)
        outVector.set((x + secondX) / 2.0f, (y + secondY) / 2.0f)
    }
}

/**
 * Routes an error that has no consumer. Null becomes a NullPointerException. The six listed
 * exception types pass through unchanged, and anything else is wrapped in UndeliverableException.
 * The result is printed and then handed to the current thread's uncaught exception handler.
 */
fun handleUndeliverableError(error: Throwable?) {
    var error = error
    if (error == null) {
        error = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
    } else if (error !is OnErrorNotImplementedException) {
        if (error !is MissingBackpressureException) {
            if (error !is IllegalStateException) {
                if (error !is NullPointerException) {
                    if (error !is IllegalArgumentException) {
                        if (error !is CompositeException) {
                            error = UndeliverableException(
                                "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | $error",
                                error
                            )
                        }
                    }
                }
            }
        }
    }
    error.printStackTrace()
    val currentThread: Thread = Thread.currentThread()
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, error)
}

/**
 * Emits the cues active at event index, lasting until the next event time; event times 10 and 25
 * give a duration of 15 starting at 10. Non-empty cues at the last event go to Failures.fail()
 * instead. Durations of zero or less are dropped.
 */
fun emitCueForEvent(subtitle: SubtitleSource, index: Int, output: CueConsumer) {
    val eventTime: Long = subtitle.getEventTime(index)
    val cues = subtitle.getCues(eventTime)
    if (!cues.isEmpty()) {
        if (index == subtitle.getEventTimeCount() - 1) {
            Failures.fail()
            return
        }
        val duration: Long = subtitle.getEventTime(index + 1) - subtitle.getEventTime(index)
        if (duration > 0L) {
            output.accept(TimedCues(cues, eventTime, duration))
        }
    }
}

/**
 * Peeks consecutive tags from the current position, decodes only the first and skips later ones by
 * their size. The peek position is then reset and advanced past all tags, so the next peek starts
 * after them. Returns null when no tag is found or the metadata has no entries. The decoder gets
 * Id3Decoder.FRAME_FILTER when parseFrames is false, otherwise null.
 */
fun PeekableInput.readId3Metadata(parseFrames: Boolean): TagMetadata? {
    val framePredicate: FramePredicate? = if (parseFrames) null else Id3Decoder.FRAME_FILTER
    val dataHeader = ParsableBytes(10)
    var metadata: TagMetadata? = null
    var peekedBytes = 0
    while (true) {
        try {
            peekFully(dataHeader.data, 0, 10)
        } catch (e: EOFException) {
            break
        }
        dataHeader.setPosition(0)
        // "ID3" tag header
        if (dataHeader.readUnsignedInt24() != 4_801_587) {
            break
        }
        // Skips the three header bytes that lie between the identifier and the size field.
        dataHeader.skipBytes(3)
        val frameSize: Int = dataHeader.readSynchSafeInt()
        // The size field excludes the 10-byte header, so a size of 100 gives a 110-byte tag.
        val tagSize: Int = frameSize + 10
        if (metadata == null) {
            val tagData = ByteArray(tagSize)
            // The decoder receives the whole tag, so the header already peeked is copied in front
            // of the body.
            System.arraycopy(dataHeader.data, 0, tagData, 0, 10)
            peekFully(tagData, 10, frameSize)
            metadata = Id3Decoder(framePredicate).decode(tagData, tagSize)
        } else {
            advancePeekPosition(frameSize)
        }
        peekedBytes += tagSize
    }
    resetPeekPosition()
    advancePeekPosition(peekedBytes)
    return if (metadata != null && metadata.entries.size != 0) {
        metadata
    } else {
        null
    }
}

/**
 * Reads a 33-bit timestamp from the packet at packetStart when it belongs to pid. Every path that
 * reads none returns -9223372036854775807: fewer than 5 bytes, bit 23 of the header set, a pid
 * mismatch, or missing fields.
 */
fun ParsableBytes.peekCodecTimestamp(packetStart: Int, pid: Int): Long {
    setPosition(packetStart)
    if (bytesLeft() < 5) {
        return -9_223_372_036_854_775_807L
    }
    val header: Int = readInt()
    if ((8_388_608 and header) != 0) {
        return -9_223_372_036_854_775_807L
    }
    // Bits 8 to 20 of the header must equal pid.
    if (((header and 2_096_896) shr 8) != pid) {
        return -9_223_372_036_854_775_807L
    }
    // Needs header bit 5, a length byte of at least 7, at least 7 bytes left, and bit 4 of the
    // next byte. The checks short-circuit, so later bytes are read only after earlier checks pass.
    if ((header and 32) != 0 && readUnsignedByte() >= 7 && bytesLeft() >= 7 && (readUnsignedByte() and 16) == 16) {
        val bytes = ByteArray(6)
        readBytes(bytes, 0, 6)
        // The five bytes give 8+8+8+8+1 = 33 bits; for example, bytes 0, 0, 0, 1, 128 give (1 shl
        // 1) or (128 shr 7) = 3.
        return ((bytes[0].toLong() and 255L) shl 25) or ((bytes[1].toLong() and 255L) shl 17) or
            ((bytes[2].toLong() and 255L) shl 9) or ((bytes[3].toLong() and 255L) shl 1) or
            ((bytes[4].toLong() and 255L) shr 7)
    }
    return -9_223_372_036_854_775_807L
}

/**
 * Reads one skipped byte, a 24-bit length, then 18-byte points: an 8-byte sample number, an 8-byte
 * offset and 2 skipped bytes. A length of 54 gives 3 points. A sample number of -1 ends the table
 * early, and both arrays are cut to the points read so far.
 */
fun ParsableBytes.parseSeekMap(): SeekPoints {
    skipBytes(1)
    val length: Int = readUnsignedInt24()
    val end: Long = position.toLong() + length
    // each seek point takes 18 bytes
    val pointCount: Int = length / 18
    var sampleNumbers = LongArray(pointCount)
    var offsets = LongArray(pointCount)
    for (i in 0 until pointCount) {
        val sampleNumber: Long = readLong()
        if (sampleNumber == -1L) {
            sampleNumbers = Arrays.copyOf(sampleNumbers, i)
            offsets = Arrays.copyOf(offsets, i)
            break
        }
        sampleNumbers[i] = sampleNumber
        offsets[i] = readLong()
        skipBytes(2)
    }
    // Moves to the block end past any unread bytes; a length of 56 leaves 2 bytes after 3 points.
    skipBytes((end - position).toInt())
    return SeekPoints(9, sampleNumbers, offsets)
}

/**
 * Turns a CompletedExceptionally state into a failure value built from its cause; any other state
 * is returned as is.
 */
fun unwrapResult(state: Any?): Any? {
    return if (state is CompletedExceptionally) {
        RuntimeSupport.createFailure(state.cause)
    } else {
        state
    }
}

/**
 * Detaches the view when its parent is a ViewGroup. It does nothing for a null receiver or any
 * other parent.
 */
fun View?.removeFromParent() {
    if (this != null && parent is ViewGroup) {
        (parent as ViewGroup).removeView(this)
    }
}

/**
 * Resumes continuation with result. A DispatchingContinuation either goes to its dispatcher or
 * runs at once on this thread's unconfined event loop. Any other continuation is resumed directly.
 */
@JvmName("resumeDispatched")
fun <T> resumeDispatched(result: Result<T>, continuation: Continuation<T>) {
    if (continuation is DispatchingContinuation) {
        val dispatcher: CoroutineDispatcher = continuation.dispatcher
        @Suppress("UNCHECKED_CAST")
        val delegate = continuation.continuation as Continuation<T>
        val exception = result.exceptionOrNull()
        // Converts the result into stored-state form: the plain value, or CompletedExceptionally
        // wrapping the failure.
        val state: Any? = if (exception == null) result.getOrNull() else CompletedExceptionally(exception, false)
        if (dispatcher.isDispatchNeededSafely(delegate.context)) {
            // State and resume mode are stored on the continuation before it is dispatched as a
            // Runnable, so the result travels with it.
            continuation.state = state
            continuation.resumeMode = 1
            dispatcher.dispatchSafely(delegate.context, continuation)
            return
        }
        val eventLoop: UnconfinedEventLoop = ThreadEventLoop.current()
        // an unconfined loop is already running on this thread: queue instead of nesting
        if (eventLoop.useCount >= 4_294_967_296L) {
            continuation.state = state
            continuation.resumeMode = 1
            eventLoop.dispatchUnconfined(continuation)
        } else {
            // Marks the loop as in use. Every exit from this branch calls decrementUseCount(true)
            // exactly once, including when handleFatalException itself throws.
            eventLoop.incrementUseCount(true)
            try {
                val job = delegate.context[ContextKeys.JOB] as Job?
                if (job != null && !job.isActive) {
                    continuation.resumeWith(Result.failure(job.getCancellationException()))
                } else {
                    val countOrElement = continuation.countOrElement
                    val context: CoroutineContext = delegate.context
                    // Installs thread context elements for the resume. The finally block restores
                    // them unless a completion exists and its clearThreadContext() returns false.
                    val oldValue = RuntimeSupport.updateThreadContext(context, countOrElement)
                    val completion: UndispatchedCompletion? = if (oldValue !== RuntimeSupport.NO_THREAD_ELEMENTS) {
                        CommonHelpers.updateUndispatchedCompletion(delegate, context, oldValue)
                    } else {
                        null
                    }
                    try {
                        delegate.resumeWith(result)
                    } finally {
                        if (completion == null || completion.clearThreadContext()) {
                            RuntimeSupport.restoreThreadContext(context, oldValue)
                        }
                    }
                }
                // Drains unconfined tasks queued by nested resumes while this thread holds the
                // loop.
                while (eventLoop.processUnconfinedEvent()) {
                }
            } catch (e: Throwable) {
                try {
                    // Throwables from the resume or from draining go to handleFatalException.
                    continuation.handleFatalException(e)
                } catch (fatal: Throwable) {
                    eventLoop.decrementUseCount(true)
                    throw fatal
                }
            }
            eventLoop.decrementUseCount(true)
        }
        return
    }
    continuation.resumeWith(result)
}

/**
 * Rethrows any throwable from dispatch as a DispatchException carrying this dispatcher and
 * context; isDispatchNeededSafely does the same for isDispatchNeeded.
 */
fun CoroutineDispatcher.dispatchSafely(context: CoroutineContext, block: Runnable) {
    try {
        dispatch(context, block)
    } catch (th: Throwable) {
        throw DispatchException(th, this, context)
    }
}

fun CoroutineDispatcher.isDispatchNeededSafely(context: CoroutineContext): Boolean {
    try {
        return isDispatchNeeded(context)
    } catch (th: Throwable) {
        throw DispatchException(th, this, context)
    }
}

/**
 * Emits cues from options.startTimeUs, or from the first event when it is -9223372036854775807;
 * with outputAllCues it then emits the earlier cues. Example: event times 0, 10, 20, start 15,
 * getNextEventTimeIndex returning 2. Cues at 15 go out for 15..20, then event 2, then event 0,
 * then cues at 15 from 10 with duration 5.
 */
fun emitCuesBetween(subtitle: SubtitleSource, options: CueOutputOptions, output: CueConsumer) {
    val startTimeUs: Long = options.startTimeUs
    var startIndex: Int
    if (startTimeUs == -9_223_372_036_854_775_807L) {
        startIndex = 0
    } else {
        startIndex = subtitle.getNextEventTimeIndex(startTimeUs)
        // -1 means no later event, so the start moves past the end and the main loop emits
        // nothing.
        if (startIndex == -1) {
            startIndex = subtitle.getEventTimeCount()
        }
        // An event exactly at the start time is included, not skipped.
        if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == startTimeUs) {
            startIndex--
        }
    }
    var emittedPartial = false
    // Cues already active at the start time are cut to run from it until the next event.
    if (startTimeUs != -9_223_372_036_854_775_807L && startIndex < subtitle.getEventTimeCount()) {
        val cues = subtitle.getCues(startTimeUs)
        val eventTime: Long = subtitle.getEventTime(startIndex)
        if (!cues.isEmpty()) {
            val start: Long = options.startTimeUs
            if (start < eventTime) {
                output.accept(TimedCues(cues, start, eventTime - start))
                emittedPartial = true
            }
        }
    }
    for (i in startIndex until subtitle.getEventTimeCount()) {
        emitCueForEvent(subtitle, i, output)
    }
    if (options.outputAllCues) {
        // The event before startIndex was split at the start time, so the earlier pass leaves it
        // out and its head piece is emitted separately below.
        if (emittedPartial) {
            startIndex--
        }
        for (i in 0 until startIndex) {
            emitCueForEvent(subtitle, i, output)
        }
        if (emittedPartial) {
            output.accept(
                TimedCues(
                    subtitle.getCues(startTimeUs),
                    subtitle.getEventTime(startIndex),
                    startTimeUs - subtitle.getEventTime(startIndex)
                )
            )
        }
    }
}

/**
 * Maps each failure, in order, to an item with its id, a type and ErrorTexts.messageFor(reason). A
 * mapping entry of 1 gives INVALID_URL_ERROR; any other entry gives DOWNLOAD_ERROR.
 */
fun toDownloadErrors(errors: List<DownloadFailure>): ArrayList<DownloadErrorItem> {
    val items: ArrayList<DownloadErrorItem> = ArrayList(errors.size)
    for (failure in errors) {
        val id: Long = failure.id
        val reason: FailureReason = failure.reason
        val type: DownloadErrorType = when (DownloadErrorMappings.`$EnumSwitchMapping$0`[reason.ordinal]) {
            1 -> DownloadErrorType.INVALID_URL_ERROR
            else -> DownloadErrorType.DOWNLOAD_ERROR
        }
        items.add(DownloadErrorItem(id, type, ErrorTexts.messageFor(reason)))
    }
    return items
}

/**
 * Writes 1 then the parcelable, or 0 for null; readNullableParcelable must read it back at the
 * same position.
 */
fun Parcel.writeNullableParcelable(parcelable: Parcelable?, flags: Int) {
    if (parcelable != null) {
        writeInt(1)
        parcelable.writeToParcel(this, flags)
    } else {
        writeInt(0)
    }
}
