/*
 * Parses a JSON response body into a CarouselResult and builds preview and download URLs that
 * carry the held token. The same class also serves as a predicate that matches that token and as a
 * formatter whose output depends on a variant code. Parsing needs a "result" object, then
 * classifies the post as a video or a picture set and builds one media item per file. Any
 * exception, checked or not, leaves parse unchanged through sneakyThrow.
 */
package unnamed;

import com.appodeal.ads.ext.JsonExtKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.HttpStatusException;

import ru.melronia.tiktok.downloader.core.data.response.exceptions.UnavailableVideoException;
import ru.melronia.tiktok.downloader.core.data.response.exceptions.UnsupportedDownloadMediaException;

public final class HitubeResponseParser implements BodyParser, RewardHandler {
    /**
     * Selects the toString format: 0 gives the raw value, 2 wraps it in angle brackets, and
     * anything else uses Object's default.
     */
    public final int variant;

    /**
     * Token added after '?' to every URL that parse builds; it is also the value that test matches
     * and that toString prints.
     */
    public final String value;

    public HitubeResponseParser(String str, int i) {
        this.variant = i;
        this.value = str;
    }

    /**
     * Returns a video result with one item, or a picture-set result with one item per picture;
     * unsupported or unavailable posts throw.
     */
    @Override
    public Object parse(String body) {
        try {
            // An empty body goes to Logger2.onFailedRequirement; if that call returns, parse
            // yields null.
            if (!(body.length() > 0)) {
                Logger2.onFailedRequirement("Failed requirement.");
                return null;
            }
            JSONObject payload = new JSONObject(body);
            JSONObject result;
            try {
                result = payload.getJSONObject("result");
            } catch (JSONException unused) {
                int code = payload.getInt("code");
                if (code != 200) {
                    if (code == 429) {
                        throw new HttpStatusException("Too Many Requests", 429, "");
                    }
                    CrashLogger.log("Unknown error code: " + payload);
                }
                throw new UnavailableVideoException();
            }
            MediaType mediaType;
            // A non-empty watermark-free video path wins; failing that, a non-empty "pics" array
            // means a picture set; failing both, the post is logged as unknown.
            String videoPath = result.getString("withoutWaterMarkMp4");
            if (videoPath.length() > 0) {
                mediaType = MediaType.VIDEO;
            } else if (result.getJSONArray("pics").length() > 0) {
                mediaType = MediaType.CAROUSEL;
            } else {
                CrashLogger.log("Unknown post type: " + result);
                mediaType = MediaType.UNKNOWN;
            }
            int ordinal = mediaType.ordinal();
            String token = this.value;
            // Ordinal 1 falls through to the video branch below, ordinal 2 takes the picture-set
            // branch, and any other ordinal throws UnsupportedDownloadMediaException.
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new UnsupportedDownloadMediaException();
                }
                String author = result.getString("author");
                String description = result.getString("desc");
                JSONArray pictures = result.getJSONArray("pics");
                Iterable picturePaths = (Iterable) JsonExtKt.asList(pictures);
                ArrayList items = new ArrayList(IterableUtils.collectionSizeOrDefault(picturePaths, 10));
                Iterator it = picturePaths.iterator();
                while (it.hasNext()) {
                    String picturePath = (String) it.next();
                    // Ids come from String.hashCode of the path, so the same path always gives the
                    // same id, and two different paths can share one.
                    String id = String.valueOf(picturePath.hashCode());
                    String previewUrl = "https://www.hitube.io/_next/image?url=https://api.hitube.io/st-tik/token/" + picturePath + "?" + token + "&wh=www.hitube.io&w=384&q=75";
                    String downloadUrl = "https://api.hitube.io/st-tik/token/" + picturePath + "?" + token + "&wh=www.hitube.io&status=download";
                    // No size is read from the response, so each source gets 0 by 0.
                    PixelSize pixelSize = new PixelSize(0, 0);
                    List sources = CollectionArrayUtils.listOf(new ImageSource(downloadUrl, "png", pixelSize));
                    // Picture items get the flag false; the single video item below gets true.
                    items.add(new ParsedMedia(id, previewUrl, sources, false, 0));
                }
                return new CarouselResult(MediaType.CAROUSEL, author, description, items);
            }
            String author = result.getString("author");
            String description = result.getString("desc");
            String videoFile = result.getString("withoutWaterMarkMp4");
            String id = String.valueOf(videoFile.hashCode());
            String cover = result.getString("cover");
            // An empty cover path gives an empty preview URL, not one built around a blank path.
            String coverUrl = cover.length() != 0 ? "https://api.hitube.io/st-tik/token/" + cover + '?' + token + "&wh=www.hitube.io" : "";
            String downloadUrl = "https://api.hitube.io/st-tik/token/" + videoFile + "?" + token + "&wh=www.hitube.io&status=download";
            PixelSize pixelSize = new PixelSize(0, 0);
            List sources = CollectionArrayUtils.listOf(new ImageSource(downloadUrl, "mp4", pixelSize));
            List items = CollectionArrayUtils.listOf(new ParsedMedia(id, coverUrl, sources, true, 0));
            return new CarouselResult(MediaType.VIDEO, author, description, items);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so JSONException and HttpStatusException
            // reach callers without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // The identity check comes first, so two nulls match; otherwise a non-null argument equal
        // to value matches.
        return obj == this.value || (obj != null && obj.equals(this.value));
    }

    public final String toString() {
        switch (this.variant) {
            case 0:
                return this.value;
            case 2:
                return "<" + this.value + '>';
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
