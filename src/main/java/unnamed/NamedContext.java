/*
 * Pairs an Android Context with a name; both are set once, at construction.
 */
package unnamed;

import android.content.Context;

public final class NamedContext {
    public final Context context;
    public final String name;

    public NamedContext(Context context, String name) {
        this.context = context;
        this.name = name;
    }
}
