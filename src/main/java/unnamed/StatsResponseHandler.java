/*
 * Handles the reply map after stats are sent: the status is under "s", and any status other than
 * "ok" is logged at debug level together with the message under "d".
 */
package unnamed;

import java.util.Map;

public final class StatsResponseHandler implements MapCallback {
    public final RealtimeConnection connection;

    public StatsResponseHandler(RealtimeConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void accept(Map map) {
        MultiRoleHelper logger = this.connection.logger;
        Object status = map.get("s");
        // The map must hold a String under "s"; a missing entry makes this call throw
        // NullPointerException.
        if (!((String) status).equals("ok")) {
            String msg = (String) map.get("d");
            // The message is built only when the logger reports it is loggable.
            if (logger.isLoggable()) {
                String fmt = "Failed to send stats: " + ((String) status) + " (message: " + msg + ")";
                logger.logDebug(fmt, null);
            }
        }
    }
}
