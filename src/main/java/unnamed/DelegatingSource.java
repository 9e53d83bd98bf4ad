/*
 * Base for SeekableSource wrappers that forward every call to a wrapped source. Subclasses may
 * override readAt and size, but isReady and isClosed are final and always forwarded.
 */
package unnamed;

public abstract class DelegatingSource implements SeekableSource {
    public final SeekableSource delegate;

    public DelegatingSource(SeekableSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isReady() {
        return this.delegate.isReady();
    }

    @Override
    public final boolean isClosed() {
        return this.delegate.isClosed();
    }

    @Override
    public SeekResult readAt(long j) {
        return this.delegate.readAt(j);
    }

    @Override
    public long size() {
        return this.delegate.size();
    }
}
