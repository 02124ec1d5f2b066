/*
 * Provides one class that implements many unrelated callback interfaces, with the behaviour of
 * several overrides chosen by the kind fixed at construction. The prebuilt constants cover kinds 1
 * through 15, and kind 6 has two instances. Static helpers keep two pieces of shared state:
 * AsyncTimeout's sorted queue, guarded by its lock and condition, and the CipherSuite.cipherSuites
 * name map. scheduleTimeout creates the queue's head and watchdog thread on first use, and
 * takeExpiredTimeout dereferences that head, so it relies on a schedule having happened first. The
 * remaining helpers decode base64, hex and UTF-8 text into ByteString, parse ad verification maps,
 * handle files and build media decoders and parsers.
 */
package unnamed;

import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Base64;

import com.iab.omid.library.appodeal.adsession.VerificationScriptResource;

import io.bidmachine.media3.common.Format;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.melronia.tiktok.downloader.core.data.response.exceptions.UnavailableVideoException;

public final class ToolkitDispatcher implements Converter, PointGenerator, FileOperations, MediaUrlParser, BufferReader, JobDispatcher, MediaCodecProvider, RewardHandler, MediaExtractorSource, TimestampMapper, PlaylistParserFactory {

    public static final ToolkitDispatcher VARIANT_1 = new ToolkitDispatcher(1);
    public static final ToolkitDispatcher VARIANT_2 = new ToolkitDispatcher(2);
    public static final ToolkitDispatcher VARIANT_3 = new ToolkitDispatcher(3);
    public static final ToolkitDispatcher VARIANT_4 = new ToolkitDispatcher(4);
    public static final ToolkitDispatcher VARIANT_5 = new ToolkitDispatcher(5);
    public static final ToolkitDispatcher VARIANT_6 = new ToolkitDispatcher(6);
    public static final ToolkitDispatcher VARIANT_6_ALIAS = new ToolkitDispatcher(6);
    public static final ToolkitDispatcher VARIANT_7 = new ToolkitDispatcher(7);
    public static final ToolkitDispatcher VARIANT_8 = new ToolkitDispatcher(8);
    public static final ToolkitDispatcher VARIANT_9 = new ToolkitDispatcher(9);
    public static final ToolkitDispatcher VARIANT_10 = new ToolkitDispatcher(10);
    public static final ToolkitDispatcher VARIANT_11 = new ToolkitDispatcher(11);
    public static final ToolkitDispatcher VARIANT_12 = new ToolkitDispatcher(12);
    public static final ToolkitDispatcher VARIANT_13 = new ToolkitDispatcher(13);
    public static final ToolkitDispatcher VARIANT_14 = new ToolkitDispatcher(14);
    public static final ToolkitDispatcher VARIANT_15 = new ToolkitDispatcher(15);

    /**
     * Selects the branch in convert, dispatchJob, toString and createEngine; the other methods
     * ignore it.
     */
    public final int kind;

    public ToolkitDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Unlike getCipherSuite, this overwrites any suite already stored under javaName.
     */
    public static final CipherSuite registerCipherSuite(ToolkitDispatcher tmp, String javaName) {
        CipherSuite suite = new CipherSuite(javaName);
        CipherSuite.cipherSuites.put(javaName, suite);
        return suite;
    }

    public static final void scheduleTimeout(AsyncTimeout asyncTimeout, long timeoutNanos, boolean hasDeadline) {
        ReentrantLock reentrantLock = AsyncTimeout.lock;
        // The head is a sentinel that never holds a timeout; creating it also starts the single
        // daemon watchdog thread, so later calls reuse both.
        if (AsyncTimeout.head == null) {
            AsyncTimeout.head = new AsyncTimeout();
            Thread watchdogThread = new WatchdogThread("Okio Watchdog");
            watchdogThread.setDaemon(true);
            watchdogThread.start();
        }
        long nanoTime = System.nanoTime();
        // With both a timeout and a deadline the earlier one wins: a 5 s timeout and a deadline 3
        // s away give timeoutAt = now + 3 s.
        if (timeoutNanos != 0 && hasDeadline) {
            asyncTimeout.timeoutAt = Math.min(timeoutNanos, asyncTimeout.deadlineNanoTime() - nanoTime) + nanoTime;
        } else if (timeoutNanos != 0) {
            asyncTimeout.timeoutAt = timeoutNanos + nanoTime;
        } else if (hasDeadline) {
            asyncTimeout.timeoutAt = asyncTimeout.deadlineNanoTime();
        } else {
            // Having neither a timeout nor a deadline is a caller error, and nothing is queued.
            Assertions.fail();
            return;
        }
        // Entries are compared by remaining time measured from the same nanoTime, so ordering
        // works through differences and not raw nanoTime values, which can wrap.
        long remainingNanos = asyncTimeout.timeoutAt - nanoTime;
        AsyncTimeout asyncTimeoutNext = AsyncTimeout.head;
        asyncTimeoutNext.getClass();
        AsyncTimeout following;
        // Find the insertion point that keeps the queue sorted by remaining time.
        while (true) {
            following = asyncTimeoutNext.next;
            // The strict < places a new entry after any with an equal remaining time, so ties keep
            // their insertion order.
            if (following == null || remainingNanos < following.timeoutAt - nanoTime) break;
            asyncTimeoutNext = following;
        }
        asyncTimeout.next = following;
        asyncTimeoutNext.next = asyncTimeout;
        // Only a new front entry moves the earliest wake-up, so only then is the waiting watchdog
        // woken. Condition.signal requires the caller to hold AsyncTimeout.lock.
        if (asyncTimeoutNext == AsyncTimeout.head) {
            AsyncTimeout.condition.signal();
        }
    }

    public static AsyncTimeout takeExpiredTimeout() throws InterruptedException {
        AsyncTimeout asyncTimeout;
        AsyncTimeout asyncTimeoutNext = AsyncTimeout.head;
        asyncTimeoutNext.getClass();
        AsyncTimeout first = asyncTimeoutNext.next;
        // With an empty queue the method waits one idle period; like the other awaits, this needs
        // AsyncTimeout.lock held.
        if (first == null) {
            long waitStart = System.nanoTime();
            AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            AsyncTimeout headAfterWait = AsyncTimeout.head;
            headAfterWait.getClass();
            // Returns the head sentinel only if the queue stayed empty for the whole idle period,
            // which tells the caller the watchdog is idle. A wake-up or an early return gives null
            // so the caller checks again.
            asyncTimeout = (headAfterWait.next != null || System.nanoTime() - waitStart < AsyncTimeout.IDLE_TIMEOUT_NANOS) ? null : AsyncTimeout.head;
            return asyncTimeout;
        }
        long now = System.nanoTime();
        long waitNanos = first.timeoutAt - now;
        // The earliest entry is not due yet, so the method sleeps until it is and returns null for
        // the caller to loop.
        if (waitNanos > 0) {
            AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        AsyncTimeout headNode = AsyncTimeout.head;
        headNode.getClass();
        // Unlinks the due entry from the front and clears its link before handing it out, with
        // state 2 marking it as taken off the queue.
        headNode.next = first.next;
        first.next = null;
        first.state = 2;
        return first;
    }

    public static OmidVerificationConfig parseVerifications(String type, Map map) {
        ArrayList arrayList = null;
        // Only type "om" (in any case) qualifies, and only while OmSdkState reports activation;
        // every other path ends in null.
        if (type.equalsIgnoreCase("om")) {
            if (OmSdkState.activated.get()) {
                if (map != null && !map.isEmpty()) {
                    String verificationsJson = (String) map.get("verifications");
                    if (!TextUtils.isEmpty(verificationsJson)) {
                        JSONArray array = null;
                        try {
                            array = new JSONArray(verificationsJson);
                            // An empty array, or JSON that fails to parse, both count as no
                            // verifications.
                            if (array.length() == 0) {
                                array = null;
                            }
                        } catch (Throwable ignored) {}
                        if (array != null) {
                            arrayList = new ArrayList();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.optJSONObject(i);
                                if (item != null) {
                                    String resourceUrl = item.optString("java_script_resource_url");
                                    String vendor = item.optString("vendor");
                                    String parameters = item.optString("verification_parameters");
                                    try {
                                        URL url = new URL(resourceUrl);
                                        // Parameters are attached only when both vendor and
                                        // parameters are non-empty. A malformed URL is logged at
                                        // the line below and only that entry is skipped.
                                        arrayList.add(!TextUtils.isEmpty(vendor) && !TextUtils.isEmpty(parameters) ? VerificationScriptResource.createVerificationScriptResourceWithParameters(vendor, url, parameters) : VerificationScriptResource.createVerificationScriptResourceWithoutParameters(url));
                                    } catch (Throwable th) {
                                        AdLogger.log(th);
                                    }
                                }
                            }
                        }
                    }
                    if (arrayList != null && !arrayList.isEmpty()) {
                        Float f = null;
                        String skipOffset = (String) map.get("skip_offset");
                        if (!TextUtils.isEmpty(skipOffset)) {
                            try {
                                // skip_offset is read in milliseconds and turned into seconds, so
                                // "5000" gives 5.0. A non-numeric value leaves it null.
                                f = Long.parseLong(skipOffset) / 1000.0f;
                            } catch (Throwable ignored) {}
                        }
                        return new OmidVerificationConfig(arrayList, f);
                    }
                }
            }
        }
        return null;
    }

    public static ByteArrayInputStream decodeImageDataUrl(String dataUrl) {
        // Needs a "data:image" prefix and a header ending ";base64" before the first comma;
        // everything after the comma is decoded.
        if (dataUrl.startsWith("data:image")) {
            int commaIndex = dataUrl.indexOf(',');
            if (commaIndex != -1) {
                if (dataUrl.substring(0, commaIndex).endsWith(";base64")) {
                    byte[] bytes = Base64.decode(dataUrl.substring(commaIndex + 1), Base64.DEFAULT);
                    return new ByteArrayInputStream(bytes);
                }
                Logger2.requireFailed("Not a base64 image data URL.");
                return null;
            }
            Logger2.requireFailed("Missing comma in data URL.");
            return null;
        }
        Logger2.requireFailed("Not a valid image data URL.");
        return null;
    }

    public static ByteString decodeBase64(String text) {
        text.getClass();
        int limit;
        // Trailing padding and whitespace carry no data.
        for (limit = text.length(); limit > 0; limit--) {
            char c = text.charAt(limit - 1);
            if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                break;
            }
        }
        // Each base64 character carries 6 bits, so limit characters give at most limit*6/8 bytes:
        // 6 characters give 4. Whitespace inside the text lowers the real count, which is trimmed
        // at the end.
        int capacity = (int) (limit * 6L / 8L);
        byte[] out = new byte[capacity];
        int outCount = 0;
        int inCount = 0;
        int word = 0;
        for (int pos = 0; pos < limit; pos++) {
            char c = text.charAt(pos);
            int bits;
            // The standard alphabet maps 'A'-'Z' to 0-25, 'a'-'z' to 26-51 and '0'-'9' to 52-61.
            // The URL-safe '-' and '_' are accepted alongside '+' and '/'.
            if (c >= 'A' && c <= 'Z') {
                bits = c - 65;
            } else if (c >= 'a' && c <= 'z') {
                bits = c - 71;
            } else if (c >= '0' && c <= '9') {
                bits = c + 4;
            } else if (c == '+' || c == '-') {
                bits = 62;
            } else if (c == '/' || c == '_') {
                bits = 63;
            } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                continue;
            } else {
                // Any other character makes the whole input invalid, and null is returned.
                return null;
            }
            // Older bits shift out of the int, and the byte casts below read only the low 24 bits,
            // which hold the current group of four characters.
            word = word << 6 | bits;
            inCount++;
            // Every 4 characters (24 bits) produce 3 bytes.
            if (inCount % 4 == 0) {
                out[outCount++] = (byte) (word >> 16);
                out[outCount++] = (byte) (word >> 8);
                out[outCount++] = (byte) word;
            }
        }
        int tail = inCount % 4;
        // One leftover character holds only 6 bits, which is not enough for a byte, so the input
        // is rejected.
        if (tail == 1) {
            return null;
        }
        // Two leftovers hold 12 bits; shifting by 12 puts them at the top of 24 bits, giving 1
        // byte. For 6 characters that is 3 + 1 = 4 bytes.
        if (tail == 2) {
            out[outCount++] = (byte) (word << 12 >> 16);
        } else if (tail == 3) {
            // Three leftovers hold 18 bits; padding to 24 bits yields 2 bytes, so 7 characters
            // give 3 + 2 = 5, matching capacity 42/8 = 5.
            word = word << 6;
            out[outCount++] = (byte) (word >> 16);
            out[outCount++] = (byte) (word >> 8);
        }
        // A shorter count only happens when whitespace was skipped; the array is then trimmed to
        // the bytes actually written.
        if (outCount != capacity) {
            out = Arrays.copyOf(out, outCount);
        }
        return new ByteString(out);
    }

    public static ByteString decodeHex(String hex) {
        hex.getClass();
        // Every byte needs two digits, so odd-length input is rejected before any decoding.
        if (hex.length() % 2 != 0) {
            ArgumentChecks.fail("Unexpected hex string: ".concat(hex));
            return null;
        }
        byte[] result = new byte[hex.length() / 2];
        for (int index = 0; index < result.length; index++) {
            // Each byte is the first digit times 16 plus the second, so "4f" gives 0x40 + 0xf.
            int high = HexDigits.decodeHexDigit(hex.charAt(index * 2)) << 4;
            result[index] = (byte) (HexDigits.decodeHexDigit(hex.charAt(index * 2 + 1)) + high);
        }
        return new ByteString(result);
    }

    public static ByteString encodeUtf8(String text) {
        text.getClass();
        ByteString byteString = new ByteString(Objects.requireNonNull(text.getBytes(TextCharsets.UTF_8)));
        // Keeps the source text on the result alongside its UTF-8 bytes.
        byteString.utf8 = text;
        return byteString;
    }

    /**
     * The bounds check covers the whole array from offset 0, and the bytes are taken through
     * ArrayCopies.copyRange.
     */
    public static ByteString byteStringOf(byte[] data) {
        int length = data.length;
        BoundsChecks.checkOffsetAndCount(data.length, 0L, length);
        return new ByteString(ArrayCopies.copyRange(0, length, data));
    }

    // Uniform point inside center ± extent on each axis.
    @Override
    public PointF randomPoint(Random random, PointArea area) {
        // With center (10, 20) and extent (2, 3), x falls in [8, 12) and y in [17, 23).
        return new PointF((float) ((random.nextDouble() * area.extent.x * 2.0d) + (area.center.x - area.extent.x)), (float) ((random.nextDouble() * area.extent.y * 2.0d) + (area.center.y - area.extent.y)));
    }

    @Override
    public Object convert(Object value) {
        try {
            // Kind 2 closes the input; kind 11 parses its text as a Double; every other kind
            // parses it as a Short, so "40000" fails as out of range.
            switch (kind) {
                case 2:
                    ((ConvertInput) value).close();
                    return Unit.INSTANCE;
                case 11:
                    return Double.valueOf(((ConvertInput) value).string());
                default:
                    return Short.valueOf(((ConvertInput) value).string());
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public LoadableParser createPlaylistParser() {
        // Starts from the empty multivariant playlist with no previous media playlist.
        return new PlaylistParser(MultivariantPlaylist.EMPTY, null);
    }

    @Override
    public LoadableParser createParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousPlaylist) {
        return new PlaylistParser(multivariantPlaylist, previousPlaylist);
    }

    /**
     * Supports five MIME types, and isMetadataMime checks the same five, so both must change
     * together.
     */
    public MetadataDecoder createDecoder(Format format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/id3":
                    return new Id3Decoder((String) null);
                case "application/x-emsg":
                    return new TableMetadataDecoder(1);
                case "application/x-scte35":
                    return new SpliceInfoDecoder();
                case "application/vnd.dvb.ait":
                    return new TableMetadataDecoder(0);
                case "application/x-icy":
                    return new IcyDecoder();
            }
        }
        // A null or unlisted MIME type reports failure and yields null if that call returns.
        Logger2.requireFailed(StringConcat.join("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }

    @Override
    public void dispatchJob(StateHolder4 holder, SuspendLambdaBase action) {
        // Each kind expects its own action type, and a mismatched action fails the cast. Kinds 10
        // and 13 submit to mainQueue; all other kinds submit to sideQueue.
        switch (kind) {
            case 10:
                ItemCallback callback = (ItemCallback) action;
                holder.getClass();
                holder.mainQueue.submit(TaskKeys.ITEM, new CallbackTask(callback, null, 5));
                return;
            case 13:
                Function2 function2 = (Function2) action;
                holder.getClass();
                holder.mainQueue.submit(TaskKeys.FUNCTION, new CallbackTask(function2, null, 6));
                return;
            default:
                ItemHandler handler = (ItemHandler) action;
                holder.getClass();
                holder.sideQueue.submit(TaskKeys.HANDLER, new HandlerTask(handler, null, 7));
                return;
        }
    }

    public void deleteFile(File file) {
        file.getClass();
        // A file that is already gone is not an error; failure is reported only if the delete
        // fails and the file still exists.
        if (!file.delete() && file.exists()) {
            UnknownStateHandler.failWith(FileText.withPrefix(file, "failed to delete "));
        }
    }

    /**
     * Deletes only the contents of the directory, depth first, so subdirectories are emptied
     * before they are removed; the directory itself stays.
     */
    public void deleteRecursively(File file) {
        file.getClass();
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteRecursively(child);
                }
                if (!child.delete()) {
                    UnknownStateHandler.failWith(FileText.withPrefix(child, "failed to delete "));
                    // Stops at the first child that cannot be deleted and does not try the
                    // remaining ones.
                    break;
                }
            }
            return;
        }
        // listFiles returns null when the path is not a directory or cannot be read.
        UnknownStateHandler.failWith(FileText.withPrefix(file, "not a readable directory: "));
    }

    @Override
    public int readInto(ByteSink sink, int count, Object obj, int i2) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        int savedLimit = byteBuffer.limit();
        // Narrows the limit so the sink sees at most count bytes: position 10 and count 4 give
        // limit 14. ByteBuffer.limit throws if this passes the capacity.
        byteBuffer.limit(byteBuffer.position() + count);
        sink.write(byteBuffer);
        // Restores the caller's limit; the position stays wherever the sink's write left it.
        byteBuffer.limit(savedLimit);
        return 0;
    }

    public boolean fileExists(File file) {
        file.getClass();
        return file.exists();
    }

    /**
     * Synchronized because lookups can add entries to the shared map.
     */
    public synchronized CipherSuite getCipherSuite(String javaName) {
        CipherSuite suite;
        javaName.getClass();
        LinkedHashMap suites = CipherSuite.cipherSuites;
        suite = (CipherSuite) suites.get(javaName);
        if (suite == null) {
            // On a miss, tries the same name with the TLS_/SSL_ prefix swapped, so "TLS_X" also
            // finds a suite stored as "SSL_X".
            suite = (CipherSuite) suites.get(TextMatching.startsWith(javaName, "TLS_", false) ? "SSL_".concat(javaName.substring(4)) : TextMatching.startsWith(javaName, "SSL_", false) ? "TLS_".concat(javaName.substring(4)) : javaName);
            if (suite == null) {
                suite = new CipherSuite(javaName);
            }
            // Caches the result under the requested name, so the next lookup of that name hits
            // directly.
            suites.put(javaName, suite);
        }
        return suite;
    }

    @Override
    public CarouselResult parseCarousel(String html) {
        try {
            if (html.length() <= 0) {
                Logger2.requireFailed("Failed requirement.");
                return null;
            }
            // A page with this wait notice means the video cannot be fetched now, so
            // UnavailableVideoException is thrown.
            if (StringUtils2.containsText(html, "Please wait for 5 minutes", false)) {
                throw new UnavailableVideoException();
            }
            // The author is the text after the last '>' between "result_author" and "</h2>"; an
            // empty author is only reported and parsing goes on.
            String author = StringUtils2.textAfterLast(HtmlTextUtils.between(html, "result_author", "</h2>"), ">", "");
            if (author.length() == 0) {
                ErrorReporter.report("Username not found: ".concat(html));
            }
            String text = HtmlTextUtils.between(html, "class=\"maintext\">", "</p>");
            // Narrows the page to the region between "result_overlay_slides" and
            // "result_overlay_buttons", passing the input string in as each call's last argument.
            String slides = StringUtils2.textAfter(html, "result_overlay_slides", html);
            String buttons = StringUtils2.textBefore(slides, "result_overlay_buttons", slides);
            // Collects every href="..." value in that region, mapped by MatchMapper(8) and then
            // MultiActionFunction, into the carousel's item list.
            List items = SequenceOps.toList(new SequenceStage(SequenceOps.mapped(RegexHolder.findAll(new RegexHolder("href=\"(.*?)\""), buttons), new MatchMapper(8)), new MultiActionFunction(this, buttons), 4));
            MediaType carousel = MediaType.CAROUSEL;
            return new CarouselResult(carousel, author, text, items);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public long timeUsToTargetTime(long j) {
        // Timestamps pass through unchanged.
        return j;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 5:
                return "FileSystem.SYSTEM";
            case 8:
                return "coil.request.NullRequestData";
            default:
                return super.toString();
        }
    }

    public void renameFile(File file, File file2) {
        file.getClass();
        file2.getClass();
        // Removes any existing target first, because File.renameTo can fail when the destination
        // already exists.
        deleteFile(file2);
        if (file.renameTo(file2)) {
            return;
        }
        FileFailures.raise("failed to rename ", file, file2);
    }

    @Override
    public Engine createEngine(EngineContext context) {
        // Only kind 20 gets the wrapped engine; every other kind gets DefaultEngine(1).
        switch (kind) {
            case 20:
                return new WrappedEngine(new EngineOption(20), 0);
            default:
                return new DefaultEngine(1);
        }
    }

    public boolean isMetadataMime(Format format) {
        String mimeType = format.sampleMimeType;
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType) || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the unchecked type parameter lets checked exceptions pass through convert and
        // parseCarousel without a throws clause.
        throw (T) thrown;
    }
}
