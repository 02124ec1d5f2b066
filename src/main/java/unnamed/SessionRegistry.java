package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SessionRegistry {
    public static final ArrayList sessions;

    static {
        sessions = new ArrayList();
    }

    /**
     * Runs under the list's own monitor, so changes made while holding that same lock cannot
     * interleave. Each entry receives the inverse of paused.
     */
    public static void setAllPaused(boolean paused) {
        ArrayList list = sessions;
        synchronized (list) {
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else {
                    ((DownloadInfoCallback) iterator.next()).a.w.b(!paused);
                }
            }
        }
    }
}
