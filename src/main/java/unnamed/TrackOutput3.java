package unnamed;

/**
 * An interface for consuming the tracks detected in media.
 */
public interface TrackOutput3 {

    /**
     * Interface fields are implicitly static and final, so this single instance is shared by all
     * users.
     */
    MultiStrategy DEFAULT_FACTORY = new MultiStrategy(9);

    /**
     * Called for each track detected in the media.
     *
     * @param id An identifier for the track.
     * @param type The type of the track.
     * @return The {@link TrackSampleOutput} for the track.
     */
    TrackSampleOutput track(int id, int type);

    /**
     * Called when all tracks have been found.
     */
    void endTracks();

    void format(TrackFormat video);
}
