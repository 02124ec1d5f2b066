/*
 * Holds MRAID orientation settings, an allow-change flag and a forced orientation code, and
 * renders both as text.
 */
package unnamed;

public final class MraidOrientationProperties {
    public boolean allowOrientationChange;
    public int forceOrientation;

    @Override
    public final String toString() {
        String str;
        StringBuilder builder = new StringBuilder();
        builder.append("MRAIDOrientationProperties{allowOrientationChange=");
        builder.append(this.allowOrientationChange);
        builder.append(", forceOrientation=");
        int orientation = this.forceOrientation;
        // Codes 0, 1 and 2 print as portrait, landscape and none; any other code prints as error.
        if (orientation == 0) {
            str = "portrait";
        } else if (orientation != 1) {
            str = orientation != 2 ? "error" : "none";
        } else {
            str = "landscape";
        }
        return builder.append(str).append('}').toString();
    }
}
