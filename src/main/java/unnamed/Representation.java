/*
 * Abstract base for a media representation. The constructor validates and stores the format, base
 * URLs and property lists, asks the segment spec to build the index for this instance, and
 * converts the spec's duration to microseconds. Subclasses supply the id, the initialization
 * segment and the index getter.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.math.RoundingMode;
import java.util.Collections;
import java.util.List;

public abstract class Representation {
    public final io.bidmachine.media3.common.b format;
    /**
     * Guava copy taken in the constructor, so later changes to the caller's list do not show up
     * here.
     */
    public final ImmutableList baseUrls;
    /**
     * Never null: a null argument becomes an empty list, and any other argument becomes an
     * unmodifiable view of the given list.
     */
    public final List inbandEventStreams;
    public final List essentialProperties;
    /**
     * Stored as passed, with no copy and no null replacement; note that the constructor takes this
     * list before essentialProperties.
     */
    public final List supplementalProperties;
    public final long durationUs;
    public final SegmentUrl index;

    public abstract String getId();

    public abstract SegmentBase getInitialization();

    public abstract SegmentUrl getIndex();

    public Representation(io.bidmachine.media3.common.b format, List baseUrls, SegmentSpec segmentBase, List inbandEventStreams, List supplementalProperties, List essentialProperties) {
        // An empty base URL list is passed to Preconditions2.checkArgument as a failed condition.
        Preconditions2.checkArgument(!baseUrls.isEmpty());
        this.format = format;
        this.baseUrls = ImmutableList.copyOf(baseUrls);
        this.inbandEventStreams = inbandEventStreams == null ? Collections.emptyList() : Collections.unmodifiableList(inbandEventStreams);
        this.supplementalProperties = supplementalProperties;
        this.essentialProperties = essentialProperties;
        // buildIndex receives this while construction is still under way: durationUs is still 0
        // and no subclass field has been assigned yet.
        this.index = segmentBase.buildIndex(this);
        // Converts the duration from timescale units to microseconds, rounding down; for example,
        // duration 90000 at timescale 90000 gives 1000000, and duration 1 at timescale 3 gives
        // 333333.
        this.durationUs = Mp4Constants.scaleLargeValue(segmentBase.duration, 1000000L, segmentBase.timescale, RoundingMode.DOWN);
    }
}
