/*
 * Adapts two function objects to mh6: b forwards its value to oneArgFunction, and d forwards the
 * scope and value to twoArgFunction, returning each result unchanged.
 */
package unnamed;

public final class FunctionAdapter implements mh6 {
    public final mn2 twoArgFunction;
    public final ym2 oneArgFunction;

    public FunctionAdapter(mn2 twoArgFunction, ym2 oneArgFunction) {
        this.twoArgFunction = twoArgFunction;
        this.oneArgFunction = oneArgFunction;
    }

    @Override
    public final Object b(Object obj) {
        return this.oneArgFunction.invoke(obj);
    }

    @Override
    public final Object d(oh6 scope, Object obj) {
        return this.twoArgFunction.invoke(scope, obj);
    }
}
