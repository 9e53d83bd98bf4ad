/*
 * Abstract file system that forwards its operations to a wrapped FileSystemBase, adds null checks
 * on most path arguments and reshapes two results. list copies the delegate's entries into a new
 * list and sorts it, so callers get an independent sorted list whatever order the delegate used.
 * metadataOrNull passes through metadata that has no link target and rebuilds it field by field
 * when one is set. Every override is final, so subclasses cannot change this forwarding.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ForwardingStore extends FileSystemBase {
    /**
     * Closing this store closes the delegate too.
     */
    public final FileSystemBase delegate;

    public ForwardingStore(final FileSystemBase delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final List list(final ByteString3 byteString3) {
        byteString3.getClass();
        final Iterable<ByteString3> entries = this.delegate.list(byteString3);
        final ArrayList<ByteString3> list = new ArrayList<ByteString3>();
        final Iterator<ByteString3> iterator = entries.iterator();
        while (iterator.hasNext()) {
            final ByteString3 entry = iterator.next();
            // A null entry from the delegate fails here with NullPointerException before anything
            // is returned.
            entry.getClass();
            list.add(entry);
        }
        // Sorting happens on the copy, so the delegate's own iterable is left as it was.
        ListSorter.sort(list);
        return list;
    }

    @Override
    public final FileMetadata metadataOrNull(final ByteString3 byteString3) {
        byteString3.getClass();
        final FileMetadata metadata = this.delegate.metadataOrNull(byteString3);
        if (metadata == null) {
            return null;
        }
        // Only metadata with a link target is rebuilt below; otherwise the delegate's object is
        // returned as is.
        final ByteString3 linkTarget = (ByteString3) metadata.linkTarget;
        if (linkTarget == null) {
            return metadata;
        }
        final boolean regularFile = metadata.regularFile;
        final boolean directory = metadata.directory;
        final Long size = (Long)metadata.size;
        final Long createdAt = (Long)metadata.createdAt;
        final Long modifiedAt = (Long)metadata.modifiedAt;
        final Long accessedAt = (Long)metadata.accessedAt;
        final Map map = (Map)metadata.extras;
        // A null extras map is rejected here with NullPointerException instead of being passed
        // into the new metadata.
        map.getClass();
        return new FileMetadata(regularFile, directory, linkTarget, size, createdAt, modifiedAt, accessedAt, map);
    }

    @Override
    public final SourceHandle openReadOnly(final ByteString3 byteString3) {
        return this.delegate.openReadOnly(byteString3);
    }

    @Override
    public final BufferedSourceHandle source(final ByteString3 byteString3) {
        byteString3.getClass();
        return this.delegate.source(byteString3);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final SinkHandle sink(final ByteString3 byteString3) {
        byteString3.getClass();
        return this.delegate.sink(byteString3);
    }

    @Override
    public final void atomicMove(final ByteString3 byteString3, final ByteString3 byteString32) {
        byteString3.getClass();
        byteString32.getClass();
        this.delegate.atomicMove(byteString3, byteString32);
    }

    @Override
    public final void createDirectory(final ByteString3 byteString3) {
        byteString3.getClass();
        this.delegate.createDirectory(byteString3);
    }

    @Override
    public final void delete(final ByteString3 byteString3) {
        byteString3.getClass();
        this.delegate.delete(byteString3);
    }

    @Override
    public final String toString() {
        // Example: a subclass named Foo wrapping store D prints as Foo( followed by D's toString
        // and ).
        return ClassNames.of(this.getClass()).getSimpleName() + "(" + this.delegate + ")";
    }
}
