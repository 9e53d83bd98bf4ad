/*
 * Base for sinks that decorate another SinkHandle. write, flush, close and timeout all pass
 * straight to the delegate, and subclasses may override write, flush or close to add behavior
 * around it.
 */
package unnamed;

public abstract class ForwardingSink implements SinkHandle {
    public final SinkHandle delegate;
    
    public ForwardingSink(final SinkHandle delegate) {
        // A null delegate fails here in the constructor rather than on the first forwarded call.
        if (delegate != null) {
            this.delegate = delegate;
            return;
        }
        throw new NullPointerException();
    }
    
    @Override
    public void write(final Buffer2 buffer2, final long n) {
        this.delegate.write(buffer2, n);
    }
    
    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }
    
    @Override
    public void close() {
        this.delegate.close();
    }
    
    @Override
    public void flush() {
        this.delegate.flush();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Produces the subclass's simple name wrapped around the delegate's text, for example
        // "MySink(inner)".
        sb.append(((Object)this).getClass().getSimpleName());
        sb.append("(");
        sb.append(this.delegate);
        sb.append(")");
        return sb.toString();
    }
}
