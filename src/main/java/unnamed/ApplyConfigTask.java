/*
 * Loads the config for one key through one of two paths. When a snapshot is supplied, its value is
 * cast to a config holder and given to a new loader task that fetches the key on the direct
 * executor. Otherwise the storage built in the constructor loads the key with a null second
 * argument.
 */
package unnamed;

import android.content.Context;

public final class ApplyConfigTask extends Task4 {
    public final String configKey;
    public final SettingsSnapshot callback;
    public final ConfigStorage storage;

    public ApplyConfigTask(Context context, String name, String configKey, SettingsSnapshot callback) {
        super(10);
        // The storage is bound to whatever the global resolver returns for this context and name,
        // so AdsGlobals.instance must already be set when the task is built.
        this.storage = new ConfigStorage(context, AdsGlobals.instance.resolver.resolve(context, name));
        this.configKey = configKey;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        SettingsSnapshot snapshot = this.callback;
        // The snapshot decides the path: if it is present, the storage is handed to the loader
        // rather than being asked to load itself.
        if (snapshot != null) {
            ConfigHolder configHolder = (ConfigHolder) snapshot.value;
            ConfigStorage configStorage = this.storage;
            new AdLoaderTask(configHolder, configStorage, ExecutorFactory.directExecutor, null, null, 4).fetchUrl(this.configKey);
            return;
        }
        this.storage.load(this.configKey, null);
    }
}
