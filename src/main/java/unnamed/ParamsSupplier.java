/*
 * Provider whose get pairs the default executor holder with a fresh value from the source, wrapped
 * in a new ParamsBundle with 0 as first argument on each call.
 */
package unnamed;

public final class ParamsSupplier implements Provider3 {
    public final InstanceSource source;

    public ParamsSupplier(ContextProvider source) {
        this.source = source;
    }

    @Override
    public final ParamsBundle get() {
        ExecutorHolder holder = ExecutorFactory.defaultHolder;
        mod.h(holder);
        ParamsSource params = (ParamsSource) this.source.get();
        return new ParamsBundle(0, holder, params);
    }
}
