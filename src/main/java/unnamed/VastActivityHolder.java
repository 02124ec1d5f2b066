/*
 * Holds one final reference to a com.ralrero.iab.vast.activity.e object.
 */
package unnamed;

public final class VastActivityHolder {
    public final com.ralrero.iab.vast.activity.e activity;

    public VastActivityHolder(com.ralrero.iab.vast.activity.e activity) {
        this.activity = activity;
    }
}
