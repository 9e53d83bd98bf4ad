/*
 * Listener that answers each state change by building a WorkRunnable from the stored schedulers,
 * launcher and database plus the changed item, and running it on the executor given at
 * construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class ExecutionListener implements OnStateChangeListener {
	
	public final List schedulers;
	public final Executor executor;
	public final WorkLauncher workLauncher;
	public final WorkDatabase database;

	public ExecutionListener(TaskExecutor executor, List list, WorkLauncher workLauncher,
	                         WorkDatabase workDatabase) {
		this.executor = executor;
		this.schedulers = list;
		this.workLauncher = workLauncher;
		this.database = workDatabase;
	}

	@Override
	public final void onStateChanged(ItemState itemState, boolean needsReschedule) {
		// A fresh runnable is made per change, so concurrent changes never share one.
		final var runnable = new WorkRunnable(schedulers, itemState, workLauncher, database, 3);
		executor.execute(runnable);
	}
}
