/*
 * Starts a background load for the source at most once per instance and points later callers at
 * the stored load state. The content field starts null, and the first getValue call that swaps a
 * new LoadState into it launches the load task. Calls that find content already set, or that lose
 * the swap, instead start a SuspendCall over the stored state. A failure already recorded on the
 * source is thrown before any of this happens.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public final class LazyValue2 {
    /**
     * CONTENT_UPDATER and CONTENT_OFFSET both address the volatile content field; getValue works
     * through the raw offset with Unsafe.
     */
    public static final AtomicReferenceFieldUpdater CONTENT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LazyValue2.class, Object.class, "content");
    public static final long CONTENT_OFFSET;
    private volatile Object content;
    public final Loadable source;

    static {
        try {
            CONTENT_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(
                    LazyValue2.class.getDeclaredField("content"));
        } catch (Throwable error) {
            // A reflection failure is rethrown unchanged, which makes class initialization fail.
            throw rethrow(error);
        }
    }

    public LazyValue2(Loadable source) {
        this.source = source;
        this.content = null;
    }

    public final Loadable getValue() {
        try {
            AppScope scope = AppScope.INSTANCE;
            // The source's failure is checked before content is read, so a failed source never
            // starts or joins a load.
            if (this.source.failure() != null) {
                throw this.source.failure();
            } else {
                Ref ref = new Ref();

                if ((ref.value = this.content) == null) {
                    // Every call that sees null content builds its own LoadState, but only the one
                    // that wins the swap is kept.
                    LoadState state = (LoadState) (ref.value = new LoadState(this));
                    Unsafe unsafe;
                    long offset;

                    // Only the thread that installs the loader starts it; the others wait for the stored one.
                    do {
                        unsafe = UnsafeAccess.UNSAFE;
                        offset = CONTENT_OFFSET;
                        // The swap succeeds only while content is still null. The loop repeats
                        // only if content reads null again after a failed swap.
                        if (unsafe.compareAndSwapObject(this, offset, null, state)) {
                            LoadState started = (LoadState) ref.value;
                            // The winner stores the launched task on its LoadState, so callers
                            // that arrive later can reach it through content.
                            return (LoadedValue) (started.task = TaskLauncher.start(scope, ExecutionContexts.BACKGROUND,
                                    new SuspendTask(started.target, started, null, 3), 2)).result;
                        }
                    } while (unsafe.getObjectVolatile(this, offset) == null);

                    // After a lost swap, content holds the winner's state, and the waiting path
                    // below uses it.
                    ref.value = this.content;
                }
                // Both a pre-existing state and a lost swap end here; the Ref hands the stored
                // state to the SuspendCall.
                return (LoadedValue) TaskLauncher.start(scope, null, new SuspendCall(ref, null, 10), 3).result;
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
