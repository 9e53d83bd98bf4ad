/*
 * Bridges a Status callback to a Task: each status is passed, with the stored Boolean and
 * TaskCompletionSource, to NodeUtils.setTaskResult.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusTaskCallback extends TaskResultCallback {
    public final TaskCompletionSource taskSource;
    /**
     * Typed Object, but the only constructor fills it from a Boolean, which may be null.
     */
    public final Object boolValue;

    public StatusTaskCallback(Boolean boolValue, TaskCompletionSource taskSource_) {
        super();
        this.boolValue = boolValue;
        this.taskSource = taskSource_;
    }

    @Override
    public final void onStatus(Status status) {
        NodeUtils.setTaskResult(status, this.boolValue, this.taskSource);
    }
}
