/*
 * Produces a value chosen by index: index 27 yields a coroutine scope on the default dispatcher,
 * and every other index calls TraceMarker.mark(-1) and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class DefaultValueFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch of invoke and is fixed at construction.
     */
    public final int index;

    public DefaultValueFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 27:
                // A scope that is cancelled from the start
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
                CoroutineScopeKt.cancel(scope, null);
                return scope;
            default:
                TraceMarker.mark(-1);
                return Unit.INSTANCE;
        }
    }
}
