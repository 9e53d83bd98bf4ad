/*
 * Resolves a value for the stored context on a callable thread. Kind 0 calls resolve; any other
 * kind calls resolveAlternate on the owner's inner owner.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class SwitchingContextCallable implements Callable {
    public final ContextOwner owner;
    public final int kind;
    public final Context context;

    public SwitchingContextCallable(ContextOwner contextOwner, Context context, int i) {
        this.kind = i;
        this.owner = contextOwner;
        this.context = context;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return this.owner.owner.resolve(this.context);
            default:
                return this.owner.owner.resolveAlternate(this.context);
        }
    }
}
