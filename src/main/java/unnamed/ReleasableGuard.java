/*
 * checkNotReleased calls Preconditions3.fail with "Already released" once the volatile released
 * flag is set, and otherwise returns quietly.
 */
package unnamed;

public final class ReleasableGuard {
    public volatile boolean released;

    public final void checkNotReleased() {
        boolean z = this.released;
        if (!z) {
            return;
        }
        Preconditions3.fail("Already released");
    }
}
