/*
 * Defers one ViewBinder.bind call. The constructor captures the binder, context, triple, view,
 * index and callback, and each invoke repeats the same bind with those values and returns Unit.
 * Nothing is cleared afterward, so the action can run more than once.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewBindingAction extends ArityLambda implements Function0 {
    public final View view;
    public final ObjectTriple triple;
    public final ViewBinder binder;
    public final Integer index;
    public final BindingContext context;
    public final BindingCallback callback;

    public ViewBindingAction(ViewBinder binder, BindingContext context, ObjectTriple triple, View view, Integer index, BindingCallback callback) {
        super(0);
        this.view = view;
        this.triple = triple;
        this.binder = binder;
        this.index = index;
        this.context = context;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewBinder.bind(this.binder, this.context, this.triple, this.view, this.index, this.callback);
        return Unit.INSTANCE;
    }
}
