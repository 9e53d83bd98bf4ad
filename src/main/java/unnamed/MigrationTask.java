/*
 * Runs one step of moving data out of a named SharedPreferences file, on whatever thread calls it.
 * Mode 0 works on the preferences object stored on the owner, and the other mode is the one that
 * opens the file and stores that object.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;
import java.util.concurrent.Callable;

public final class MigrationTask implements Callable {
    // 0 removes all migrated keys, any other value opens the preferences and reports whether they hold data
    public final int mode;
    public final PrefsMigration owner;

    public MigrationTask(PrefsMigration prefsMigration, int i) {
        this.mode = i;
        this.owner = prefsMigration;
    }

    @Override
    public final Object call() {
        int i = this.mode;
        PrefsMigration migration = this.owner;
        switch (i) {
            case 0:
                Set<String> keySet = migration.preferences.getAll().keySet();
                SharedPreferences.Editor edit = migration.preferences.edit();
                for (String key : keySet) {
                    edit.remove(key);
                }
                // commit writes synchronously; a failure is only logged, and null is returned
                // either way.
                if (!edit.commit()) {
                    Logger3.log("Failed to remove migrated SharedPreferences keys: " + migration.name);
                }
                return null;
            default:
                // Mode 0 here opens the file with private access.
                SharedPreferences sharedPreferences = migration.context.getSharedPreferences(migration.name, 0);
                migration.preferences = sharedPreferences;
                return Boolean.valueOf(!sharedPreferences.getAll().isEmpty());
        }
    }
}
