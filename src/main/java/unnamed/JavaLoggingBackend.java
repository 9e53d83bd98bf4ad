/*
 * Turns each log record into a call to LogPublisher.publish. It uses a cached logger looked up by
 * name, plus the level, tags and context fixed when the backend is built.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class JavaLoggingBackend extends LogBackend {
    public final Level level;
    public final LogContext context;
    public final Set loggerTags;

    public JavaLoggingBackend(String str) {
        super(str);
        Level level = Level.ALL;
        this.level = level;
        this.loggerTags = LogPublisher.defaultTags;
        this.context = LogPublisher.defaultContext;
    }

    @Override
    public final boolean isLoggable(Level level) {
        // Every level passes here, so nothing is dropped before publish.
        return true;
    }

    @Override
    public final void publish(LogData logData) {
        LogSite logSite;
        // The name comes from the record's metadata first, then from the backend's own loggerName.
        String str = (String) logData.getMetadata().findValue(MetadataKeys.loggerName);
        if (str == null) {
            str = loggerName;
        }
        if (str == null && (logSite = logData.logSite) != null) {
            // fall back to the outer class name of the log site
            str = logSite.getClassName();
            int iLastIndexOf = str.lastIndexOf(46);
            int iIndexOf = str.indexOf(36, iLastIndexOf);
            // With no match, indexOf gives -1 and the class name stays whole.
            if (iIndexOf >= 0) {
                str = str.substring(0, iIndexOf);
            }
        }
        if (str == null) {
            // Reached only when no name source gave a value; the record is then not published.
            StateChecks.fail("cannot request log site information prior to postProcess()");
            return;
        }
        LogContext logContext = this.context;
        LogPublisher.publish(logData, LoggerCache.get(str), this.level, this.loggerTags, logContext);
    }
}
