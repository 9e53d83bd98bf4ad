/*
 * Inset queries for newer platform releases. Each query converts the compat type mask with
 * InsetsTypes.toPlatformType and asks the inherited platformInsets directly. Inset results are
 * wrapped with CompatInsets.fromPlatform, and visibility answers are returned as-is.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsCompatApi302 extends WindowInsetsImplBase {

    /**
     * Shared holder built from the platform's consumed insets, with no view attached.
     */
    public static final InsetsHolder EMPTY_INSETS = InsetsHolder.fromPlatform(PlatformInsetsHelper.consumed(), null);

    /**
     * Deliberately empty, so no root view is recorded for this implementation.
     */
    @Override
    public final void setRootView(View rootView) {
        // no-op
    }

    @Override
    public CompatInsets getInsets(int typeMask) {
        return CompatInsets.fromPlatform(platformInsets.getInsets(InsetsTypes.toPlatformType(typeMask)));
    }

    @Override
    public CompatInsets getInsetsIgnoringVisibility(int typeMask) {
        return CompatInsets.fromPlatform(platformInsets.getInsetsIgnoringVisibility(InsetsTypes.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(int typeMask) {
        return platformInsets.isVisible(InsetsTypes.toPlatformType(typeMask));
    }

    public WindowInsetsCompatApi302(
            InsetsHolder windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
    }

    /**
     * Copy constructor that passes an existing instance up to WindowInsetsImplBase together with
     * the new holder.
     */
    public WindowInsetsCompatApi302(
            InsetsHolder windowInsetsCompat,
            WindowInsetsCompatApi302 windowInsetsCompatApi30) {
        super(windowInsetsCompat, windowInsetsCompatApi30);
    }
}
