/*
 * Multipurpose helper whose behavior is picked by the kind number given at construction, mainly
 * turning a downloaded post into a CarouselResult. For kind 8, parse pulls embedded JSON out of
 * the page HTML, maps error status codes to specific exceptions and hands the post struct to
 * parseVideoItem or a carousel parser. Kind 1 converts stored PostEntity lists into PostRecord
 * rows, and other kinds parse a video JSON object directly. The same kind also selects the
 * toString text and the loader from createLoader, while load records a one-time startup time in
 * StartupClock.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import org.json.JSONException;
import org.json.JSONObject;

import ru.melronia.tiktok.downloader.core.data.response.exceptions.AudienceRestrictedException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.CaptchaException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.MusicNotExistException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.NoDataException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.NoMediaException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.OnlySupersubException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.PrivateAccountException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.PrivatePostException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.RegionalRestrictionsException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.UnavailableVideoException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.UnsupportedDownloadMediaException;

public class PostParser implements InvocationTarget, StartStrategy, LoadTask, MethodInspector, JobMarker, LoaderFactory, OnUserEarnedRewardListener {
    /**
     * Set once by a constructor; parse, toString and createLoader branch on it.
     */
    public final int kind;

    /**
     * The context is not stored; kind 12 makes parse take its default JSON branch and createLoader
     * return a UrlStreamLoader.
     */
    public PostParser(Context context) {
        this.kind = 12;
    }

    private final void consumeReward(RewardItem rewardItem) {}

    private final void skipReward(RewardItem rewardItem) {}

    @Override
    public Flow toFlow(StateFlow stateFlow) {
        // Wraps the state flow in a new ListFlow built with the argument 2, whatever the kind.
        return new ListFlow(stateFlow, 2);
    }

    /**
     * Numbers parameters from one, so index 0 becomes "parameter #1".
     */
    public String describeParameter(int i, Method method) {
        return "parameter #" + (i + 1);
    }

    /**
     * Always throws, so no call routed here reaches the method.
     */
    public Object invokeProxy(Object obj, Method method, Object[] objArr) throws IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        throw new AssertionError();
    }

    @Override
    public void cancelLoad() {}

    /**
     * Any throwable, including checked JSON errors and the download exceptions, is rethrown
     * unchanged through sneakyThrow rather than wrapped.
     */
    @Override
    public Object parse(Object value) {
        try {
            switch (this.kind) {
                case 1:
                    return convertItems((List) value);
                case 8:
                    {
                        String str = (String) value;
                        int length = str.length();
                        CarouselResult carouselResult = null;
                        // Only non-empty HTML is parsed; an empty string goes to Logger2.fail
                        // instead.
                        if (length > 0) {
                            JSONObject item;
                            try {
                                // First choice is the universal rehydration script, whose JSON
                                // holds the post under __DEFAULT_SCOPE__ and then
                                // webapp.reflow.video.detail.
                                String data = HtmlTextUtils.between(str,
                                        "<script id=\"__UNIVERSAL_DATA_FOR_REHYDRATION__\" type=\"application/json\">",
                                        "</script>");
                                // Empty extracted text counts as not found, so the catch below
                                // goes on to the fallback script.
                                if (data.length() == 0) {
                                    throw new NoDataException();
                                }
                                item = new JSONObject(data).getJSONObject("__DEFAULT_SCOPE__")
                                        .getJSONObject("webapp.reflow.video.detail");
                                item.getClass();
                            } catch (Exception e) {
                                try {
                                    // Second choice is the api-data script, with the post under
                                    // videoDetail.
                                    String data = HtmlTextUtils.between(str,
                                            "<script id=\"api-data\" type=\"application/json\">", "</script>");
                                    if (data.length() == 0) {
                                        throw new NoDataException();
                                    }
                                    item = new JSONObject(data).getJSONObject("videoDetail");
                                    item.getClass();
                                } catch (Exception e2) {
                                    // When both scripts fail, a page containing SIGI_STATE throws
                                    // UnsupportedDownloadMediaException without logging; otherwise
                                    // both errors and any sigi-persisted-data text are reported
                                    // before UnavailableVideoException.
                                    if (HtmlTextUtils.between(str, "SIGI_STATE", "</script>").length() > 0) {
                                        throw new UnsupportedDownloadMediaException();
                                    }
                                    CrashlyticsHelper crashlyticsHelper = CrashlyticsHelper.shared;
                                    Log3.report("Json not found on web page.\nUniversal: " + e + " \nApi: " + e2);
                                    String persisted = HtmlTextUtils.between(str, "sigi-persisted-data", "</script>");
                                    if (persisted.length() > 0) {
                                        Log3.report("sigi-persisted-data: ".concat(persisted));
                                    }
                                    throw new UnavailableVideoException();
                                }
                            }
                            // Status 0 passes; each listed code throws its own exception, so both
                            // 10231 and 10204 give RegionalRestrictionsException, while an
                            // unlisted nonzero code is only logged and parsing goes on.
                            int i3 = item.getInt("statusCode");
                            if (i3 != 0) {
                                Exception exc = null;
                                if (i3 == 10249) {
                                    exc = new AudienceRestrictedException();
                                } else if (i3 == 100003) {
                                    exc = new CaptchaException();
                                } else if (i3 == 10216) {
                                    exc = new PrivatePostException();
                                } else if (i3 == 10222) {
                                    exc = new PrivateAccountException();
                                } else if (i3 == 10231 || i3 == 10204) {
                                    exc = new RegionalRestrictionsException();
                                } else if (i3 == 10203) {
                                    exc = new MusicNotExistException();
                                } else if (i3 == 203005) {
                                    exc = new OnlySupersubException();
                                }
                                if (exc != null) {
                                    throw exc;
                                }
                                CrashlyticsHelper crashlyticsHelper = CrashlyticsHelper.shared;
                                Log3.report("Unknown status code: " + i3 + ". Message: " + item.optString("statusMessage"));
                            }
                            JSONObject itemInfo;
                            // A missing itemInfo is raised as UnavailableVideoException rather
                            // than as a raw JSONException.
                            try {
                                itemInfo = item.getJSONObject("itemInfo");
                            } catch (Exception e) {
                                throw new UnavailableVideoException();
                            }
                            JSONObject item2 = itemInfo.getJSONObject("itemStruct");
                            item2.getClass();
                            MediaType mediaType;
                            // imagePost is checked first, so a struct holding both keys is treated
                            // as a carousel.
                            if (item2.has("imagePost")) {
                                mediaType = MediaType.CAROUSEL;
                            } else if (item2.has("video")) {
                                mediaType = MediaType.VIDEO;
                            } else {
                                CrashlyticsHelper crashlyticsHelper = CrashlyticsHelper.shared;
                                Log3.report("Unknown post type: " + item2);
                                mediaType = MediaType.UNKNOWN;
                            }
                            // Ordinal 1 goes to video parsing and ordinal 2 to the carousel
                            // parsing of MultiKindConverter; any other ordinal reaches
                            // StateErrors.fail.
                            int ordinal = mediaType.ordinal();
                            if (ordinal != 1) {
                                if (ordinal == 2) {
                                    carouselResult = new MultiKindConverter(23).parseCarouselPost(item2);
                                } else {
                                    StateErrors.fail("Unknown post type");
                                }
                            } else {
                                // parseVideoItem does not read kind, so this new instance serves
                                // only to call it.
                                carouselResult = new PostParser(11).parseVideoItem(item2);
                            }
                        } else {
                            Logger2.fail("Failed requirement.");
                        }
                        return carouselResult;
                    }
                default:
                    // Any kind other than 1 and 8 expects a JSONObject already at the level of the
                    // item struct.
                    return parseVideoItem((JSONObject) value);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public boolean isOptional(Method method) {
        return false;
    }

    /**
     * Builds a single-video result from the item struct; a missing author nickname, desc, video
     * id, cover, width or height throws JSONException.
     */
    public CarouselResult parseVideoItem(JSONObject jSONObject) throws JSONException, NoMediaException {
        String string = jSONObject.getJSONObject("author").getString("nickname");
        string.getClass();
        String string2 = jSONObject.getString("desc");
        string2.getClass();
        JSONObject jSONObject2 = jSONObject.getJSONObject("video");
        jSONObject2.getClass();
        String string3 = jSONObject2.getString("id");
        string3.getClass();
        String string4 = jSONObject2.getString("cover");
        string4.getClass();
        String optString = jSONObject2.optString("playAddr");
        // optString gives an empty string for an absent key, so a missing or empty playAddr is
        // reported and raised as NoMediaException.
        if (optString == null || optString.length() == 0) {
            ErrorReporter errorReporter = ErrorReporter.instance;
            String message = "Download URl not found: " + jSONObject2;
            ErrorReporter.instance.report(message);
            throw new NoMediaException();
        }
        // The format is the text between "mime_type=video_" and the next "&"; for example
        // "...mime_type=video_mp4&br=1" gives "mp4".
        String afterMime = StringParts.after(optString, "mime_type=video_", optString);
        String format = StringParts.before(afterMime, "&", afterMime);
        // A format outside MediaFormats.known is logged and replaced with mp4, so the result still
        // carries a format name.
        if (!MediaFormats.known.contains(format)) {
            CrashlyticsHelper crashlyticsHelper = CrashlyticsHelper.shared;
            Log3.report("Unknown format " + format + " in url: " + optString);
            format = "mp4";
        }
        int width = jSONObject2.getInt("width");
        int height = jSONObject2.getInt("height");
        PixelSize pixelSize = new PixelSize(width, height);
        // One source inside one media entry, whose id and cover come from the video object.
        List sources = CollectionArrayUtils.listOf(new ImageSource(optString, format, pixelSize));
        List media = CollectionArrayUtils.listOf(new ParsedMedia(string3, string4, sources, true, 0));
        MediaType mediaType = MediaType.VIDEO;
        return new CarouselResult(mediaType, string, string2, media);
    }

    /**
     * Maps each stored PostEntity, in order, to a PostRecord, copying info fields into a
     * PostInfoRow and media fields into a MediaInfoRow; a null media stays null.
     */
    public List convertItems(List list) {
        list.getClass();
        Iterable iterable = (Iterable) list;
        ArrayList arrayList = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
        for (PostEntity postEntity : (Iterable<PostEntity>) iterable) {
            long id = postEntity.id.value;
            PostInfo info = postEntity.info;
            PostInfoRow infoRow = new PostInfoRow(info.kind, info.author, info.text, info.link, info.preview, info.extras);
            MediaInfo media = postEntity.media;
            MediaInfoRow mediaRow = media != null
                    ? new MediaInfoRow(media.key, media.link, media.title, media.size, media.extra, media.state,
                            media.flags, media.created, media.updated)
                    : null;
            arrayList.add(new PostRecord(id, infoRow, mediaRow));
        }
        return arrayList;
    }

    /**
     * Records the startup time only on the first call; the outer StartupClock.lock is held
     * throughout, so two callers cannot both pass the initialized check.
     */
    @Override
    public void load() {
        synchronized (StartupClock.lock) {
            Object stateLock = StartupClock.stateLock;
            synchronized (stateLock) {
                if (StartupClock.initialized) {
                    return;
                }
            }
            // The time is read between the two stateLock sections, so stateLock is not held during
            // currentTime.
            long time = StartupClock.currentTime();
            synchronized (stateLock) {
                SystemClock.elapsedRealtime();
                StartupClock.startTime = time;
                StartupClock.initialized = true;
            }
            return;
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        int kind = this.kind;
    }

    @Override
    public String toString() {
        // Only kind 5 has its own label; every other kind uses Object's default text.
        switch (this.kind) {
            case 5:
                return "SharingStarted.Lazily";
            default:
                return super.toString();
        }
    }

    @Override
    public StreamLoader createLoader(LoaderFactories factories) {
        // Kind 6 builds a loader over Uri inputs; every other kind builds one over StreamModel.
        switch (this.kind) {
            case 6:
                return new UriStreamLoader(factories.build(Uri.class, InputStream.class), 0);
            default:
                return new UrlStreamLoader(factories.build(StreamModel.class, InputStream.class));
        }
    }

    public PostParser(int i) {
        this.kind = i;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates as it is, and the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
