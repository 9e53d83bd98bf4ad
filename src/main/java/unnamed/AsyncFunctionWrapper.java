/*
 * Asynchronous function whose kind, fixed at construction, picks one of three paths in apply:
 * batching a list through a dispatcher, starting follow-up work for task entries whose earlier
 * checks passed, or advancing a sequence runner by one step. The first two paths wrap an immutable
 * copy of their futures in a CollectionFuture, attach a CombinerTask, then call listenFd before
 * returning it.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class AsyncFunctionWrapper implements AsyncFunction {
    public final int kind;
    public final Object target;
    public final Serializable payload;
    public final int count;

    public AsyncFunctionWrapper(TaskSet taskSet, ArrayList list, int count) {
        this.kind = 0;
        this.target = taskSet;
        this.payload = list;
        this.count = count;
    }

    /**
     * The second argument is the count and the last is the kind, the reverse of the field order.
     */
    public AsyncFunctionWrapper(Object obj, int e, Serializable serializable, int i) {
        this.kind = i;
        this.target = obj;
        this.count = e;
        this.payload = serializable;
    }

    @Override
    public final ListenableTask apply(Object obj) {
        int i = this.kind;
        int i2 = this.count;
        Serializable serializable = this.payload;
        Object obj2 = this.target;
        switch (i) {
            // Kind 0: obj must be a ListHelpers; the combiner wraps a BatchTask in a dispatcher
            // and runs on the task set's executor.
            case 0:
                TaskSet taskSet = (TaskSet) obj2;
                ArrayList arrayList = (ArrayList) serializable;
                ListHelpers listHelpers = (ListHelpers) obj;
                ImmutableCollectionBase copyOf = ImmutableCollectionBase.copyOf(arrayList);
                CryptoHelper dispatcher = DispatcherFactory.createDispatcher(new BatchTask(taskSet, listHelpers, this.count, arrayList, 6));
                Executor taskExecutor = (Executor) taskSet.executor;
                CollectionFuture collectionFuture = new CollectionFuture(copyOf, false);
                collectionFuture.combiner = new CombinerTask(collectionFuture, dispatcher, taskExecutor, 0);
                collectionFuture.listenFd();
                return collectionFuture;
            // Kind 1: payload holds one Boolean future per task entry, and both lists need at
            // least count items.
            case 1:
                TaskSet taskSet2 = (TaskSet) obj2;
                ArrayList arrayList2 = (ArrayList) serializable;
                ArrayList arrayList3 = new ArrayList(i2);
                for (int i3 = 0; i3 < i2; i3++) {
                    boolean booleanValue = ((Boolean) FutureHelpers.getUnchecked((Future) arrayList2.get(i3))).booleanValue();
                    // A false result adds nothing, so count 3 with results true, false, true
                    // yields at most two futures; an entry whose condition is false gets a
                    // MigrationTask started on its own executor.
                    if (booleanValue) {
                        TaskEntry taskEntry = (TaskEntry) ((List) taskSet2.tasks).get(i3);
                        boolean booleanValue2 = ((Boolean) taskEntry.condition.get()).booleanValue();
                        if (booleanValue2) {
                            ListenableTask immediate = EmptyFutures.VALUE;
                            arrayList3.add(immediate);
                        } else {
                            MigrationTask migrationTask = new MigrationTask(taskEntry, 0);
                            Executor executor = taskEntry.executor;
                            TaskFuture taskFuture = new TaskFuture(migrationTask);
                            executor.execute(taskFuture);
                            arrayList3.add(taskFuture);
                        }
                    }
                }
                ImmutableCollectionBase copyOf2 = ImmutableCollectionBase.copyOf(arrayList3);
                NoOpCallback3 noOpCallback3 = new NoOpCallback3(0);
                CollectionFuture collectionFuture2 = new CollectionFuture(copyOf2, true);
                // Combining runs on the direct executor with a no-op callback.
                collectionFuture2.combiner = new CombinerTask(collectionFuture2, noOpCallback3, DirectExecutor.INSTANCE, 1);
                collectionFuture2.listenFd();
                return collectionFuture2;
            default:
                SequenceRunner sequenceRunner = (SequenceRunner) obj2;
                SequenceState sequenceState = (SequenceState) serializable;
                ListenableTask forResult;
                // Any other kind: obj must be a Boolean; true checks the runner's limit and
                // requests step count+1, so count 2 asks for step 3, while false returns an
                // immediate false.
                if (((Boolean) obj).booleanValue()) {
                    Preconditions2.checkArgument(sequenceRunner.limit, SequenceState.describeStep(i2));
                    forResult = sequenceRunner.next(sequenceState, i2 + 1);
                } else {
                    forResult = FutureHelpers.immediate(Boolean.FALSE);
                }
                return forResult;
        }
    }
}
