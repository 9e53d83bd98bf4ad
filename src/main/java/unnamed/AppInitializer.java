/*
 * Builds the app's data store from the given options and registers an InitCallback pointing back
 * to this object with a process-wide lifecycle monitor. The initialized flag and state start as
 * false and zero.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AppInitializer {
    public volatile boolean initialized;
    public volatile int state;
    public final AppDataStore store;

    public AppInitializer(FirebaseAppOptions firebaseAppOptions) {
        firebaseAppOptions.checkNotDeleted();
        Context context = firebaseAppOptions.context;
        AppDataStore dataStore = new AppDataStore(firebaseAppOptions);
        this.initialized = false;
        this.state = 0;
        this.store = dataStore;
        Context applicationContext = context.getApplicationContext();
        // The application context must be an Application, or this cast throws ClassCastException
        // before any listener is added.
        Application application = (Application) applicationContext;
        LifecycleMonitor.init(application);
        LifecycleMonitor.instance.addListener(new InitCallback(this, 1));
    }
}
