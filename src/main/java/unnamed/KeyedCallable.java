/*
 * Binds an AdLoaderTask to a key so the call to requestWithSignals(key) can run wherever a
 * Callable is accepted. Kind 0 and every other kind make that same call and return its result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class KeyedCallable implements Callable {
    public final int kind;
    public final AdLoaderTask target;
    public final String key;

    public KeyedCallable(AdLoaderTask task, String key, int kind) {
        this.kind = kind;
        this.target = task;
        this.key = key;
    }

    @Override
    public final Object call() {
        return switch (kind) {
            case 0 -> target.requestWithSignals(key);
            default -> target.requestWithSignals(key);
        };
    }
}
