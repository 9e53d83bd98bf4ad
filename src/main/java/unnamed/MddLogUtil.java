/*
 * Builds the static logger once, when the class loads. If no backend configuration is published
 * yet, it makes a pending backend under the dotted class name, gives it an interim backend chosen
 * from global flags, and queues it. If a configuration has appeared by then, it drains the queue
 * so every queued entry gets a configured backend. If a configuration already exists, a configured
 * backend is used directly. Either backend is then wrapped in the logger.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public abstract class MddLogUtil {
    public static final PurchaseResponseListener logger;

    static {
        // Reading these forces their classes to initialize first
        Object defaultValue = PurchaseResponseListener.DEFAULT;
        ((LoggerPlatform) LoggerPlatformLoader.platform).getClass();
        AtomicReference configRef = PendingLoggerBackend.configRef;
        String name = "com.google.android.libraries.mdi.download.internal.logging.LogUtil$MDD";
        LoggerBackend backend;
        if (configRef.get() == null) {
            // A nested class name is logged in its dotted form
            for (int i = name.length() - 1; i >= 0; i--) {
                char ch = name.charAt(i);
                if (ch == '$') {
                    name = name.replace('$', '.');
                    break;
                }
                if (ch == '.') {
                    break;
                }
            }
            PendingLoggerBackend pendingBackend = new PendingLoggerBackend(name);
            backend = pendingBackend;
            // The interim backend is the system one if either flag is set. Otherwise it is a
            // configured backend at Level.OFF when a default config exists, and null if not.
            if (PendingLoggerBackend.systemBackendForced || PendingLoggerBackend.systemBackendEnabled) {
                pendingBackend.backend = new SystemLoggerBackend(name);
            } else if (PendingLoggerBackend.hasDefaultConfig) {
                BackendConfig defaultConfig = ConfiguredLoggerBackend.DEFAULT_CONFIG;
                pendingBackend.backend = new ConfiguredLoggerBackend(name, Level.OFF, defaultConfig.enabledNames, defaultConfig.sink);
            } else {
                pendingBackend.backend = null;
            }
            ConcurrentLinkedQueue<PendingLoggerBackend> queue = PendingBackendQueue.pending;
            queue.offer(pendingBackend);
            // This second check catches a configuration published after the first check. Every
            // queued backend, not only this one, is then rebuilt from that configuration.
            if (configRef.get() != null) {
                while (true) {
                    PendingLoggerBackend queued = (PendingLoggerBackend) queue.poll();
                    if (queued == null) {
                        break;
                    }
                    BackendConfig config = (BackendConfig) configRef.get();
                    queued.backend = new ConfiguredLoggerBackend(queued.name, config.level, config.enabledNames, config.sink);
                }
                PendingLoggerBackend.onConfigured();
            }
        } else {
            BackendConfig config = (BackendConfig) configRef.get();
            backend = new ConfiguredLoggerBackend("com.google.android.libraries.mdi.download.internal.logging.LogUtil$MDD", config.level, config.enabledNames, config.sink);
        }
        logger = new PurchaseResponseListener(backend, 2);
    }
}
