/*
 * Wraps platform WindowInsets in a version-specific impl chosen from SDK_INT. The copy constructor
 * reuses the source's impl kind when the running SDK allows it. CONSUMED is also chosen by SDK.
 * The side getters, equality and hashing all read through impl, and only Api21-type impls expose
 * the underlying WindowInsets.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
    /**
     * SDK 34 and up use the Api30 constant, 30 to 33 use the Api302 constant, and older versions
     * use the base impl's constant.
     */
    public static WindowInsetsCompat CONSUMED;
    public final WindowInsetsCompatImpl impl;

    static {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 34) {
            CONSUMED = WindowInsetsCompatApi30.CONSUMED_INSETS;
        } else if (sdk >= 30) {
            CONSUMED = WindowInsetsCompatApi302.EMPTY_INSETS;
        } else {
            CONSUMED = WindowInsetsCompatImpl.CONSUMED;
        }
    }

    public WindowInsetsCompat(WindowInsetsCompat windowInsetsCompat) {
        // A null source yields a plain WindowInsetsCompatImpl.
        if (windowInsetsCompat == null) {
            this.impl = new WindowInsetsCompatImpl(this);
            return;
        }
        WindowInsetsCompatImpl windowInsetsCompatImpl = windowInsetsCompat.impl;
        int i = Build.VERSION.SDK_INT;
        // Tests run from the highest SDK down, and each needs both the SDK level and the impl
        // type. For example, an Api29 source on SDK 29 fails the first four SDK tests and is
        // copied as Api29.
        if (i >= 35 && (windowInsetsCompatImpl instanceof WindowInsetsCompatApi35)) {
            this.impl = new WindowInsetsCompatApi35(this, (WindowInsetsCompatApi35) windowInsetsCompatImpl);
        } else if (i >= 34 && (windowInsetsCompatImpl instanceof WindowInsetsCompatApi30)) {
            this.impl = new WindowInsetsCompatApi30(this, (WindowInsetsCompatApi30) windowInsetsCompatImpl);
        } else if (i >= 31 && (windowInsetsCompatImpl instanceof WindowInsetsHolder)) {
            this.impl = new WindowInsetsHolder(this, (WindowInsetsHolder) windowInsetsCompatImpl);
        } else if (i >= 30 && (windowInsetsCompatImpl instanceof WindowInsetsCompatApi302)) {
            this.impl = new WindowInsetsCompatApi302(this, (WindowInsetsCompatApi302) windowInsetsCompatImpl);
        } else if (i >= 29 && (windowInsetsCompatImpl instanceof WindowInsetsCompatApi29)) {
            this.impl = new WindowInsetsCompatApi29(this, (WindowInsetsCompatApi29) windowInsetsCompatImpl);
        } else if (i >= 28 && (windowInsetsCompatImpl instanceof DisplayCutoutInsets)) {
            this.impl = new DisplayCutoutInsets(this, (DisplayCutoutInsets) windowInsetsCompatImpl);
        } else if (windowInsetsCompatImpl instanceof WindowInsetsCompatBase) {
            this.impl = new WindowInsetsCompatBase(this, (WindowInsetsCompatBase) windowInsetsCompatImpl);
        } else if (windowInsetsCompatImpl instanceof WindowInsetsCompatApi21) {
            this.impl = new WindowInsetsCompatApi21(this, (WindowInsetsCompatApi21) windowInsetsCompatImpl);
        } else {
            this.impl = new WindowInsetsCompatImpl(this);
        }
        // After the copy, the source's impl is attached to the new wrapper.
        windowInsetsCompatImpl.attach(this);
    }

    public WindowInsetsCompat(WindowInsets windowInsets) {
        // SDK 35 maps to Api35, 34 to Api30, 31 to 33 to Holder, 30 to Api302, 29 to Api29 and 28
        // to DisplayCutout; older versions use Base.
        int i = Build.VERSION.SDK_INT;
        if (i >= 35) {
            this.impl = new WindowInsetsCompatApi35(this, windowInsets);
        } else if (i >= 34) {
            this.impl = new WindowInsetsCompatApi30(this, windowInsets);
        } else if (i >= 31) {
            this.impl = new WindowInsetsHolder(this, windowInsets);
        } else if (i >= 30) {
            this.impl = new WindowInsetsCompatApi302(this, windowInsets);
        } else if (i >= 29) {
            this.impl = new WindowInsetsCompatApi29(this, windowInsets);
        } else if (i >= 28) {
            this.impl = new DisplayCutoutInsets(this, windowInsets);
        } else {
            this.impl = new WindowInsetsCompatBase(this, windowInsets);
        }
    }

    public static Insets subtractInsets(Insets insets, int i, int i2, int i3, int i4) {
        // Each side is reduced and clamped at zero. For example, left 10 minus 4 gives 6, while
        // left 3 minus 4 gives 0.
        int max = Math.max(0, insets.left - i);
        int max2 = Math.max(0, insets.top - i2);
        int max3 = Math.max(0, insets.right - i3);
        int max4 = Math.max(0, insets.bottom - i4);
        return (max == i && max2 == i2 && max3 == i3 && max4 == i4) ? insets : Insets.of(max, max2, max3, max4);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets windowInsets, View view) {
        // requireNonNull throws for null insets.
        WindowInsetsCompat windowInsetsCompat = new WindowInsetsCompat((WindowInsets) Objects.requireNonNull(windowInsets));
        // A null or unattached view returns the bare wrapper without root insets, root view or UI
        // visibility.
        if (view != null && view.isAttachedToWindow()) {
            WeakHashMap weakHashMap = ViewRegistry.viewMap;
            WindowInsetsCompat rootInsets = RootInsetsHelper.getRootWindowInsets(view);
            WindowInsetsCompatImpl impl = windowInsetsCompat.impl;
            impl.setRootWindowInsets(rootInsets);
            View rootView = view.getRootView();
            impl.setRootView(rootView);
            impl.updateRootView(rootView);
            impl.refreshInsets();
            impl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
        }
        return windowInsetsCompat;
    }

    /**
     * Each side getter reads impl.getInsets() again rather than caching a value.
     */
    public final int getBottom() {
        return this.impl.getInsets().bottom;
    }

    public final int getLeft() {
        return this.impl.getInsets().left;
    }

    public final int getRight() {
        return this.impl.getInsets().right;
    }

    public final int getTop() {
        return this.impl.getInsets().top;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof WindowInsetsCompat)) {
            return false;
        }
        // Two wrappers are equal when their impls are equal, and a null impl on both sides also
        // counts as equal.
        return Objects.equals(this.impl, ((WindowInsetsCompat) obj).impl);
    }

    @Override
    public final int hashCode() {
        WindowInsetsCompatImpl impl = this.impl;
        if (impl == null) {
            // A null impl hashes to 0, which stays consistent with equals treating two null impls
            // as equal.
            return 0;
        }
        return impl.hashCode();
    }

    public final WindowInsets toWindowInsets() {
        WindowInsetsCompatImpl impl = this.impl;
        // Only Api21-type impls hold the platform object; every other impl returns null.
        if (impl instanceof WindowInsetsCompatApi21) {
            return ((WindowInsetsCompatApi21) impl).windowInsets;
        }
        return null;
    }
}
