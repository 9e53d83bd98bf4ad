/*
 * Exposes class-loader resources as a read-only file system. Reads go through a lazily built list
 * of roots, each pairing a backing FileSystemBase with a base path. list merges the children found
 * under every root, while metadataOrNull and source return the first root that answers. openSource
 * skips the roots and asks the ClassLoader for a URL, which it streams. Each path is first
 * resolved against ROOT and made relative to it, so "/a/b" and "a/b" give the same string under
 * every root, and every mutating method throws an IOException naming this instance.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ClassLoaderFileSystem extends FileSystemBase {
    /**
     * Anchor "/" for every incoming path: each method turns its argument into a string relative to
     * it before joining that string onto a root's base path.
     */
    public static final ByteString3 ROOT;
    public final ClassLoader classLoader;
    public final FileSystemBase systemFs;
    /**
     * Built on the first getValue from a TargetAction given this instance; each element is an
     * ActionSize whose fileSystem and basePath fields are read as a root and its base path.
     */
    public final LazyValue roots$delegate;

    static {
        String separator = ByteString3.SEPARATOR;
        ROOT = PathParser.toPath("/");
    }

    public ClassLoaderFileSystem(ClassLoader classLoader) {
        super();
        this.classLoader = classLoader;
        this.systemFs = FileSystemBase.SYSTEM;
        this.roots$delegate = new LazyValue(new TargetAction(this, 22));
    }

    @Override
    public final List list(ByteString3 dir) {
        ByteString3 base = ROOT;
        // Normalizes dir to a string relative to "/", so "/res/icons" becomes "res/icons", which
        // is then appended to each root's base path.
        String pathToList = PathResolver.resolve(base, dir, true).relativeTo(base).path.utf8();
        // A LinkedHashSet keeps first-seen order and drops a name that more than one root reports.
        LinkedHashSet result = new LinkedHashSet();
        boolean found = false;
        for (ActionSize entry : (List<ActionSize>) this.roots$delegate.getValue()) {
            FileSystemBase root = (FileSystemBase) entry.fileSystem;
            ByteString3 rootPath = (ByteString3) entry.basePath;
            // A root that throws IOException is skipped and adds nothing; the not-found report
            // below is reached only when every root throws.
            try {
                // lets javac accept the catch for the IOException the call may throw
                if (false) {
                    throw (IOException) null;
                }
                Iterable children = root.list(rootPath.resolve(pathToList));
                ArrayList src = new ArrayList();
                for (Object obj : children) {
                    // Children failing PathUtils.isValid are left out, the same check the lookup
                    // methods apply to their argument.
                    if (PathUtils.isValid((ByteString3) obj)) {
                        src.add(obj);
                    }
                }
                ArrayList resolved = new ArrayList(ListFactory.collectionSizeOrDefault(src, 10));
                for (Object obj : src) {
                    ByteString3 child = (ByteString3) obj;
                    final String rootPrefix = rootPath.path.utf8();
                    // Strips the root's own base path and turns backslashes into slashes, then
                    // re-resolves under "/", so with base "/jar" a child "/jar\res\a.png" comes
                    // back as "/res/a.png".
                    String relative = StringUtils2.removePrefix(child.path.utf8(), rootPrefix).replace('\\', '/');
                    resolved.add(base.resolve(relative));
                }
                CollectionAppender.addAll(result, resolved);
                found = true;
            } catch (IOException e) {
            }
        }
        if (found) {
            return CollectionUtils.toList(result);
        }
        // Reached only when no root listed the directory; an empty directory in any one root still
        // returns an empty list.
        ErrorReporter2.reportFileNotFound(dir, "file not found: ");
        return null;
    }

    @Override
    public final FileMetadata metadataOrNull(ByteString3 p1) {
        // An invalid path skips the lookup and yields null, the same as a path that no root holds.
        if (PathUtils.isValid(p1)) {
            ByteString3 base = ROOT;
            String pathToFind = PathResolver.resolve(base, p1, true).relativeTo(base).path.utf8();
            for (ActionSize entry : (List<ActionSize>) this.roots$delegate.getValue()) {
                // Roots are tried in list order, so an earlier root shadows a later one holding
                // the same path.
                FileMetadata fm = ((FileSystemBase) entry.fileSystem).metadataOrNull(((ByteString3) entry.basePath).resolve(pathToFind));
                if (fm != null) return fm;
            }
        }
        return null;
    }

    @Override
    public final SourceHandle source(ByteString3 file) {
        if (PathUtils.isValid(file)) {
            ByteString3 base = ROOT;
            String pathToOpen = PathResolver.resolve(base, file, true).relativeTo(base).path.utf8();
            for (ActionSize entry : (List<ActionSize>) this.roots$delegate.getValue()) {
                FileSystemBase root = (FileSystemBase) entry.fileSystem;
                ByteString3 rootPath = (ByteString3) entry.basePath;
                try {
                    // lets javac accept the catch for the FileNotFoundException the call may throw
                    if (false) {
                        throw (FileNotFoundException) null;
                    }
                    // Returns the first root's source that opens; a FileNotFoundException moves on
                    // to the next root, while other exceptions from the call propagate.
                    return root.source(rootPath.resolve(pathToOpen));
                } catch (FileNotFoundException e) {
                }
            }
        }
        // Reached both for an invalid path and when every root threw FileNotFoundException.
        ErrorReporter2.reportFileNotFound(file, "file not found: ");
        return null;
    }

    @Override
    public final SinkHandle appendingSink(ByteString3 p1) {
        try {
            // Creating the exception and rethrowing it through sneakyThrow lets an IOException
            // leave a method that declares no checked exceptions.
            throw new IOException(this + " is read-only");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final BufferedSourceHandle openSource(ByteString3 file) {
        try {
            InputStream input;
            URLConnection connection;
            if (PathUtils.isValid(file)) {
                ByteString3 base = ROOT;
                // This lookup passes false as the last argument, unlike the others, and its
                // relative string goes straight to ClassLoader.getResource.
                String pathToOpen = PathResolver.resolve(base, file, false).relativeTo(base).path.utf8();
                URL url = this.classLoader.getResource(pathToOpen);
                if (url != null) {
                    connection = url.openConnection();
                    // Only jar connections have caching turned off, so this stream does not read
                    // through a cached shared jar file; other URL types keep their defaults.
                    if (connection instanceof JarURLConnection) {
                        ((JarURLConnection) connection).setUseCaches(false);
                    }
                    input = connection.getInputStream();
                    return OkioSources.source(input);
                } else {
                    ErrorReporter2.reportFileNotFound(file, "file not found: ");
                    return null;
                }
            } else {
                ErrorReporter2.reportFileNotFound(file, "file not found: ");
                return null;
            }
        } catch (Throwable thrown) {
            // Any failure, including an IOException from openConnection or getInputStream, is
            // rethrown unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final SinkHandle sinkFile(ByteString3 p1) {
        try {
            throw new IOException(this + " is read-only");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void atomicMove(ByteString3 source, ByteString3 target) {
        try {
            throw new IOException(this + " is read-only");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void delete(ByteString3 path) {
        try {
            throw new IOException(this + " is read-only");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void createDirectory(ByteString3 dir) {
        try {
            throw new IOException(this + " is read-only");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
