/*
 * Wraps a Source, copies bytes into its own buffer and keeps a running count of the bytes taken
 * out of that buffer by readers.
 */
package unnamed

class ByteCountingSource(val source: Source) : Source {
   val buffer: Buffer = Buffer()
   var accumulatedCount: Long = 0L
   var lastBufferCount: Long = 0L
   override suspend fun readElement(count: Int): Boolean {
      pullFromSource()
      if (buffer.size >= count) {
         return true
      }
      if (source.readElement(count)) {
         pullFromSource()
         return true
      }
      return false
   }

   override fun cancel(cause: Throwable) {
      return source.cancel(cause)
   }

   fun pullFromSource() {
      updateCounters()
      val transferred = buffer.readFrom(source.peekBuffer())
      // Bytes just moved in raise lastBufferCount, so they are not counted as consumed.
      lastBufferCount += transferred
   }

   fun updateCounters() {
      // Adds the bytes removed since the last check. For example, with lastBufferCount 100 and 40
      // bytes still buffered, 60 is added and lastBufferCount becomes 40.
      val run = accumulatedCount + lastBufferCount - buffer.size
      lastBufferCount = buffer.size
      accumulatedCount = run
   }

   override fun exhausted(): Boolean {
      return buffer.exhausted() && source.exhausted()
   }

   override fun peekBuffer(): Buffer {
      pullFromSource()
      return buffer
   }

   override fun throwable(): Throwable? {
      return source.throwable()
   }
}
