/*
 * Supplies a two-step list, with an inline step first and then one bound to the given executor,
 * plus a one-element default list; both lists are fixed-size.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskProvider extends BackupOptionDialog {
    @Override
    public final List getTasks(Executor executor) {
        return Arrays.asList(new TaskStep[]{new InlineStep(), new ExecutorStep(executor)});
    }

    @Override
    public final List getDefaultTasks() {
        return Collections.singletonList(new DefaultTask(1));
    }

    public TaskProvider(int i) {
        super(i);
    }
}
