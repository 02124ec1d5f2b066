/*
 * Groups unrelated static helpers that share no state: string and map building shortcuts, an HTTP
 * method name to code mapping with a body check, Compose helpers that remember a value and then
 * end or start a replaceable group, vector path shortcuts, failure helpers that return an
 * exception for a throw statement, and closeResource, which releases several kinds of resources.
 * Each method works only on its arguments.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.sqlite.SQLite;

import com.yandex.div.internal.Assert;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.KotlinNothingValueException;

public abstract class StaticHelpers {

    /**
     * The second value is autoboxed; if both keys are equal the second put replaces the first.
     */
    public static void putBoxedAndInt(final HashMap params,
                                      final String firstKey, final Integer firstValue,
                                      int secondValue, final String secondKey) {
        params.put(firstKey, firstValue);
        params.put(secondKey, secondValue);
    }

    /**
     * Concatenates prefix and suffix and passes the result with target to the helper.
     */
    public static void forwardConcatToMbridge(String prefix,
                                              final String suffix, final String target) {
        com.mbridge.msdk.foundation.tools.q0.b(target, new StringBuilder(prefix).append(suffix).toString());
    }

    /**
     * Maps 1 to 6 to stage labels, e.g. 4 gives "SOURCE"; any other value gives the four-letter
     * string "null" from String.valueOf.
     */
    public static String stageName(int type) {
        return type == 1 ? "INITIALIZE" :
                type == 2 ? "RESOURCE_CACHE" :
                        type == 3 ? "DATA_CACHE" :
                                type == 4 ? "SOURCE" :
                                        type == 5 ? "ENCODE" :
                                                type == 6 ? "FINISHED" :
                                                        String.valueOf((Object) null);
    }

    /**
     * Matches names case-sensitively to codes 1 to 8, e.g. "POST" gives 2; null, or a name like
     * "get", is reported and 0 is returned if the report call returns.
     */
    public static int parseMethod(final String s) {
        if (s == null) {
            NullChecks.reportNull("Name is null");
        }
        else if (s.equals("GET")) {
            return 1;
        } else if (s.equals("POST")) {
            return 2;
        } else if (s.equals("PUT")) {
            return 3;
        } else if (s.equals("DELETE")) {
            return 4;
        } else if (s.equals("PATCH")) {
            return 5;
        } else if (s.equals("HEAD")) {
            return 6;
        } else if (s.equals("OPTIONS")) {
            return 7;
        } else if (s.equals("TRACE")) {
            return 8;
        } else {
            Logger2.reportError("No enum constant org.jsoup.Connection.Method.".concat(s));
        }
        return 0;
    }

    /**
     * Takes codes from parseMethod: 2 to 5 (POST, PUT, DELETE, PATCH) carry a body; 1, 6, 7 and 8
     * do not; any other value, including 0, throws NullPointerException via throw null.
     */
    public static boolean methodHasBody(int method) {
        switch (method) {
            case 1:
                return false;
            case 2:
            case 3:
            case 4:
            case 5:
                return true;
            case 6:
            case 7:
            case 8:
                return false;
            default:
                throw null;
        }
    }

    /**
     * Example: value 2, factor 3, base 10, divisor 2 gives (10 - 6) / 2 = 2.0; a zero divisor
     * gives infinity or NaN under float rules.
     */
    public static float subtractProductAndDivide(
            final float value, final float factor,
            final float base, final float divisor) {
        return (base - value * factor) / divisor;
    }

    /**
     * Example: value 10, offset 4, scale 3, max 15 gives min(18, 15) = 15; the product can
     * overflow before the cap applies.
     */
    public static int scaledDifferenceCapped(final int value, final int offset,
                                             final int scale, final int max) {
        return Math.min((value - offset) * scale, max);
    }

    /**
     * One step of a chained hash: the color's hash plus seed, times multiplier.
     */
    public static int hashColorStep(final int seed,
                                    final int multiplier, final long color) {
        return (Color.hashCode_impl(color) + seed) * multiplier;
    }

    /**
     * Order matters: the state is remembered inside the caller's open replaceable group, which
     * this then ends.
     */
    public static State rememberColorAndEndGroup(long color, final Composer composer,
                                                 final int changed) {
        final State state = SnapshotStateKt.rememberUpdatedState(Color.box_impl(color), composer, changed);
        composer.endReplaceableGroup();
        return state;
    }

    /**
     * The policy is remembered before a new replaceable group opens with groupKey; the caller must
     * end that group.
     */
    public static MeasurePolicy rememberTopStartBoxPolicy(final Alignment.Companion alignment, boolean propagateMinConstraints,
                                                          Composer composer, int changed, int groupKey) {
        final MeasurePolicy topStart = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), propagateMinConstraints, composer, changed);
        composer.startReplaceableGroup(groupKey);
        return topStart;
    }

    /**
     * Example: 3, 4, "x", "px" on an empty builder gives "3x4px"; the builder keeps the appended
     * text.
     */
    public static String appendIntPairAndBuild(final int first, final int second,
                                               final String separator, final String suffix,
                                               final StringBuilder sb) {
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Example: value 7 with "a", "b", "c", "d" gives "abc7d".
     */
    public static String concatWithInt(final int value, final String start, final String second,
                                       final String third, final String end) {
        final StringBuilder sb = new StringBuilder(start);
        sb.append(second);
        sb.append(third);
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /**
     * Lowercase hex with no padding, e.g. 255 appends "ff".
     */
    public static String appendHexAndBuild(final int value,
                                           final StringBuilder builder) {

        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    public static String joinWithChar(String first, final char separator,
                                      final String second) {
        return first + separator + second;
    }

    public static String concatThenChar(final String first, final String second,
                                        final char last) {
        return new StringBuilder(first).append(second).append(last).toString();
    }

    /**
     * The float is appended before s, opposite to parameter order, e.g. 1.5 and "x" append "1.5x".
     */
    public static String appendFloatAndBuild(final StringBuilder builder,
                                             final String s, final float n) {
        builder.append(n);
        builder.append(s);
        return builder.toString();
    }

    /**
     * The list is appended via its toString, e.g. "[1, 2]".
     */
    public static String appendListAndBuild(final StringBuilder builder,
                                            final List list, final String str) {
        builder.append(list);
        builder.append(str);
        return builder.toString();
    }

    /**
     * Same text as concatWithInt, but the builder is returned for more appends.
     */
    public static StringBuilder builderWithInt(final int value, final String start, final String second,
                                               final String third, final String end) {

        return new StringBuilder(start).append(second).append(third).append(value).append(end);
    }

    /**
     * The first four arguments are only null-checked and not appended; the builder starts with
     * content alone.
     */
    public static StringBuilder checkAndStartBuilder(final CharSequence first, final CharSequence second,
                                                     final CharSequence third, final CharSequence fourth,
                                                     final CharSequence content) {
        first.getClass();
        second.getClass();
        third.getClass();
        fourth.getClass();

        return new StringBuilder()
                .append(content);
    }

    /**
     * Draws two relative segments, then closes the subpath back to its start, and returns the
     * builder's node list.
     */
    public static List lineTwiceAndClose(final PathBuilder pathBuilder,
                                         final float relativeX, final float relativeY,
                                         final float relativeControlX, final float relativeControlY) {
        pathBuilder.lineToRelative(relativeX, relativeY);
        pathBuilder.lineToRelative(relativeControlX, relativeControlY);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Returns an exception only so callers can write a throw statement the compiler sees as ending
     * the path; it is reached only if the call returns.
     */
    public static KotlinNothingValueException sqliteFailure(final int code, final String message) {
        SQLite.throwSQLiteException(code, message);
        return new KotlinNothingValueException();
    }

    public static KotlinNothingValueException composeFailure(final String s) {
        ComposerKt.composeRuntimeError(s);
        return new KotlinNothingValueException();
    }

    /**
     * Drops the last n characters, e.g. "abc," with n 1 gives "abc"; n larger than the length
     * throws StringIndexOutOfBoundsException.
     */
    public static void trimEnd(final int n, final StringBuilder sb) {
        sb.setLength(sb.length() - n);
    }

    public static void putTwoInts(int n, final HashMap hashMap,
                                  final String s, final int n2,
                                  final String s2) {
        // The first value is autoboxed; equal keys leave only the second value.
        hashMap.put(s, n);
        hashMap.put(s2, n2);
    }

    /**
     * The failure message is s, then l, then s2.
     */
    public static void failWithLong(final long l, final String s, final String s2) {
        Assert.fail(new StringBuilder(s).append(l).append(s2).toString());
    }

    /**
     * Leaves the pen at (x + cornerRadius, y + halfStrokeWidth) without closing, so the caller can
     * continue the outline.
     */
    public static void moveAndDrawCorner(final PathBuilder pathBuilder,
                                         final float x, final float y,
                                         final float cornerRadius, final float halfStrokeWidth) {
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineToRelative(cornerRadius);
        pathBuilder.verticalLineToRelative(halfStrokeWidth);
    }

    /**
     * Close, cleanup
     * */
    public static void closeResource(final AutoCloseable closeable) {
        try {
            if (closeable instanceof AutoCloseable) {
                ((AutoCloseable) closeable).close();
                return;
            }
            // The common pool is never shut down, since shutdown does not stop it and waiting on
            // it would not end.
            if (closeable instanceof ExecutorService) {
                final ExecutorService executorService = (ExecutorService) closeable;
                if (executorService != ForkJoinPool.commonPool()) {
                    boolean shutdown = executorService.isTerminated();
                    if (!shutdown) {
                        executorService.shutdown();

                        boolean interrupted = false;
                        // Waits in one-day steps until termination; the first interrupt forces
                        // shutdownNow, later ones are absorbed.
                        while (!shutdown) {
                            try {
                                shutdown = executorService.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException ex) {
                                if (!interrupted) {
                                    executorService.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        // Restores the interrupt flag swallowed while waiting, so callers still
                        // see it.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
            if (closeable instanceof TypedArray) {
                ((TypedArray) closeable).recycle();
                return;
            }
            if (closeable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closeable).release();
                return;
            }
            if (closeable instanceof MediaDrm) {
                ((MediaDrm) closeable).release();
                return;
            }
            // Any other type, and also null (which no instanceof matches), ends here.
            ErrorThrowers.throwUnsupportedCloseable();
        } catch (Throwable t) {
            // Rethrows close failures unchanged, including checked ones.
            throw sneakyThrow(t);
        }
    }

    public static void requireThreeNonNull(final CharSequence charSequence, final CharSequence charSequence2,
                                           final CharSequence charSequence3) {
        // Each argument must be non-null, or NullPointerException is thrown.
        charSequence.getClass();
        charSequence2.getClass();
        charSequence3.getClass();
    }

    public static void sendConcat(final String prefix, final String suffix, final String target) {
        // Sends prefix plus suffix to target.
        MessageSink.send(target, new StringBuilder(prefix).append(suffix).toString());
    }

    public static void appendLongBetween(final StringBuilder sb, final String s, long l,
                                         final String value) {
        // Appends s, then l, then value, e.g. "id=", 5, ";" gives "id=5;".
        sb.append(s);
        sb.append(l);
        sb.append(value);
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
