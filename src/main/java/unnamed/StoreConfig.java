/*
 * Copies a context, executor, name, cache and clock from a ContextHolder into typed fields. prefs
 * is left null by the constructor, and a holder value of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public final class StoreConfig {

    public final String name;
    public final Context context;
    public final Executor executor;
    public final ValueSupplier4 clock;
    public SharedPreferences prefs;
    public final SwitchTaskTarget cache;

    public StoreConfig(ContextHolder holder) {
        this.context = (Context) holder.owner;
        this.executor = (Executor) holder.source;
        this.name = (String) holder.settings;
        this.cache = (SwitchTaskTarget) holder.pending;
        this.clock = (ValueSupplier4) holder.cache;
    }
}
