// Stand-in for an over-scroll bounce library (a decorator over a scroll view's adapter): the premium
// screen and the free offer dialog decorate their product strip with it. Here the strip keeps the
// platform's own over-scroll effect. Only what the app's files call.
package unnamed

import android.view.View

class ScrollViewOverScrollAdapter(val view: View)

class OverScrollBounceEffect(adapter: ScrollViewOverScrollAdapter) {
    init {
        adapter.view.overScrollMode = View.OVER_SCROLL_ALWAYS
    }
}
