/*
 * API 30 insets that answer getInsets, getInsetsIgnoringVisibility and isVisible from the wrapped
 * platform WindowInsets. The compat type mask goes through InsetTypes.toPlatform on the way in,
 * and each Insets result goes back through InsetsValue.fromPlatform. setRootView does nothing
 * here.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatApi30 extends WindowInsetsCompatApi29 {
    
    public static final WindowInsetsCompat CONSUMED_INSETS;

    public WindowInsetsCompatApi30(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    /**
     * Copy constructor that takes another instance of this class and passes it to the superclass.
     */
    public WindowInsetsCompatApi30(WindowInsetsCompat windowInsetsCompat, WindowInsetsCompatApi30 windowInsetsCompatBuilderImpl) {
        super(windowInsetsCompat, windowInsetsCompatBuilderImpl);
    }

    @Override
    public InsetsValue getInsets(int i) { return InsetsValue.fromPlatform(platformInsets.getInsets(InsetTypes.toPlatform(i))); }

    @Override
    public InsetsValue getInsetsIgnoringVisibility(int i) { return InsetsValue.fromPlatform(platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatform(i))); }

    @Override 
    public void setRootView(View view) { }

    @Override 
    public boolean isVisible(int i) { return platformInsets.isVisible(InsetTypes.toPlatform(i)); }

    static {
        // Built once when the class loads, from the platform's consumed window insets.
        CONSUMED_INSETS = WindowInsetsCompat.g(Utilities.consumedWindowInsets(), null);
    }
}
