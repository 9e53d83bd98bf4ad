/*
 * Abstract source carrying a last timestamp and a flag, with start and stop hooks for subclasses.
 */
package unnamed;

public abstract class AbstractSampleSource extends BaseSource {
    public long lastTimestampUs;
    public boolean flagged;

    public abstract void onStart();

    public abstract void onStop();
}
