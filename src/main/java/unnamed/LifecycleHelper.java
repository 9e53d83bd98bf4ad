package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Installed by MainApp.onCreate, which reads its main-thread handler first. No other code in the
 * tree uses it or shows what it installs, so it keeps the handler and the installed application
 * and nothing more.
 */
public final class LifecycleHelper {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static volatile Application application;

    private LifecycleHelper() {
    }

    public static void install(Application app) {
        application = app;
    }
}
