/*
 * Serves a body read from a file. getCache opens path through fileSystem on its first call, wraps
 * the result in a buffered source and returns that same source on later calls. Both methods
 * synchronize on the instance, so close cannot interleave with the lazy open. After close,
 * getCache throws IllegalStateException, and the buffered source and cleanupCloseable are closed
 * quietly.
 */
package unnamed;

import java.io.Closeable;

public final class ResponseBodySource extends BodySource {
    public final ByteString3 path;
    public final FileSystemBase fileSystem;
    public final String root;
    public final Closeable cleanupCloseable;
    public CachedBufferedSource bufferedSource;
    public boolean closed;

    public ResponseBodySource(ByteString3 path, FileSystemBase fileSystem, String root, Closeable cleanupCloseable) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.root = root;
        this.cleanupCloseable = cleanupCloseable;
    }

    @Override
    public final BaseBehavior getSource() {
        return null;
    }

    @Override
    public final synchronized Closeable2 getCache() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        CachedBufferedSource bufferedSource = this.bufferedSource;
        if (bufferedSource != null) {
            return bufferedSource;
        }
        CachedBufferedSource cachedBufferedSource = OkioSources.buffer(fileSystem.source(path));
        this.bufferedSource = cachedBufferedSource;
        return cachedBufferedSource;
    }

    @Override
    public final synchronized void close() {
        // Set first, so a getCache call waiting on the lock sees the closed state once it gets in.
        closed = true;
        if (bufferedSource != null) {
            IoUtils.closeQuietly(bufferedSource);
        }
        if (cleanupCloseable != null) {
            IoUtils.closeQuietly(cleanupCloseable);
        }
    }
}
