/*
 * Runs one of four asynchronous steps, picked by caseId, and returns the step's result as a
 * ListenableTask. Every step reads its collaborators from the shared Frame in dependencies and its
 * settings from options. Case 0 checks stored credentials. Cases 1 and the default both run the
 * pipeline first. Case 2 removes a stored symlink structure, rejects preserved file paths, and
 * then chains task building, file copying and a completion listener.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class AsyncTaskFunction implements AsyncFunction {
    /**
     * Picks the branch of apply; the constructor that takes a TaskMarker always sets it to 0.
     */
    public final int caseId;
    public final Frame dependencies;
    public final TaskOptions options;

    /**
     * The marker only selects this overload and is not stored, so instances built here always take
     * the credentials branch.
     */
    public AsyncTaskFunction(Frame deps, TaskOptions opts, TaskMarker marker) {
        this.caseId = 0;
        this.dependencies = deps;
        this.options = opts;
    }

    public AsyncTaskFunction(Frame deps, TaskOptions opts, int caseId) {
        this.caseId = caseId;
        this.dependencies = deps;
        this.options = opts;
    }

    @Override // unnamed.AsyncFunction
    public final ListenableTask apply(Object firstParam) {
        // Cases 0, 1 and 2 expect a Void argument; the default case expects an Input.
        switch (this.caseId) {
            case 0: {
                Void ignored = (Void) firstParam;
                Frame deps = this.dependencies;
                Optional credentials = (Optional) deps.credentials;
                ListenableTask result;
                // Without stored credentials, or when the options mode is 1, the step completes at
                // once with Boolean.TRUE.
                if (credentials.isPresent() && this.options.getMode() != 1) {
                    ((CredentialsHolder) credentials.get()).getCredentials().getClass();
                    TaskChecks.ensureSupported();
                    result = null;
                } else {
                    result = TaskFutures.immediate(Boolean.TRUE);
                }
                return result;
            }
            case 1: {
                Void ignored = (Void) firstParam;
                PipelineStage pipeline = (PipelineStage) this.dependencies.pipeline;
                this.options.getClass();
                pipeline.run();
                return ImmediateTasks.VOID;
            }
            case 2: {
                Void ignored = (Void) firstParam;
                Frame frame2 = this.dependencies;
                TaskOptions taskOptions = this.options;
                ListenableTask result;
                // Options that are unsupported or disabled finish at once with VOID, without
                // touching the file store or copying anything.
                if (ObjectsUtil.supports(taskOptions)) {
                    if (taskOptions.isEnabled()) {
                        try {
                            Context context = (Context) frame2.context;
                            Optional accountOpt = (Optional) frame2.accountOpt;
                            FileStore fileStore = (FileStore) frame2.fileStore;
                            // The URI comes from context, account and options, and mutate runs
                            // only when the store already holds that URI, so a missing entry is
                            // not an error.
                            Uri resolveUri = ObjectsUtil.resolveUri(context, accountOpt, taskOptions);
                            if (fileStore.contains(resolveUri)) {
                                fileStore.mutate(resolveUri, new PathUtils(23));
                            }
                        } catch (IOException e) {
                            // An IOException during cleanup ends the step with a failed task that
                            // carries the removal error code, message and cause, so copying never
                            // starts.
                            int i = ConfigException3.ERROR_CODE;
                            ExecutionNode executionNode = new ExecutionNode(21);
                            executionNode.code = ErrorCode.UNABLE_TO_REMOVE_SYMLINK_STRUCTURE;
                            executionNode.message = "Unable to cleanup symlink structure";
                            executionNode.cause = e;
                            ExportedServiceList build = executionNode.build();
                            return TaskFutures.failed(build);
                        }
                        Iterable files = taskOptions.getFiles();
                        Iterator it = files.iterator();
                        it.getClass();
                        Optional preservedPath;
                        // Looks for the first file whose type is 2
                        while (true) {
                            if (!it.hasNext()) {
                                preservedPath = Absent.INSTANCE;
                                break;
                            }
                            Object next = it.next();
                            if (((Item) next).getType() == 2) {
                                preservedPath = new Present(Objects.requireNonNull(next));
                                break;
                            }
                        }
                        // Any single type-2 item rejects the whole request before a spec or task
                        // is built, so no copy work is scheduled.
                        if (preservedPath.isPresent()) {
                            return TaskFutures.failed(new UnsupportedOperationException("Preserve File Paths is invalid with Android Blob Sharing"));
                        }
                        Spec spec = frame2.buildSpec(taskOptions);
                        ChainedTask buildTask = frame2.buildTask(taskOptions);
                        FileCopier fileCopier = new FileCopier(frame2, files, spec, 8);
                        Executor executor = (Executor) frame2.executor;
                        // The copier runs on the direct executor only after buildTask completes,
                        // and the chained future is what the caller receives.
                        ChainedFuture chained = TaskFutures.chain(buildTask, new TaskFunction(3, ThreadPools.direct(), fileCopier), executor);
                        TaskRunnable taskRunnable = new TaskRunnable(19, frame2, taskOptions);
                        TracedCallback tracedCallback = new TracedCallback(0, ThreadPools.direct(), taskRunnable);
                        // The listener is attached to the same chained future, so the TaskRunnable
                        // work is tied to the copy chain rather than to buildTask alone.
                        chained.addListener(new FutureCallbackListener(0, chained, tracedCallback), executor);
                        return chained;
                    }
                    result = ImmediateTasks.VOID;
                } else {
                    result = ImmediateTasks.VOID;
                }
                return result;
            }
            default: {
                // Unlike the other branches, this one treats its argument as an Input.
                Input input = (Input) firstParam;
                Frame frame3 = this.dependencies;
                PipelineStage pipeline = (PipelineStage) frame3.pipeline;
                this.options.getClass();
                // The pipeline runs synchronously before the callback is scheduled on the frame's
                // executor after the already finished VOID task.
                pipeline.run();
                ListenableTask r33 = ImmediateTasks.VOID;
                Callback callback = new Callback(input, 2);
                return TaskFutures.run(r33, new AsyncTask(0, ThreadPools.direct(), callback), (Executor) frame3.executor);
            }
        }
    }
}
