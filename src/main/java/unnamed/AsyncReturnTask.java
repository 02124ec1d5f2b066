/*
 * Holds one value and exposes it through three interfaces: run_2 and a forward it to static
 * helpers, while invoke only checks its argument.
 */
package unnamed;

import com.amazon.aps.shared.util.ApsAsyncUtil;

public final class AsyncReturnTask implements ApsAsyncUtil.ApsReturnRunnable, ResultCallback, yads.wm2 {
    public final Object value;

    public AsyncReturnTask(RequestOwner owner, Object value, long timeToLiveMillis) {
        this.value = value;
    }

    public AsyncReturnTask(Object value) {
        this.value = value;
    }

    @Override
    public Object run_2() {
        return ApsAsyncUtil.e(this.value);
    }

    @Override
    public void invoke(Object value) {
        ((PendingJob) value).getClass();
    }

    @Override
    public boolean a(yads.km2 key) {
        return yads.sm2.a(this.value, key);
    }
}
