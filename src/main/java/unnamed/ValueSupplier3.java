/*
 * Builds one of two objects on demand from a ListenerHolder value and a Provider2 result. The
 * constructor used, told apart only by argument order, fixes kind. Every get call runs the
 * construction again, so nothing is cached here.
 */
package unnamed;

import android.content.Context;

public final class ValueSupplier3 implements ExtendedCallback2 {
    public final int kind;
    public final Provider2 provider;
    public final ListenerHolder source;

    public ValueSupplier3(ListenerHolder listenerHolder, Provider2 provider2) {
        this.kind = 0;
        this.source = listenerHolder;
        this.provider = provider2;
    }

    public ValueSupplier3(Provider2 provider2, ListenerHolder listenerHolder) {
        this.kind = 1;
        this.provider = provider2;
        this.source = listenerHolder;
    }

    @Override
    public final Object get() {
        final int kind = this.kind;
        ListenerHolder source = this.source;
        Supplier2 supplier = this.provider;
        switch (kind) {
            case 0: {
                // Kind 0 reads the Context from the holder and the Scope from the provider; kind 1
                // reverses this and takes the Scope from the holder.
                Context location = (Context)source.value;
                Scope scope = (Scope)supplier.get();
                // These getClass() calls act as null checks, throwing NullPointerException before
                // the store is built.
                location.getClass();
                scope.getClass();
                return ApplicationProvider.createAppCacheStore(
                        DispatcherHolder.DEFAULT,
                        new HostCallbacks(new MultiLambda(18)),
                        CoroutineScopeFactory.create(scope),
                        new BooleanSupplier(location, 0)
                );
            }
            default: {
                LocationServicePermissionsRequestActivity permissionsActivity = (LocationServicePermissionsRequestActivity)supplier.get();
                Scope scope = (Scope)source.value;
                return new SourceBinding(permissionsActivity, scope);
            }
        }
    }
}
