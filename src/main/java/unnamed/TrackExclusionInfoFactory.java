/*
 * Builds fallback options for a track selection by counting how many of its tracks are excluded at
 * a single elapsed-realtime instant, so every track is judged against the same time.
 */
package unnamed;

import android.os.SystemClock;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions;

public abstract class TrackExclusionInfoFactory {
    public static FallbackOptions buildExclusionInfo(ExoTrackSelection tracks) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = tracks.length();
        int excludedCount = 0;
        for (int index = 0; index < length; index++) {
            if (tracks.isTrackExcluded(index, elapsedRealtime)) {
                excludedCount++;
            }
        }
        // The arguments are numberOfLocations, numberOfExcludedLocations, numberOfTracks and
        // numberOfExcludedTracks; for example, 4 tracks with 1 excluded give (1, 0, 4, 1).
        return new FallbackOptions(1, 0, length, excludedCount);
    }
}
