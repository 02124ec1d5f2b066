/*
 * Adapts one class to several callback interfaces, with the int given to the constructor choosing
 * which branch each callback method takes. `apply` turns strings into numbers or pulls a name out
 * of a `Param`, and `fromBundle` rebuilds player values (ratings, playback errors and parameters,
 * command sets, position info) from a `Bundle`. Static helpers read platform fields, cast, or
 * throw exceptions whose messages are built by concatenation. Nothing ties a `type` value to the
 * interface it is used through, so each method treats unlisted values as its default.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.media.MediaParser;
import android.os.Bundle;
import android.text.PrecomputedText;

import androidx.arch.core.util.Function;
import androidx.work.impl.utils.PreferenceUtils;

import com.fasterxml.jackson.core.JsonParseException;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.util.Assertions;
import com.smaato.sdk.core.errorreport.Report;
import com.smaato.sdk.core.remoteconfig.publisher.Param;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import io.appmetrica.analytics.impl.E0;
import io.appmetrica.analytics.impl.Pd;
import io.appmetrica.analytics.impl.Yd;

import java.util.ArrayList;

public final class DispatchAdapter implements Yd, Bundleable.Creator, Function, Callback, CheckedFunction, Predicate, com.smaato.sdk.core.util.fi.Function {
    // Selects which of the implemented callbacks this instance performs
    public final int type;

    /**
     * No range check is made, and the value is fixed for the object's lifetime, so every later
     * call on this instance follows the same branch.
     */
    public DispatchAdapter(int i) {
        this.type = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Function
    public Object apply(Object obj) {
        // Any value not listed, including values meant for other interfaces, lands in the default
        // branch and casts the argument to `Param`. Cases 23 and 24 throw `NumberFormatException`
        // on malformed text; for example "1.5" gives a boxed `Float` of 1.5.
        switch (this.type) {
            case 15:
                return PreferenceUtils.a((Long) obj);
            case 22:
                return RegistryXmlParser.b((String) obj);
            case 23:
                return Float.parseFloat((String) obj);
            case 24:
                return Integer.parseInt((String) obj);
            case 25:
                return RegistryXmlParser.a((String) obj);
            case 27:
                return ((Param) obj).getName();
            default:
                return Report.a((Param) obj);
        }
    }

    @Override
    public io.appmetrica.analytics.impl.el a(E0 e0) {
        // Type 4 takes the first helper, and every other value takes the second.
        switch (this.type) {
            case 4:
                return Pd.a(e0);
            default:
                return Pd.b(e0);
        }
    }

    @Override
    public ExtractorFactory[] createExtractors() {
        // A fresh one-element array is built on each call, whatever `type` holds.
        return new ExtractorFactory[]{new ProgressiveExtractor()};
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        Rating rating;
        switch (this.type) {
            case 6:
                // A missing rating-type key reads as -1 and fails the check with
                // `IllegalArgumentException`. A stored value of -1.0f is treated as unset and
                // gives the no-argument rating.
                Assertions.checkArgument(bundle.getInt(Rating.b, -1) == 1);
                float f = bundle.getFloat(PercentageRating.d, -1.0f);
                return f == -1.0f ? new PercentageRating() : new PercentageRating(f);
            case 7:
                return new PlaybackException(bundle);
            case 8:
                // Missing keys default to 1.0f for both values.
                return new PlaybackParameters(bundle.getFloat(PlaybackParameters.c, 1.0f), bundle.getFloat(PlaybackParameters.d, 1.0f));
            case 9:
                ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Player.Commands.c);
                // An absent list returns the shared empty set instead of building an empty one.
                if (integerArrayList == null) {
                    return Player.Commands.EMPTY;
                }
                Player.Commands.Builder builder = new Player.Commands.Builder();
                for (int i = 0; i < integerArrayList.size(); i++) {
                    // Unboxing means a null element in the list would throw
                    // `NullPointerException`.
                    builder.add(integerArrayList.get(i).intValue());
                }
                return builder.build();
            case 10:
                int i2 = bundle.getInt(Player.PositionInfo.b, 0);
                Bundle bundle2 = bundle.getBundle(Player.PositionInfo.c);
                // Both uid arguments are null, and a missing nested bundle gives a null media
                // item. The first two ints and both longs default to 0, and the last two ints
                // default to -1.
                return new Player.PositionInfo(null, i2, bundle2 == null ? null : (MediaItem) MediaItem.CREATOR.fromBundle(bundle2), null, bundle.getInt(Player.PositionInfo.d, 0), bundle.getLong(Player.PositionInfo.e, 0), bundle.getLong(Player.PositionInfo.f, 0), bundle.getInt(Player.PositionInfo.g, -1), bundle.getInt(Player.PositionInfo.h, -1));
            default:
                // The stored rating type selects the creator: 0 heart, 1 percentage, 2 star, 3
                // thumb. For example, 2 decodes through `StarRating.CREATOR`. Any other value goes
                // to `Errors.raise`, and if that returns, the result is null.
                int i3 = bundle.getInt(Rating.b, -1);
                if (i3 == 0) {
                    rating = (Rating) HeartRating.CREATOR.fromBundle(bundle);
                } else if (i3 == 1) {
                    rating = (Rating) PercentageRating.CREATOR.fromBundle(bundle);
                } else if (i3 == 2) {
                    rating = (Rating) StarRating.CREATOR.fromBundle(bundle);
                } else if (i3 != 3) {
                    Errors.raise(Texts.concat(i3, "Unknown RatingType: "));
                    rating = null;
                } else {
                    rating = (Rating) ThumbRating.CREATOR.fromBundle(bundle);
                }
                return rating;
        }
    }

    public static long getTimeMicros(MediaParser.SeekPoint seekPoint) {
        return seekPoint.timeMicros;
    }

    public static SigningInfo getSigningInfo(PackageInfo packageInfo) {
        return packageInfo.signingInfo;
    }

    public static MediaParser.InputReader asInputReader(Object obj) {
        return (MediaParser.InputReader) obj;
    }

    public static void throwIllegalState(int i, String message) {
        // The int is appended as a decimal number; for example, message "index " with 5 gives
        // "index 5".
        throw new IllegalStateException(new StringBuilder(message).append(i).toString());
    }

    public static void throwIllegalArgument(int i, String message, Object obj) {
        // The int is appended as a character, not as a number, so 39 adds an apostrophe after
        // `obj`.
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append((char) i).toString());
    }

    public static void throwNotSet(Object obj) {
        throw new IllegalStateException(obj + " must be set");
    }

    public static void throwArgumentError(Object obj, Object obj2, Object obj3, Object obj4, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append(obj2).append(obj3).append(obj4).toString());
    }

    public static void throwStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        // Null arguments render as "null", and the given throwable is kept as the cause.
        throw new IllegalStateException(String.valueOf(obj) + obj2 + obj3, th);
    }

    public static void appendAndThrowState(Object obj, StringBuilder stringBuilder) {
        // The caller's builder is changed before the throw, so it keeps the added separator and
        // value.
        stringBuilder.append(", ");
        stringBuilder.append(obj);
        throw new IllegalStateException(stringBuilder.toString().toString());
    }

    /**
     * The message is `literal` followed by both objects, and `src` is passed to the exception's
     * constructor.
     */
    public static void throwJsonParse(String literal, Object obj, Object obj2, JsonSource src) {
        // JsonParseException is checked; it is rethrown without being declared
        throw sneakyThrow(new JsonParseException(src, new StringBuilder(literal).append(obj).append(obj2).toString()));
    }

    public static void throwArgumentErrorTriple(String message, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(message).append(obj).append(obj2).append(obj3).toString());
    }

    public static boolean isPrecomputedText(Object obj) {
        return obj instanceof PrecomputedText;
    }

    @Override // com.smaato.sdk.core.util.fi.Predicate
    public boolean test(Object obj) {
        // Every `type` value shares this one predicate body.
        return Report.b((Param) obj);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
