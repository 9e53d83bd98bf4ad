/*
 * Adapts a ValueProvider to Callable. Both switch branches are identical, so call returns
 * provider.get() for any caseId.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ProviderCallable implements Callable {
    public final int caseId;
    public final ValueProvider provider;

    public ProviderCallable(ValueProvider provider, int i) {
        this.caseId = i;
        this.provider = provider;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.caseId) {
            case 0:
                return this.provider.get();
            default:
                return this.provider.get();
        }
    }
}
