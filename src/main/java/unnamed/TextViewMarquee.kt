/*
 * Turns a TextView into a one-line marquee that scrolls without end.
 */
package unnamed

import android.text.TextUtils
import android.widget.TextView

/** Scrolls a single-line text that does not fit, endlessly (the settings rows' titles). */
fun TextView.enableMarquee() {
    setSingleLine()
    ellipsize = TextUtils.TruncateAt.MARQUEE
    // -1 repeats the marquee forever.
    marqueeRepeatLimit = -1
    // A marquee runs only while its view is selected, so selecting the view starts the scroll.
    isSelected = true
}
