/*
 * Holds an immutable snapshot of player state: the timeline, the current and loading periods,
 * tracks, play-when-ready flags, the error and the parameters, plus four volatile position fields.
 * The copyWith methods each build a new instance with one group of fields replaced and the rest
 * carried over. getEstimatedPositionUs extrapolates the stored position by elapsed real time and
 * playback speed while the player counts as playing. createDummy gives a starting state built on
 * an empty timeline and a shared dummy period id.
 */
package unnamed;

import android.os.SystemClock;

import com.google.common.collect.ImmutableList;

import io.bidmachine.media3.exoplayer.ExoPlaybackException;

import java.util.List;

public final class PlaybackInfo {
    /**
     * Used by dummy states as both the current and the loading period id; it is created in the
     * static block.
     */
    public static final MediaPeriodId DUMMY_MEDIA_PERIOD_ID;
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long requestedPositionUs;
    public final long durationUs;
    public final int playbackState;
    public final ExoPlaybackException playbackError;
    public final boolean isLoading;
    public final TrackGroupArray trackGroups;
    public final TrackSelectorResult trackSelectorResult;
    public final List loadingMediaPeriodIds;
    public final MediaPeriodId loadingPeriodId;
    public final boolean playWhenReady;
    public final int playWhenReadyChangeReason;
    public final int playbackSuppressionReason;
    public final boolean sleepingForOffload;
    public final PlaybackParameters playbackParameters;
    /**
     * Unlike the other fields, these four are volatile and non-final, which is why
     * getEstimatedPositionUs re-reads the update time to get a consistent pair.
     */
    public volatile long bufferedPositionUs;
    public volatile long totalBufferedDurationUs;
    public volatile long positionUs;
    public volatile long positionUpdateTimeMs;

    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long requestedPositionUs, long durationUs, int playbackState, ExoPlaybackException playbackError, boolean isLoading, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List loadingMediaPeriodIds, MediaPeriodId loadingPeriodId, boolean playWhenReady, int playWhenReadyChangeReason, int playbackSuppressionReason, PlaybackParameters playbackParameters, long totalBufferedDurationUs, long bufferedPositionUs, long positionUs, long positionUpdateTimeMs, boolean sleepingForOffload) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.loadingMediaPeriodIds = loadingMediaPeriodIds;
        this.loadingPeriodId = loadingPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.playbackSuppressionReason = playbackSuppressionReason;
        this.playbackParameters = playbackParameters;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.bufferedPositionUs = bufferedPositionUs;
        this.positionUs = positionUs;
        this.positionUpdateTimeMs = positionUpdateTimeMs;
        this.sleepingForOffload = sleepingForOffload;
    }

    /**
     * The same dummy id fills periodId and loadingPeriodId. The timeline and track groups are the
     * empty constants, the parameters are the defaults, and all buffered and position values start
     * at zero.
     */
    public static PlaybackInfo createDummy(TrackSelectorResult trackSelectorResult) {
        return new PlaybackInfo(Timeline.EMPTY, DUMMY_MEDIA_PERIOD_ID, -9223372036854775807L, 0L, 1, null, false, TrackGroupArray.EMPTY, trackSelectorResult, ImmutableList.of(), DUMMY_MEDIA_PERIOD_ID, false, 1, 0, PlaybackParameters.DEFAULT, 0L, 0L, 0L, 0L, false);
    }

    /**
     * Freezes the extrapolated position into positionUs and stamps the current elapsed-realtime
     * clock as its update time, so later estimates extrapolate from this point.
     */
    public final PlaybackInfo copyWithEstimatedPosition() {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingMediaPeriodIds, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.totalBufferedDurationUs, this.bufferedPositionUs, this.getEstimatedPositionUs(), SystemClock.elapsedRealtime(), this.sleepingForOffload);
    }

    public final PlaybackInfo copyWithLoadingMediaPeriodId(MediaPeriodId loadingPeriodId) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingMediaPeriodIds, loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.totalBufferedDurationUs, this.bufferedPositionUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    /**
     * Unlike most copies, this one also restamps positionUpdateTimeMs with the current clock,
     * because the position itself is replaced. The loading period id and the total buffered
     * duration are kept.
     */
    public final PlaybackInfo copyWithPeriodChange(MediaPeriodId periodId, long positionUs, long requestedPositionUs, long durationUs, long bufferedPositionUs, TrackGroupArray trackGroups, TrackSelectorResult trackSelectorResult, List loadingMediaPeriodIds) {
        return new PlaybackInfo(this.timeline, periodId, requestedPositionUs, durationUs, this.playbackState, this.playbackError, this.isLoading, trackGroups, trackSelectorResult, loadingMediaPeriodIds, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.totalBufferedDurationUs, bufferedPositionUs, positionUs, SystemClock.elapsedRealtime(), this.sleepingForOffload);
    }

    /**
     * Replaces only isLoading; playWhenReady is carried over unchanged.
     */
    public final PlaybackInfo copyWithPlayWhenReady(boolean isLoading) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playbackError, isLoading, this.trackGroups, this.trackSelectorResult, this.loadingMediaPeriodIds, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.totalBufferedDurationUs, this.bufferedPositionUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    /**
     * The argument order is change reason, then suppression reason, then the flag; the position
     * fields are not restamped.
     */
    public final PlaybackInfo copyWithPlayWhenReadyChange(int playWhenReadyChangeReason, int playbackSuppressionReason, boolean playWhenReady) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingMediaPeriodIds, this.loadingPeriodId, playWhenReady, playWhenReadyChangeReason, playbackSuppressionReason, this.playbackParameters, this.totalBufferedDurationUs, this.bufferedPositionUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    public final PlaybackInfo copyWithPlaybackError(ExoPlaybackException exoPlaybackException) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, exoPlaybackException, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingMediaPeriodIds, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.totalBufferedDurationUs, this.bufferedPositionUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    public final PlaybackInfo copyWithPlaybackParameters(PlaybackParameters playbackParameters) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingMediaPeriodIds, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, playbackParameters, this.totalBufferedDurationUs, this.bufferedPositionUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    public final PlaybackInfo copyWithPlaybackState(int playbackState) {
        return new PlaybackInfo(this.timeline, this.periodId, this.requestedPositionUs, this.durationUs, playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingMediaPeriodIds, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.totalBufferedDurationUs, this.bufferedPositionUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    public final PlaybackInfo copyWithTimeline(Timeline timeline) {
        return new PlaybackInfo(timeline, this.periodId, this.requestedPositionUs, this.durationUs, this.playbackState, this.playbackError, this.isLoading, this.trackGroups, this.trackSelectorResult, this.loadingMediaPeriodIds, this.loadingPeriodId, this.playWhenReady, this.playWhenReadyChangeReason, this.playbackSuppressionReason, this.playbackParameters, this.totalBufferedDurationUs, this.bufferedPositionUs, this.positionUs, this.positionUpdateTimeMs, this.sleepingForOffload);
    }

    public final long getEstimatedPositionUs() {
        // When the player does not count as playing, the stored position is returned without
        // extrapolation.
        if (!this.isPlaying()) {
            return this.positionUs;
        }
        // Re-read until the position and its update time form a consistent pair
        do {
            long updateTimeMs = this.positionUpdateTimeMs;
            long positionUs = this.positionUs;
            // If a writer changed the update time between the two reads, the position may belong
            // to a different update, so the loop reads both again.
            if (updateTimeMs != this.positionUpdateTimeMs) continue;
            long elapsedMs = SystemClock.elapsedRealtime();
            // Elapsed real time is scaled by speed: at speed 2.0, 500 ms since the update counts
            // as 1000 ms of media.
            elapsedMs = (long)((float)(elapsedMs - updateTimeMs) * this.playbackParameters.speed);
            // The position is converted to milliseconds, advanced and converted back. For example,
            // 5000 ms stored plus 1000 ms of scaled elapsed time gives 6000 ms, returned in
            // microseconds.
            return TimeUtils.msToUs(TimeUtils.usToMs(positionUs) + elapsedMs);
        } while (true);
    }

    public final boolean isPlaying() {
        // Counting as playing needs all three conditions: state 3, playWhenReady set and a
        // suppression reason of 0.
        if (this.playbackState == 3 && this.playWhenReady && this.playbackSuppressionReason == 0) {
            return true;
        }
        return false;
    }

    static {
        // The dummy id wraps a fresh Object that no other code holds.
        Object object = new Object();
        DUMMY_MEDIA_PERIOD_ID = new MediaPeriodId(object);
    }
}
