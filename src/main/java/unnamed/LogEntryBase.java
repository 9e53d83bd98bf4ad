/*
 * Logger base that records each message as a LogEvent on a RecordingLogger's event queue, stamped
 * with the time, level, logger and thread name. warn uses level 2 and info uses level 5.
 */
package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public abstract class LogEntryBase implements Logger, Serializable
{
    private static final long serialVersionUID = -2529255052481744503L;
    
    @Override
    public final boolean isEnabled(final int level) {
        return StringFormatter.isLevelEnabled(this, level);
    }
    
    public final void addEntry(final int level, final String message) {
        // Works only when this instance is a RecordingLogger; any other subclass throws
        // ClassCastException here.
        final RecordingLogger recorder = (RecordingLogger)this;
        final LogEvent event = new LogEvent();
        event.timeStamp = System.currentTimeMillis();
        event.level = level;
        event.logger = recorder.logger;
        event.message = message;
        event.threadName = Thread.currentThread().getName();
        recorder.eventQueue.add(event);
    }

    @Override
    public final void warn(final String s) {
        this.addEntry(2, s);
    }

    @Override
    public final void info(final String s) {
        this.addEntry(5, s);
    }

    /**
     * Deserialization replaces the copy just read with the logger registered under the same name.
     */
    public Object readResolve() throws ObjectStreamException {
        return LoggerRegistry.getLogger(((RecordingLogger)this).name);
    }
}
