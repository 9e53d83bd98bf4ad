/*
 * Pairs a task with an int priority and orders entries by ascending priority.
 */
package unnamed;

public final class PriorityEntry implements Comparable {
	public final int priority;
	public final QueuedTask task;

	public PriorityEntry(int priority, QueuedTask task) {
		this.priority = priority;
		this.task = task;
	}

	@Override
	public final int compareTo(Object other) {
		int otherPriority = ((PriorityEntry) other).priority;
		// Priority 3 against 7 gives -4, so the first entry sorts earlier.
		return this.priority - otherPriority;
	}
}
