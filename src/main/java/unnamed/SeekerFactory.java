/*
 * Creates a Seeker for a playback source and duration; onSeekFinished does nothing by default.
 */
package unnamed;

public interface SeekerFactory {
    default void onSeekFinished() {
    }

    Seeker createSeeker(PlaybackSource positionTracker, long duration);
}
