/*
 * Defers one call on the flow executor until run: action 0 calls d, any other value calls e, each
 * with the captured component, context, callback and JSON. All six fields are set once in the
 * constructor and never changed, so the runnable can be queued and run later on another thread.
 */
package unnamed;

import com.zmaticoo.sdk.flow.components.IComponent;

import org.json.JSONObject;

public final class ComponentRunnable implements Runnable {
    /**
     * 0 selects d; every other value selects e.
     */
    public final int action;

    public final com.zmaticoo.sdk.flow.executor.c executor;

    public final IComponent component;

    public final com.zmaticoo.sdk.flow.context.a context;

    public final IComponent.ComponentCallback callback;

    public final JSONObject json;

    public ComponentRunnable(com.zmaticoo.sdk.flow.executor.c executor, IComponent component,
                             com.zmaticoo.sdk.flow.context.a context, IComponent.ComponentCallback callback,
                             JSONObject json, int action) {
        this.action = action;
        this.executor = executor;
        this.component = component;
        this.context = context;
        this.callback = callback;
        this.json = json;
    }

    @Override
    public final void run() {
        int action = this.action;
        JSONObject json = this.json;
        IComponent.ComponentCallback callback = this.callback;
        com.zmaticoo.sdk.flow.context.a context = this.context;
        IComponent component = this.component;
        com.zmaticoo.sdk.flow.executor.c executor = this.executor;
        switch (action) {
            case 0:
                executor.d(component, context, callback, json);
                return;
            default:
                executor.e(component, context, callback, json);
                return;
        }
    }
}
