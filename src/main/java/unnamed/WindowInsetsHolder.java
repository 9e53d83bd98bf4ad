/*
 * Subclass of z18 that adds only two constructors, each passing both arguments straight to the
 * matching super constructor.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsHolder extends z18 {
    public WindowInsetsHolder(g28 parent, WindowInsets source) {
        super(parent, source);
    }

    public WindowInsetsHolder(g28 parent, WindowInsetsHolder source) {
        super(parent, source);
    }
}
