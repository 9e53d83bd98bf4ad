/*
 * Stores every argument that ScreenContent.show needs and replays them when it is invoked with a
 * composer. The only change is that the lowest bit of the changed flags is set first.
 */
package unnamed;

import com.dradabex.ui.activity.MainActivity;

public final class ScreenContentLambda implements TwoArgCallback {
    public final MainActivity activity;
    public final int changedFlags;
    public final float density;
    public final int height;

    public final UnaryFunction onClick;
    public final int padding;

    public final boolean showIcon;
    public final boolean showLabel;
    public final int spacing;

    public final int width;

    /**
     * Parameters map in order: f is density, z showLabel, z2 showIcon, i through i4 are width,
     * height, padding and spacing, and i5 is changedFlags.
     */
    public ScreenContentLambda(float f, boolean z, boolean z2, int i, int i2, int i3, int i4, MainActivity mainActivity, UnaryFunction unaryFunction, int i5) {
        this.density = f;
        this.showLabel = z;
        this.showIcon = z2;
        this.width = i;
        this.height = i2;
        this.padding = i3;
        this.spacing = i4;
        this.activity = mainActivity;
        this.onClick = unaryFunction;
        this.changedFlags = i5;
    }

    @Override // unnamed.TwoArgCallback
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing in 1 sets the lowest flag bit before updateChangedFlags; for example, 6 becomes 7.
        ScreenContent.show(this.density, this.showLabel, this.showIcon, this.width, this.height, this.padding, this.spacing, this.activity, this.onClick, $composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
