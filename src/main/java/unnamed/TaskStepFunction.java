/*
 * Serves as one step in an asynchronous chain: apply runs the stored request through the owner
 * pipeline's runner and returns the resulting future. Before the future is returned, it is logged
 * with event code 15303. The kind chosen at construction only decides how the incoming value is
 * cast, either to Void or to List. The value itself is never used.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class TaskStepFunction implements AsyncTransform {

    public final int kind;
    public final TaskPipeline owner;
    public final TaskRequest input;

    public TaskStepFunction(TaskPipeline owner, TaskRequest input, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.kind) {
        case 0: {
            // The cast only checks the type of the previous step's output; a value of another type
            // throws ClassCastException here, before the runner is called.
            Void ignored = (Void) obj;

            TaskRequest request = this.input;

            TaskPipeline pipeline = this.owner;

            ResultFuture result = pipeline.runner.run(request);

            // The future is logged before it is returned, so the logger sees it even while it is
            // still pending.
            pipeline.logger.logEvent(15303, result);

            return result;
        }
        default: {
            // Every kind other than 0 expects a List from the previous step; its contents are
            // ignored.
            List list = (List) obj;

            TaskRequest request = this.input;

            TaskPipeline pipeline = this.owner;

            ResultFuture result = pipeline.runner.run(request);

            pipeline.logger.logEvent(15303, result);

            return result;
        }
        }
    }
}
