/*
 * Wraps a FlagDelegate boolean flag so that any failure on a read or write, including unchecked
 * throwables and errors, surfaces as a RemoteCallException carrying the original cause.
 */
package unnamed;

public final class FlagAccessor {

    public final FlagDelegate delegate;

    public FlagAccessor(FlagDelegate delegate) {
        this.delegate = delegate;
    }

    public final boolean get() throws RemoteCallException {
        try {
            return this.delegate.getFlag();
        } catch (Throwable e) {
            throw new RemoteCallException(e);
        }
    }

    public final void set(boolean z) throws RemoteCallException {
        try {
            this.delegate.setFlag(z);
        } catch (Throwable e) {
            throw new RemoteCallException(e);
        }
    }
}
