/*
 * Reads and sets whether the status bar uses the light appearance. It works through the decor
 * view's system UI visibility flags when window is set, and through the insets controller
 * otherwise. The constructor reads the controller from window, so window must be non-null there.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsHelper extends StatusBarController {
    public final Window window;
    public final WindowInsetsController insetsController;
    public WindowInsetsHelper(Window window) {
        insetsController = window.getInsetsController();
        this.window = window;
    }

    @Override
    public boolean isLightStatusBars() {
        if (window != null) {
            return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
        } else {
            insetsController.setSystemBarsAppearance(0, 0);
            return (insetsController.getSystemBarsAppearance() & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
        }
    }

    @Override
    public void setLightStatusBars(boolean lightStatusBars) {
        if (window != null) {
            if (lightStatusBars) {
                // OR and AND-NOT change only the light status bar flag and keep every other
                // visibility flag as it was.
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else {
            if (lightStatusBars) {
                // The second argument is the mask, so only the light status bars bit changes;
                // passing 0 with that mask clears the bit.
                insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            } else {
                insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
        }
    }
}
