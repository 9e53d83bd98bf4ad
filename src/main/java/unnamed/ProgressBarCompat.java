/*
 * Keeps the TextViewBase it was built with and forwards each setProgress index and fraction to
 * TextViewBase.applyProgress for it.
 */
package unnamed;

public final class ProgressBarCompat
extends ProgressListenerBase {
    public final TextViewBase indicator;

    public ProgressBarCompat(TextViewBase textViewBase) {
        super(textViewBase);
        this.indicator = textViewBase;
    }

    @Override
    public final void setProgress(int n, float f) {
        TextViewBase.applyProgress(this.indicator, n, f);
    }
}
