/*
 * Signal source that adds nothing on start or update. On collect, it hands over a snapshot of its
 * accumulated entries under the key "vst" and then empties its own list.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class SignalCollector2 implements SignalSource {
    public final ArrayList entries = new ArrayList();

    @Override
    public final void onStart(HashMap hashtable) {
    }

    @Override
    public final void onUpdate(HashMap hashtable) {
    }

    @Override
    public final synchronized void collect(HashMap hashtable, Context context, View view) {
        // A copy is stored, so the clear below does not empty the list just placed in the map.
        hashtable.put("vst", new ArrayList(entries));
        entries.clear();
    }
}
