/*
 * Logger that discards everything: the three log methods do nothing, isEnabled reports false, and
 * withCause and withTag return this same instance, so chained calls stay here.
 */
package unnamed;

public final class NoOpLogger implements Logger6, LogStatement {

    @Override
    public final void logWithArgs(String message, Object[] args) {
    }

    @Override
    public final void logTwoValues(Object param1, Object param2, String param3) {
    }

    @Override
    public final void logValue(Object param1, String param2) {
    }

    @Override
    public final LogStatement withCause(Throwable throwable) {
        return this;
    }

    @Override
    public final LogStatement withTag(int mask, String tag) {
        return this;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
