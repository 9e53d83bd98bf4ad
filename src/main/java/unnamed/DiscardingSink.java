/*
 * Sink that drops all written data by skipping the given byte count from the buffer; flush, close
 * and timeout do nothing.
 */
package unnamed;

public final class DiscardingSink implements SinkBase {
	
    @Override
    public final void write(final Buffer2 buffer, final long bytes) {
        buffer.skip(bytes);
    }

    @Override 
    public final void flush() {}
    
    @Override
    public final void close() {}
    
    @Override
    public final IoTimeout timeout() {
        return IoTimeout.NONE;
    }
}
