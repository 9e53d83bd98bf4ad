/*
 * Logging contract taking a message with variadic arguments, optionally at a LogLevel.
 */
package unnamed;

public interface Logger4 {

    void log(String message, Object... args);

    void clear();

    void logAt(LogLevel level, String message, Object... args);

    void dump();
}
