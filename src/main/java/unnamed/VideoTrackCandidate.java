/*
 * Video track candidate that records whether its format is supported, plus a pixel count used for
 * ordering.
 */
package unnamed;

public final class VideoTrackCandidate extends TrackInfo implements Comparable {
    public final int pixelCount;
    public final int supportedFlag;

    public VideoTrackCandidate(int rendererIndex, TrackGroup trackGroup, int trackIndex, SelectionParameters selectionParameters, int support) {
        super(rendererIndex, trackGroup, trackIndex);
        io.bidmachine.media3.common.b format;
        // 1 when the support flags pass isFormatSupported, honouring allowExceedingCapabilities; 0
        // otherwise.
        this.supportedFlag = RendererSupport.isFormatSupported(support, selectionParameters.allowExceedingCapabilities) ? 1 : 0;
        format = this.selectedFormat;
        int pixels = -1;
        // Product of the format's u and v when neither is -1, otherwise -1; for example, u 10 and
        // v 20 give 200.
        if (format.u != -1 && format.v != -1) {
            pixels = format.u * format.v;
        }
        this.pixelCount = pixels;
    }

    @Override
    public final int getSupportLevel() {
        return this.supportedFlag;
    }

    @Override
    public final boolean isCompatibleWith(TrackInfo trackInfo) {
        VideoTrackCandidate videoTrackCandidate = (VideoTrackCandidate) trackInfo;
        return false;
    }

    @Override
    public final int compareTo(Object o) {
        VideoTrackCandidate videoTrackCandidate = (VideoTrackCandidate) o;
        // Sorts ascending by pixel count, so candidates whose count is -1 sort first.
        return Integer.compare(this.pixelCount, videoTrackCandidate.pixelCount);
    }
}
