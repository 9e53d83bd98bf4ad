/*
 * A disposable whose dispose does nothing, for callers needing a handle.
 */
package unnamed;

public final class NoOpDisposable implements qt1 {
    @Override
    public final void dispose() {}
}
