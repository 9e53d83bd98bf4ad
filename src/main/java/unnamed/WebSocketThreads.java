/*
 * Shares one NamedThreadFactory, labelled ws-ponger, for creating named threads.
 */
package unnamed;

public abstract class WebSocketThreads {
    public static final NamedThreadFactory pongerThreadFactory = new NamedThreadFactory("ws-ponger");

    static {
        new NamedThreadFactory("ws-pinger");
    }
}
