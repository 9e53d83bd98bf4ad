/*
 * Log environments, each mapped to a fixed number that getValue returns: unknown 0, autopush 1,
 * staging 2 and prod 3.
 */
package unnamed;

public enum LogEnvironment implements NumberedValue {
    LOG_ENVIRONMENT_UNKNOWN(0),
    LOG_ENVIRONMENT_AUTOPUSH(1),
    LOG_ENVIRONMENT_STAGING(2),
    LOG_ENVIRONMENT_PROD(3);

    public final int value;

    LogEnvironment(int environment) {
        this.value = environment;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
