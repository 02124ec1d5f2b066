/*
 * Bundles many small interface implementations into one class, where the int kind picks the
 * behaviour of the methods that branch. Kind 10 makes release close an InputStream, while any
 * other kind shuts down an ExecutorService. Kind 5 makes parsePostId map a list of download
 * records, and other kinds parse a post id out of a URL or page text. Kind 11 changes only
 * toString. Many other methods do nothing or return a fixed value. The static helpers and
 * createLabel do not depend on kind.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.ralrero.protobuf.adcom.Ad;
import com.ralrero.protobuf.adcom.NativeAssetPosition;

import io.bidmachine.LabelData;
import io.bidmachine.PositionData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EmptyHandler implements StreamOpener, ResourceFactory, ValueParser, HeaderReader, ElementFilter, Action, ChunkIterator, FileCache, ActivityHook, Clearable, BlurViewFacade, Condition {

    /**
     * Set once in the constructor and read by release, parsePostId, accept, getSize and toString
     * to choose a branch.
     */
    public final int kind;

    /**
     * The getClass call rejects a null input with a NullPointerException. The text is written into
     * a fresh TextBuffer, which PathFunctions.toEntry turns into an entry, with pyc passed through
     * unchanged.
     */
    public static ClassFileEntry fromString(String input, boolean pyc) {
        input.getClass();
        ByteString bytes = PathFunctions.SLASH;
        TextBuffer buf = new TextBuffer();
        buf.writeText(input);
        return PathFunctions.toEntry(buf, pyc);
    }

    /**
     * Converts the file's path string and always passes pyc as false.
     */
    public static ClassFileEntry fromFile(File file) {
        String slash = ClassFileEntry.SEPARATOR;
        String string = file.toString();
        string.getClass();
        return fromString(string, false);
    }

    @Override
    public final Class getStreamClass() {
        return InputStream.class;
    }

    @Override
    public void release(Object stream) {
        try {
            // The stream must match the kind, either an InputStream for kind 10 or an
            // ExecutorService otherwise, or the cast fails. Any exception is rethrown unchecked
            // through sneakyThrow.
            switch (kind) {
                case 10:
                    ((InputStream) stream).close();
                    return;
                default:
                    ((ExecutorService) (Executor) stream).shutdown();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object createExecutor() {
        // Uses a cached pool, so threads are created on demand and reused, with each thread named
        // from the "grpc-okhttp-%d" pattern.
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-okhttp-%d"));
    }

    @Override
    public void clear() {
    }

    @Override
    public Object parsePostId(Object value) {
        try {
            // Any failure, including the "No post id" exception, is rethrown unchecked through
            // sneakyThrow.
            switch (kind) {
                default:
                    String url = (String) value;
                    String str = StringUtils3.substringAfter(url, "/video/", "");
                    String str2 = StringUtils3.substringBefore(str, "?", str);
                    // The text after "/video/" and before "?" is kept only when it is all digits.
                    // Android's isDigitsOnly returns true for an empty string, and the
                    // empty-string checks below catch that case.
                    if (!TextUtils.isDigitsOnly(str2)) {
                        str2 = null;
                    }
                    // Each fallback pattern is tried only while no id has been found, so the order
                    // of these checks sets which pattern wins when several match.
                    if (str2 == null || str2.length() == 0) {
                        str2 = CoroutineLauncher.extractBetween(url, "share_item_id=", "&");
                    }
                    if (str2 == null || str2.length() == 0) {
                        str2 = CoroutineLauncher.extractBetween(url, "aweme/detail/", "?");
                    }
                    if (str2 == null || str2.length() == 0) {
                        str2 = CoroutineLauncher.extractBetween(url, "aweme%2Fdetail%2F", "%3F");
                    }
                    if (str2 == null || str2.length() == 0) {
                        str2 = CoroutineLauncher.extractBetween(url, "\"share_item_id\":\"", "\"");
                    }
                    if (str2 == null || str2.length() == 0) {
                        str2 = CoroutineLauncher.extractBetween(url, "/video/", "\"");
                    }
                    if (str2 == null || str2.length() == 0) {
                        str2 = CoroutineLauncher.extractBetween(url, "%252Fvideo%252F", "%253F");
                    }
                    if (str2 != null && str2.length() != 0) {
                        String str3 = HtmlTextUtils.sliceBetween(url, "\"canonical\"", "\"pageId\"");
                        // The post is marked CAROUSEL when the text between "canonical" and
                        // "pageId" contains "photo"; otherwise its type is UNKNOWN.
                        MediaType mediaType = StringUtils3.contains(str3, "photo", false) ? MediaType.CAROUSEL : MediaType.UNKNOWN;
                        return new PostInfo(str2, mediaType, url);
                    }
                    String str4 = "No post id: ".concat(url);
                    // This is reached only when every pattern fails to give a non-empty id.
                    throw new Exception(str4);
                case 5:
                    // Kind 5 takes a List.
                    return mapEntries((List) value);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean draw(Canvas canvas) {
        return true;
    }

    @Override
    public Object getHeaders(HttpURLConnection connection) {
        Map map = connection.getHeaderFields();
        map.getClass();
        return map;
    }

    @Override
    public boolean accept(Object element) {
        // The cast throws for an element of the wrong type; otherwise every element is accepted.
        switch (kind) {
            case 20:
                ((TaskEntry) element).getClass();
                break;
            default:
                ((RequestEntry) element).getClass();
                break;
        }
        return true;
    }

    @Override
    public int getSize(Object element) {
        switch (kind) {
            case 20:
                ((TaskEntry) element).getClass();
                break;
            default:
                ((RequestEntry) element).getClass();
                break;
        }
        // After the same type check as accept, every element reports a size of 5.
        return 5;
    }

    @Override
    public long getChunkEndTimeUs() {
        // Both chunk times throw, so a caller must never ask this iterator for times, since next
        // always returns false.
        throw new NoSuchElementException();
    }

    @Override
    public long getChunkStartTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public void reset() {
    }

    @Override
    public void onEvent(CacheKey event, CacheWriter payload) {
    }

    @Override
    public Object openStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public void onActivityAttached(FragmentActivity activity) {
    }

    @Override
    public File getFile(CacheKey file) {
        return null;
    }

    @Override
    public BlurViewFacade setTracking(boolean enabled) {
        return this;
    }

    @Override
    public BlurViewFacade identity() {
        return this;
    }

    @Override
    public boolean next() {
        return false;
    }

    /**
     * Returns null when anything fails, so a caller gets either a complete label or nothing.
     */
    public LabelData createLabel(Ad.Display.Native.Asset.LabelAsset label) {
        try {
            NativeAssetPosition position = label.getPos();
            position.getClass();
            PositionData dataPosition;
            try {
                // Only the four corner positions are supported; any other position gives null
                // below.
                switch (position) {
                    case ASSET_POSITION_TOP_LEFT:
                        dataPosition = PositionData.TopLeft;
                        break;
                    case ASSET_POSITION_TOP_RIGHT:
                        dataPosition = PositionData.TopRight;
                        break;
                    case ASSET_POSITION_BOTTOM_LEFT:
                        dataPosition = PositionData.BottomLeft;
                        break;
                    case ASSET_POSITION_BOTTOM_RIGHT:
                        dataPosition = PositionData.BottomRight;
                        break;
                    default:
                        dataPosition = null;
                        break;
                }
            } catch (Throwable ignored) {
                dataPosition = null;
            }
            if (dataPosition == null) {
                return null;
            }
            String content = label.getContent();
            content.getClass();
            byte[] imageBytes = content.getBytes(CharsetHolder.DEFAULT);
            imageBytes.getClass();
            byte[] decode = null;
            try {
                // Flag 2 is Base64.NO_WRAP. A decoding error leaves decode null, so the method
                // returns null.
                decode = Base64.decode(imageBytes, 2);
            } catch (Throwable ignored) {
            }
            if (decode == null) {
                return null;
            }
            Bitmap image = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            // If BitmapFactory cannot decode the bytes it returns null, and requireNonNull then
            // throws, which the outer catch turns into a null result.
            return new LabelData(label.getW(), label.getH(), Objects.requireNonNull(image), dataPosition);
        } catch (Throwable ignored) {
            return null;
        }
    }

    public List mapEntries(List entries) {
        entries.getClass();
        Iterable iterable = (Iterable) entries;
        // The list is pre-sized from the collection's size, with 10 passed as the default.
        ArrayList result = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        // Each DownloadRecord becomes a DownloadEntry with the same key and the path worked out by
        // NetworkErrorChecker, in the original order.
        for (DownloadRecord download : (Iterable<DownloadRecord>) iterable) {
            String str = download.key;
            String path = NetworkErrorChecker.resolvePath(download);
            result.add(new DownloadEntry(str, path));
        }
        return result;
    }

    @Override
    public void run() {
    }

    @Override
    public boolean test(Object element) {
        return true;
    }

    public EmptyHandler(MediaSourceHandler handler) {
        // Any instance built this way has kind 18, which takes the default branch of each switch.
        this.kind = 18;
    }

    public EmptyHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        // Only kind 11 has its own name; all other kinds fall back to Object.toString.
        switch (kind) {
            case 11:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
