/*
 * Callback notified of a new media format together with its presentation and release times.
 */
package unnamed;

import android.media.MediaFormat;

public interface FormatListener {
   void onFormatChanged(long timeUs, long releaseTimeNs, io.bidmachine.media3.common.b format, MediaFormat mediaFormat);
}
