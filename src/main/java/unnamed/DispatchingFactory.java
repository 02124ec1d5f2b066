/*
 * Gathers one implementation each of many unrelated callback interfaces into a single class:
 * corner-size mapping, codec scoring, string parsing, ID3 frame filtering, Bundle decoding, and
 * extractor factories for both the ExoPlayer and Media3 packages. The int kind picked at
 * construction is the only state. Of all the methods, only fromBundle gives different results for
 * different kinds. Kinds 8 to 16 rebuild particular MediaItem parts, and any other value rebuilds
 * MediaMetadata. For kind 13, a second instance with kind 14 is built to decode nested stream
 * keys. The extractor factories wrap their arguments in MediaParser-based extractors, and the
 * static helpers are plain casts or field reads.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.media.MediaCodecInfo;
import android.media.MediaParser;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.MediaFileParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class DispatchingFactory implements ShapeAppearanceModel.CornerSizeUnaryOperator, CodecScorer, CheckedFunction, Bundleable.Creator, ChunkExtractor.Factory, androidx.media3.exoplayer.source.chunk.ChunkExtractor.Factory, ProgressiveMediaExtractor.Factory, androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory, HlsExtractorFactory, FormatSelector, Id3Decoder.FramePredicate {
    // Selects which behaviour the multi-purpose methods below provide.
    public final int kind;

    /**
     * Stores the selector; no value is checked here, so an unknown kind simply falls to the
     * default branch of fromBundle.
     */
    public DispatchingFactory(int i) {
        this.kind = i;
    }

    /**
     * Returns the Class object itself, so a caller can refer to MeasurementManager without using
     * the type directly.
     */
    public static Class measurementManagerClass() {
        return MeasurementManager.class;
    }

    /**
     * Unchecked cast; an object of another type fails with ClassCastException.
     */
    public static MeasurementManager toMeasurementManager(Object obj) {
        return (MeasurementManager) obj;
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint toPerformancePoint(Object obj) {
        return (MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    /**
     * Reads the seek point's byte position despite the method name; no PlaybackMetrics is
     * involved.
     */
    public static long toPlaybackMetrics(MediaParser.SeekPoint seekPoint) {
        return seekPoint.position;
    }

    public static MediaParser.SeekPoint toSeekPoint(Object obj) {
        return (MediaParser.SeekPoint) obj;
    }

    public static PlaybackMetrics.Builder toPlaybackMetricsBuilder(Object obj) {
        return (PlaybackMetrics.Builder) obj;
    }

    public static MediaMetricsManager toMediaMetricsManager(Object obj) {
        return (MediaMetricsManager) obj;
    }

    /**
     * Never returns normally, and the message includes the subfield index and the object given.
     * For example, (3, x) reports "Source subfield 3 is present but null: x".
     */
    public static void throwNullSubfield(int i, Object obj) {
        throw new IllegalStateException("Source subfield " + i + " is present but null: " + obj);
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        int i = MaskableFrameLayout.h;
        // Only absolute sizes are replaced by a clamped version built from them; relative and
        // other CornerSize kinds pass through as the same instance.
        return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
    }

    @Override // com.google.android.exoplayer2.source.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor createExtractor(Uri uri, Format format, List list, TimestampAdjuster timestampAdjuster, Map map, ExtractorInput extractorInput, PlayerId playerId) {
        // The uri and the map are not forwarded; only the format, list, timestamp adjuster, input
        // and player id reach the extractor.
        return MediaParserHlsMediaChunkExtractor.a(format, list, timestampAdjuster, extractorInput, playerId);
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int i, Format format, boolean z, List list, TrackOutput trackOutput, PlayerId playerId) {
        // A container MIME type that MimeTypes treats as text gets no chunk extractor, and callers
        // receive null.
        if (MimeTypes.isText(format.containerMimeType)) {
            return null;
        }
        // The boolean and the TrackOutput arguments are not used in this package's variant, unlike
        // the Media3 overload below, which forwards both.
        return new MediaParserChunkExtractor(i, format, list, playerId);
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public final ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override // androidx.media3.exoplayer.source.ProgressiveMediaExtractor.Factory
    public final androidx.media3.exoplayer.source.ProgressiveMediaExtractor createProgressiveMediaExtractor(androidx.media3.exoplayer.analytics.PlayerId playerId) {
        return androidx.media3.exoplayer.source.MediaParserExtractorAdapter.a(playerId);
    }

    @Override // androidx.media3.exoplayer.source.chunk.ChunkExtractor.Factory
    public final androidx.media3.exoplayer.source.chunk.ChunkExtractor createProgressiveMediaExtractor(int i, androidx.media3.common.Format format, boolean z, List list, androidx.media3.extractor.TrackOutput trackOutput, androidx.media3.exoplayer.analytics.PlayerId playerId) {
        // Forwards every argument unchanged, so any text-type handling is left to the callee.
        return androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor.a(i, format, z, list, trackOutput, playerId);
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Both branches test the same condition, so the result is the same for every kind.
        switch (kind) {
            case 28:
                // True when the bytes in the second to fourth arguments match one of two fixed
                // triples. The fifth byte must also match that triple's last value unless the
                // first argument is 2, in which case the fifth byte is ignored.
                return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
            default:
                return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
        }
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind picks which Bundleable type is rebuilt from the bundle. Each case reads the keys
        // that the matching class defines as static fields and falls back to that class's UNSET or
        // EMPTY values when a key is missing.
        switch (this.kind) {
            case 8:
                // Because getString is given an empty default, the id is never null here, so the
                // not-null check cannot fail on a missing key.
                String str = (String) Assertions.checkNotNull(bundle.getString(MediaItem.b, ""));
                Bundle bundle2 = bundle.getBundle(MediaItem.c);
                // Each optional sub-bundle that is absent leaves its shared default in place
                // instead of decoding an empty bundle.
                MediaItem.LiveConfiguration liveConfiguration = MediaItem.LiveConfiguration.UNSET;
                if (bundle2 != null) {
                    liveConfiguration = MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle2);
                }
                Bundle bundle3 = bundle.getBundle(MediaItem.d);
                MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
                if (bundle3 != null) {
                    mediaMetadata = MediaMetadata.CREATOR.fromBundle(bundle3);
                }
                Bundle bundle4 = bundle.getBundle(MediaItem.e);
                MediaItem.ClippingProperties clippingProperties = MediaItem.ClippingProperties.UNSET;
                if (bundle4 != null) {
                    clippingProperties = MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle4);
                }
                Bundle bundle5 = bundle.getBundle(MediaItem.f);
                MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
                if (bundle5 != null) {
                    requestMetadata = MediaItem.RequestMetadata.CREATOR.fromBundle(bundle5);
                }
                Bundle bundle6 = bundle.getBundle(MediaItem.g);
                // Unlike the other parts, a missing local configuration stays null rather than
                // taking a default.
                MediaItem.LocalConfiguration localConfiguration = null;
                if (bundle6 != null) {
                    localConfiguration = MediaItem.LocalConfiguration.CREATOR.fromBundle(bundle6);
                }
                return new MediaItem(str, clippingProperties, localConfiguration, liveConfiguration, mediaMetadata, requestMetadata);
            case 9:
                // A missing URI stops decoding with the not-null check, because an ads
                // configuration cannot be built without one.
                Uri uri = (Uri) bundle.getParcelable(MediaItem.AdsConfiguration.b);
                Assertions.checkNotNull(uri);
                return new MediaItem.AdsConfiguration.Builder(uri).build();
            case 10:
                MediaItem.ClippingConfiguration clippingConfiguration = MediaItem.ClippingConfiguration.UNSET;
                // Each field falls back to the matching field of ClippingConfiguration.UNSET, so
                // an empty bundle yields the unset clipping values.
                return new MediaItem.ClippingConfiguration.Builder().setStartPositionMs(bundle.getLong(MediaItem.ClippingConfiguration.b, clippingConfiguration.startPositionMs)).setEndPositionMs(bundle.getLong(MediaItem.ClippingConfiguration.c, clippingConfiguration.endPositionMs)).setRelativeToLiveWindow(bundle.getBoolean(MediaItem.ClippingConfiguration.d, clippingConfiguration.relativeToLiveWindow)).setRelativeToDefaultPosition(bundle.getBoolean(MediaItem.ClippingConfiguration.e, clippingConfiguration.relativeToDefaultPosition)).setStartsAtKeyFrame(bundle.getBoolean(MediaItem.ClippingConfiguration.f, clippingConfiguration.startsAtKeyFrame)).buildClippingProperties();
            case 11:
                // A missing scheme string fails the not-null check, and a malformed one makes
                // UUID.fromString throw IllegalArgumentException.
                UUID fromString = UUID.fromString(Assertions.checkNotNull(bundle.getString(MediaItem.DrmConfiguration.c)));
                Uri uri2 = (Uri) bundle.getParcelable(MediaItem.DrmConfiguration.d);
                // Absent headers become an empty map, because the empty Bundle default is passed
                // instead of null.
                ImmutableMap fromBundleToStringImmutableMap = BundleableUtil.bundleToStringImmutableMap(BundleableUtil.getBundleWithDefault(bundle, MediaItem.DrmConfiguration.e, Bundle.EMPTY));
                boolean z = bundle.getBoolean(MediaItem.DrmConfiguration.f, false);
                boolean z2 = bundle.getBoolean(MediaItem.DrmConfiguration.g, false);
                boolean z3 = bundle.getBoolean(MediaItem.DrmConfiguration.h, false);
                // The three flags read above are applied in a different order from how they were
                // read: the one from key h goes to forceDefaultLicenseUri and the one from key g
                // goes to playClearContentWithoutKey. Missing session track types become an empty
                // list.
                return new MediaItem.DrmConfiguration.Builder(fromString).setLicenseUri(uri2).setLicenseRequestHeaders(fromBundleToStringImmutableMap).setMultiSession(z).setForceDefaultLicenseUri(z3).setPlayClearContentWithoutKey(z2).setForcedSessionTrackTypes(ImmutableList.copyOf(BundleableUtil.getIntegerArrayListWithDefault(bundle, MediaItem.DrmConfiguration.i, new ArrayList<>()))).setKeySetId(bundle.getByteArray(MediaItem.DrmConfiguration.j)).build();
            case 12:
                MediaItem.LiveConfiguration liveConfiguration4 = MediaItem.LiveConfiguration.UNSET;
                // All five values default to the corresponding LiveConfiguration.UNSET fields when
                // their keys are absent.
                return new MediaItem.LiveConfiguration(bundle.getLong(MediaItem.LiveConfiguration.b, liveConfiguration4.targetOffsetMs), bundle.getLong(MediaItem.LiveConfiguration.c, liveConfiguration4.minOffsetMs), bundle.getLong(MediaItem.LiveConfiguration.d, liveConfiguration4.maxOffsetMs), bundle.getFloat(MediaItem.LiveConfiguration.e, liveConfiguration4.minPlaybackSpeed), bundle.getFloat(MediaItem.LiveConfiguration.f, liveConfiguration4.maxPlaybackSpeed));
            case 13:
                // The playback URI is required, while the MIME type, custom cache key and nested
                // configurations may be missing.
                Uri uri3 = (Uri) Assertions.checkNotNull((Uri) bundle.getParcelable(MediaItem.LocalConfiguration.b));
                String string = bundle.getString(MediaItem.LocalConfiguration.c);
                Bundle bundle7 = bundle.getBundle(MediaItem.LocalConfiguration.d);
                MediaItem.DrmConfiguration drmConfiguration = bundle7 == null ? null : MediaItem.DrmConfiguration.CREATOR.fromBundle(bundle7);
                Bundle bundle8 = bundle.getBundle(MediaItem.LocalConfiguration.e);
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(MediaItem.LocalConfiguration.f);
                // Stream keys are decoded by a fresh instance with kind 14, which reaches
                // StreamKey.fromBundle. A missing list yields an empty ImmutableList rather than
                // null.
                ImmutableList of = parcelableArrayList == null ? ImmutableList.of() : BundleableUtil.fromBundleList(new DispatchingFactory(14), parcelableArrayList);
                ArrayList parcelableArrayList2 = bundle.getParcelableArrayList(MediaItem.LocalConfiguration.h);
                ImmutableList of2 = parcelableArrayList2 == null ? ImmutableList.of() : BundleableUtil.fromBundleList(MediaItem.SubtitleConfiguration.CREATOR, parcelableArrayList2);
                String string2 = bundle.getString(MediaItem.LocalConfiguration.g);
                MediaItem.AdsConfiguration adsConfiguration = null;
                if (bundle8 != null) {
                    adsConfiguration = MediaItem.AdsConfiguration.CREATOR.fromBundle(bundle8);
                }
                // The trailing null is passed for the final constructor argument, so that field is
                // never restored from the bundle.
                return new MediaItem.LocalConfiguration(uri3, string, drmConfiguration, adsConfiguration, of, string2, of2, null);
            case 14:
                return StreamKey.fromBundle(bundle);
            case 15:
                MediaItem.RequestMetadata requestMetadata4 = MediaItem.RequestMetadata.EMPTY;
                // Every field is optional, and a missing key leaves that builder field null.
                return new MediaItem.RequestMetadata.Builder().setMediaUri((Uri) bundle.getParcelable(MediaItem.RequestMetadata.b)).setSearchQuery(bundle.getString(MediaItem.RequestMetadata.c)).setExtras(bundle.getBundle(MediaItem.RequestMetadata.d)).build();
            case 16:
                Uri uri4 = (Uri) Assertions.checkNotNull((Uri) bundle.getParcelable(MediaItem.SubtitleConfiguration.b));
                String string3 = bundle.getString(MediaItem.SubtitleConfiguration.c);
                String string4 = bundle.getString(MediaItem.SubtitleConfiguration.d);
                int i = bundle.getInt(MediaItem.SubtitleConfiguration.e, 0);
                int i2 = bundle.getInt(MediaItem.SubtitleConfiguration.f, 0);
                String string5 = bundle.getString(MediaItem.SubtitleConfiguration.g);
                String string6 = bundle.getString(MediaItem.SubtitleConfiguration.h);
                // Only the URI is required. The selection and role flags default to 0 when their
                // keys are missing.
                MediaItem.SubtitleConfiguration.Builder mimeType = new MediaItem.SubtitleConfiguration.Builder(uri4).setMimeType(string3);
                MediaItem.SubtitleConfiguration.Builder id = mimeType.setLanguage(string4).setSelectionFlags(i).setRoleFlags(i2).setLabel(string5).setId(string6);
                return id.build();
            default:
                int i3 = MediaMetadata.MEDIA_TYPE_MIXED;
                // Fields held as objects are set directly, because a missing key gives null, which
                // the builder stores as unset. The artwork type becomes an Integer only when its
                // key is present.
                MediaMetadata.Builder mediaType = new MediaMetadata.Builder().setTitle(bundle.getCharSequence(MediaMetadata.b)).setArtist(bundle.getCharSequence(MediaMetadata.c)).setAlbumTitle(bundle.getCharSequence(MediaMetadata.d)).setAlbumArtist(bundle.getCharSequence(MediaMetadata.e)).setDisplayTitle(bundle.getCharSequence(MediaMetadata.f)).setSubtitle(bundle.getCharSequence(MediaMetadata.g)).setDescription(bundle.getCharSequence(MediaMetadata.h)).setArtworkData(bundle.getByteArray(MediaMetadata.k), bundle.containsKey(MediaMetadata.D) ? Integer.valueOf(bundle.getInt(MediaMetadata.D)) : null).setArtworkUri((Uri) bundle.getParcelable(MediaMetadata.l)).setWriter(bundle.getCharSequence(MediaMetadata.w)).setComposer(bundle.getCharSequence(MediaMetadata.x)).setConductor(bundle.getCharSequence(MediaMetadata.y)).setGenre(bundle.getCharSequence(MediaMetadata.B)).setCompilation(bundle.getCharSequence(MediaMetadata.C)).setStation(bundle.getCharSequence(MediaMetadata.E)).setExtras(bundle.getBundle(MediaMetadata.H));
                String str2 = MediaMetadata.i;
                // Ratings are decoded only when the key is present and its value is a non-null
                // bundle.
                if (bundle.containsKey(str2)) {
                    Bundle bundle9 = bundle.getBundle(str2);
                    if (bundle9 != null) {
                        mediaType.setUserRating(Rating.CREATOR.fromBundle(bundle9));
                    }
                }
                String str3 = MediaMetadata.j;
                if (bundle.containsKey(str3)) {
                    Bundle bundle10 = bundle.getBundle(str3);
                    if (bundle10 != null) {
                        mediaType.setOverallRating(Rating.CREATOR.fromBundle(bundle10));
                    }
                }
                String str4 = MediaMetadata.m;
                // Each int or boolean field is applied only if its key exists, because getInt and
                // getBoolean would otherwise return 0 or false, which could not be told apart from
                // a stored value.
                if (bundle.containsKey(str4)) {
                    mediaType.setTrackNumber(bundle.getInt(str4));
                }
                String str5 = MediaMetadata.n;
                if (bundle.containsKey(str5)) {
                    mediaType.setTotalTrackCount(bundle.getInt(str5));
                }
                String str6 = MediaMetadata.o;
                if (bundle.containsKey(str6)) {
                    mediaType.setFolderType(bundle.getInt(str6));
                }
                String str7 = MediaMetadata.G;
                if (bundle.containsKey(str7)) {
                    mediaType.setIsBrowsable(bundle.getBoolean(str7));
                }
                String str8 = MediaMetadata.p;
                if (bundle.containsKey(str8)) {
                    mediaType.setIsPlayable(bundle.getBoolean(str8));
                }
                String str9 = MediaMetadata.q;
                if (bundle.containsKey(str9)) {
                    mediaType.setRecordingYear(bundle.getInt(str9));
                }
                String str10 = MediaMetadata.r;
                if (bundle.containsKey(str10)) {
                    mediaType.setRecordingMonth(bundle.getInt(str10));
                }
                String str11 = MediaMetadata.s;
                if (bundle.containsKey(str11)) {
                    mediaType.setRecordingDay(bundle.getInt(str11));
                }
                String str12 = MediaMetadata.t;
                if (bundle.containsKey(str12)) {
                    mediaType.setReleaseYear(bundle.getInt(str12));
                }
                String str13 = MediaMetadata.u;
                if (bundle.containsKey(str13)) {
                    mediaType.setReleaseMonth(bundle.getInt(str13));
                }
                String str14 = MediaMetadata.v;
                if (bundle.containsKey(str14)) {
                    mediaType.setReleaseDay(bundle.getInt(str14));
                }
                String str15 = MediaMetadata.z;
                if (bundle.containsKey(str15)) {
                    mediaType.setDiscNumber(bundle.getInt(str15));
                }
                String str16 = MediaMetadata.A;
                if (bundle.containsKey(str16)) {
                    mediaType.setTotalDiscCount(bundle.getInt(str16));
                }
                String str17 = MediaMetadata.F;
                if (bundle.containsKey(str17)) {
                    mediaType.setMediaType(bundle.getInt(str17));
                }
                // Unset int and boolean fields stay at the builder defaults rather than becoming 0
                // or false.
                return mediaType.build();
        }
    }

    @Override
    public final int getScore(Object obj) {
        // Non-CodecInfo arguments fail with ClassCastException.
        CodecInfo codecInfo = (CodecInfo) obj;
        // Names starting with either fixed prefix score 1, the highest value this method returns.
        if (!codecInfo.name.startsWith("OMX.google") && !codecInfo.name.startsWith("c2.android")) {
            // The one listed raw decoder name is rejected with -1 only when SDK_INT is below 26.
            // For example, at 25 it scores -1 and at 26 it scores 0, like any other codec.
            if (Mp4Constants.SDK_INT < 26 && codecInfo.name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return -1;
            }
            return 0;
        }
        return 1;
    }

    @Override // com.smaato.sdk.video.fi.CheckedFunction
    public final Object apply(Object obj) {
        // The argument must be a String, otherwise the cast throws ClassCastException before any
        // parsing happens.
        return MediaFileParser.d((String) obj);
    }
}
