/*
 * Deletes the named preferences file through the context and returns the platform's success flag.
 */
package unnamed;

import android.content.Context;

public abstract class SharedPreferencesUtil {
    public static final boolean deletePreferences(Context context, String string) {
        return context.deleteSharedPreferences(string);
    }
}
