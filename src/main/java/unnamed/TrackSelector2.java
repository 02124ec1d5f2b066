/*
 * Keeps the track-selection parameters behind a lock, and tells the playback controller to
 * re-select by sending message 10 when they change. Static helpers do the selection work.
 * applyOverrides picks one override per track type. getFormatSupport scores how well a language
 * matches, from 0 to 4. selectTracksForType groups the eligible tracks of every renderer of one
 * type and returns the best group as determined by a comparator. A Context is needed for audio
 * channel-count constraints, and a warning is logged when those constraints are set without one.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class TrackSelector2 {
    public static final Ordering ordering = Ordering.from(new OrderingComparator(17));
    public PlaybackController listener;
    public BandwidthEstimator bandwidthMeter;
    public SpatializerHelper spatializer;
    public final ClockProvider clock;
    public final Context context;
    /**
     * Guards parameters; the listener and spatializer fields are read outside it.
     */
    public final Object lock;
    public SelectorParameters parameters;
    public AudioSettings audioAttributes;

    public TrackSelector2(Context context) {
        ClockProvider clockProvider = new ClockProvider(17);
        SelectorParameters defaults = SelectorParameters.DEFAULT;
        this.lock = new Object();
        // The application context is stored in place of the one passed in; a null argument leaves
        // context null.
        this.context = context != null ? context.getApplicationContext() : null;
        this.clock = clockProvider;
        // A non-null default parameter set is used as is, without copying.
        if (defaults != null) {
            this.parameters = defaults;
        } else {
            defaults.getClass();
            ParametersBuilder builder = new ParametersBuilder(defaults);
            builder.copyFrom(defaults);
            this.parameters = new SelectorParameters(builder);
        }
        this.audioAttributes = AudioSettings.DEFAULT;
        if (this.parameters.constrainAudioChannelCount && context == null) {
            LogUtil.warn("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
        }
    }

    /**
     * Fills overridesByType with at most one override per track type, keyed by the type of the
     * override's own group. An entry already there is replaced only when it has no track indices
     * and the new one has some. For example, an empty override followed by one with indices [0, 1]
     * ends with the second, but a later non-empty override does not replace it.
     */
    public static void applyOverrides(TrackGroupSet groups, SelectorParameters parameters, HashMap overridesByType) {
        for (int i = 0; i < groups.length; i++) {
            TrackGroupInfo group = groups.get(i);
            TrackOverride override = (TrackOverride) parameters.overrides.get(group);
            if (override != null) {
                TrackGroupInfo overrideGroup = override.group;
                TrackOverride existing = (TrackOverride) overridesByType.get(overrideGroup.type);
                if (existing == null || (existing.trackIndices.isEmpty() && !override.trackIndices.isEmpty())) {
                    overridesByType.put(overrideGroup.type, override);
                }
            }
        }
    }

    /**
     * Returns 4 when language is non-empty and equal to format.d, and 3 when one normalized value
     * is a raw prefix of the other. It returns 2 when both share the part before the first "-", 1
     * when allowUndetermined is set and format.d normalizes to null, and 0 otherwise. For example,
     * "en" against "en-US" gives 3, and "en-GB" against "en-US" gives 2.
     */
    public static int getFormatSupport(io.bidmachine.media3.common.b format, String language, boolean allowUndetermined) {
        if (!TextUtils.isEmpty(language) && language.equals(format.d)) {
            return 4;
        }
        String queryLanguage = normalizeLanguage(language);
        String formatLanguage = normalizeLanguage(format.d);
        if (formatLanguage != null && queryLanguage != null) {
            if (formatLanguage.startsWith(queryLanguage) || queryLanguage.startsWith(formatLanguage)) {
                return 3;
            }
            int sdkVersion = Platform.SDK_VERSION;
            return formatLanguage.split("-", 2)[0].equals(queryLanguage.split("-", 2)[0]) ? 2 : 0;
        }
        // This is also reached when both values are undetermined; a null query with a known format
        // language scores 0.
        if (allowUndetermined && formatLanguage == null) {
            return 1;
        }
        return 0;
    }

    /**
     * Treats empty strings and "und" as having no language.
     */
    public static String normalizeLanguage(String language) {
        if (TextUtils.isEmpty(language) || TextUtils.equals(language, "und")) {
            return null;
        }
        return language;
    }

    /**
     * Returns null when no track is eligible; otherwise it returns the best selection together
     * with the renderer index it belongs to.
     */
    public static Pair selectTracksForType(int trackType, RendererMapping mapping, int[][][] formatSupport, TrackInfoFactory factory, Comparator comparator) {
        ArrayList candidateGroups = new ArrayList<>();
        int rendererCount = mapping.rendererCount;
        for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
            if (trackType == mapping.rendererTypes[rendererIndex]) {
                TrackGroupSet groups = mapping.trackGroups[rendererIndex];
                for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
                    TrackGroupInfo group = groups.get(groupIndex);
                    // The factory must return at least one candidate per track in the group, in
                    // track-index order, because the loop below indexes candidates by track
                    // position.
                    List candidates = factory.create(rendererIndex, group, formatSupport[rendererIndex][groupIndex]);
                    int length = group.length;
                    boolean[] used = new boolean[length];
                    for (int trackIndex = 0; trackIndex < length; trackIndex++) {
                        TrackCandidate candidate = (TrackCandidate) candidates.get(trackIndex);
                        int eligibility = candidate.getSelectionEligibility();
                        // used marks tracks already taken into an earlier adaptive group, so each
                        // track lands in at most one group; eligibility 0 excludes the track
                        // entirely.
                        if (!used[trackIndex] && eligibility != 0) {
                            AbstractCollection selection;
                            // Eligibility 1 stands alone; otherwise compatible adaptive tracks are grouped.
                            if (eligibility == 1) {
                                selection = ImmutableList.of(candidate);
                            } else {
                                ArrayList adaptive = new ArrayList<>();
                                adaptive.add(candidate);
                                for (int otherIndex = trackIndex + 1; otherIndex < length; otherIndex++) {
                                    TrackCandidate other = (TrackCandidate) candidates.get(otherIndex);
                                    // Only later tracks with eligibility 2 that are compatible
                                    // with the first track join its group. For example, A(2),
                                    // B(2), C(1) with A and B compatible gives the groups [A, B]
                                    // and [C].
                                    if (other.getSelectionEligibility() == 2 && candidate.isCompatibleWith(other)) {
                                        adaptive.add(other);
                                        used[otherIndex] = true;
                                    }
                                }
                                selection = adaptive;
                            }
                            candidateGroups.add(selection);
                        }
                    }
                }
            }
        }
        if (candidateGroups.isEmpty()) {
            return null;
        }
        // Collections.max keeps the first of several groups that compare as equal, so ties go to
        // the earliest renderer and track group.
        List list = (List) Collections.max(candidateGroups, comparator);
        int[] trackIndices = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            trackIndices[i] = ((TrackCandidate) list.get(i)).trackIndex;
        }
        // Every candidate in a group comes from the same track group, so the first one supplies
        // the group and the renderer index for the whole selection.
        TrackCandidate first = (TrackCandidate) list.get(0);
        return Pair.create(new SelectionDefinition(first.trackGroup, trackIndices), first.rendererIndex);
    }

    public final SelectorParameters getParameters() {
        SelectorParameters current;
        synchronized (this.lock) {
            current = this.parameters;
        }
        return current;
    }

    /**
     * The decision is made under the lock, but the message is sent after the lock is released.
     */
    public final void maybeInvalidate() {
        boolean z;
        synchronized (this.lock) {
            z = false;
            // Needs channel-count constraints, API level 32 or higher and an available spatializer
            // helper.
            if (this.parameters.constrainAudioChannelCount && Platform.SDK_VERSION >= 32) {
                SpatializerHelper helper = this.spatializer;
                if (helper != null && helper.available) {
                    z = true;
                }
            }
        }
        if (z) {
            PlaybackController controller = this.listener;
            if (controller != null) {
                controller.handler.sendEmpty(10);
            }
        }
    }

    public final void setParameters(SelectorParameters newParameters) {
        boolean equals;
        // A null argument throws NullPointerException here, before the lock is taken or the stored
        // value changes.
        newParameters.getClass();
        synchronized (this.lock) {
            // The comparison and the swap happen together under the lock; when the parameters are
            // equal the new object is still stored, but no warning is logged and no message is
            // sent.
            equals = this.parameters.equals(newParameters);
            this.parameters = newParameters;
        }
        if (!equals) {
            if (newParameters.constrainAudioChannelCount && this.context == null) {
                LogUtil.warn("DefaultTrackSelector", "Audio channel count constraints cannot be applied without reference to Context. Build the track selector instance with one of the non-deprecated constructors that take a Context argument.");
            }
            PlaybackController controller = this.listener;
            if (controller != null) {
                controller.handler.sendEmpty(10);
            }
        }
    }
}
