/*
 * AsyncTransform with two modes, picked by which constructor ran. Kind 0 waits on the first count
 * futures in order and, on the first true result, reports through ErrorReporter and returns null.
 * If none is true, it returns a JoinedFuture over an empty list driven by a NullCallable. Kind 1
 * returns a JoinedFuture over a copy of the futures whose callback runs a wrapped IndexedCallable,
 * built from the incoming StageResult, on the group's executor.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureCombiner
implements AsyncTransform {
    public final int kind;
    public final TaskGroup group;
    public final int count;
    public final ArrayList futures;

    public FutureCombiner(TaskGroup taskGroup, int n, ArrayList arrayList) {
        this.kind = 0;
        this.group = taskGroup;
        this.count = n;
        this.futures = arrayList;
    }

    @Override
    public final ListenableFuture apply(Object object) {
        switch (this.kind) {
            case 0: {
                int n = this.count;
                // Nothing is added to this list below, so the JoinedFuture built from it has no
                // inputs.
                ArrayList arrayList = new ArrayList(n);
                for (int i = 0; i < n; ++i) {
                    // FutureValues.await blocks on each future in index order. A true result
                    // fetches and null-checks the matching task, reports, and ends apply with null
                    // instead of a future.
                    if (!((Boolean)FutureValues.await((Future)this.futures.get(i))).booleanValue()) continue;
                    ((List)this.group.tasks).get(i).getClass();
                    ErrorReporter.report();
                    return null;
                }
                ImmutableList3 immutableList = ImmutableList3.copyOf(arrayList);
                NullCallable nullCallable = new NullCallable();
                JoinedFuture joinedFuture = new JoinedFuture(immutableList, true);
                // In both branches the callback task is assigned before init() is called.
                joinedFuture.task = new CallbackTask(joinedFuture, nullCallable);
                joinedFuture.init();
                return joinedFuture;
            }
            default: {
                StageResult stageResult = (StageResult)object;
                ArrayList arrayList = this.futures;
                ImmutableList3 immutableList = ImmutableList3.copyOf(arrayList);
                TaskGroup taskGroup = this.group;
                // The IndexedCallable captures the live futures list rather than the copy, along
                // with the group, the stage result, count and the selector 11.
                WrappedCallable callable = TaskWrappers.wrap(new IndexedCallable(taskGroup, stageResult, this.count, arrayList, 11));
                Executor executor = (Executor)taskGroup.executor;
                JoinedFuture joinedFuture = new JoinedFuture(immutableList, false);
                // Unlike kind 0, this callback is handed the group's executor.
                joinedFuture.task = new CallbackTask(joinedFuture, callable, executor);
                joinedFuture.init();
                return joinedFuture;
            }
        }
    }

    /**
     * Kind 1 constructor; it differs from the kind 0 one only in the order of the list and int
     * parameters, which is how overload resolution picks the mode.
     */
    public FutureCombiner(TaskGroup taskGroup, ArrayList arrayList, int n) {
        this.kind = 1;
        this.group = taskGroup;
        this.futures = arrayList;
        this.count = n;
    }
}
