/*
 * Reads and toggles the light status bar appearance of one window through the system UI visibility
 * flags of its decor view.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class LightStatusBarController extends StatusBarBase {
    public final Window window;

    public LightStatusBarController(Window window) {
        this.window = window;
    }

    @Override
    public final boolean isLightStatusBar() {
        return (this.window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    @Override
    public final void setLightStatusBar(boolean lightStatusBar) {
        Window window = this.window;

        if (lightStatusBar) {
            // Turning the flag on also drops translucent status and asks the window to draw bar
            // backgrounds; the off branch leaves these window flags unchanged.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = this.window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            View decorView = this.window.getDecorView();
            // -0x2001 equals ~0x2000, so only that bit, the light-status-bar flag, is cleared and
            // every other visibility bit stays as it was.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & -0x2001);
        }
    }

}
