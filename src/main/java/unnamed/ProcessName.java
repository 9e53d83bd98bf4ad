/*
 * Singleton that returns the current process name from Application.getProcessName, throwing
 * NullPointerException if it is null.
 */
package unnamed;

import android.app.Application;

import java.util.Objects;

public final class ProcessName {

    public static final ProcessName INSTANCE = new ProcessName();

    public final String getProcessName() {
        String str = Application.getProcessName();
        Objects.requireNonNull(str);
        return str;
    }

}
