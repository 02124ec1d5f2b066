/*
 * Gives each screen one setup order once its view exists (setupViews, setupView, bindObservers,
 * bindListeners), plus helpers that collect a flow only while the view is at least started.
 * Collection stops when the view stops and begins again with a new collect when it starts, so a
 * cold flow replays from its beginning.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The base of the app's screens: inflates [layoutId], then sets the views up and binds the view
 * model. The screens name these steps differently; each name is a hook here.
 */
abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    abstract val layoutId: Int

    /** The host activity, which opens the screens. */
    val navigator: Navigator get() = requireActivity() as Navigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupView()
        bindObservers()
        bindListeners()
    }

    open fun setupViews() {}

    open fun setupView() {}

    open fun bindObservers() {}

    open fun bindListeners() {}

    /** Delivers the values of [source] to [block] while the view is started. */
    fun <T> observe(source: FlowSource<T>, block: (T) -> Unit) {
        // Tied to the view's lifecycle, not the fragment's, so collection ends when the view is
        // destroyed, even if the fragment stays on the back stack. Call it only while a view
        // exists, since viewLifecycleOwner throws otherwise.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                source.flow.collect { block(it) }
            }
        }
    }

    /** As [observe], but a failing stream just ends. */
    fun <T> observeIgnoreError(source: FlowSource<T>, block: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // catch swallows the error and completes the flow, which stays ended until the
                // next start collects it again.
                source.flow.catch { }.collect { block(it) }
            }
        }
    }

    fun <T> observeState(source: FlowSource<T>, block: (T) -> Unit) = observe(source, block)

    fun <T> observeEvent(source: FlowSource<T>, block: (T) -> Unit) = observeIgnoreError(source, block)
}
