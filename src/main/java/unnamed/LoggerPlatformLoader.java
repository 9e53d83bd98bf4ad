/*
 * Picks the one logging platform when the class is loaded. It first uses the holder's platform and
 * otherwise tries three class names in order, keeping the first that builds. If all three fail, it
 * throws with every failure listed.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class LoggerPlatformLoader {
    public static final LoggingPlatform platform;

    static {
        LoggingPlatform create = null;
        try {
            create = PlatformHolder.PLATFORM;
        } catch (NoClassDefFoundError unused) {
        }
        if (create == null) {
            // Fall back to instantiating the known platform classes by name.
            StringBuilder sb = new StringBuilder();
            int i = 0;
            while (true) {
                if (i >= 3) {
                    throw new IllegalStateException(sb.insert(0, "No logging platforms found:").toString());
                }
                String str = LoggingPlatform.PLATFORM_CLASS_NAMES[i];
                try {
                    create = (LoggingPlatform) Class.forName(str).getConstructor(null).newInstance(null);
                    break;
                } catch (Throwable th) {
                    // InvocationTargetException is unwrapped so the message shows the
                    // constructor's own error.
                    sb.append('\n').append(str).append(": ").append(th instanceof InvocationTargetException ? th.getCause() : th);
                    i++;
                }
            }
        }
        platform = create;
    }
}
