/*
 * Supplies the current process's name and details lazily: the name, a version string from the
 * IdGenerator and a third value are each computed on first use through LazyValue. addProcessInfo
 * adds an entry for this process, keyed by its name and holding the pid and version, either to a
 * copy of a given map or to a new single-entry map.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProcessInfoProvider {
    public final Context context;
    public final LazyValue versionLazy;
    public final LazyValue sessionLazy;
    public final LazyValue processNameLazy;
    public final int pid;
    public boolean initialized;

    public ProcessInfoProvider(Context context, IdGenerator idGenerator) {
        // Both arguments are required; a null fails here, before any lazy value is set up.
        if (context == null) {
            throw new NullPointerException();
        }
        if (idGenerator == null) {
            throw new NullPointerException();
        }
        this.context = context;
        LazyValue lazy = new LazyValue(new ProcessInfoInitializer(this, 0));
        this.processNameLazy = lazy;
        this.pid = android.os.Process.myPid();
        this.versionLazy = new LazyValue(new BoundFunction(idGenerator, 17));
        this.sessionLazy = new LazyValue(new ProcessInfoInitializer(this, 1));
    }

    public final String getProcessName() {
        return (String) this.processNameLazy.getValue();
    }

    public final Map addProcessInfo(Map map) {
        LazyValue versionLazy = this.versionLazy;
        if (map != null) {
            // Copying into a LinkedHashMap leaves the caller's map untouched and keeps its order,
            // and an existing entry with the same process name is replaced.
            Map map2 = new LinkedHashMap<>(map);
            map2.put(getProcessName(), new ProcessDetails(android.os.Process.myPid(), (String) versionLazy.getValue()));
            return MapCapacity.toReadOnlyMap(map2);
        } else {
            // With no input map, the result is an immutable one-entry map.
            Map singleton = Collections.singletonMap(this.getProcessName(), new ProcessDetails(android.os.Process.myPid(), (String) versionLazy.getValue()));
            singleton.getClass();
            return singleton;
        }
    }
}
