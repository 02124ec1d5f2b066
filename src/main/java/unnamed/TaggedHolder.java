/*
 * Holds a numeric kind plus two untyped slots, primary and secondary, whose meaning depends on
 * which constructor filled them. Each method casts the slots to the types its role needs, so a
 * method only works on a holder built for that role. The roles include an HTTP/2 frame logger
 * (Logger and Level), a billing event logger (a zzis context plus a ConflatedQueue), a
 * download-list mapper with a per-id handler cache, ad callback forwarders, a WebView script
 * injector, a dominant-color sampler and a tagged Android logger. Static helpers pre-encode JSON
 * names, build hex previews and convert ErrorType values to and from strings.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzds;
import com.google.android.gms.internal.play_billing.zzhv;
import com.google.android.gms.internal.play_billing.zzhx;
import com.google.android.gms.internal.play_billing.zzhz;
import com.google.android.gms.internal.play_billing.zzib;
import com.google.android.gms.internal.play_billing.zziq;
import com.google.android.gms.internal.play_billing.zzis;
import com.google.android.gms.internal.play_billing.zzja;
import com.google.android.gms.internal.play_billing.zzjg;
import com.google.android.gms.internal.play_billing.zzji;
import com.google.android.gms.internal.play_billing.zzjo;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import io.bidmachine.AdProcessCallback;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function1;

import ru.melronia.tiktok.downloader.core.data.database.AppDatabase;

/**
 * Implements several callback and factory interfaces at once. Which of them is valid to call
 * depends on the kind chosen at construction, because every override reads primary and secondary
 * through role-specific casts.
 */
public final class TaggedHolder implements DataSink, MediaChunkSource, ResultListener, RewardHandler, UriLoader, ConverterFactory, StringParser, Disposable {
    /**
     * Global threshold shared by every log2 call. A value of 0 turns Android Log output off.
     * Otherwise a message is printed when LogUtils.toPriority of this value is at most that of the
     * message level.
     */
    public static int logLevel = 4;
    /**
     * Set once by each constructor. Besides the switch in the int constructor, only toString reads
     * it.
     */
    public final int kind;
    /**
     * Role-dependent first slot, for example a Logger, a WebViewRef, a zzis context, an AdTarget
     * or a tag string.
     */
    public Object primary;
    /**
     * Role-dependent second slot, for example a Level, a handler cache map, a ConflatedQueue, a
     * Context or a sink list.
     */
    public Object secondary;

    /**
     * Kind 16 sets up frame logging at FINE through the logger named after TransportClient. Kind
     * 20 starts an empty map with no snapshot, and any other kind just gets an empty map in
     * primary.
     */
    public TaggedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 16:
                {
                    Level level = Level.FINE;
                    Logger logger = Logger.getLogger(TransportClient.class.getName());
                    this.secondary = (Level) Preconditions.checkNotNull(level, "level");
                    this.primary = (Logger) Preconditions.checkNotNull(logger, "logger");
                    return;
                }
            case 20:
                this.primary = new HashMap<>();
                // Leaving secondary null is what makes snapshotMap build its unmodifiable copy on
                // the first call.
                this.secondary = null;
                return;
            default:
                this.primary = new HashMap<>();
                return;
        }
    }

    /**
     * Flattens an entry into a row of ids. Each nested part that is null yields a null id instead
     * of throwing, so an entry with only a video gives (id, videoId, null, null, extra).
     */
    public static DownloadRow toSnapshot(DownloadEntry downloadEntry) {
        VideoInfo video;
        MediaState media;
        FileInfo file;
        return new DownloadRow(downloadEntry.id, (video = downloadEntry.video) != null ? Long.valueOf(video.id) : null,
                (media = downloadEntry.media) != null ? Long.valueOf(media.id) : null,
                (file = downloadEntry.file) != null ? Long.valueOf(file.id) : null, downloadEntry.extra);
    }

    // Pre-encodes every string as a quoted, escaped JSON name.
    public static TaggedHolder ofJsonStrings(String... strArr) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // Holds one encoded name per input, in the same order, so index i of the resulting
            // options matches strArr[i].
            ByteString2[] encoded = new ByteString2[strArr.length];
            // One buffer is reused for every name. Each pass reads back everything it wrote, so
            // the buffer is empty again when the next name starts.
            ByteBuffer byteBuffer = new ByteBuffer();
            for (int index = 0; index < strArr.length; index++) {
                String str = strArr[index];
                // Lookup table for characters below 0x80. A null entry means the character needs
                // no escaping and stays in the pending run.
                String[] replacements = JsonEscapes.REPLACEMENT_CHARS;
                // 34 is the ASCII double quote that opens the JSON string.
                byteBuffer.writeByte(34);
                int length = str.length();
                int last = 0;
                // Unescaped characters are never written one by one. The run from last up to pos
                // is copied in bulk only when an escape is due. For a"b the loop writes a, then
                // the table replacement for the quote, then the tail b after the loop.
                for (int pos = 0; pos < length; pos++) {
                    char ch = str.charAt(pos);
                    String replacement;
                    // ASCII goes through the table. U+2028 and U+2029 are escaped because
                    // JavaScript treats them as line terminators. All other non-ASCII characters
                    // are copied unchanged as UTF-8.
                    if (ch < '\u0080') {
                        replacement = replacements[ch];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (ch == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (ch != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    // Flushes the untouched characters that precede the escaped one before the
                    // replacement text is appended.
                    if (last < pos) {
                        byteBuffer.writeUtf8Range(last, pos, str);
                    }
                    byteBuffer.writeUtf8(replacement);
                    // Moves the start of the next pending run past the character that was just
                    // replaced.
                    last = pos + 1;
                }
                // Copies whatever follows the last escape. For a name with no escapes at all, this
                // is the whole string.
                if (last < length) {
                    byteBuffer.writeUtf8Range(last, length, str);
                }
                byteBuffer.writeByte(34);
                // drop the leading quote, keep the trailing one
                byteBuffer.readByte();
                // Takes everything still in the buffer, which is the escaped body plus the closing
                // quote. For the name id, 4 bytes are written, one is dropped, and the stored
                // value is id" at 3 bytes.
                encoded[index] = byteBuffer.readByteString(byteBuffer.size);
            }
            // Builds a kind 12 holder. The names array is cloned, so later changes to the caller's
            // array do not alter primary.
            return new TaggedHolder(12, (String[]) strArr.clone(), SelectOptions.of(encoded));
        } catch (IOException e) {
            // Returns null after logging, so callers get no holder when the encoding fails.
            Logger2.logThrowable(e);
            return null;
        }
    }

    // Hex preview of the buffer, cut to 64 bytes.
    public static String previewOf(ByteBuffer byteBuffer) {
        // A size of at most 64 bytes gives the full hex. A 100-byte buffer gives the hex of its
        // first 64 bytes, which is 128 characters, followed by "...".
        long size = byteBuffer.size;
        if (size <= 64L) {
            return byteBuffer.snapshot().hex();
        }
        return byteBuffer.snapshot((int) Math.min(size, 64L)).hex() + "...";
    }

    /**
     * Switches on the ordinal, so the case numbers must follow the declaration order of ErrorType.
     * Reordering the enum would silently change the names returned. An ordinal outside 0 to 16
     * reaches failUnknownValue and then null.
     */
    public static String errorToString(ErrorType errorType) {
        switch (errorType.ordinal()) {
            case 0:
                return "UNKNOWN_ERROR";
            case 1:
                return "INVALID_URL_ERROR";
            case 2:
                return "NEED_LOGIN_ERROR";
            case 3:
                return "NOT_FOUND_ERROR";
            case 4:
                return "NO_MEDIA_ERROR";
            case 5:
                return "NO_DATA_ERROR";
            case 6:
                return "SERVER_ERROR";
            case 7:
                return "CAPTCHA_ERROR";
            case 8:
                return "ONLY_SUPERSUB";
            case 9:
                return "TOO_MANY_REQUESTS_ERROR";
            case 10:
                return "UNSUPPORTED_URL_ERROR";
            case 11:
                return "VIDEO_UNAVAILABLE";
            case 12:
                return "MUSIC_NOT_EXIST";
            case 13:
                return "REGIONAL_RESTRICTIONS";
            case 14:
                return "PRIVATE_POST";
            case 15:
                return "PRIVATE_ACCOUNT";
            case 16:
                return "AUDIENCE_RESTRICTED";
            default:
                Checks.failUnknownValue(errorType, "Can't convert enum to string, unknown enum value: ");
                return null;
        }
    }

    /**
     * Inverse of errorToString and case-sensitive. A null string throws at getClass. An
     * unrecognized string is reported through Logger2.fail and then gives null.
     */
    public static ErrorType errorFromString(String str) {
        str.getClass();
        switch (str) {
            case "PRIVATE_POST":
                return ErrorType.PRIVATE_POST;
            case "REGIONAL_RESTRICTIONS":
                return ErrorType.REGIONAL_RESTRICTIONS;
            case "AUDIENCE_RESTRICTED":
                return ErrorType.AUDIENCE_RESTRICTED;
            case "NOT_FOUND_ERROR":
                return ErrorType.NOT_FOUND_ERROR;
            case "UNSUPPORTED_URL_ERROR":
                return ErrorType.UNSUPPORTED_URL_ERROR;
            case "ONLY_SUPERSUB":
                return ErrorType.ONLY_SUPERSUB;
            case "VIDEO_UNAVAILABLE":
                return ErrorType.VIDEO_UNAVAILABLE;
            case "NO_MEDIA_ERROR":
                return ErrorType.NO_MEDIA_ERROR;
            case "NO_DATA_ERROR":
                return ErrorType.NO_DATA_ERROR;
            case "TOO_MANY_REQUESTS_ERROR":
                return ErrorType.TOO_MANY_REQUESTS_ERROR;
            case "NEED_LOGIN_ERROR":
                return ErrorType.NEED_LOGIN_ERROR;
            case "CAPTCHA_ERROR":
                return ErrorType.CAPTCHA_ERROR;
            case "SERVER_ERROR":
                return ErrorType.SERVER_ERROR;
            case "INVALID_URL_ERROR":
                return ErrorType.INVALID_URL_ERROR;
            case "PRIVATE_ACCOUNT":
                return ErrorType.PRIVATE_ACCOUNT;
            case "MUSIC_NOT_EXIST":
                return ErrorType.MUSIC_NOT_EXIST;
            case "UNKNOWN_ERROR":
                return ErrorType.UNKNOWN_ERROR;
            default:
                Logger2.fail("Can't convert value to enum, unknown value: ".concat(str));
                return null;
        }
    }

    /**
     * Sends only the throwable's toString, without a stack trace, to log2 at level 4.
     */
    public void logError(String str, Throwable th) {
        log2(str, th.toString(), 4);
    }

    // Cached per entry id; the cached handler is reused only while its hash matches the entry's.
    public ActionHandler getOrCompute(DownloadEntry downloadEntry, Function1 factory) {
        // The id-to-handler cache created by the kind 8 constructor.
        HashMap hashMap = (HashMap) this.secondary;
        long id = downloadEntry.id;
        // The long id is boxed, so the key is a Long.
        Object cached = hashMap.get(id);
        ActionHandler cachedHandler = (ActionHandler) cached;
        // The cached handler's hashCode is compared with the entry's hashCode. A missing handler
        // counts as 0. A handler therefore survives only if its hash is derived from the same
        // entry state; when the entry changes, its hash changes and a new handler is built.
        ActionHandler actionHandler = (ActionHandler) ((cachedHandler != null ? cachedHandler.hashCode() : 0) != downloadEntry.hashCode() ? null : cached);
        if (actionHandler == null) {
            // The new handler replaces any stale one under the same id, so the map keeps at most
            // one handler per id.
            ActionHandler created = (ActionHandler) factory.invoke(downloadEntry);
            hashMap.put(id, created);
            return created;
        }
        return actionHandler;
    }

    /**
     * Copies the primary map into an unmodifiable map on the first call after secondary became
     * null. Later changes to primary do not show in the result while secondary still holds the
     * earlier copy. The method is synchronized so that concurrent first calls do not build two
     * copies.
     */
    public synchronized Map snapshotMap() {
        if ((Map) this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap<>((HashMap) this.primary));
        }
        return (Map) this.secondary;
    }

    public void injectDocumentStartScript(String str, ScriptConfig scriptConfig) {
        WebViewRef webViewRef = (WebViewRef) this.primary;
        scriptConfig.getClass();
        // Without DOCUMENT_START_SCRIPT support, the method logs a warning and returns without
        // injecting anything.
        if (!WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
            CommonUtilsKt.logWarning("ScriptInjector", new ScriptRunnable(scriptConfig, 0));
            return;
        }
        boolean mainFrameOnly = scriptConfig.mainFrameOnly;
        Set of = str != null && mainFrameOnly ? OriginSets.of(str) : mainFrameOnly ? OriginSets.of("https://localhost") : OriginSets.of("*");
        ScriptType type = scriptConfig.type;
        String source = scriptConfig.source;
        // A type that maps to 1 gets the source wrapped so that it waits for DOMContentLoaded
        // while the document is still loading and runs at once otherwise; the source text appears
        // twice in the wrapper. Any other type, or a null type (mapped to -1), injects the source
        // unchanged.
        WebViewCompat.addDocumentStartJavaScript(webViewRef,
                (type == null ? -1 : ScriptTypeMap.$EnumSwitchMapping$0[type.ordinal()]) == 1
                ? ScriptTemplates.wrap("\n        (function() {\n          if (document.readyState === 'loading') {\n            document.addEventListener('DOMContentLoaded', function() {\n              "
                + source + "\n            });\n          } else {\n            " + source + "\n          }\n        })();\n    ")
                : source, of);
        // The debug log is written only after the script has been registered.
        CommonUtilsKt.logDebug("ScriptInjector", new ScriptRunnable(scriptConfig, 1));
    }

    /**
     * Every frame logger checks this first, so no message string is built while the logger ignores
     * the configured level.
     */
    public boolean isLoggable2() {
        return ((Logger) this.primary).isLoggable((Level) this.secondary);
    }

    /**
     * Here i selects the frame type name, i2 is the stream id, i3 the declared length and z the
     * end-of-stream flag. The bytes shown are a hex preview of at most 64 bytes.
     */
    public void logData(int i, int i2, ByteBuffer byteBuffer, int i3, boolean z) {
        if (isLoggable2()) {
            ((Logger) this.primary).log((Level) this.secondary, HashUtils.frameTypeName(i) + " DATA: streamId=" + i2 + " endStream=" + z + " length=" + i3 + " bytes=" + previewOf(byteBuffer));
        }
    }

    /**
     * The payload is copied into a fresh buffer only to preview it. The logged length is the full
     * payload size even when the preview is cut short.
     */
    public void logGoAway(int i, int i2, ErrorCode errorCode, ByteString2 byteString2) {
        if (isLoggable2()) {
            Logger logger = (Logger) this.primary;
            Level level = (Level) this.secondary;
            String frameTypeName = HashUtils.frameTypeName(i);
            String valueOf = String.valueOf(errorCode);
            int size = byteString2.size();
            ByteBuffer byteBuffer = new ByteBuffer();
            byteBuffer.writeByteString(byteString2);
            logger.log(level, frameTypeName + " GO_AWAY: lastStreamId=" + i2 + " errorCode=" + valueOf + " length=" + size + " bytes=" + previewOf(byteBuffer));
        }
    }

    /**
     * The text always says ack=false, and the long j is printed as the ping payload.
     */
    public void logPing(int i, long j) {
        if (isLoggable2()) {
            ((Logger) this.primary).log((Level) this.secondary, HashUtils.frameTypeName(i) + " PING: ack=false bytes=" + j);
        }
    }

    /**
     * Logs the stream being reset and the error code, under the frame-type prefix derived from i.
     */
    public void logRstStream(int i, int i2, ErrorCode errorCode) {
        if (isLoggable2()) {
            ((Logger) this.primary).log((Level) this.secondary, HashUtils.frameTypeName(i) + " RST_STREAM: streamId=" + i2 + " errorCode=" + errorCode);
        }
    }

    /**
     * Only settings reported as set appear. Their values are read from the int array
     * settings.values at the setting id, and the EnumMap prints them in the declaration order of
     * SettingKey.
     */
    public void logSettings(int i, Settings settings) {
        if (isLoggable2()) {
            Logger logger = (Logger) this.primary;
            Level level = (Level) this.secondary;
            StringBuilder builder = new StringBuilder().append(HashUtils.frameTypeName(i)).append(" SETTINGS: ack=false settings=");
            EnumMap enumMap = new EnumMap<>(SettingKey.class);
            for (SettingKey settingKey : SettingKey.values()) {
                if (settings.isSet(settingKey.id)) {
                    int id = settingKey.id;
                    enumMap.put(settingKey, Integer.valueOf(((int[]) settings.values)[id]));
                }
            }
            logger.log(level, builder.append(enumMap.toString()).toString());
        }
    }

    /**
     * Logs the stream id and the window size increment, with the increment kept as a long.
     */
    public void logWindowUpdate(int i, int i2, long j) {
        if (isLoggable2()) {
            ((Logger) this.primary).log((Level) this.secondary, HashUtils.frameTypeName(i) + " WINDOW_UPDATE: streamId=" + i2 + " windowSizeIncrement=" + j);
        }
    }

    /**
     * Turns each entry into an action handler chosen by its computed status. Entries whose status
     * gets no handler are left out, so the result can be shorter than the input.
     */
    public List mapDownloadItems(List list) {
        list.getClass();
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList<>();
        for (DownloadEntry downloadEntry : (Iterable<DownloadEntry>) iterable) {
            VideoInfo video = downloadEntry.video;
            MediaState media = downloadEntry.media;
            // The first matching condition wins. If the video is in progress, or there is no file
            // yet and the video exists without an error, the status is DOWNLOADING_INFO. Otherwise
            // it is DOWNLOADING_MEDIA if media is downloading, then DOWNLOAD_INFO_ERROR if the
            // video has an error, then DOWNLOAD_MEDIA_ERROR if media stopped short of its total or
            // has an error. Failing all of these, a null extra means DELETED, else
            // DOWNLOAD_SUCCESS.
            int ordinal = (video != null && video.inProgress || downloadEntry.file == null && video != null && video.error == null ? DownloadStatus.DOWNLOADING_INFO
                    : media != null && media.downloading ? DownloadStatus.DOWNLOADING_MEDIA
                    : video != null && video.error != null ? DownloadStatus.DOWNLOAD_INFO_ERROR
                    : media != null && (!media.downloading && media.downloaded < media.total || media.error != null) ? DownloadStatus.DOWNLOAD_MEDIA_ERROR
                    : downloadEntry.extra == null ? DownloadStatus.DELETED : DownloadStatus.DOWNLOAD_SUCCESS).ordinal();
            ActionHandler actionHandler = null;
            // Ordinals 0 and 1 leave the handler null. Ordinals 2 and 3 use DownloadHandlerFactory
            // variants 0 and 1, and 4 and 5 use IndexedFunction 18 and 19, each cached through
            // getOrCompute. Any other ordinal aborts the whole call through throwNoWhenBranch.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                KotlinChecks.throwNoWhenBranch();
                                return null;
                            }
                            actionHandler = getOrCompute(downloadEntry, new IndexedFunction(this, 19));
                        } else {
                            actionHandler = getOrCompute(downloadEntry, new IndexedFunction(this, 18));
                        }
                    } else {
                        actionHandler = getOrCompute(downloadEntry, new DownloadHandlerFactory(this, 1));
                    }
                } else {
                    actionHandler = getOrCompute(downloadEntry, new DownloadHandlerFactory(this, 0));
                }
            }
            if (actionHandler != null) {
                arrayList.add(actionHandler);
            }
        }
        return arrayList;
    }

    /**
     * Looks for the track type in the primary int array and returns the output at the same index
     * in the secondary array. With duplicate types the first match wins. An unknown type logs a
     * warning and returns a new EmptyOutput rather than null.
     */
    public TrackOutput getTrackOutput(int i) {
        int i2 = 0;
        while (true) {
            int[] iArr = (int[]) this.primary;
            if (i2 >= iArr.length) {
                break;
            }
            if (i == iArr[i2]) {
                return ((TrackOutputImpl[]) this.secondary)[i2];
            }
            i2++;
        }
        MediaLogger.warn("BaseMediaChunkOutput", "Unmatched track of type: " + i);
        return new EmptyOutput();
    }

    /**
     * The kind 24 constructor stores a null handler when no listener holder is given. In that case
     * events are not posted at all.
     */
    public void postToHandler(PendingEvent pendingEvent) {
        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new PostedRunnable(29, this, pendingEvent));
        }
    }

    /**
     * Sends the event with the current context in primary. Any failure is logged under
     * BillingLogger and swallowed, so none of the billing loggers throw to their callers.
     */
    public void logEvent(zzhx zzhxVar) {
        try {
            dispatchEvent(zzhxVar, (zzis) this.primary);
            return;
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
    }

    /**
     * The code i is written into primary itself and not into a copy. Every later event logged
     * through this holder therefore carries the same code until it is changed again.
     */
    public void logEventWithCode(zzhx zzhxVar, int i) {
        try {
            zziq zziqVar = (zziq) ((zzis) this.primary).zzm();
            zziqVar.zzm(i);
            this.primary = (zzis) zziqVar.zze();
            logEvent(zzhxVar);
            return;
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
    }

    /**
     * The code persists in primary as in logEventWithCode, but the duration j is applied only to a
     * local copy for this one event. A j of 0 means no duration is set.
     */
    public void logEventWithCodeAndDuration(zzhx zzhxVar, int i, long j) {
        try {
            zziq zziqVar = (zziq) ((zzis) this.primary).zzm();
            zziqVar.zzm(i);
            zzis zzisVar = (zzis) zziqVar.zze();
            this.primary = zzisVar;
            if (j != 0L) {
                zziq zziqVar2 = (zziq) zzisVar.zzm();
                zziqVar2.zzo(j);
                zzisVar = (zzis) zziqVar2.zze();
            }
            dispatchEvent(zzhxVar, zzisVar);
            return;
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
    }

    /**
     * The flag z is set on a copy of the event's zzB part, and the event is rebuilt from it,
     * leaving primary unchanged. A failure while rebuilding returns at once; a failure while
     * sending falls through to the shared log call at the end.
     */
    public void logEventWithDurationAndFlag(zzhx zzhxVar, long j, boolean z) {
        zzhx zzhxVar2;
        Throwable th;
        try {
            zzhv zzhvVar = (zzhv) zzhxVar.zzm();
            zzja zzjaVar = (zzja) zzhxVar.zzB().zzm();
            zzjaVar.zza(z);
            zzhvVar.zzn(zzjaVar);
            zzhxVar2 = (zzhx) zzhvVar.zze();
        } catch (Throwable th2) {
            th = th2;
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
        zzis zzisVar = (zzis) this.primary;
        try {
            if (j != 0L) {
                zziq zziqVar = (zziq) zzisVar.zzm();
                zziqVar.zzo(j);
                zzisVar = (zzis) zziqVar.zze();
            }
            dispatchEvent(zzhxVar2, zzisVar);
            return;
        } catch (Throwable th3) {
            th = th3;
        }
        zzc.zzo("BillingLogger", "Unable to log.", th);
    }

    /**
     * Combines both behaviours: the code i is persisted in primary, while the flag is set on a
     * copy of the event and the duration on a per-event copy of the context.
     */
    public void logEventWithCodeAndFlag(zzhx zzhxVar, int i, long j, boolean z) {
        zzhx zzhxVar2;
        Throwable th;
        try {
            zziq zziqVar = (zziq) ((zzis) this.primary).zzm();
            zziqVar.zzm(i);
            this.primary = (zzis) zziqVar.zze();
            zzhv zzhvVar = (zzhv) zzhxVar.zzm();
            zzja zzjaVar = (zzja) zzhxVar.zzB().zzm();
            zzjaVar.zza(z);
            zzhvVar.zzn(zzjaVar);
            zzhxVar2 = (zzhx) zzhvVar.zze();
        } catch (Throwable th2) {
            th = th2;
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
        zzis zzisVar = (zzis) this.primary;
        try {
            if (j != 0L) {
                zziq zziqVar2 = (zziq) zzisVar.zzm();
                zziqVar2.zzo(j);
                zzisVar = (zzis) zziqVar2.zze();
            }
            dispatchEvent(zzhxVar2, zzisVar);
            return;
        } catch (Throwable th3) {
            th = th3;
        }
        zzc.zzo("BillingLogger", "Unable to log.", th);
    }

    /**
     * Same steps as logEventWithDurationAndFlag, but for a zzib event. The flag is set through its
     * zzA part, and sending goes through dispatchEventWithExtras.
     */
    public void logEventWithDurationAndFlagFromBuffer(zzib zzibVar, long j, boolean z) {
        zzib zzibVar2;
        Throwable th;
        try {
            zzhz zzhzVar = (zzhz) zzibVar.zzm();
            zzja zzjaVar = (zzja) zzibVar.zzA().zzm();
            zzjaVar.zza(z);
            zzhzVar.zzm(zzjaVar);
            zzibVar2 = (zzib) zzhzVar.zze();
        } catch (Throwable th2) {
            th = th2;
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
        zzis zzisVar = (zzis) this.primary;
        try {
            if (j != 0L) {
                zziq zziqVar = (zziq) zzisVar.zzm();
                zziqVar.zzo(j);
                zzisVar = (zzis) zziqVar.zze();
            }
            dispatchEventWithExtras(zzibVar2, zzisVar);
            return;
        } catch (Throwable th3) {
            th = th3;
        }
        zzc.zzo("BillingLogger", "Unable to log.", th);
    }

    /**
     * Pairs the current context with the given details in a new zzji and offers it to the queue in
     * secondary.
     */
    public void logEventDetails(zzjo zzjoVar) {
        try {
            ConflatedQueue conflatedQueue = (ConflatedQueue) this.secondary;
            zzjg zzjgVar = zzji.zzc();
            zzjgVar.zzn((zzis) this.primary);
            zzjgVar.zzo(zzjoVar);
            conflatedQueue.offer((zzji) zzjgVar.zze());
            return;
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
    }

    /**
     * A null event is ignored. Otherwise the context and the event are combined through zzn and
     * zza into one zzji, which is offered to the ConflatedQueue created by the kind 27
     * constructor.
     */
    public void dispatchEvent(zzhx zzhxVar, zzis zzisVar) {
        if (zzhxVar == null) {
            return;
        }
        try {
            zzjg zzjgVar = zzji.zzc();
            zzjgVar.zzn(zzisVar);
            zzjgVar.zza(zzhxVar);
            zzji zzjiVar = (zzji) zzjgVar.zze();
            ((ConflatedQueue) this.secondary).offer(zzjiVar);
            return;
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
    }

    /**
     * Same as dispatchEvent, but the event goes through zzl instead of zza.
     */
    public void dispatchEventWithExtras(zzib zzibVar, zzis zzisVar) {
        if (zzibVar == null) {
            return;
        }
        try {
            zzjg zzjgVar = zzji.zzc();
            zzjgVar.zzn(zzisVar);
            zzjgVar.zzl(zzibVar);
            ((ConflatedQueue) this.secondary).offer((zzji) zzjgVar.zze());
            return;
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to log.", th);
            return;
        }
    }

    /**
     * Delegates to the provider in primary, passing null as the first argument and the context
     * held in secondary.
     */
    @Override
    public TypeAdapter adapterFor(Type type) {
        return ((TypeAdapterProvider) this.primary).resolve(null, type, (AdapterContext) this.secondary);
    }

    /**
     * Returns the Type stored in primary.
     */
    @Override
    public Type getType() {
        return (Type) this.primary;
    }

    /**
     * The value must be a List of DownloadEntry, because it goes straight to mapDownloadItems.
     */
    @Override
    public Object parse(Object value) {
        return mapDownloadItems((List) value);
    }

    /**
     * Acts only while the attempt this holder was made for is still the holder's current attempt,
     * compared by identity, so results of stale attempts are dropped. A non-null result whose
     * request key the policy allows is stored, and the state is set to 2. Otherwise, meaning a
     * null or disallowed result, the dispatcher's onSuccess is notified instead.
     */
    @Override
    public void onSuccess(Object result) {
        AdContextHolder adContextHolder = (AdContextHolder) this.secondary;
        LoadAttempt loadAttempt = (LoadAttempt) this.primary;
        LoadAttempt current = adContextHolder.current;
        if (current != null && current == loadAttempt) {
            AdContextHolder adContextHolder2 = (AdContextHolder) this.secondary;
            LoadAttempt loadAttempt2 = (LoadAttempt) this.primary;
            Policy policy = adContextHolder2.config.policy;
            if (result != null && policy.allows(loadAttempt2.request.getKey())) {
                adContextHolder2.result = result;
                adContextHolder2.dispatcher.setState(2);
                return;
            }
            Notifier notifier = adContextHolder2.dispatcher;
            Placement placement = loadAttempt2.placement;
            RequestInfo requestInfo = loadAttempt2.request;
            notifier.onSuccess(placement, result, requestInfo, requestInfo.getKey(), adContextHolder2.key);
        }
    }

    /**
     * The wrapped loader in primary runs first. Its response is copied and narrowed to the stream
     * keys only when the key list is non-null and non-empty; otherwise it is returned as loaded.
     */
    @Override
    public Object load(Uri uri, LoadRequest loadRequest) throws IOException {
        MediaResponse mediaResponse = (MediaResponse) ((UriLoader) this.primary).load(uri, loadRequest);
        List streamKeys = (List) this.secondary;
        if (streamKeys != null && !streamKeys.isEmpty()) {
            return (MediaResponse) mediaResponse.copy(streamKeys);
        }
        return mediaResponse;
    }

    /**
     * Uses the same identity check as onSuccess, so failures of superseded attempts are not
     * reported.
     */
    @Override
    public void onFailure(Exception e) {
        AdContextHolder adContextHolder = (AdContextHolder) this.secondary;
        LoadAttempt loadAttempt = (LoadAttempt) this.primary;
        LoadAttempt current = adContextHolder.current;
        if (current != null && current == loadAttempt) {
            AdContextHolder adContextHolder2 = (AdContextHolder) this.secondary;
            LoadAttempt loadAttempt2 = (LoadAttempt) this.primary;
            Notifier notifier = adContextHolder2.dispatcher;
            Key key = adContextHolder2.key;
            RequestInfo requestInfo = loadAttempt2.request;
            notifier.onFailure(key, e, requestInfo, requestInfo.getKey());
        }
    }

    /**
     * With no executor, the runnable itself is returned. With one, the runnable is wrapped in an
     * ExecutorTask bound to that executor.
     */
    @Override
    public Object wrapTask(Runnable2 runnable2) {
        Executor executor = (Executor) this.secondary;
        if (executor == null) {
            return runnable2;
        }
        return new ExecutorTask(executor, runnable2);
    }

    /**
     * Builds a context from the stored context through JsonMapper.createContext and connects the
     * listener to it. getClass throws if no context comes back.
     */
    @Override
    public void attachContext(Object adHolder, Listener listener) {
        WeakReference contextRef = Controller.contextRef;
        Context context = JsonMapper.createContext((Context) this.secondary, null);
        context.getClass();
        ThemeUtils.connectTo(context, listener);
    }

    /**
     * Removes the view from the copy-on-write listener list before notifying, so the removed view
     * is not among the listeners when the change is announced.
     */
    @Override
    public void removeListener(VideoPlayerView videoPlayerView) {
        MediaSourceRegistry mediaSourceRegistry = (MediaSourceRegistry) this.primary;
        ((CopyOnWriteArrayList) mediaSourceRegistry.listeners).remove(videoPlayerView);
        mediaSourceRegistry.notifyChanged();
    }

    /**
     * Converts the event data to a map and passes it to the target's AdProcessCallback.
     */
    @Override
    public void onBrokenCreative(Object adHolder, EventData eventData) {
        AdTarget adTarget = (AdTarget) this.primary;
        HashMap map = Log3.mapOf(eventData);
        ((AdProcessCallback) ((ShimmerBuilder) adTarget).target).onBrokenCreativeEvent(map);
    }

    /**
     * Asks the target to handle expiry through its onExpired method.
     */
    @Override
    public void onAdExpired(Object adHolder) {
        ((ShimmerBuilder) (AdTarget) this.primary).onExpired();
    }

    /**
     * The order of steps matters. The new uri is stored on the media and attached with the context
     * from secondary, and only then is the view removed and notifyChanged called.
     */
    @Override
    public void onUriChanged(VideoPlayerView videoPlayerView, Uri uri) {
        MediaSourceRegistry mediaSourceRegistry = (MediaSourceRegistry) this.primary;
        ((NativeMediaDataImpl) mediaSourceRegistry.media).uri = uri;
        MediaSourceRegistry.attach(mediaSourceRegistry, (Context) this.secondary, uri);
        ((CopyOnWriteArrayList) mediaSourceRegistry.listeners).remove(videoPlayerView);
        mediaSourceRegistry.notifyChanged();
    }

    /**
     * Unlike the other ad callbacks, this one requires primary to be a VastActivityController.
     */
    @Override
    public void onAdClosed(Object adHolder) {
        ((VastActivityController) (AdTarget) this.primary).closeActivity();
    }

    /**
     * Converts the error details with LOAD_ERROR passed as the base error and reports the result
     * through processLoadFail.
     */
    @Override
    public void onLoadError(Object adHolder, ErrorDetails errorDetails) {
        AdTarget adTarget = (AdTarget) this.primary;
        AdLoadError loadError = AdLoadError.LOAD_ERROR;
        loadError.getClass();
        AdLoadError adLoadError = Log3.toAdError(errorDetails, loadError);
        ShimmerBuilder shimmerBuilder = (ShimmerBuilder) adTarget;
        shimmerBuilder.getClass();
        ((AdProcessCallback) shimmerBuilder.target).processLoadFail(adLoadError);
    }

    /**
     * Same as onLoadError, but with SHOW_ERROR as the base error and processShowFail as the
     * target.
     */
    @Override
    public void onShowError(Object adHolder, ErrorDetails errorDetails) {
        AdTarget adTarget = (AdTarget) this.primary;
        AdLoadError showError = AdLoadError.SHOW_ERROR;
        showError.getClass();
        AdLoadError adLoadError = Log3.toAdError(errorDetails, showError);
        ShimmerBuilder shimmerBuilder = (ShimmerBuilder) adTarget;
        shimmerBuilder.getClass();
        ((AdProcessCallback) shimmerBuilder.target).processShowFail(adLoadError);
    }

    /**
     * If the holder's cancelled flag is set, playback is stopped first. finishPlayback runs in
     * both cases.
     */
    @Override
    public void onAdImpression(Object obj) {
        AdHolder adHolder = (AdHolder) obj;
        AdTarget adTarget = (AdTarget) this.primary;
        if (((AtomicBoolean) adHolder.info.state.cancelled).get()) {
            ((VastActivityController) adTarget).stopPlayback();
        }
        ((VastActivityController) adTarget).finishPlayback();
    }

    /**
     * Only kind 18, built from a RequestBuilder, prints its url. Every other kind falls back to
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 18:
                return "Request{url=" + ((UrlRequest) this.primary) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Clamps the rectangle to the bitmap bounds before sampling. For example, (-10,-5,50,40) on a
     * 30x20 bitmap becomes (0,0,30,20). A rectangle that is empty after clamping returns the
     * configured default color.
     */
    public int dominantColor(Bitmap bitmap, Rect rect) {
        DominantColorConfig dominantColorConfig = (DominantColorConfig) this.primary;
        bitmap.getClass();
        rect.getClass();
        Rect rect2 = new Rect(Math.max(0, rect.left), Math.max(0, rect.top), Math.min(bitmap.getWidth(), rect.right),
                Math.min(bitmap.getHeight(), rect.bottom));
        boolean empty = rect2.isEmpty();
        Float noAlpha = null;
        if (empty) {
            rect2 = null;
        }
        if (rect2 == null) {
            return dominantColorConfig.defaultColor;
        }
        ((MediaSourceAdapter) this.secondary).getClass();
        int[] readPixels = MediaSourceAdapter.readPixels(bitmap, rect2);
        int width = rect2.width();
        int height = rect2.height();
        // The step fraction is the area divided by sampleSize squared. A 50x50 region with a
        // sampleSize of 100 gives 2500 / 10000 = 0.25 between minStep and maxStep.
        int sampleSize = dominantColorConfig.sampleSize;
        // sampling step grows with the area relative to the configured sample size
        int step = MathUtils.roundToInt(Interpolation.lerp(dominantColorConfig.minStep, dominantColorConfig.maxStep, (float) (width * height) / (sampleSize * sampleSize)));
        int channels;
        // Alpha is averaged only for bitmaps that have an alpha channel. Otherwise three sums are
        // kept.
        if (bitmap.hasAlpha()) {
            channels = 4;
        } else {
            channels = 3;
        }
        float[] fArr = new float[channels];
        int lastIndex = readPixels.length - 1;
        // A step of zero or less is reported through Logger2.fail, and the method returns 0.
        if (step > 0) {
            // The loop exits only when i equals last, so last must lie on the sequence 0, step,
            // 2*step and so on. For example, with last at 9 and a step of 3, the pixels at 0, 3, 6
            // and 9 are summed and j ends at 4.
            int last = NetworkErrorChecker.lastElement(0, lastIndex, step);
            long j = 0L;
            if (last >= 0) {
                int i = 0;
                while (true) {
                    int pixel = readPixels[i];
                    float red = fArr[0];
                    fArr[0] = Base64Decoder.red(pixel) + red;
                    float green = fArr[1];
                    fArr[1] = Base64Decoder.green(pixel) + green;
                    float blue = fArr[2];
                    fArr[2] = Base64Decoder.blue(pixel) + blue;
                    if (channels > 3) {
                        float alpha = fArr[3];
                        fArr[3] = AlphaUtils.alpha(pixel) + alpha;
                    }
                    j += 1L;
                    if (i == last) {
                        break;
                    }
                    i += step;
                }
            }
            // Each channel sum is divided by the sample count j to get the average.
            float redSum = fArr[0];
            float f = j;
            float redAvg = redSum / f;
            float greenAvg = fArr[1] / f;
            float blueAvg = fArr[2] / f;
            Float alphaSum;
            if (3 < channels) {
                alphaSum = fArr[3];
            } else {
                alphaSum = null;
            }
            // For bitmaps without alpha, null is passed as the alpha.
            return Base64Decoder.toColor(redAvg, greenAvg, blueAvg, alphaSum != null ? Float.valueOf(alphaSum.floatValue() / f) : noAlpha);
        }
        Logger2.fail(Messages.withNumber("Step must be positive, was: ", step, '.'));
        return 0;
    }

    /**
     * Writes "[str] str2" under the tag in primary. An empty message is skipped entirely. Work is
     * done only if the global level enables this message level or the sink list is non-empty.
     */
    public void log2(String str, String str2, int i, Object... objArr) {
        CopyOnWriteArrayList sinks = (CopyOnWriteArrayList) this.secondary;
        if (!TextUtils.isEmpty(str2)) {
            int minLevel = TaggedHolder.logLevel;
            int enabled;
            if (minLevel != 0 && LogUtils.toPriority(minLevel) <= LogUtils.toPriority(i)) {
                enabled = 1;
            } else {
                enabled = 0;
            }
            boolean empty = sinks.isEmpty();
            if (enabled != 0 || !empty) {
                String m = TextFormatter.concat("[", str, "] ", str2);
                // If String.format fails on the arguments, the unformatted message is kept.
                if (objArr.length != 0) {
                    try {
                        m = String.format(m, objArr);
                    } catch (Throwable ignored) {}
                }
                if (enabled != 0) {
                    String str3 = (String) this.primary;
                    // The mapped priority decides the call: 1 logs at debug, 2 at error and 3 at
                    // warning. Any other value prints nothing.
                    switch (PriorityMap.mapping[LevelOrdinals.indexOf(i)]) {
                        case 1:
                            {
                                Log.d(str3, m);
                                break;
                            }
                        case 2:
                            {
                                Log.e(str3, m);
                                break;
                            }
                        case 3:
                            {
                                Log.w(str3, m);
                                break;
                            }
                        default:
                            break;
                    }
                }
                if (!empty) {
                    Iterator it = sinks.iterator();
                    if (it.hasNext()) {
                        throw LogUtils.unexpectedIterator(it);
                    }
                }
            }
        }
    }

    /**
     * Passes the click data to the target's callback unchanged.
     */
    @Override
    public void onClick(Object adHolder, ClickData clickData) {
        ((AdProcessCallback) ((ShimmerBuilder) (AdTarget) this.primary).target).processClicked(clickData);
    }

    /**
     * The cancelled flag is set before cancel(false). cancel(false) does not interrupt a run
     * already in progress, so the flag is what such a run can check.
     */
    public void cancelRunnable() {
        ((CancellableRunnable) this.primary).cancelled = true;
        ((ScheduledFuture) this.secondary).cancel(false);
    }

    @Override
    public void onViewability(Object adHolder, ViewabilityEvent viewabilityEvent, HitubeResponseParser hitubeResponseParser) {
        AdTarget adTarget = (AdTarget) this.primary;
        // A present parser message becomes an AdLoadError with code 108. Without a parser, the
        // viewability event is sent with a null error.
        AdLoadError adLoadError = hitubeResponseParser != null ? new AdLoadError(108, hitubeResponseParser.message) : null;
        ShimmerBuilder shimmerBuilder = (ShimmerBuilder) adTarget;
        shimmerBuilder.getClass();
        ((AdProcessCallback) shimmerBuilder.target).onNetworkViewabilityEvent(viewabilityEvent, adLoadError);
    }

    /**
     * After this call, methods that dereference either slot throw NullPointerException.
     */
    public void clearReferences() {
        this.primary = null;
        this.secondary = null;
    }

    /**
     * Leaves both slots null. The boolean argument is not used.
     */
    public TaggedHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Opens the odt_storage preferences in mode 0, which is private to the app, for kind 25.
     */
    public TaggedHolder(Context context) {
        this.kind = 25;
        this.primary = context.getSharedPreferences("odt_storage", 0);
        this.secondary = new StorageHelper(23);
    }

    /**
     * Keeps the application context rather than the passed context, so the holder does not hold a
     * reference to a shorter-lived context such as an activity.
     */
    public TaggedHolder(Context context, AdTarget adTarget) {
        this.kind = 1;
        adTarget.getClass();
        this.primary = adTarget;
        Context applicationContext = context.getApplicationContext();
        applicationContext.getClass();
        this.secondary = applicationContext;
    }

    /**
     * Sets up a proto-encoded transport named PLAY_BILLING_LIBRARY for the billing loggers. If
     * setup throws, initFailed is marked on the queue instead, so construction still succeeds.
     */
    public TaggedHolder(Context context, zzis zzisVar) {
        this.kind = 27;
        ConflatedQueue conflatedQueue = new ConflatedQueue();
        try {
            TransportRuntime.initialize(context);
            conflatedQueue.transport = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE)
                    .getTransport("PLAY_BILLING_LIBRARY", zzji.class, Encoding.of("proto"), zzds::zzM);
        } catch (Throwable th) {
            conflatedQueue.initFailed = true;
        }
        this.secondary = conflatedQueue;
        this.primary = zzisVar;
    }

    /**
     * Kind 26 is used by dominantColor, with the configuration in primary and the pixel reader in
     * secondary.
     */
    public TaggedHolder(DominantColorConfig dominantColorConfig, MediaSourceAdapter mediaSourceAdapter) {
        this.kind = 26;
        mediaSourceAdapter.getClass();
        this.primary = dominantColorConfig;
        this.secondary = mediaSourceAdapter;
    }

    /**
     * Kind 13 is used by log2, with the tag in primary and an empty sink list in secondary.
     */
    public TaggedHolder(String str) {
        this.kind = 13;
        this.primary = str;
        this.secondary = new CopyOnWriteArrayList<>();
    }

    /**
     * Kind 19 holds the WebView for injectDocumentStartScript, with an insertion-ordered set in
     * secondary.
     */
    public TaggedHolder(WebViewRef webViewRef) {
        this.kind = 19;
        this.primary = webViewRef;
        this.secondary = new LinkedHashSet<>();
    }

    /**
     * Kind 8 supplies the empty handler cache that getOrCompute and mapDownloadItems use.
     */
    public TaggedHolder(StateOwner stateOwner) {
        this.kind = 8;
        stateOwner.getClass();
        this.primary = stateOwner;
        this.secondary = new HashMap<>();
    }

    /**
     * Kind 18 keeps the url and a RequestHeaders built from the builder's headers, which toString
     * then prints.
     */
    public TaggedHolder(RequestBuilder requestBuilder) {
        this.kind = 18;
        this.primary = (UrlRequest) requestBuilder.url;
        RequestHeadersBuilder headersBuilder = (RequestHeadersBuilder) requestBuilder.headers;
        headersBuilder.getClass();
        this.secondary = new RequestHeaders(headersBuilder);
    }

    /**
     * Kind 0 pairs the database with a DatabaseCallback variant 1 that receives this holder.
     */
    public TaggedHolder(AppDatabase appDatabase) {
        this.kind = 0;
        this.primary = appDatabase;
        this.secondary = new DatabaseCallback(this, 1);
    }

    /**
     * General form used by ofJsonStrings and others. The slots are stored exactly as given.
     */
    public TaggedHolder(int i, Object obj, Object obj2) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The argument order is reversed relative to the slots: the load attempt goes into primary and
     * the context holder into secondary, as onSuccess and onFailure expect.
     */
    public TaggedHolder(AdContextHolder adContextHolder, LoadAttempt loadAttempt) {
        this.kind = 21;
        this.secondary = adContextHolder;
        this.primary = loadAttempt;
    }

    /**
     * The handler is kept only when a listener holder exists. getClass throws if a listener is
     * given without a handler.
     */
    public TaggedHolder(Handler handler, ListenerHolder listenerHolder) {
        this.kind = 24;
        if (listenerHolder != null) {
            handler.getClass();
        } else {
            handler = null;
        }
        this.primary = handler;
        this.secondary = listenerHolder;
    }

    /**
     * Both arguments are checked for null up front, so cancelRunnable can dereference both slots.
     */
    public TaggedHolder(CancellableRunnable cancellableRunnable, ScheduledFuture future) {
        this.kind = 22;
        this.primary = (CancellableRunnable) Preconditions.checkNotNull(cancellableRunnable, "runnable");
        this.secondary = (ScheduledFuture) Preconditions.checkNotNull(future, "future");
    }

    /**
     * Kind 15 stores an immutable copy of the list together with the track type array.
     */
    public TaggedHolder(ImmutableList immutableList, int[] trackTypes) {
        this.kind = 15;
        this.primary = ImmutableList.copyOf(immutableList);
        this.secondary = trackTypes;
    }

    @Override
    public void onStart(Object obj) {
        throw null;
    }

    @Override
    public void onPause(Object obj) {
        throw null;
    }

    @Override
    public void onStop(Object obj) {
        throw null;
    }
}
