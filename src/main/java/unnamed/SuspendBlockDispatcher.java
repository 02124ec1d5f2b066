/*
 * Packs many unrelated single-argument callbacks into one Function1, with the caseIndex fixed at
 * construction choosing which body invoke runs. The cases range from registering handlers on
 * plugin objects and building a weighted charset header, to reading every row of the Media table
 * into DownloadRecord objects, to small adapters that format map entries or return iterators.
 * Cases run for side effects return Unit, and the others return the value they build. Any
 * Throwable a case raises leaves invoke through rethrow with its own type.
 */
package unnamed;

import android.widget.Toast;

import androidx.room.RoomRawQuery;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.inmobi.media.I2;
import com.inmobi.media.Jh;
import com.inmobi.media.Lg;
import com.inmobi.media.Se;
import com.yandex.div.internal.parser.JsonParsers;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.melronia.tiktok.downloader.R;
import ru.melronia.tiktok.downloader.main.App;
import ru.melronia.tiktok.downloader.mvvm.main.activity.presentation.MainActivity;

public final class SuspendBlockDispatcher implements Function1 {
    /**
     * Selects the body of invoke: 0 to 28 have cases, and any other value reaches the default
     * instance test.
     */
    public final int caseIndex;

    /**
     * The Converters argument is not kept; this constructor always selects case 16, which reads
     * the Media table.
     */
    public SuspendBlockDispatcher(Converters converters) {
        this.caseIndex = 16;
    }

    @Override
    public final Object invoke(Object obj) {
        // Wrapping the whole switch lets checked throwables from any case escape invoke, whose
        // signature declares none.
        try {
            Unit unit = Unit.a;
            switch (this.caseIndex) {
                case 0: {
                    r60 plugin = (r60) obj;
                    // The bare getClass calls throughout throw NullPointerException for a null
                    // argument and otherwise have no effect.
                    plugin.getClass();
                    l83 config = (l83) plugin.b;
                    List validators = p80.f1(config.a);
                    List handlers = p80.f1(config.b);
                    boolean expectSuccess = config.c;
                    // Four registrations follow through plugin.a, each pairing a key with a new
                    // object built from expectSuccess, the validator list or the handler list; the
                    // handler list is used twice, under s04.m and ub6.l.
                    plugin.a(uq5.p, new tm(expectSuccess, null));
                    plugin.a(s04.p, new p6(validators, null, 3));
                    plugin.a(s04.m, new p83(handlers, null, 0));
                    plugin.a(ub6.l, new p83(handlers, null, 1));
                    return unit;
                }
                case 1: {
                    w83 client = (w83) obj;
                    client.getClass();
                    d04 unused = wr0.a;
                    // One handler goes to client.f and two go to client.g under the same phase
                    // ia3.p, added with vr0 first and p10 second.
                    client.f.f(ia3.m, new p10(3, 1, null));
                    f35 pipeline = client.g;
                    w72 phase = ia3.p;
                    pipeline.f(phase, new vr0(client, null));
                    pipeline.f(phase, new p10(3, 2, null));
                    return unit;
                }
                case 2:
                    obj.getClass();
                    return unit;
                case 3:
                    ((g8) obj).getClass();
                    return unit;
                case 4: {
                    r60 plugin = (r60) obj;
                    plugin.getClass();
                    da3 config = (da3) plugin.b;
                    // Charsets that have an entry in config.b become pairs sorted with s5(4). The
                    // charsets of config.a that have no entry in config.b are collected below and
                    // sorted with s5(3).
                    List weighted = p80.m1((Iterable) y74.O(config.b), new s5(4));
                    Charset fallback = config.c;
                    Iterable charsets = config.a;
                    ArrayList unweighted = new ArrayList<>();
                    for (Object item : charsets) {
                        Charset charset = (Charset) item;
                        if (!config.b.containsKey(charset)) {
                            unweighted.add(item);
                        }
                    }
                    List sortedUnweighted = p80.m1(unweighted, new s5(3));
                    StringBuilder builder = new StringBuilder();
                    // Unweighted names come first in the header, comma-separated, followed by each
                    // weighted charset written as name;q=value.
                    for (Charset charset : (List<Charset>) sortedUnweighted) {
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        charset.getClass();
                        String name = charset.name();
                        name.getClass();
                        builder.append(name);
                    }
                    for (Pair pair : (List<Pair>) weighted) {
                        Charset charset = (Charset) pair.b;
                        float quality = ((Number) pair.c).floatValue();
                        if (builder.length() > 0) {
                            builder.append(",");
                        }
                        double qualityValue = quality;
                        // A weight outside 0 to 1, or NaN, which fails both comparisons, is
                        // reported through zd7.j and makes the whole case return null instead of
                        // Unit.
                        if (!(0.0 <= qualityValue) || !(qualityValue <= 1.0)) {
                            zd7.j("Check failed.");
                            return null;
                        }
                        // The printed weight is the quality scaled by 100, passed through q84.L,
                        // then divided by 100.0.
                        double rounded = q84.L(100.0F * quality) / 100.0;
                        charset.getClass();
                        String name = charset.name();
                        name.getClass();
                        builder.append(name + ";q=" + rounded);
                    }
                    // When there are no charsets at all, the header is only the fallback charset's
                    // name.
                    if (builder.length() == 0) {
                        fallback.getClass();
                        String name = fallback.name();
                        name.getClass();
                        builder.append(name);
                    }
                    String header = builder.toString();
                    // The request charset is the first sorted unweighted charset; failing that,
                    // the charset of the first weighted pair; failing both, e40.a.
                    Charset requestCharset = (Charset) p80.M0(sortedUnweighted);
                    if (requestCharset == null) {
                        Pair pair = (Pair) p80.M0(weighted);
                        if (pair != null) {
                            requestCharset = (Charset) pair.b;
                        } else {
                            requestCharset = null;
                        }
                        if (requestCharset == null) {
                            requestCharset = e40.a;
                        }
                    }
                    // The header and request charset are registered under su.n, and a handler
                    // carrying the fallback charset is registered under uq5.q.
                    plugin.a(su.n, new q10(header, requestCharset, null));
                    fa3 responseHandler = new fa3(fallback, null);
                    plugin.a(uq5.q, responseHandler);
                    return unit;
                }
                case 5: {
                    r60 plugin = (r60) obj;
                    plugin.getClass();
                    ((ja3) plugin.b).getClass();
                    // Cases 5, 6 and 8 each register a single object on the plugin; cases 5 and 6
                    // pass the plugin itself into it.
                    plugin.a(s04.p, new p6(plugin, null, 5));
                    return unit;
                }
                case 6: {
                    r60 plugin = (r60) obj;
                    plugin.getClass();
                    plugin.a(ub6.p, new p6(plugin, null, 6));
                    return unit;
                }
                case 7: {
                    r60 plugin = (r60) obj;
                    plugin.getClass();
                    va3 config = (va3) plugin.b;
                    ta3 shouldRetry = config.a;
                    // shouldRetry, shouldRetryOnException and delayMillis are required. A null one
                    // is reported by name to yl3.Q and ends in throw null, which raises
                    // NullPointerException if Q returns. modifyRequest, maxRetries and delay are
                    // passed on without a check.
                    if (shouldRetry != null) {
                        sa3 shouldRetryOnException = config.b;
                        if (shouldRetryOnException != null) {
                            lm delayMillis = config.c;
                            if (delayMillis != null) {
                                ua3 modifyRequest = config.d;
                                int maxRetries = config.f;
                                Function2 delay = config.e;
                                plugin.a(s04.p, new xa3(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, delay, plugin, modifyRequest, null));
                                return unit;
                            } else {
                                yl3.Q("delayMillis");
                                throw null;
                            }
                        } else {
                            yl3.Q("shouldRetryOnException");
                            throw null;
                        }
                    } else {
                        yl3.Q("shouldRetry");
                        throw null;
                    }
                }
                case 8: {
                    r60 plugin = (r60) obj;
                    plugin.getClass();
                    sb3 config = (sb3) plugin.b;
                    plugin.a(s04.p, new vr0(config.a, config.b, config.c, null));
                    return unit;
                }
                case 9:
                    // Cases 9, 12, 13, 14, 24 and 25 only forward the cast argument to a static
                    // helper and return its result.
                    return Jh.a((I2) obj);
                case 10: {
                    k50 descriptorBuilder = (k50) obj;
                    descriptorBuilder.getClass();
                    // Registers five named entries, JsonPrimitive, JsonNull, JsonLiteral,
                    // JsonObject and JsonArray, each wrapping a ww2 built with ids 21 to 25 in
                    // that order.
                    k50.a(descriptorBuilder, "JsonPrimitive", new ip3(new ww2(21)));
                    k50.a(descriptorBuilder, "JsonNull", new ip3(new ww2(22)));
                    k50.a(descriptorBuilder, "JsonLiteral", new ip3(new ww2(23)));
                    k50.a(descriptorBuilder, "JsonObject", new ip3(new ww2(24)));
                    k50.a(descriptorBuilder, "JsonArray", new ip3(new ww2(25)));
                    return unit;
                }
                case 11: {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    String key = (String) entry.getKey();
                    kotlinx.serialization.json.b element = (kotlinx.serialization.json.b) entry.getValue();
                    StringBuilder sb = new StringBuilder();
                    // The key is written through e86.a into the builder, followed by a colon and
                    // the element's toString, giving key:element text for one map entry.
                    e86.a(key, sb);
                    sb.append(':');
                    sb.append(element);
                    return sb.toString();
                }
                case 12:
                    return JsonParsers.b(obj);
                case 13:
                    return Lg.a((String) obj);
                case 14:
                    return Lg.b((String) obj);
                case 15: {
                    Unit result = (Unit) obj;
                    pp0 companion = MainActivity.s;
                    result.getClass();
                    int messageId = R.string.error_read_write_permissions;
                    App app = App.b;
                    String message = v03.i().getApplicationContext().getString(messageId);
                    message.getClass();
                    // The permission error is shown as a long toast (duration 1), using the
                    // application context of v03.i(); the Unit argument is only null-checked.
                    Toast.makeText(v03.i().getApplicationContext(), message, 1).show();
                    return unit;
                }
                case 16: {
                    // Reads the whole Media table. The statement is closed in finally even when a
                    // column lookup or a row read throws.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM Media");
                    ArrayList records;
                    try {
                        // Column positions are resolved once by name before stepping, so a missing
                        // column throws before any row is read.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int postIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "postId");
                        int tiktokIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tiktokId");
                        int urlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "url");
                        int uriIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "uri");
                        int pathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
                        int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                        int widthIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "width");
                        int heightIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "height");
                        int downloadErrorIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "downloadError");
                        int throwableIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "throwable");
                        int positionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "position");
                        records = new ArrayList<>();
                        while (statement.step()) {
                            long id = statement.getLong(idIndex);
                            long postId = statement.getLong(postIdIndex);
                            // tiktokId, url, uri, path, downloadError and throwable are checked
                            // with isNull and become null. id, postId, type, width, height and
                            // position are read without that check.
                            String tiktokId = statement.isNull(tiktokIdIndex) ? null : statement.getText(tiktokIdIndex);
                            String url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                            String uri = statement.isNull(uriIndex) ? null : statement.getText(uriIndex);
                            String path = statement.isNull(pathIndex) ? null : statement.getText(pathIndex);
                            MediaType type = Converters.toMediaType(statement.getText(typeIndex));
                            // width, height and position are read as 64-bit values and narrowed by
                            // an int cast, which keeps only the low 32 bits of larger values.
                            int width = (int) statement.getLong(widthIndex);
                            int height = (int) statement.getLong(heightIndex);
                            DownloadError downloadError = statement.isNull(downloadErrorIndex) ? null
                                    : Converters.toDownloadError(statement.getText(downloadErrorIndex));
                            String throwable = statement.isNull(throwableIndex) ? null : statement.getText(throwableIndex);
                            int position = (int) statement.getLong(positionIndex);
                            records.add(new DownloadRecord(id, postId, tiktokId, url, uri, path, type, width, height, downloadError, throwable, position));
                        }
                    } finally {
                        statement.close();
                    }
                    // The list follows the order in which step yields rows, and it is empty when
                    // the table has none.
                    return records;
                }
                case 17: {
                    ji4 holder = (ji4) obj;
                    holder.getClass();
                    // Cases 17 to 20 copy field j of holder.b into holder.a. Each case casts b to
                    // a different type, so a holder of another type throws ClassCastException.
                    holder.a = ((MappedEntry) holder.b).j;
                    return unit;
                }
                case 18: {
                    ji4 holder = (ji4) obj;
                    holder.getClass();
                    holder.a = ((ImageShareItem) holder.b).j;
                    return unit;
                }
                case 19: {
                    ji4 holder = (ji4) obj;
                    holder.getClass();
                    holder.a = ((fj2) holder.b).j;
                    return unit;
                }
                case 20: {
                    ji4 holder = (ji4) obj;
                    holder.getClass();
                    holder.a = ((VideoShareItem) holder.b).j;
                    return unit;
                }
                case 21: {
                    Unit result = (Unit) obj;
                    pq0 companion = qe4.j;
                    result.getClass();
                    return unit;
                }
                case 22: {
                    la response = (la) obj;
                    response.getClass();
                    // A response whose a field is null counts as a failure. Its c throwable is
                    // thrown as is, or, when c is also null, an Exception reading Unknown Error.
                    if (response.a == null) {
                        Throwable error = response.c;
                        throw error == null ? new Exception("Unknown Error") : error;
                    }
                    return unit;
                }
                case 23: {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    // The key, "=" and the value are passed to TextFormatter.m, and its result is
                    // returned.
                    return TextFormatter.m((String) entry.getKey(), "=", (String) entry.getValue());
                }
                case 24:
                    return RoomRawQuery.a((SQLiteStatement) obj);
                case 25:
                    return Se.a((Map.Entry) obj);
                case 26: {
                    ev5 sequence = (ev5) obj;
                    sequence.getClass();
                    // Both iterator cases null-check the argument and return its iterator.
                    return sequence.iterator();
                }
                case 27: {
                    Iterable iterable = (Iterable) obj;
                    iterable.getClass();
                    return iterable.iterator();
                }
                case 28:
                    // The identity case returns the argument unchanged.
                    return obj;
                default:
                    // Any other index returns, as a Boolean, whether the argument is an instance
                    // of io.bidmachine.analytics.internal.h.a; null gives false.
                    return Boolean.valueOf(io.bidmachine.analytics.internal.h.a.class.isInstance(obj));
            }
        } catch (Throwable thrown) {
            // rethrow never returns. The throw here only gives this path a statement that ends the
            // method.
            throw rethrow(thrown);
        }
    }

    public SuspendBlockDispatcher(int i) {
        this.caseIndex = i;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates with its
        // own type and stack trace.
        throw (T) thrown;
    }
}
