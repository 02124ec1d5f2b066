/*
 * Seek map with a known duration that reports no usable bitrate and no data end, and maps every
 * position to time zero.
 */
package unnamed;

public final class UnseekableSeekMap extends DurationSeekMap implements TimeSeeker {
   public UnseekableSeekMap(long durationUs) {
      super(durationUs);
   }

   @Override
   public final int getAverageBitrate() {
      return -2147483647;
   }

   @Override
   public final long getDataEndPosition() {
      return -1L;
   }

   @Override
   public final long getTimeUs(long position) {
      return 0L;
   }
}
