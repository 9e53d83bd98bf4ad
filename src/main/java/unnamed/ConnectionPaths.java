/*
 * Holds four shared PathKey constants, each built once through PathKey.of from a fixed path
 * string.
 */
package unnamed;

public abstract class ConnectionPaths {
    public static final PathKey INFO_PATH = PathKey.of(".info");
    public static final PathKey SERVER_TIME_OFFSET_PATH = PathKey.of("serverTimeOffset");
    public static final PathKey AUTHENTICATED_PATH = PathKey.of("authenticated");
    public static final PathKey CONNECTED_PATH = PathKey.of("connected");
}
