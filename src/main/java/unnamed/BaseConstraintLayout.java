/*
 * Abstract ConstraintLayout base marked as a LayoutMarker, with a DEFAULT_MODE constant of 0.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutMarker {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    protected BaseConstraintLayout() {
        super(null);
    }

}
