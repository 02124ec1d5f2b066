/*
 * Runs one of three actions on a LoadingMediaPeriod, chosen by the action code fixed at
 * construction: finishing preparation, asking its callback to continue loading, or marking a retry
 * as pending.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final int action;
    public final LoadingMediaPeriod target;

    public DispatchRunnable2(LoadingMediaPeriod target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.target.finishPrepare();
                break;

            case 1:
                // A released period is skipped; getClass() fails fast with NullPointerException
                // when no callback is set.
                if (!this.target.released) {
                    PeriodCallback listener = this.target.callback;
                    listener.getClass();
                    listener.onContinueLoadingRequested(this.target);
                }
                break;

            default:
                this.target.retryPending = true;
                break;
        }
    }
}
