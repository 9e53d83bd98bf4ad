/*
 * Zero-argument function whose kind chooses the result: kind 0 returns
 * owner.provider.source.current(), and any other kind returns the value field of the StateSnapshot
 * held by owner.lazyState.
 */
package unnamed;

public final class LazyAccessor extends LambdaBase implements wm2 {
    public final AccessorHost owner;
    public final int kind;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AccessorHost owner = this.owner;
        switch (kind) {
            case 0:
                return owner.provider.source.current();
            default:
                return ((StateSnapshot) owner.lazyState.getValue()).value;
        }
    }

    public LazyAccessor(AccessorHost owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
}
