/*
 * One class serves many unrelated interfaces. The id1 value passed to the constructor chooses the
 * variant in createExecutor, getKey, create, start and toString, and the other instance methods
 * ignore it. The static methods fetch web documents: fetchAll calls fetchWithRetry until the
 * response URL stops changing, and fetchWithRetry calls fetchDocument, repeating it with a longer
 * timeout after a socket timeout. fetchDocument builds the HttpRequest from the URL, headers and
 * form data and then executes it. The remaining methods cover ad command checks, list item
 * diffing, GIF writing and plugin setup.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

import ru.melronia.tiktok.downloader.R;

public final class MultiStrategy implements StateKey, MediaExtractorSource, Shutdownable, TrackOutput3, Function4, CommandValidator, FileEncoder, ItemDiffer, PostSource, TagMatcher {
    // selects which of the merged behaviours this instance provides
    public final int id1;

    public MultiStrategy(int i) {
        this.id1 = i;
    }

    /**
     * Returns the share of screen width left after the arrow-button menu width; with a 270 px
     * dimension on a 1080 px wide display the result is 1 − 270/1080 = 0.75.
     */
    public static float computeArrowRatio(Context context) {
        // These getClass() calls throw NullPointerException for a null context or a null window
        // service before either is used.
        context.getClass();
        Object systemService = context.getSystemService("window");
        systemService.getClass();
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        float f = point.x;
        return 1.0f - (((float) context.getResources().getDimensionPixelSize(R.dimen.width_content_menu_for_arrow_button)) / f);
    }

    /**
     * Builds a request for the given URL with the given headers, form data and optional timeout,
     * and executes it.
     *
     * @return the response, or null if the URL is malformed
     */
    public static ResponseResult fetchDocument(String url, int timeoutMillis, Map<String, String> userAgent, Map<String, String> postData, Integer postDataCharset) {
        // req is stored as conn.request, so later writes through conn.request and through req
        // reach the same request.
        StateKey2 conn = new StateKey2();
        HttpRequest req = new HttpRequest();
        conn.request = req;
        CommonUtilsKt.requireParamNotEmpty(url, "url");
        try {
            // A MalformedURLException is reported and turned into a null return rather than
            // thrown.
            URL url2 = new URL(url);
            req.url = new Converters(url2).build();
        } catch (MalformedURLException exception) {
            com.appodeal.ads.p1.g(MessageFormatter.join("The supplied URL, '", url, "', is malformed. Make sure it is an absolute URL, and starts with 'http://' or 'https://'. See https://jsoup.org/cookbook/extracting-data/working-with-urls"), exception);
            return null;
        }
        // The second argument is stored as the request's method field.
        req.method = timeoutMillis;
        Iterator<Map.Entry<String, String>> iterator = userAgent.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            RequestBase requestHeaders = conn.request;
            String key = next.getKey();
            String value = next.getValue();
            requestHeaders.getClass();
            CommonUtilsKt.requireParamNotEmpty(key, "name");
            // Removing the key before adding it leaves exactly one header with this value per key.
            // An empty key fails the check above first.
            requestHeaders.removeHeader(key);
            requestHeaders.addHeader(key, value);
        }
        // Each form parameter needs a non-empty key and a non-null value, and a null map adds
        // none.
        if (postData != null) {
            Iterator<Map.Entry<String, String>> iterator1 = postData.entrySet().iterator();
            while (iterator1.hasNext()) {
                Map.Entry<String, String> next = iterator1.next();
                HttpRequest requestHeaders = conn.request;
                String key = next.getKey();
                String value = next.getValue();
                FormParam param = new FormParam();
                CommonUtilsKt.requireParamNotEmpty(key, "key");
                CommonUtilsKt.requireParamNotNull(value, "value");
                param.key = key;
                param.value = value;
                requestHeaders.getClass();
                requestHeaders.data.add(param);
            }
        }
        // The last argument, when present, becomes the request timeout; values below 0 fail the
        // condition check and 0 passes.
        if (postDataCharset != null) {
            int i = postDataCharset;
            HttpRequest requestHeaders = conn.request;
            requestHeaders.getClass();
            CommonUtilsKt.validateCondition("Timeout milliseconds must be 0 (infinite) or greater", i >= 0);
            requestHeaders.timeout = i;
        }
        HttpRequest requestHeaders = conn.request;
        requestHeaders.getClass();
        requestHeaders.maxBodySize = 0;
        req.ignoreContentType = true;
        req.ignoreHttpErrors = true;
        ResponseResult res = ResponseResult.execute(req, null);
        res.getClass();
        return res;
    }

    /**
     * Fetches the URL and, on a socket timeout, retries once with a 120 second timeout.
     */
    public static ResponseResult fetchWithRetry(Map<String, String> userAgent, Map<String, String> postData, String url, int attempt) {
        try{
            // fetchDocument can throw SocketTimeoutException without declaring it
            if (false) {
                throw (SocketTimeoutException) null;
            }
            // A null last argument leaves the request's timeout unchanged on the first attempt,
            // and a second timeout on the retry propagates to the caller.
            return fetchDocument(url, attempt, userAgent, postData, null);
        } catch(SocketTimeoutException ex) {
            ErrorReporter.instance.log("JsoupLoader:exception=" + ex);
            return fetchDocument(url, attempt, userAgent, postData, 120000);
        }
    }

    public static List fetchAll(String url, int attempt, Map<String, String> userAgent, Map<String, String> postData, int defaultsMask){
        // Bit 8 of the mask discards postData, so every request in the loop is sent without form
        // data.
        if((defaultsMask & 8) != 0) {
            postData = null;
        }
        // throw null raises NullPointerException, so an attempt of 0 is rejected before any
        // request is made.
        if (attempt == 0) {
            throw null;
        }
        boolean is_loop;
        // follows redirects until the response URL equals the requested one
        ArrayList results = new ArrayList();
        do {
            // Each response is appended, so the list has at least one entry and its last one is
            // the response whose URL matched the URL requested.
            results.add(fetchWithRetry(userAgent, postData, url, attempt));
            String redirect_to_url = ((ResponseResult) ListUtils.last(results)).getUrl().toString();
            is_loop = url.equals(redirect_to_url);
            url = redirect_to_url;
        } while (!is_loop);

        return results;
    }


    //region For Interface

    @Override
    public final boolean hasRequiredParams(String action, HashMap params) {
        // Actions not listed here pass, and a null action throws NullPointerException from the
        // string switch.
        switch (action) {
            case "open":
            case "playVideo":
            case "storePicture":
                return params.containsKey("url");
            case "createCalendarEvent":
                return params.containsKey("eventJSON");
            case "openPrivacySheet":
                return params.containsKey("data");
            case "setOrientationProperties":
                // Every key named in the condition must be present; the break then reaches the
                // final return true, and the resize case works the same way.
                if (!params.containsKey("allowOrientationChange") ||
                        !params.containsKey("forceOrientation")) {
                    return false;
                }
                break;
            case "setResizeProperties":
                if (!params.containsKey("width") ||
                        !params.containsKey("height") ||
                        !params.containsKey("offsetX") ||
                        !params.containsKey("offsetY") ||
                        !params.containsKey("customClosePosition") ||
                        !params.containsKey("allowOffscreen")) {
                    return false;
                }
                break;
            case "useCustomClose":
                return params.containsKey("useCustomClose");
        }
        return true;
    }

    @Override
    public final Object apply(Object obj) {
        return obj;
    }

    /**
     * The executor must be an ExecutorService, or the cast throws ClassCastException.
     */
    @Override
    public final void shutdownExecutor(Object executor) {
        ((ExecutorService) ((Executor) executor)).shutdown();
    }

    @Override
    public final Object createExecutor() {
        // Only id1 14 yields a cached thread pool with numbered thread names; any other value
        // yields a DefaultResource.
        switch (id1){
            case 14:
                return Executors.newCachedThreadPool(ThreadFactories.withNameFormat("grpc-default-executor-%d"));
            default:
                return new DefaultResource();
        }
    }

    /**
     * Returns true for every instance.
     */
    @Override
    public final boolean isClosed() {
        return true;
    }

    /**
     * format, endTracks and track all throw UnsupportedOperationException.
     */
    @Override
    public final void format(SeekInfo seekInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getPriority(EncodeOptions targetProperty) {
        return 1;
    }

    @Override
    public final String stripPrefix(String id) {
        // Drops the first 8 characters; an id shorter than 8 characters throws
        // StringIndexOutOfBoundsException.
        return id.substring(8);
    }

    @Override
    public final FeatureKey getKey() {
        // Matches create: id1 0 pairs with InterceptorPlugin and any other value with
        // ConfiguredPlugin.
        switch (id1){
            case 0: return InterceptorPlugin.KEY;
            default:  return ConfiguredPlugin.KEY;
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItemPosition, Object newItemPosition) {
        // Both arguments must be ResultHolder2 entries whose item is a MediaItem, or a cast throws
        // ClassCastException; only the ids are compared.
        ListEntry oldItem = (ResultHolder2) oldItemPosition;
        ListEntry newItem = (ResultHolder2) newItemPosition;
        oldItem.getClass();
        newItem.getClass();
        MediaItem OldItem =  (MediaItem) oldItem.item;
        MediaItem NewItem = (MediaItem) newItem.item;
        return OldItem.id ==  NewItem.id;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItemPosition, Object newItemPosition) {
        ListEntry oldItem = (ResultHolder2) oldItemPosition;
        ListEntry newItem = (ResultHolder2) newItemPosition;
        oldItem.getClass();
        newItem.getClass();
        MediaItem OldItem =  (MediaItem) oldItem.item;
        MediaItem NewItem = (MediaItem) newItem.item;
        // Two ShareItems count as the same content when their selected flags match, and other
        // pairs fall back to ResultUtils.areEqual.
        if (OldItem instanceof ShareItem && NewItem instanceof ShareItem) {
            return ((ShareItem)OldItem).selected == ((ShareItem)NewItem).selected;
        } else {
            return ResultUtils.areEqual(OldItem, NewItem);
        }
    }

    @Override
    public final boolean isKnownTag(String tag) {
        return KnownTags.TAGS.contains(tag);
    }

    @Override
    public final boolean writeGif(Object data, File file, EncodeOptions options) {
        // Writes a read-only view of the decoder's data buffer straight to the file.
        GifResource drawable = (GifResource)((RecyclableResource)data).get();
        try {
            BufferFiles.write(drawable.state.frameLoader.decoder.data.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            // A failure is logged only when WARN logging is enabled for the tag, and it is
            // reported to the caller as false.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }

            return false;
        }
    }

    @Override
    public final Object create(Function1 block) {
        // For any id1 other than 0, the block runs on a ConfigLambda before a new ConfiguredPlugin
        // is returned.
        switch (id1){
            case 0: return new InterceptorPlugin(block);
            default:
                block.invoke(new ConfigLambda(16));
                return new ConfiguredPlugin();
        }
    }

    @Override
    public final Object getChangePayload(Object oldItemPosition, Object newItemPosition) {
        ListEntry oldItem = (ResultHolder2) oldItemPosition;
        ListEntry newItem = (ResultHolder2) newItemPosition;
        oldItem.getClass();
        newItem.getClass();
        MediaItem OldItem =  (MediaItem) oldItem.item;
        MediaItem NewItem = (MediaItem) newItem.item;
        if (OldItem instanceof ShareItem && NewItem instanceof ShareItem) {
            // The payload is a Boolean telling whether the selected flags match, or null when
            // either item is not a ShareItem.
            return ((ShareItem)OldItem).selected == ((ShareItem)NewItem).selected;
        } else return null;
    }

    @Override
    public final void shutdown() {}

    @Override
    public final void start(Object viewModel, StateHolder4 coroutineScope) {
        // id1 0 registers the interceptor in the send phase of the given scope's pipeline, and any
        // other value registers in the receive phase.
        switch (id1){
            case 0:
                final InterceptorPlugin viewModel1 = (InterceptorPlugin) viewModel;
                viewModel1.getClass();
                coroutineScope.getClass();
                coroutineScope.pipeline.intercept(PipelinePhases.SEND_PHASE, new Fragment2(viewModel1, null, 0));
                return;

            default:
                final ConfiguredPlugin viewModel2 = (ConfiguredPlugin) viewModel;
                viewModel2.getClass();
                coroutineScope.getClass();
                coroutineScope.pipeline.intercept(PipelinePhases.RECEIVE_PHASE, new InterceptBlock(viewModel2, coroutineScope, null, 3));
                return;
        }
    }

    @Override
    public final String toString() {
        // ids 12, 14 and 20 return fixed labels, and any other id uses Object's default.
        switch (this.id1){
            case 12:
                return "IdentityFunction";
            case 14:
                return "grpc-default-executor";
            case 20:
                return "internal:health-check-consumer-listener";
            default:
                return super.toString();
        }
    }

    @Override
    public final TrackSink track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    //endregion
}
