/*
 * Stateless BiHandler singleton whose accept never returns normally: it throws whatever
 * TypeChains.propagate builds from the first argument and ignores the second.
 */
package unnamed;

public final class FailingCallback implements BiHandler {
    public static final FailingCallback INSTANCE = new FailingCallback();

    static {
        Class<ChainTarget> innerType = ChainTarget.class;
        Class<ChainTarget> middleType = ChainTarget.class;
        ChainBuilder.register(TypeChains.wrap(ChainTarget.class, ChainBuilder.withIndex(TypeChains.wrap(middleType, ChainBuilder.withIndex(TypeChains.wrap(innerType, new ChainSeed(1)), 2)), 3)));
    }

    @Override
    public void accept(Object obj, Object extra) {
        throw TypeChains.propagate(obj);
    }
}
