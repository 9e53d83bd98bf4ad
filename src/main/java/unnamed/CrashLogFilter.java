/*
 * Filename filter whose matching rule is chosen by the mode given at construction. Modes 0 and 1
 * are prefix checks, mode 2 is an exact match against two trigger-type names, mode 3 is an "event"
 * prefix, and any other mode adds an underscore-suffix exclusion to that prefix.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CrashLogFilter implements FilenameFilter {
    public final int mode;

    public CrashLogFilter(int mode) {
        this.mode = mode;
    }

    public final boolean accept(File dir, String name) {
        switch (this.mode) {
            case 0:
                return name.startsWith("");
            case 1:
                return name.startsWith("");
            case 2:
                // Mode 2 matches only the exact names listed, so "trigger-type-oom2" fails. A new
                // list is built on every call.
                List list = DesugarCollections.unmodifiableList(new ArrayList(Arrays.asList(new String[]{"trigger-type-anomaly", "trigger-type-oom"})));
                return list.contains(name);
            case 3:
                return name.startsWith("event");
            default:
                // Any other mode, for example 7, takes names starting with "event" that do not end
                // in an underscore, so "event1" passes and "event_" fails.
                return name.startsWith("event") && !name.endsWith("_");
        }
    }
}
