/*
 * Reads up to a requested number of bytes into a Buffer2 and can be closed.
 */
package unnamed;

public interface ByteSource extends AutoCloseable {
    long read(Buffer2 buffer2, long j);
}
