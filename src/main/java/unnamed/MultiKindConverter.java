/*
 * A single class implements many small interfaces. The kind number given at construction chooses
 * the behaviour of convert, install, scaleValue and transfer, and the static instances fix kinds 1
 * through 15. Static helpers strip response bodies, parse normalised points, choose load-error
 * fallbacks and retry delays, and filter hop-by-hop HTTP headers. parseJson turns a carousel post
 * into a CarouselResult. Throwables caught in convert, install, parseJson and parseCarouselPost
 * are rethrown unchanged through rethrowThrowable rather than being wrapped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.appodeal.ads.ext.JsonExtKt;

import io.bidmachine.media3.common.ParserException;
import io.bidmachine.media3.datasource.DataSourceException;
import io.bidmachine.media3.datasource.HttpDataSource$CleartextNotPermittedException;
import io.bidmachine.media3.datasource.HttpDataSource$InvalidResponseCodeException;
import io.bidmachine.media3.exoplayer.upstream.Loader$UnexpectedLoaderException;
import io.bidmachine.protobuf.rendering.RenderingTaskPermission;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

import ru.melronia.tiktok.downloader.core.data.response.exceptions.UnavailableVideoException;

public class MultiKindConverter implements Converter, BitmapPool, ByteArrayConverter, SocketAdapterFactory, ConnectionReader, MediaUrlParser, PluginInstaller, ValueParser, RewardHandler, StreamTransfer, LifecycleCallbacks {
    public static ConverterRegistry registry;
    /**
     * Each static instance fixes one kind. Methods that do not switch on kind behave the same for
     * all of them.
     */
    public static final MultiKindConverter bufferConverter = new MultiKindConverter(1);
    public static final MultiKindConverter closingConverter = new MultiKindConverter(2);
    public static final MultiKindConverter stringConverter = new MultiKindConverter(3);
    public static final MultiKindConverter passthroughConverter = new MultiKindConverter(4);
    public static final MultiKindConverter scaleConverter = new MultiKindConverter(5);
    public static final MultiKindConverter bitmapConverter = new MultiKindConverter(6);
    public static final MultiKindConverter sizeConverter = new MultiKindConverter(7);
    public static final MultiKindConverter bitmapCreator = new MultiKindConverter(8);
    public static final MultiKindConverter requestInterceptor = new MultiKindConverter(9);
    public static final MultiKindConverter booleanConverter = new MultiKindConverter(10);
    public static final MultiKindConverter floatConverter = new MultiKindConverter(11);
    public static final MultiKindConverter streamConverter = new MultiKindConverter(12);
    public static final MultiKindConverter pointConverter = new MultiKindConverter(13);
    public static final MultiKindConverter headerConverter = new MultiKindConverter(14);
    public static final MultiKindConverter sslConverter = new MultiKindConverter(15);
    public final int kind;

    public MultiKindConverter(int n) {
        this.kind = n;
    }

    /**
     * Returns the argument unchanged when it is null or has no body. Otherwise it returns a copy
     * rebuilt through a builder with the body set to null.
     */
    public static final RawResponse stripBody(RawResponse response) {
        if ((response != null ? response.body : null) != null) {
            RawResponseBuilder builder = response.newBuilder();
            builder.body = null;
            response = builder.build();
        }
        return response;
    }

    /**
     * Returns a PointF only when both x and y are present and parse to values within 0 to 1
     * inclusive. For example, {x: 0.5, y: 1.2} gives null, and so do a missing y or a null map.
     */
    public static final PointF parsePoint(Map map) {
        Float x = null;
        Float y = null;
        NumberParser parser = ValueParsers.floatParser;
        if (map != null) {
            Object obj = map.get("x");
            if (obj != null) {
                x = (Float) parser.toFloat(obj);
            }
            Object obj2 = map.get("y");
            if (obj2 != null) {
                y = (Float) parser.toFloat(obj2);
            }
        }
        if (x == null || x.floatValue() < 0.0f || x.floatValue() > 1.0f || y == null || y.floatValue() < 0.0f || y.floatValue() > 1.0f) {
            return null;
        }
        return new PointF(x.floatValue(), y.floatValue());
    }

    /**
     * Only HTTP status codes 403, 404, 410, 416, 500 and 503 lead to a fallback. It prefers type 1
     * for 300000 ms, then type 2 for 60000 ms. Any other error, or a case where neither type is
     * available, gives null. The cast throws ClassCastException if the exception is not an
     * IOException.
     */
    public static FallbackSelection getFallbackSelection(FallbackOptions fallbackOptions, LoadErrorInfo errorInfo) {
        IOException iOException = (IOException) errorInfo.exception;
        if (iOException instanceof HttpDataSource$InvalidResponseCodeException) {
            int i = ((HttpDataSource$InvalidResponseCodeException) iOException).responseCode;
            if (i == 403 || i == 404 || i == 410 || i == 416 || i == 500 || i == 503) {
                if (fallbackOptions.isFallbackAvailable(1)) {
                    return new FallbackSelection(1, 300000L);
                }
                if (fallbackOptions.isFallbackAvailable(2)) {
                    return new FallbackSelection(2, 60000L);
                }
            }
        }
        return null;
    }

    public static long getRetryDelayMs(LoadErrorInfo errorInfo) {
        Throwable exception = (IOException) errorInfo.exception;
        // Parser, missing-file, cleartext-not-permitted and unexpected-loader errors are never
        // retried. They return the sentinel -9223372036854775807, which is Long.MIN_VALUE + 1.
        if (!(exception instanceof ParserException)
                && !(exception instanceof FileNotFoundException)
                && !(exception instanceof HttpDataSource$CleartextNotPermittedException)
                && !(exception instanceof Loader$UnexpectedLoaderException)) {
            // A read position out of range anywhere in the cause chain is not retried.
            for (; exception != null; exception = exception.getCause()) {
                if (exception instanceof DataSourceException && ((DataSourceException) exception).reason == 2008) {
                    return -9223372036854775807L;
                }
            }
            // Every other error gets a delay computed by clampScaledDelta from
            // errorInfo.errorCount with the arguments 1, 1000 and 5000.
            return StaticHelpers.clampScaledDelta(errorInfo.errorCount, 1, 1000, 5000);
        }
        return -9223372036854775807L;
    }

    /**
     * Returns false for the eight hop-by-hop names listed here, compared without regard to case.
     * Any other name returns true, for example Content-Type, and so does null, since
     * equalsIgnoreCase(null) is false.
     */
    public static boolean isEndToEndHeader(String str) {
        return !"Connection".equalsIgnoreCase(str) && !"Keep-Alive".equalsIgnoreCase(str) && !"Proxy-Authenticate".equalsIgnoreCase(str) && !"Proxy-Authorization".equalsIgnoreCase(str) && !"TE".equalsIgnoreCase(str) && !"Trailers".equalsIgnoreCase(str) && !"Transfer-Encoding".equalsIgnoreCase(str) && !"Upgrade".equalsIgnoreCase(str);
    }

    @Override
    public Class getInputType() {
        return InputStream.class;
    }

    @Override
    public void onTrimMemory(int n) {
    }

    @Override
    public Object convert(Object value) {
        try {
            // Kind 1 reads the whole body into a buffer and returns a new input with the original
            // content type and length. It closes the original in finally, even if reading fails.
            // Kind 2 closes the input and returns null. Kinds 10 and 11 parse the body text as
            // Boolean or Float. Every other kind returns the text itself.
            switch (this.kind) {
                case 1: {
                    ConvertInput inputVar = (ConvertInput) value;
                    try {
                        DataBuffer buffer = new DataBuffer();
                        inputVar.source().readAll(buffer);
                        return ConvertInput.create(inputVar.contentType(), inputVar.contentLength(), buffer);
                    } finally {
                        inputVar.close();
                    }
                }
                case 2:
                    ((ConvertInput) value).close();
                    return null;
                case 10:
                    // Boolean.valueOf gives true only for the text true, ignoring case. Any other
                    // text, including empty text, gives false.
                    return Boolean.valueOf(((ConvertInput) value).string());
                case 11:
                    // Float.valueOf throws NumberFormatException when the text is not a number,
                    // and that exception is rethrown unchanged.
                    return Float.valueOf(((ConvertInput) value).string());
                default:
                    return ((ConvertInput) value).string();
            }
        } catch (Throwable th) {
            // rethrowThrowable always throws. Its return type only lets this line be written as a
            // throw statement.
            throw rethrowThrowable(th);
        }
    }

    @Override
    public TlsSocketAdapter create(SSLSocket sSLSocket) throws NoSuchMethodException {
        // Walks up from the socket's class to the first class whose simple name is
        // OpenSSLSocketImpl and builds a reflective adapter on it. If the superclass chain ends
        // without a match, the failure is reported and null is returned.
        Class socketClass = sSLSocket.getClass();
        Class cls = socketClass;
        while (!cls.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            if (cls == null) {
                ErrorReporter.report(TextUtil.concat(socketClass, "No OpenSSLSocketImpl superclass of socket of type "));
                return null;
            }
        }
        return new ReflectiveSocketAdapter(cls);
    }

    @Override
    public Object parseJson(String str) {
        try {
            // A malformed string makes the JSONObject constructor throw JSONException, which
            // reaches the caller unchanged.
            return parseCarouselPost(new JSONObject(str));
        } catch (Throwable th) {
            throw rethrowThrowable(th);
        }
    }

    @Override
    public Object readResponse(HttpURLConnection httpURLConnection) throws IOException {
        // The stream is closed on both paths. On a read failure, closeFinally receives the error
        // before it is rethrown. On success, the stream is closed before the bytes are parsed as a
        // RenderingTaskPermission message.
        InputStream inputStream = httpURLConnection.getInputStream();
        byte[] bytes;
        try {
            bytes = StreamUtils.readBytes(inputStream);
        } catch (Throwable e) {
            Closeables.closeFinally(inputStream, e);
            throw e;
        }
        inputStream.close();
        RenderingTaskPermission permission = RenderingTaskPermission.parseFrom(bytes);
        return permission;
    }

    @Override
    public void recycleBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Object toInputStream(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }

    @Override
    public Bitmap createBitmap(int n, int n2, Bitmap.Config config) {
        return Bitmap.createBitmap(n, n2, config);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void install(ClientHandle client, SuspendLambdaBase suspendLambdaBase) {
        try {
            // Kind 9 intercepts the receive pipeline at a BeforeReceive phase placed just before
            // the receive phase. Every other kind intercepts the request pipeline at the request
            // phase.
            switch (this.kind) {
                case 9: {
                    Function3 function = (Function3) suspendLambdaBase;
                    Phase phase = new Phase("BeforeReceive", 2);
                    PhasePipeline pipeline = client.receivePipeline;
                    Phase anchorPhase = PipelinePhases.receivePhase;
                    // Insert the new phase before the anchor phase if it is not registered yet.
                    if (!pipeline.hasPhase(phase)) {
                        int index = pipeline.findPhaseIndex(anchorPhase);
                        // If the anchor phase is absent, an error is thrown instead of appending
                        // the new phase at the end.
                        if (index == -1) {
                            throw new InvalidPhaseException("Phase " + anchorPhase + " was not registered for this pipeline", 1);
                        }
                        // Inserting at the anchor's index moves the anchor one slot later, so the
                        // new phase sits directly before it.
                        pipeline.phases.add(index, new PhaseEntry(phase, new PhaseContent()));
                    }
                    pipeline.intercept(phase, new InterceptorLambda(function, null, 0));
                    return;
                }
                default: {
                    Function3 function = (Function3) suspendLambdaBase;
                    client.requestPipeline.intercept(PipelinePhases.requestPhase, new InterceptorLambda(function, null, 2));
                    return;
                }
            }
        } catch (Throwable th) {
            throw rethrowThrowable(th);
        }
    }

    @Override
    public Bitmap createBitmapFallback(int n, int n2, Bitmap.Config config) {
        return Bitmap.createBitmap(n, n2, config);
    }

    @Override
    public Object scaleValue(JsonCursor reader, float f) {
        // Kind 5 returns the scaled value as a Float, and every other kind rounds it to the
        // nearest Integer. For example, 1.5 scaled by 3 gives 4.5 for kind 5 and 5 otherwise.
        switch (this.kind) {
            case 5:
                return Float.valueOf(JsonValues.readFloat(reader) * f);
            default:
                return Integer.valueOf(Math.round(JsonValues.readFloat(reader) * f));
        }
    }

    @Override
    public boolean matchesSocket(SSLSocket sSLSocket) {
        // Matches only sockets whose class name starts with the
        // com.google.android.gms.org.conscrypt. package prefix.
        return TextMatching.startsWith(sSLSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    /**
     * Maps 7 to 6 and every other input to 3.
     */
    public int mapVersion(int n) {
        if (n == 7) {
            return 6;
        }
        return 3;
    }

    @Override
    public int transfer(StreamSource source, int n, Object target, int n2) throws IOException {
        // Kind 25 ignores the target and returns the next value read from the source; none of the
        // static instances uses that kind. All other kinds pass the target OutputStream and n to
        // writeTo and return 0.
        switch (this.kind) {
            case 25: {
                Void unused = (Void) target;
                return source.readNext();
            }
            default:
                source.writeTo((OutputStream) target, n);
                return 0;
        }
    }

    /**
     * Reads author.nickname, desc and the imagePost.images array. Each image becomes a ParsedMedia
     * holding the post-level id, the first entry of imageURL.urlList, one ImageSource per
     * non-blank URL, and the image's position. A missing images or urlList array is logged and
     * turned into UnavailableVideoException. Other missing fields throw JSONException, which is
     * rethrown unchanged.
     */
    public CarouselResult parseCarouselPost(JSONObject jSONObject) {
        try {
            String string = jSONObject.getJSONObject("author").getString("nickname");
            String string2 = jSONObject.getString("desc");
            List images;
            try {
                images = JsonExtKt.asList(jSONObject.getJSONObject("imagePost").getJSONArray("images"));
            } catch (Exception e) {
                DebugLog.error(jSONObject.toString(), e);
                throw new UnavailableVideoException();
            }
            Iterable imageItems = (Iterable) images;
            ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(imageItems, 10));
            int i = 0;
            for (Object item : imageItems) {
                int i2 = i + 1;
                // The counter can turn negative only after int overflow, which is then reported as
                // an index overflow.
                if (i < 0) {
                    CollectionErrors.throwIndexOverflow();
                    throw null;
                }
                JSONObject jSONObject2 = (JSONObject) item;
                String string3 = jSONObject.getString("id");
                // getString(0) throws JSONException for an empty urlList before the URL filtering
                // below runs.
                String string4 = jSONObject2.getJSONObject("imageURL").getJSONArray("urlList").getString(0);
                List urls;
                try {
                    urls = JsonExtKt.asList(jSONObject2.getJSONObject("imageURL").getJSONArray("urlList"));
                } catch (Exception e) {
                    DebugLog.error(jSONObject2.toString(), e);
                    throw new UnavailableVideoException();
                }
                ArrayList arrayList5 = new ArrayList();
                for (Object url : (Iterable) urls) {
                    if (!TextChecks.isBlank((String) url)) {
                        arrayList5.add(url);
                    }
                }
                ArrayList arrayList6 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList5, 10));
                for (String str2 : (ArrayList<String>) arrayList5) {
                    String format = CommonUtils.substringBetween(str2, "image.", "?");
                    // A format not in ImageFormats.known is logged with its URL and replaced by
                    // jpeg, so every ImageSource carries some format.
                    if (!ImageFormats.known.contains(format)) {
                        DebugLog.warning("Unknown format " + format + " in url: " + str2);
                        format = "jpeg";
                    }
                    // Width and height come from the image object, so every URL of the same image
                    // shares one PixelSize.
                    int width = jSONObject2.getInt("imageWidth");
                    int height = jSONObject2.getInt("imageHeight");
                    arrayList6.add(new ImageSource(str2, format, new PixelSize(width, height)));
                }
                arrayList3.add(new ParsedMedia(string3, string4, arrayList6, false, i));
                i = i2;
            }
            return new CarouselResult(MediaType.CAROUSEL, string, string2, arrayList3);
        } catch (Throwable th) {
            throw rethrowThrowable(th);
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /**
     * Casting to the generic T lets any Throwable, including a checked exception, pass through
     * without being declared or wrapped. Because of erasure, the cast performs no check at run
     * time.
     */
    private static <T extends Throwable> RuntimeException rethrowThrowable(Throwable th) throws T {
        throw (T) th;
    }
}
