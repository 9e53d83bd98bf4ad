/*
 * Runs one of two background jobs chosen by kind, with its inputs captured as five untyped objects
 * and a flag. Kind 0 measures text layout inside a nested mutable snapshot, then applies the
 * snapshot's changes and disposes it. Any other kind forwards an error to the progress tracker's
 * listener, taking the Integer and the period from a Pair and passing the flag along.
 */
package unnamed;

import android.os.Trace;
import android.util.Pair;

import java.io.IOException;

public final class BackgroundTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Passed to the text layout in kind 0 and to onError in every other kind.
     */
    public final boolean flag;

    public BackgroundTaskRunnable(int i, Object first, Object second, Object third, Object fourth, Object fifth, boolean flag) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.fifth;
        Object obj2 = this.fourth;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        switch (i) {
            case 0: {
                TextStyleSpec textStyle = (TextStyleSpec) obj5;
                TextDirectionMode directionMode = (TextDirectionMode) obj4;
                String str = (String) obj3;
                FontLoader fontLoader = (FontLoader) obj2;
                DensitySpec density = (DensitySpec) obj;
                boolean z = this.flag;
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    Snapshot current = SnapshotManager.getCurrent();
                    MutableSnapshot mutableSnapshot;
                    if (current instanceof MutableSnapshot) {
                        mutableSnapshot = (MutableSnapshot) current;
                    } else {
                        mutableSnapshot = null;
                    }
                    MutableSnapshot mutableSnapshotTakeMutable;
                    // Throws when the current snapshot is not mutable or cannot create a nested
                    // mutable one.
                    if (mutableSnapshot == null || (mutableSnapshotTakeMutable = mutableSnapshot.takeNestedMutableSnapshot(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    try {
                        // Layout runs with the nested snapshot entered. The previous snapshot is
                        // restored in finally even if layout throws.
                        Snapshot snapshotEnter = mutableSnapshotTakeMutable.enter();
                        try {
                            TextStyleSpec resolvedStyle = FontResolver.resolve(textStyle, directionMode);
                            EmptyItems emptyList = EmptyItems.INSTANCE;
                            TextLayoutResultSet textLayoutResultSet = new TextLayoutResultSet(str, resolvedStyle, emptyList, emptyList, density, fontLoader, z);
                            textLayoutResultSet.layoutText();
                            textLayoutResultSet.finish();
                        } finally {
                            Snapshot.restore(snapshotEnter);
                        }
                    } catch (Throwable th) {
                        mutableSnapshotTakeMutable.dispose();
                        throw th;
                    }
                    try {
                        // Changes are applied and checked, and the snapshot is disposed whether or
                        // not the check throws.
                        mutableSnapshotTakeMutable.apply().check();
                    } finally {
                        mutableSnapshotTakeMutable.dispose();
                    }
                } finally {
                    // Ends the trace section on every path, including the exception thrown for a
                    // read-only snapshot.
                    Trace.endSection();
                }
                return;
            }
            default: {
                CallbackProxy callbackProxy = (CallbackProxy) obj5;
                Pair pair = (Pair) obj4;
                ErrorInfo errorInfo = (ErrorInfo) obj3;
                ProgressInfo progressInfo = (ProgressInfo) obj2;
                IOException iOException = (IOException) obj;
                ((ProgressTracker) callbackProxy.root.listener).onError((Integer) pair.first, (PeriodIdentifier) pair.second, errorInfo, progressInfo, iOException, this.flag);
                return;
            }
        }
    }
}
