/*
 * Holds a download session's active flag and a listener type for the paused or running state.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

// A signed-in session of the site; an info job ends it by clearing isActive
class DownloadSession {
    /**
     * AtomicBoolean makes a cleared flag visible to other threads at once; it starts true.
     */
    val isActive = AtomicBoolean(true)
}

class SessionHandle(val session: DownloadSession)

// What SessionRegistry.setAllPaused tells its listeners: whether downloads are running
fun interface ActiveStateListener {
    fun onActiveChanged(active: Boolean)
}
