/*
 * Listens for telephony display-info changes and reduces each change to one of two codes, which it
 * passes to the owning NetworkTypeObserver.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {

    public final NetworkTypeObserver owner;

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int type = info.getOverrideNetworkType();
        // The override is treated as 5G only for the two NSA forms (regular and mmWave) and for NR
        // Advanced; every other override value, including none, counts as the other case.
        boolean nr = type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE || type == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
        // 10 is reported for these NR overrides and 5 for all others.
        owner.onNetworkTypeChanged(nr ? 10 : 5);
    }

    public DisplayInfoCallback(NetworkTypeObserver owner) {
        this.owner = owner;
    }
}
