package unnamed;

import java.io.Closeable;

public interface SqlDatabaseHelper extends Closeable
{
	/**
	 * Sets whether Write Ahead Logging (WAL) is enabled on the database.
	 */
	public abstract void setWriteAheadLoggingEnabled(boolean paramBoolean);

	public abstract SqlDatabase getInvalidationTracker();
}
