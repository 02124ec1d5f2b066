/*
 * Runs one of two edits on an ItemListStore under its mutex: setting one item's checked flag, or
 * reloading the state on the IO dispatcher. The constructor chosen fixes the mode, and both paths
 * end by committing changes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

public class MutexLockedAction private constructor(
    private val mode: Int,
    private val owner: ItemListStore,
    private val index: Int,
    private val force: Boolean
) : suspend (CoroutineScope) -> Unit {

    public constructor(owner: ItemListStore, index: Int, force: Boolean) : this(0, owner, index, force)

    public constructor(owner: ItemListStore, force: Boolean) : this(1, owner, 0, force)

    override suspend fun invoke(scope: CoroutineScope) {
        // Mode 0 updates a single item, mode 1 reloads the whole state
        when (mode) {
            0 -> owner.mutex.withLock {
                owner.state.current().items[index].isChecked = force
                owner.commitChanges()
            }
            else -> owner.mutex.withLock {
                // The lock stays held during the IO load, so other locked edits wait for the
                // reload.
                val loaded = withContext(Dispatchers.IO) { owner.loadState(force) }
                owner.state.update(loaded)
                owner.commitChanges()
            }
        }
    }
}
