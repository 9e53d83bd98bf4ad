package unnamed;

import android.content.Context;

/**
 * Where AppStateViewModel reads and writes the app's intro state: it holds the application
 * context that the preferences are opened with (a null context means the fallback preferences).
 */
public final class AppStateRepository {
    public final Context context;

    public AppStateRepository(Context context) {
        this.context = context;
    }
}
