/*
 * Bundles the link handler and the event and beacon tracker creators used for VAST tracking.
 */
package unnamed;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

public final class VastTrackers {

    public final VastBeaconTrackerCreator beaconTrackerCreator;

    public final VastEventTrackerCreator eventTrackerCreator;

    public final boolean isEnabled;

    public final LinkHandler linkHandler;

    public VastTrackers(LinkHandler linkHandler, VastEventTrackerCreator vastEventTrackerCreator, VastBeaconTrackerCreator vastBeaconTrackerCreator) {
        // Each collaborator passes the library's requireNonNull check before it is stored.
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.eventTrackerCreator = Objects.requireNonNull(vastEventTrackerCreator);
        this.beaconTrackerCreator = Objects.requireNonNull(vastBeaconTrackerCreator);
        // The only constructor sets this to true.
        this.isEnabled = true;
    }
}
