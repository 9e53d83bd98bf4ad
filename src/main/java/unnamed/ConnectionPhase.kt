package unnamed

/** Where the OBD2 connection of Obd2Service stands. */
enum class ConnectionPhase {
    DISCONNECTED,
    CONNECTING,
    DISCOVERING_PIDS,
    CONNECTED,
    CONNECTION_FAILED
}
