/*
 * Groups a logging Level, a set of handlers and a LogFilter; the constructor takes level first,
 * then handlers, then filter.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogHandlerConfig {
    public final Set handlers;
    public final LogFilter filter;
    public final Level level;

    public LogHandlerConfig(Level level, Set handlers, LogFilter filter) {
        this.level = level;
        this.handlers = handlers;
        this.filter = filter;
    }
}
