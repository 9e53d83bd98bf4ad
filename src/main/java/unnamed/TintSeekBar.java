/*
 * Extends SeekBar so its extra drawable is kept in step through a SeekBarHelper. The constructor
 * checks the AppCompat theme and initialises the helper from the XML attributes. State changes
 * push the view's drawable state to the helper's drawable, state jumps are forwarded to it, and
 * `onDraw` lets the helper draw after the normal bar.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.dradabex.R;

public final class TintSeekBar extends SeekBar {
    public final SeekBarHelper delegate;

    public TintSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        // The theme is checked before the helper is created and initialised from attrs.
        ThemeUtils.checkAppCompatTheme(getContext(), this);
        SeekBarHelper helper = new SeekBarHelper(this);
        this.delegate = helper;
        // The helper is given the same default style attribute as the superclass constructor.
        helper.init(attrs, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        SeekBarHelper helper = this.delegate;
        View v = helper.view;
        Drawable drawable = helper.drawable;
        // The view is invalidated only when the drawable is stateful and setState reports a
        // change, which avoids needless redraws.
        if (drawable != null && drawable.isStateful() && drawable.setState(v.getDrawableState())) {
            v.invalidateDrawable(drawable);
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.delegate.drawable;
        if (drawable != null) {
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs after the normal draw, so the helper's output is painted over the bar.
        this.delegate.drawTint(canvas);
    }
}
