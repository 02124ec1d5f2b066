/*
 * Bundles state for one holder. The constructor sets three retries and settings built from false,
 * then builds the loader from a LambdaGroup that is given this holder itself.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StateHolder3 {
    public StateSettings settings;
    public MultiActionFunction loader;

    public final DelayContinuation3 scheduler = new DelayContinuation3(2, null);
    public Function2 onAction = new LambdaGroup(7);
    public ServerErrorPredicate cache = new ServerErrorPredicate();

    public int retryCount;

    // Constructor
    public StateHolder3() {
        StateSettings settings = new StateSettings(false);
        int retryCount = 3;

        this.retryCount = retryCount;
        this.settings = settings;

        // Built after retryCount and settings are assigned, so the holder passed in already has
        // those fields set.
        LambdaGroup action = new LambdaGroup(this);
        MultiActionFunction loader = new MultiActionFunction(action, 3);
        this.loader = loader;
    }
}
