/*
 * Implements EventBuilder as a do-nothing sink. Every setter, reset and flush ignores its
 * arguments and returns the same instance, so chained calls still work. The state queries report a
 * permanently open builder with no snapshot.
 */
package unnamed;

public final class NoOpEventBuilder implements EventBuilder
{
    @Override
    public final EventBuilder setLabel(String value)
    {
        return this;
    }

    @Override
    public final EventBuilder setEnabled(boolean enabled)
    {
        return this;
    }

    @Override
    public final EventBuilder setMessage(String message)
    {
        return this;
    }

    @Override
    public final EventBuilder setCause(Throwable throwable)
    {
        return this;
    }

    @Override
    public final EventBuilder setCode(int code)
    {
        return this;
    }

    @Override
    public final EventBuilder setSource(AdServerResponse response)
    {
        return this;
    }

    @Override
    public final EventBuilder setFormat(AdErrorParcel errorParcel)
    {
        return this;
    }

    @Override
    public final EventBuilder setLevel(int level)
    {
        return this;
    }

    @Override
    public final EventBuilder setTag(String key)
    {
        return this;
    }

    @Override
    public final EventBuilder reset()
    {
        return this;
    }

    /**
     * Constant false, consistent with isOpen returning true; the lock guards no state.
     */
    @Override
    public final boolean isClosed()
    {
        synchronized (this) {
            return false;
        }
    }

    @Override
    public final EventBuilder flush()
    {
        return this;
    }

    @Override
    public final boolean isOpen()
    {
        synchronized (this) {
            return true;
        }
    }

    /**
     * Returns null, so callers reading a snapshot must handle null.
     */
    @Override
    public final EventSnapshot getSnapshot()
    {
        synchronized (this) {
            return null;
        }
    }
}
