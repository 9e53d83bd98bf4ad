/*
 * Something that can be started and asked whether it has started.
 */
package unnamed;

public interface Startable {
    public boolean isStarted();

    public void start();
}
