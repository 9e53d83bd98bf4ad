/*
 * Holds mutable settings and empty collections that a caller fills in before use.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ConfigBuilder {

    public String url;
    public boolean enabled;
    public String sessionId;
    public final int timeoutMillis;
    public int lastIndex;
    public String title;

    public final HashSet pendingIds = new HashSet();
    public final Bundle extras = new Bundle();
    public final HashMap headers = new HashMap();
    public final HashSet tags = new HashSet();
    public final Bundle metaData = new Bundle();
    public final HashSet listeners = new HashSet();
    public final ArrayList items = new ArrayList();

    public ConfigBuilder() {
        // lastIndex starts at -1, below any valid list index, and the timeout is fixed at 60000
        // ms, which is one minute.
        lastIndex = -1;
        timeoutMillis = 60000;
    }
}
