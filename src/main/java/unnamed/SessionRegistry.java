/*
 * Keeps process-wide lists of session handles and active-state listeners, and broadcasts a pause
 * change to every registered listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class SessionRegistry {
    public static final ArrayList<SessionHandle> sessions;
    // The screens that show whether downloads run (HomeViewModel's DownloadInfoCallback)
    public static final ArrayList<ActiveStateListener> listeners = new ArrayList<>();

    static {
        sessions = new ArrayList();
    }

    public static void setAllPaused(boolean paused) {
        ArrayList list = listeners;
        // Iteration holds the list's lock, so code that adds or removes listeners must lock the
        // same list. Each listener receives the inverse flag, so pausing reports false.
        synchronized (list) {
            Iterator iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else {
                    ((ActiveStateListener) iterator.next()).onActiveChanged(!paused);
                }
            }
        }
    }
}
