/*
 * Static helpers that fold small sums, string building, map and bundle construction, and logging
 * into single calls. Several of them add the result of a library sizing call to plain ints. None
 * keeps state; each works only on its arguments and the library calls it makes.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzeae;
import com.google.android.gms.internal.ads.zzeh;
import com.google.android.gms.internal.ads.zzier;
import com.google.android.gms.internal.consent_sdk.zzpv;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.play_billing.zzep;
import com.ironsource.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public abstract class MessageUtils {
    /**
     * Int additions wrap on overflow; the other sum helpers behave the same way.
     */
    public static int sumFive(int first, int second, int third, int fourth, int fifth) {
        return first + second + third + fourth + fifth;
    }

    public static int sumWithAdsSize(int value, int first, int second) {
        return zzier.zzF(value) + first + second;
    }

    /**
     * Integer division truncates toward zero before doubling, so (7, 2, 1) gives 3 + 3 + 1 = 7; a
     * divisor of 0 throws ArithmeticException.
     */
    public static int doubleQuotientPlus(int dividend, int divisor, int addend) {
        int quotient = dividend / divisor;
        return quotient + quotient + addend;
    }

    public static int sumWithConsentSize(int value, int first, int second) {
        return zzpv.zzC(value) + first + second;
    }

    /**
     * Counts the characters of the decimal form, minus sign included, so (-42, 1) gives 3 + 1 = 4.
     */
    public static int digitCountPlus(int value, int addend) {
        return String.valueOf(value).length() + addend;
    }

    public static int sumWithMeasurementSize(int value, int first, int second) {
        return zzada.zzE(value) + first + second;
    }

    public static int sumFourWithMeasurementSize(int value, int first, int second, int third) {
        return zzada.zzE(value) + first + second + third;
    }

    /**
     * Multiplies before dividing, then raises the result to at least minimum; (10, 3, 4, 1, 0)
     * gives 30 / 4 = 7, plus 1 = 8.
     */
    public static int maxOfScaled(int value, int multiplier, int divisor, int addend, int minimum) {
        return Math.max((value * multiplier) / divisor + addend, minimum);
    }

    public static int lengthPlus(int first, int second, String text) {
        return text.length() + first + second;
    }

    /**
     * The Long start is unboxed, so a null start throws NullPointerException; the division
     * truncates, so (1000L, 3500, 1000) gives 2.
     */
    public static long elapsedPer(Long start, long end, long unit) {
        return (end - start.longValue()) / unit;
    }

    public static Bundle makeBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The parcel is recycled after its binder is read, so the caller must not use it afterwards.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * The key is the view's Z value boxed as a Float, the same key putViewList stores under, so
     * views with equal Z share one entry.
     */
    public static Object getByViewKey(View view, HashMap map) {
        return map.get(view.getZ());
    }

    /**
     * The enum's name, the index and the list go to zzh.zza before the element at position is
     * returned; index and position are separate arguments and need not match.
     */
    public static Object getLogged(zzbk key, int index, List list, int position) {
        zzh.zza(key.name(), index, list);
        return list.get(position);
    }

    public static String concatWithNumber(int number, String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).append(number).toString();
    }

    /**
     * Appends into the caller's builder, which keeps the added text and number after the call.
     */
    public static String appendLong(long value, String text, StringBuilder sb) {
        sb.append(text);
        sb.append(value);
        return sb.toString();
    }

    public static String stringWithError(String text, Throwable error) {
        return new StringBuilder(text).append(error).toString();
    }

    /**
     * An empty array yields an empty string, and a single element comes back with no comma.
     */
    public static String joinWithComma(CharSequence[] sequences) {
        StringBuilder sb = new StringBuilder();
        if (sequences.length > 0) {
            sb.append(sequences[0]);
            for (int i = 1; i < sequences.length; i++) {
                sb.append((CharSequence) ",");
                sb.append(sequences[i]);
            }
        }
        return sb.toString();
    }

    /**
     * capacity only sizes the initial buffer and does not limit the length.
     */
    public static StringBuilder newBuilderOf(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third);
    }

    /**
     * If the two keys are equal, the second value replaces the first and the map holds one entry.
     */
    public static HashMap newMapOf(String firstKey, String firstValue, String secondKey, String secondValue) {
        HashMap map = new HashMap();
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        return map;
    }

    public static JSONObject toJsonObject(String key, com.applovin.impl.h5 source) {
        return source.a(key, new JSONObject());
    }

    public static void logAdsMessage(int capacity, int number, String text, String tag) {
        zzeh.zzc(tag, new StringBuilder(capacity).append(text).append(number).toString());
    }

    /**
     * Like appendLong, this changes the caller's builder before logging its full contents.
     */
    public static void logAppended(int number, String text, String tag, StringBuilder sb) {
        sb.append(text);
        sb.append(number);
        zzeh.zzc(tag, sb.toString());
    }

    public static void putViewList(View view, HashMap map, ArrayList list) {
        map.put(view.getZ(), list);
    }

    public static void recordTime(String key, zzeae tracker) {
        tracker.zzf(key, zzt.zzk().currentTimeMillis());
    }

    /**
     * A null suffix is logged as the word null, because String.valueOf turns it into that text.
     */
    public static void logConcat(String suffix, String prefix, String tag) {
        zzeh.zzc(tag, prefix.concat(String.valueOf(suffix)));
    }

    public static void logInfo(String first, String second, String third, String tag) {
        Logger.i(tag, new StringBuilder(first).append(second).append(third).toString());
    }

    /**
     * optBoolean gives false for a missing key, so a missing key matches only an expected false; a
     * null expected throws NullPointerException.
     */
    public static boolean jsonBooleanEquals(JSONObject json, String key, Boolean expected) {
        return expected.equals(json.optBoolean(key));
    }

    public static int sumWithBillingSize(int value, int first, int second) {
        return zzep.zzC(value) + first + second;
    }

    public static int sumFourWithAdsSize(int value, int first, int second, int third) {
        return zzier.zzF(value) + first + second + third;
    }
}
