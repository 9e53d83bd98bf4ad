/*
 * Singleton that maps a focus direction and repeat flag to the platform's sound-effect constant
 * through SoundEffectConstants.
 */
package unnamed;

import android.view.SoundEffectConstants;

public final class SoundEffects {
    public static final SoundEffects INSTANCE = new SoundEffects();

    public final int getFocusSoundEffect(int direction, boolean repeating) {
        return SoundEffectConstants.getConstantForFocusDirection(direction, repeating);
    }
}
