/*
 * Loops while the scope is active, refreshing the connection manager's state every 30 seconds.
 * Once devices are connected and more than a minute has passed since the service's last activity
 * time, it re-registers and records the new time. A failed tick is logged and followed by the
 * service's own delay.
 */
package unnamed

import android.util.Log
import com.dradabex.service.server.ServerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun monitorConnections(service: ServerService, scope: CoroutineScope) {
    while (scope.isActive) {
        try {
            var manager = service.connectionManager
            if (manager != null) {
                manager.fetchState()
            }

            val currentTime = System.currentTimeMillis()
            manager = service.connectionManager
            val hasConnections = manager != null && !manager.connectedDevices().isEmpty()

            // Re-registers at most once a minute while devices are connected.
            if (hasConnections && currentTime - service.lastActivityTime > 60000) {
                Log.d("ServerService", "Periodic re-register tick")
                try {
                    manager = service.connectionManager
                    if (manager != null) {
                        manager.reRegister()
                    }
                    // The time is stamped even when the manager is null, so the next re-register
                    // waits at least another minute.
                    service.lastActivityTime = currentTime
                } catch (e: Exception) {
                    Log.w("ServerService", "Periodic re-register failed", e)
                }
            }

            delay(30000)
        } catch (e: Exception) {
            Log.e("ServerService", "Error in connection monitoring", e)
            // After an error the wait is the service's delay instead of the fixed 30 seconds.
            delay(service.delayMillis)
        }
    }
}
