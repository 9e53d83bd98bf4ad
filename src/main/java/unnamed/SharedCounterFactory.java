/*
 * Produces, by kind, either a prepared file under the store's directory or a native shared counter
 * backed by such a file: 0 gives the counter file, 1 a shared counter built from that file, and
 * any other value the lock file. Kind 1 gets its file by calling a second factory with kind 0. Any
 * Throwable leaves invoke unchecked.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import androidx.datastore.core.NativeSharedCounter;

import java.io.File;
import java.io.IOException;

public final class SharedCounterFactory extends LambdaBase implements Function0 {
    public final int kind;
    public final ProcessFileCoordinator store;

    public SharedCounterFactory(ProcessFileCoordinator store, int kind) {
        super(0);
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            ProcessFileCoordinator store = this.store;
            switch (kind) {
                case 1: {
                    // The native library has to be loaded before any of the native counter calls
                    // below.
                    System.loadLibrary("datastore_shared_counter");

                    SharedCounterFactory fileFactory = new SharedCounterFactory(store, 0);

                    File file = (File) fileFactory.invoke();
                    ParcelFileDescriptor descriptor = null;
                    SharedCounter counter;
                    try {
                        // The descriptor is closed in finally, whether or not setup succeeds.
                        descriptor = ParcelFileDescriptor.open(file, 939524096);
                        int fd = descriptor.getFd();
                        NativeSharedCounter nativeCounter = SharedCounter.nativeSharedCounter;
                        // A nonzero truncate result or a negative handle aborts with IOException,
                        // so only a non-negative handle reaches the SharedCounter.
                        if (nativeCounter.nativeTruncateFile(fd) != 0) {
                            throw new IOException("Failed to truncate counter file");
                        }
                        long handle = nativeCounter.nativeCreateSharedCounter(fd);
                        if (handle < 0) {
                            throw new IOException("Failed to mmap counter file");
                        }
                        counter = new SharedCounter(handle);
                    } finally {
                        if (descriptor != null) {
                            descriptor.close();
                        }
                    }
                    return counter;
                }
                case 0: {
                    String counterSuffix = store.counterSuffix;
                    // The suffix is appended straight to the directory's absolute path, with no
                    // separator added.
                    File file = new File(store.directory.getAbsolutePath() + counterSuffix);
                    ProcessFileCoordinator.prepareFile(store, file);
                    return file;
                }
                default: {
                    String lockSuffix = store.lockSuffix;
                    File file = new File(store.directory.getAbsolutePath() + lockSuffix);
                    ProcessFileCoordinator.prepareFile(store, file);
                    return file;
                }
            }
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    // Lets checked exceptions pass through invoke(), which declares none
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is rethrown unwrapped.
        throw (T) thrown;
    }
}
