/*
 * Pairs a tag with a log-session-id holder that exists only from API level 31. setLogSessionId is
 * synchronized and passes the result of comparing the current id with
 * ErrorReporter.noLogSessionId() to StreamCloser.checkState before storing the new id.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class LogSessionHolder
{
    public static final LogSessionHolder preloadInstance;

    public final String tag;
    public final LogSessionIdHolder sessionHolder;
    
    static {
        new LogSessionHolder("");
        preloadInstance = new LogSessionHolder("preload");
    }

    public LogSessionHolder(String tag)
    {
        this.tag = tag;
        this.sessionHolder = Build.VERSION.SDK_INT >= 31 ? new LogSessionIdHolder(1) : null;
    }

    public final synchronized void setLogSessionId(LogSessionId logSessionId)
    {
		LogSessionIdHolder holder = this.sessionHolder;
		// Below API level 31 the holder is null, so this call throws a NullPointerException.
		if (holder == null)
			throw null;
		else
		{
			Object current = holder.logSessionId;
			Object none = ErrorReporter.noLogSessionId();
			StreamCloser.checkState(current.equals(none));
		}
		holder.logSessionId = logSessionId;
	}
}
