/*
 * Binder interface for looking up flags by name: registry, value, presence and enabled state.
 */
package unnamed;

import android.os.IInterface;

public interface IFlagService extends IInterface {
    FlagProvider getFlagRegistry(String str);

    FlagValue getFlagValue(String str);

    boolean hasFlag(String str);

    boolean isFlagEnabled(String str);
}
