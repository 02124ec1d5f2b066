/*
 * Lazily supplies the CreationExtras used to build a view model, taken from the store owner that
 * is resolved through the given lazy. It is meant to be passed wherever a Function0 producing
 * extras is expected.
 */
package unnamed;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class DefaultExtrasProvider extends LambdaBase implements Function0 {
    public final Lazy viewModelLazy;

    public DefaultExtrasProvider(Lazy viewModelLazy) {
        super(0);
        this.viewModelLazy = viewModelLazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt._access$viewModels$lambda_1(viewModelLazy);
        // An owner without a default factory yields CreationExtras.Empty instead, so callers still
        // get an extras object rather than null.
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
