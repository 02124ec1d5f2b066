/*
 * Holds the sale banner's display state as one observable value.
 */
package unnamed

/** The lifetime-sale banner: hidden, or its timer's end. */
class SaleTimerHolder {
    /**
     * Starts hidden until something posts a timer end.
     */
    val state = ObservableValue(SaleTimerHidden)
}

/** The sale banner is not shown. */
object SaleTimerHidden
