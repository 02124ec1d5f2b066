/*
 * Tracks the last health state reported for one subchannel, starting as non-error IDLE, and
 * forwards changes to the load balancer. subchannel must be set before the first callback, because
 * the log line reads it.
 */
package unnamed;

import java.util.logging.Level;

public final class SubchannelHealthListener implements HealthListener {
    public final LoadBalancer balancer;
    public HealthState healthState;
    public Subchannel subchannel;

    public SubchannelHealthListener(LoadBalancer loadBalancer) {
        this.balancer = loadBalancer;
        this.healthState = HealthState.forNonError(ConnectivityState.IDLE);
    }

    @Override
    public final void onHealthChange(HealthState healthState) {
        LoadBalancer loadBalancer = this.balancer;
        LoadBalancer.log.log(Level.FINE, "Received health status {0} for subchannel {1}", new Object[]{healthState, this.subchannel.subchannel});
        this.healthState = healthState;
        // Only the listener of the currently selected address may update the state
        if (loadBalancer.addressIndex.isValid() && ((Subchannel) loadBalancer.subchannels.get(loadBalancer.addressIndex.getCurrentAddress())).healthListener == this) {
            loadBalancer.updateHealthCheckedState(this.subchannel);
        }
    }
}
