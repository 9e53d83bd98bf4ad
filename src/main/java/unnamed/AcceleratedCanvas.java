package unnamed;

import android.graphics.Canvas;

/**
 * A Canvas that always reports itself as hardware accelerated.
 */
public final class AcceleratedCanvas extends Canvas {

    @Override
    public final boolean isHardwareAccelerated() {
        return true;
    }
}
