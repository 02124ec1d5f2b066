/*
 * Fills a table at class load that is indexed by WorkInfo.State ordinal and holds 1 to 6. Ordinals
 * left unassigned stay 0, which a switch on the table sends to its default.
 */
package unnamed;

import androidx.work.WorkInfo;

// Maps WorkInfo.State ordinals to switch case indices.
public abstract class WorkStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[WorkInfo.State.values().length];
        try {
            // Each assignment is guarded on its own, so a constant missing at runtime leaves its
            // slot at 0 instead of failing class initialization.
            mapping[WorkInfo.State.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkInfo.State.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkInfo.State.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkInfo.State.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkInfo.State.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }

}
