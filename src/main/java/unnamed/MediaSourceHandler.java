/*
 * Bundles several unrelated callbacks behind one class whose kind value selects behaviour in
 * parseResponse. It creates, configures and starts MediaCodec instances wrapped in a synchronous
 * adapter, and points media extractors and metadata retrievers at asset file descriptors. It also
 * encodes a protocol list as length-prefixed bytes, cleans up expired bid tokens, and parses
 * downloaded page text into a CarouselResult. parseResponse handles kind 8 itself and sends every
 * other kind to parseMediaPage, rethrowing any failure unchanged.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Trace;
import android.text.TextUtils;
import android.view.Surface;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import io.bidmachine.BidToken;
import io.bidmachine.ExpirationListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.melronia.tiktok.downloader.core.data.response.exceptions.NoMediaException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.UnavailableVideoException;

public final class MediaSourceHandler implements MediaExtractorSource, MediaCodecProvider, MediaRetrieverSource, RewardHandler, MediaUrlParser, MediaDecoderFactory, ExpirationHandler, OnUserEarnedRewardListener, ExpirationListener {
    public final int kind;

    public MediaSourceHandler(int i) {
        this.kind = i;
    }

    private final void ignoreRewardA(RewardItem rewardItem) {
    }

    private final void ignoreRewardB(RewardItem rewardItem) {
    }

    @Override
    public final CodecAdapter createAdapter(CodecConfiguration configuration) throws IOException {
        // Declared outside the try so the catch can release a codec that was created but then
        // failed to configure or start.
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(configuration);
            Trace.beginSection("configureCodec");
            Surface surface = (Surface) configuration.surface;
            int i = 0;
            // Flag 8 is passed only when no output surface is given, the codec reports
            // detached-surface support and the SDK level is 35 or higher; otherwise the flags stay
            // 0.
            if (surface == null && ((CodecInfo) configuration.codecInfo).detachedSurfaceSupported) {
                if (Mp4Constants.SDK_INT >= 35) {
                    i = 8;
                }
            }
            MediaFormat mediaFormat = (MediaFormat) configuration.mediaFormat;
            mediaCodec.configure(mediaFormat, surface, (MediaCrypto) configuration.crypto, i);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            return new SynchronousCodecAdapter(mediaCodec, (CodecController) configuration.controller);
        } catch (IOException | RuntimeException e) {
            // Releasing frees the codec before the original exception is rethrown; if createCodec
            // itself fails, there is nothing to release.
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            throw e;
        }
    }

    /**
     * Creates the codec by its exact name, inside a trace section labelled with that name.
     */
    public static MediaCodec createCodec(CodecConfiguration configuration) throws IOException {
        String str = ((CodecInfo) configuration.codecInfo).name;
        Trace.beginSection("createCodec:" + str);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return createByCodecName;
    }

    public static boolean isDalvik() {
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }

    /**
     * Returns false for entries whose name ends in ".class".
     */
    public static final boolean isNotClassFile(ClassFileEntry classFileEntry) {
        ClassFileEntry root = ResourceFileSystem.ROOT;
        return !StringSuffixes.endsWith(classFileEntry.name(), ".class", true);
    }

    /**
     * Works in two passes: first drops HTTP_1_0 entries, then maps each remaining protocol to its
     * protocolName, keeping input order. An empty list gives an empty result.
     */
    public static ArrayList protocolNames(List list) {
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            HttpProtocol protocol = (HttpProtocol) next;
            if (protocol != HttpProtocol.HTTP_1_0) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((HttpProtocol) it2.next()).protocolName);
        }
        return arrayList2;
    }

    /**
     * Each name is written as one length byte followed by its UTF-8 text. For names h2 and
     * http/1.1, the output is 2, 'h', '2', 8, then 'http/1.1'. The length byte counts characters,
     * so names are expected to be ASCII and shorter than 256 characters.
     */
    public static byte[] encodeProtocols(List list) {
        BufferSink buffer = new BufferSink();
        ArrayList protocolNames = protocolNames(list);
        Iterator it = protocolNames.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            buffer.writeByte(str.length());
            buffer.writeUtf8(str);
        }
        // Reads back everything written so far as the returned array.
        return buffer.readByteArray(buffer.size);
    }

    @Override
    public final void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // Only the descriptor's offset and length window is given as the source, so an asset
        // stored inside a larger file is read from its own range.
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public final void onExpired(Object obj) {
        // Logs the expiry, calls io.bidmachine.p.c with the token id, then destroys the token's ad
        // request.
        BidToken bidToken = (BidToken) obj;
        AdLogger.debug("BidTokenManager", new BidTokenSupplier(bidToken, 1));
        io.bidmachine.p.c(bidToken.getId());
        bidToken.destroyAdRequest();
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        int kind = this.kind;
    }

    @Override
    public final Object parseResponse(String str) {
        try {
            switch (this.kind) {
                case 8:
                    CarouselResult carouselResult;
                    // Only non-empty input is parsed; empty input goes to failRequirement and
                    // yields null if that call returns.
                    if (str.length() > 0) {
                        // Error page markers or a live stream notice are treated as unavailable
                        // media and abort parsing.
                        if (StringUtils2.contains(str, "<b>Error code: ", false) || StringUtils2.contains(str, "This was a live stream link", false)) {
                            throw new UnavailableVideoException();
                        }
                        MediaType mediaType;
                        // Substrings are checked in order, so text containing both
                        // "without_watermark" and "slide" counts as VIDEO.
                        if (StringUtils2.contains(str, "without_watermark", false)) {
                            mediaType = MediaType.VIDEO;
                        } else if (StringUtils2.contains(str, "slide", false)) {
                            mediaType = MediaType.CAROUSEL;
                        } else {
                            CrashlyticsHelper crashlyticsHelper = CrashlyticsHelper.shared;
                            Log3.report("Unknown post type: ".concat(str));
                            mediaType = MediaType.UNKNOWN;
                        }
                        // Dispatch uses the enum ordinal: ordinal 2 goes to the carousel parser,
                        // and every other ordinal goes to the video post parser.
                        int ordinal = mediaType.ordinal();
                        if (ordinal == 1) {
                            MediaSourceAdapterImpl mediaSourceAdapterImpl = new MediaSourceAdapterImpl(11);
                            carouselResult = mediaSourceAdapterImpl.parseVideoPost(str);
                        } else if (ordinal == 2) {
                            ToolkitDispatcher toolkitDispatcher = new ToolkitDispatcher(23);
                            carouselResult = toolkitDispatcher.parseCarousel(str);
                        } else {
                            MediaSourceAdapterImpl mediaSourceAdapterImpl2 = new MediaSourceAdapterImpl(11);
                            carouselResult = mediaSourceAdapterImpl2.parseVideoPost(str);
                        }
                    } else {
                        Logger2.failRequirement("Failed requirement.");
                        carouselResult = null;
                    }
                    return carouselResult;
                default:
                    return parseMediaPage(str);
            }
        } catch (Throwable th) {
            // sneakyThrow rethrows the original Throwable, so checked exceptions such as
            // NoMediaException reach the caller without wrapping.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public final DataLoader createUriLoader(LoaderRegistry registry) {
        return new AssetFileLoader(registry.build(Uri.class, AssetFileDescriptor.class), 0);
    }

    /**
     * Extracts a single video from the page text: the title between h3 tags, the download URL
     * after "Download MP4", a numeric id and a thumbnail. It returns a VIDEO CarouselResult with
     * one media item that holds one mp4 source of size 0×0.
     */
    public final CarouselResult parseMediaPage(String str) throws NoMediaException {
        if (str.length() > 0) {
            String title = HtmlTextUtils.between(str, "<h3>", "</h3>");
            // The start marker has a backslash before its quote, so the page text is expected to
            // carry escaped quotes. An empty URL is reported and raises NoMediaException.
            String url = HtmlTextUtils.between(StringUtils2.substringAfter(str, "Download MP4", ""), "href=\\\"", "\"");
            if (url.length() == 0) {
                CrashlyticsHelper crashlyticsHelper = CrashlyticsHelper.shared;
                Log3.report("Media not found: ".concat(str));
                throw new NoMediaException();
            }
            // Takes the text after the last id marker, up to the next escaped quote. An empty or
            // non-digit id falls back to the URL's hash, so a hash of -42 gives the id "-42".
            String id = StringUtils2.substringBefore(StringUtils2.substringAfterLast(str, "id=\\\"TikTokId\\\" value=\\\"", ""), "\\\"", "");
            if (id.length() <= 0 || !TextUtils.isDigitsOnly(id)) {
                CrashlyticsHelper crashlyticsHelper2 = CrashlyticsHelper.shared;
                Log3.report("Id not found: ".concat(str));
                id = String.valueOf(url.hashCode());
            }
            String thumbnail = HtmlTextUtils.between(StringUtils2.substringAfter(str, "image-tik", ""), "img src=\\\"", "\"");
            PixelSize pixelSize = new PixelSize(0, 0);
            List sources = CollectionArrayUtils.listOf(new ImageSource(url, "mp4", pixelSize));
            List media = CollectionArrayUtils.listOf(new ParsedMedia(id, thumbnail, sources, true, 0));
            return new CarouselResult(MediaType.VIDEO, "", title, media);
        }
        // Empty input is reported through failRequirement and gives null if that call returns.
        Logger2.failRequirement("Failed requirement.");
        return null;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
