package unnamed;

public interface Request2
{
    public abstract boolean isResourceSet();
    public abstract void clear();
    public abstract void begin();
    public abstract boolean isComplete();
    public abstract boolean isCancelled();
    public abstract void pause();
    public abstract boolean isRunning();
    public abstract boolean isEquivalentTo(Request2 otherRequest);
}
