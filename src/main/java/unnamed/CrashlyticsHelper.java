package unnamed;

import com.google.firebase.Firebase;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public final class CrashlyticsHelper {
    /**
     * Built when the class loads. Language and country are taken from the default locale once, so
     * later locale changes are not reported.
     */
    // Null where Firebase is not set up (App sets it up from the options in the resources)
    public static final CrashlyticsHelper shared =
            FirebaseApp.getApps(AppHolder.getApp()).isEmpty() ? null : new CrashlyticsHelper();
    public final FirebaseCrashlytics crashlytics;

    public CrashlyticsHelper() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE);
        this.crashlytics = crashlytics;
        Locale locale = Locale.getDefault();
        crashlytics.setCustomKey("language", locale.getLanguage());
        crashlytics.setCustomKey("country", locale.getCountry());
    }

    // Drops the leading CrashlyticsManager frames, or only the first frame when there are none.
    public static StackTraceElement[] trimStackTrace(StackTraceElement[] elements) {
        for (StackTraceElement element : elements) {
            String className = element.getClassName();
            // A frame matches when its class name contains CrashlyticsManager.
            if (className.contains("CrashlyticsManager")) {
                ArrayList list = new ArrayList<>();
                int copying = 0;
                // Skips only the leading matching frames and keeps everything from the first
                // non-matching one. For example, [Manager, Manager, A, Manager, B] gives [A,
                // Manager, B].
                for (StackTraceElement frame : elements) {
                    if (copying != 0) {
                        list.add(frame);
                    } else {
                        String frameClassName = frame.getClassName();
                        if (!frameClassName.contains("CrashlyticsManager")) {
                            list.add(frame);
                            copying = 1;
                        }
                    }
                }
                return (StackTraceElement[]) list.toArray(new StackTraceElement[0]);
            }
        }
        // With no matching frame, only the first frame is dropped; an empty array stays empty.
        return (StackTraceElement[]) java.util.Arrays.copyOfRange(elements, Math.min(1, elements.length), elements.length);
    }

    /**
     * Records to Crashlytics first, then to the local log.
     */
    public final void recordException(Throwable exception) {
        this.crashlytics.recordException(exception);
        LogTarget target = LogTarget.DEFAULT;
        AppLogger.logException(exception);
    }

    /**
     * Breadcrumbs for the next crash report, and the local log.
     */
    public static void log(String message) {
        AppLogger.log(message);
        if (shared != null) {
            shared.crashlytics.log(message);
        }
    }

    public static void logWarning(String message) {
        log("W: " + message);
    }
}
