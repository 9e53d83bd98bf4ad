package unnamed;

/**
 * Whether the source of the road snapshots (ConnectionStates) is connected.
 */
public enum ConnectionStatus {
    DISCONNECTED,
    CONNECTED
}
