package unnamed;

import android.os.SystemClock;

public abstract class TrackExclusionInfoFactory {
    public static ExclusionInfo buildExclusionInfo(SelectableTracks tracks) {
        // One timestamp is read so every track is checked against the same instant.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = tracks.length();
        int excludedCount = 0;
        for (int index = 0; index < length; index++) {
            if (tracks.isTrackExcluded(index, elapsedRealtime)) {
                excludedCount++;
            }
        }
        return new ExclusionInfo(1, 0, length, excludedCount);
    }
}
