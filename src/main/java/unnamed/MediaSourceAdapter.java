package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import ru.melronia.tiktok.downloader.core.data.response.exceptions.NoMediaException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.UnavailableVideoException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.UnsupportedDownloadMediaException;

public final class MediaSourceAdapter implements ResponseParser, ContentParser, DataMapper, StartPolicy, LoaderFactory, MediaInitializer, InstanceFactory {
    /**
     * Selector read by parse (1, 8, other), createFetcher (6, other) and toString (5), so one
     * class serves several registrations.
     */
    public final int kind;

    public MediaSourceAdapter(int tag) {
        this.kind = tag;
    }

    @Override
    public Object parse(Object value) {
        try {
            // Any checked exception thrown inside, such as UnavailableVideoException, reaches the
            // caller unchanged through rethrow instead of being wrapped.
            switch (this.kind) {
                case 1:
                    return toDownloadItems((List) value);
                case 8:
                    {
                        String str = (String) value;
                        CarouselResult carouselResult;
                        if (str.length() > 0) {
                            // Status markers are checked before the page type, so an unavailable
                            // post throws even if the page also contains a download label.
                            if (StringUtils2.contains(str, "\"statusCode\":404", false) || StringUtils2.contains(str, "\"statusCode\":326", false)) {
                                throw new UnavailableVideoException();
                            }
                            MediaType mediaType;
                            if (StringUtils2.contains(str, "Download MP4", false)) {
                                mediaType = MediaType.VIDEO;
                            } else if (StringUtils2.contains(str, "Download Image", false)) {
                                mediaType = MediaType.CAROUSEL;
                            } else {
                                CrashlyticsHelper shared = CrashlyticsHelper.shared;
                                Log3.errorLog("Unknown post type: " + str);
                                mediaType = MediaType.UNKNOWN;
                            }
                            // Ordinal 1 goes to MediaSourceHandler(11) and ordinal 2 to
                            // PageParser(23); any other ordinal, including the one reached after
                            // logging an unknown type, throws UnsupportedDownloadMediaException.
                            int ordinal = mediaType.ordinal();
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    throw new UnsupportedDownloadMediaException();
                                }
                                carouselResult = new PageParser(23).parsePage(str);
                            } else {
                                carouselResult = new MediaSourceHandler(11).parseMediaPage(str);
                            }
                        } else {
                            // An empty page gives null once reportFailure returns.
                            Logger2.reportFailure("Failed requirement.");
                            carouselResult = null;
                        }
                        return carouselResult;
                    }
                default:
                    return parseResultPage((String) value);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Returns a single-item CarouselResult of type VIDEO. A missing author only logs and leaves
     * the author empty, but a missing media URL throws NoMediaException.
     */
    public CarouselResult parseResultPage(String str) throws NoMediaException {
        int length = str.length();
        String numericId = null;
        if (length > 0) {
            String author = HtmlTextUtils.between(StringUtils2.afterFirst(str, "class=\"result_author\"", ""), "<h2>", "</h2>");
            if (author.length() == 0) {
                CrashlyticsHelper shared = CrashlyticsHelper.shared;
                Log3.errorLog("Username not found: " + str);
            }
            String text = HtmlTextUtils.between(str, "class=\"maintext\">", "</p>");
            // Only the first href after the overlay-buttons marker is used, so the order of the
            // markup matters.
            String mediaUrl = HtmlTextUtils.between(StringUtils2.afterFirst(str, "result_overlay_buttons", ""), "<a href=\"", "\"");
            if (mediaUrl.length() == 0) {
                CrashlyticsHelper shared = CrashlyticsHelper.shared;
                Log3.errorLog("Media not found: " + str);
                throw new NoMediaException();
            }
            // The id candidate is the last path segment with any query removed: a URL ending in
            // "/video/123?a=b" gives "123", while one ending in "/clip?x" gives "clip", which is
            // not all digits.
            String lastSegment = StringUtils2.afterLast(mediaUrl, "/", mediaUrl);
            String candidate = StringUtils2.beforeFirst(lastSegment, "?", lastSegment);
            if (candidate.length() > 0 && TextUtils.isDigitsOnly(candidate)) {
                numericId = candidate;
            }
            // Without a numeric id in the URL, the URL's hash serves as the id.
            String mediaId = numericId == null ? String.valueOf(mediaUrl.hashCode()) : numericId;
            String preview = HtmlTextUtils.between(StringUtils2.afterFirst(str, "#mainpicture .result_overlay", ""), "background-image: url(", ")");
            // Dimensions are not read from the page, so the source carries a 0×0 size.
            PixelSize size = new PixelSize(0, 0);
            List sources = CollectionArrayUtils.listOf(new ImageSource(mediaUrl, "mp4", size));
            List items = CollectionArrayUtils.listOf(new ParsedMedia(mediaId, preview, sources, true, 0));
            MediaType mediaType = MediaType.VIDEO;
            return new CarouselResult(mediaType, author, text, items);
        }
        Logger2.reportFailure("Failed requirement.");
        return null;
    }

    @Override
    public Object createDigest() {
        try {
            // If SHA-256 is unavailable, the error goes to handleError and null is returned once
            // that call returns.
            return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            UnknownStateHandler.handleError(e);
            return null;
        }
    }

    @Override
    public void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // The cast throws ClassCastException if obj is not a ByteBuffer; setSource relies on the
        // same cast.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaMetadataRetriever.setDataSource(new ByteBufferDataSource(byteBuffer));
    }

    /**
     * Copies the pixels inside the rectangle into a row-major array with stride in.width(). The
     * rectangle must lie within the bitmap, or Bitmap.getPixels throws.
     */
    public static int[] readPixels(Bitmap src, Rect in) {
        // Forces a NullPointerException here if src is null.
        src.getClass();
        int[] iArr = new int[in.width() * in.height()];
        src.getPixels(iArr, 0, in.width(), in.left, in.top, in.width(), in.height());

        return iArr;
    }

    // Binary search over newline-separated entries for the one matching the labels joined by dots.
    public static final String lookupDomain(byte[] entries, byte[][] labels, int labelIndex) {
        byte[] marker = PublicSuffixDatabase.e;
        int high = entries.length;
        int low = 0;
        while (low < high) {
            int mid;
            // Walks back from the midpoint to the previous newline, or to -1 for the first entry,
            // so that start lands on the first byte of a whole entry.
            for (mid = (low + high) / 2; mid > -1 && entries[mid] != 10; mid--) {}
            int start = mid + 1;
            int offset = 1;
            int end;
            while (true) {
                end = start + offset;
                if (entries[end] == 10) {
                    break;
                }
                offset++;
            }
            int entryLength = end - start;
            int label = labelIndex;
            boolean expectDot = false;
            int labelByte = 0;
            int matched = 0;
            int compare;
            while (true) {
                int value;
                // After a label is used up, one dot is compared before the next label begins.
                // Setting labelByte to -1 makes the increment bring it back to 0.
                if (expectDot) {
                    value = 46;
                    expectDot = false;
                } else {
                    byte b = labels[label][labelByte];
                    byte[] constant = ByteConstants.DEFAULT;
                    value = b & 0xff;
                }
                byte b = entries[start + matched];
                byte[] constant = ByteConstants.DEFAULT;
                compare = value - (b & 0xff);
                if (compare != 0) {
                    break;
                }
                matched++;
                labelByte++;
                if (matched == entryLength) {
                    break;
                }
                if (labels[label].length != labelByte) {
                    continue;
                }
                if (label == labels.length - 1) {
                    break;
                }
                label++;
                labelByte = -1;
                expectDot = true;
            }
            // A negative compare means the labels sort before this entry, so the search keeps the
            // lower half through high = mid.
            if (compare >= 0) {
                if (compare > 0) {
                    low = end + 1;
                    continue;
                }
                // On a shared prefix, the lengths still unmatched decide the result. For labels
                // {"co","uk"} against the entry "co.uk", both remainders are 0, so the entry is
                // returned. Against "co", the labels have more bytes left, so the search moves
                // right.
                int remainingEntry = entryLength - matched;
                int remainingLabels = labels[label].length - labelByte;
                label++;
                int labelCount = labels.length;
                for (; label < labelCount; label++) {
                    remainingLabels += labels[label].length;
                }
                if (remainingLabels >= remainingEntry) {
                    if (remainingLabels <= remainingEntry) {
                        Charset charset = StandardCharsets.UTF_8;
                        charset.getClass();
                        return new String(entries, start, entryLength, charset);
                    }
                    low = end + 1;
                    continue;
                }
            }
            high = mid;
        }
        return null;
    }

    public List toDownloadItems(List list) {
        list.getClass();
        Iterable iterable = (Iterable) list;
        // Pre-sizes the output list from the input's size, with 10 as the fallback value passed
        // in.
        int count = CollectionSizes.sizeOrDefault(iterable, 10);
        ArrayList arrayList = new ArrayList(count);
        for (MediaRecord record : (Iterable<MediaRecord>) iterable) {
            MediaInfo info = record.info;
            FileInfo fileInfo = record.file;
            // A record with no file info counts as not ready and not available, and its width and
            // height are 0.
            boolean ready = fileInfo != null && fileInfo.ready;
            String name = info.name;
            MediaType mediaType = info.type;
            int width = fileInfo != null ? fileInfo.width : 0;
            int height = fileInfo != null ? fileInfo.height : 0;
            boolean available = fileInfo != null && fileInfo.isAvailable() && !fileInfo.locked;
            boolean mediaFlag;
            // mediaFlag can be true only for records that are not ready, and then only when the
            // type maps to cases 3–5 of MediaTypeMappings.
            if (!ready) {
                switch (MediaTypeMappings.$EnumSwitchMapping$0[info.type.ordinal()]) {
                    case 1:
                    case 2:
                        mediaFlag = false;
                        break;
                    case 3:
                    case 4:
                    case 5:
                        mediaFlag = true;
                        break;
                    default:
                        UnknownStateHandler.unreachable();
                        return null;
                }
            } else {
                mediaFlag = false;
            }
            // ready fills four of the DownloadItem flags, so those four are always equal.
            arrayList.add(new DownloadItem(name, mediaType, width, height, ready, ready, available, ready, mediaFlag, new MediaRecordRef(record)));
        }
        return arrayList;
    }

    @Override
    public void setSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        mediaExtractor.setDataSource(new ByteBufferDataSource(byteBuffer));
    }

    @Override
    public Loader createFetcher(LoaderRegistry pair) {
        // Kind 6 builds a Uri-to-ParcelFileDescriptor loader tagged 0; every other kind builds an
        // ImageUrl-to-InputStream loader tagged 1.
        switch (this.kind) {
            case 6:
                return new WrappedLoader(pair.build(Uri.class, ParcelFileDescriptor.class), 0);
            default:
                return new WrappedLoader(pair.build(ImageUrl.class, InputStream.class), 1);
        }
    }

    @Override
    public Flow toFlow(StateFlow stateFlow) {
        // The state flow is ignored: the result always emits START, which matches the eager policy
        // named by toString for kind 5.
        return new ListFlow(StartCommand.START, 1);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }

    /**
     * Generic erasure lets a checked Throwable leave without being declared; the return type only
     * allows callers to write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
