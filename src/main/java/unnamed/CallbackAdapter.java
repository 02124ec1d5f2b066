/*
 * Bundles many small callbacks into one class, with the kind field choosing what each interface
 * method does. The behaviours are logging consumed values, mapping campaign and impression data,
 * filtering ID3 frames, validating non-negative longs and testing flags or installation results.
 * Every dispatch reads the same kind, so an instance behaves as intended only through the
 * interface its kind was chosen for; other methods fall to their default branch. Static helpers
 * build IllegalArgumentException messages and rethrow a cause wrapped in an undeclared
 * IOException.
 */
package unnamed;

import android.net.http.HttpEngine;
import android.text.TextUtils;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.firebase.inappmessaging.internal.InstallationIdResult;
import com.google.firebase.inappmessaging.internal.Logging;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpression;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.CampaignImpressionList;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.yandex.div.internal.parser.ValueValidator;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class CallbackAdapter
   implements Id3Decoder.FramePredicate,
   FormatSelector,
   androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate,
   Function4,
   ElementConsumer,
   ElementPredicate,
   CheckedAction,
   INativeTokenGeneratorListener,
   ValueValidator {
   /**
    * Fixed at construction. accept, apply, evaluate and test each switch on it, and a kind not
    * listed in a switch takes that method's default branch.
    */
   public final int kind;

   public CallbackAdapter(int kind) {
      super();
      this.kind = kind;
   }

   public static HttpEngine asHttpEngine(Object engine) {
      return (HttpEngine) engine;
   }

   /**
    * The message is prefix, then value, then suffix cast to a char. For prefix "size: ", value 7
    * and suffix 41, the message is "size: 7)".
    */
   public static void throwIllegalArgument(int suffix, String prefix, Object value) {
      String message = new StringBuilder(prefix).append(value).append((char) suffix).toString();
      throw new IllegalArgumentException(message);
   }

   // Throws a checked IOException without declaring it.
   public static void throwAsIOException(Throwable cause) {
      try {
         throw new IOException(cause);
      } catch (Throwable thrown) {
         // The catch receives the IOException just created, so callers see an IOException whose
         // cause is the argument, rethrown by sneakyThrow without a throws clause.
         throw sneakyThrow(thrown);
      }
   }

   public static void failIllegalArgument(int suffix, String prefix, Object value) {
      String message = new StringBuilder(prefix).append(value).append((char) suffix).toString();
      throw new IllegalArgumentException(message.toString());
   }

   @Override
   public final void accept(Object value) {
      switch (this.kind) {
         case 12:
            Logging.logd("Event Triggered: " + (String) value);
            break;
         case 14:
            Logging.logi("App foreground rate limited ? : " + (Boolean) value);
            break;
         case 17:
            FetchEligibleCampaignsResponse fetched = (FetchEligibleCampaignsResponse) value;
            Locale locale = Locale.US;
            Logging.logi("Successfully fetched " + fetched.getMessagesList().size() + " messages from backend");
            break;
         case 18:
            Logging.logw("Service fetch error: " + ((Throwable) value).getMessage());
            break;
         case 20:
            Logging.logw("Cache write error: " + ((Throwable) value).getMessage());
            break;
         case 22:
            Logging.logw("Impression store read fail: " + ((Throwable) value).getMessage());
            break;
         case 24:
            FetchEligibleCampaignsResponse cached = (FetchEligibleCampaignsResponse) value;
            Logging.logd("Fetched from cache");
            break;
         case 25:
            Logging.logw("Cache read error: " + ((Throwable) value).getMessage());
            break;
         default:
            // Any kind not listed above lands here and casts the value to Throwable, so a
            // non-Throwable value fails with ClassCastException.
            Logging.logw("Impressions store read fail: " + ((Throwable) value).getMessage());
      }
   }

   @Override
   public final Object apply(Object value) {
      Object result;
      switch (this.kind) {
         case 9:
            result = ((CampaignImpressionList) value).getAlreadySeenCampaignsList();
            break;
         case 10:
            List sources = (List) value;
            // A null list is rejected with "source is null" before it is wrapped in an
            // IterableObservable.
            NullChecks.requireNonNull(sources, "source is null");
            result = new IterableObservable((List) sources);
            break;
         case 11:
            result = ((CampaignImpression) value).getCampaignId();
            break;
         default:
            // Any other kind maps an incoming Throwable to the shared EmptyCompletable, so the
            // error itself is not passed on.
            Throwable error = (Throwable) value;
            result = EmptyCompletable.INSTANCE;
      }

      return result;
   }

   @Override
   public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
      boolean matches = false;
      switch (this.kind) {
         // Kinds 6 and 7 reject every ID3 frame; all other kinds defer to the decoder's own frame
         // check.
         case 6:
         case 7:
            break;
         default:
            matches = androidx.media3.extractor.metadata.id3.Id3Decoder.a(majorVersion, id0, id1, id2, id3);
      }

      return matches;
   }

   @Override
   public final boolean isValid(Object value) {
      boolean valid = false;
      // The value is unboxed through Long, so -1 fails while 0 and above pass. A null value or a
      // boxed Integer throws instead of returning false.
      if ((long)value >= 0L) {
         valid = true;
      }

      return valid;
   }

   @Override
   public final void onReady(String token) {
      InMemoryTokenStorage.a(token);
   }

   @Override
   public final void run() {
      // Logs the same message whatever the kind.
      Logging.logd("Wrote to cache");
   }

   @Override
   public final boolean test(Object value) {
      boolean negated = false;
      boolean result = false;
      switch (this.kind) {
         // Kind 15 and the default branch both return true only for a false flag, acting as a
         // negation.
         case 15:
            boolean flag = (Boolean)value;
            if (!flag) {
               negated = true;
            }

            result = negated;
            break;
         case 16:
            InstallationIdResult idResult = (InstallationIdResult)value;
            // True only when the string from a() and the token from b() are both non-empty;
            // TextUtils.isEmpty also counts null as empty.
            if (!TextUtils.isEmpty(idResult.a())) {
               if (!TextUtils.isEmpty(idResult.b().getToken())) {
                  result = true;
               }
            }
            break;
         default:
            boolean other = (Boolean)value;
            if (!other) {
               result = true;
            }
      }

      return result;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
