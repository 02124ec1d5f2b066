/*
 * Function0 that measures elapsed time since startTime in one of two ways, chosen by kind. Kind 0
 * stores a load duration on a LoadTimer, measured with SystemClock.elapsedRealtime. Any other kind
 * builds a "<name> took <millis> ms" message, measured with wall-clock time. startTime must come
 * from the same clock as the branch that will use it.
 */
package unnamed;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimedAction extends LambdaBase implements Function0 {
    public final int kind;
    public final long startTime;
    public final Object target;

    public TimedAction(Object obj, long j, int i) {
        super(0);
        this.kind = i;
        this.target = obj;
        this.startTime = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        long j = this.startTime;
        Object obj = this.target;
        switch (i) {
            case 0:
                LoadTimer timer = (LoadTimer) obj;
                // Only the first invocation records a duration; later calls keep the stored value.
                if (timer.loadDuration == null) {
                    EmptyHandler emptyHandler = DurationValue.COMPANION;
                    // elapsedRealtime keeps counting while the device sleeps and is not affected
                    // by wall-clock changes.
                    long elapsedRealtime = SystemClock.elapsedRealtime() - j;
                    timer.loadDuration = new DurationValue(NetworkErrorChecker.toDuration(elapsedRealtime, TimeUnitKind.MILLISECONDS));
                }
                return Unit.a;
            default:
                StringBuilder sb = new StringBuilder();
                sb.append((String) obj);
                sb.append(" took ");
                // For example, target "init", startTime 1000 and a current time of 1250 give the
                // text "init took " followed by 250 and " ms".
                return MessageFormatter.finishWithLong(System.currentTimeMillis() - j, " ms", sb);
        }
    }
}
