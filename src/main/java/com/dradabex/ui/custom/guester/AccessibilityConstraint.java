package com.dradabex.ui.custom.guester;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The ConstraintLayout that roots the status bar, toolbar, navbar and query-row layouts; their
 * bindings and fragments use it under this type and call only ConstraintLayout's own members.
 */
public class AccessibilityConstraint extends ConstraintLayout {

    public AccessibilityConstraint(Context context) {
        super(context);
    }

    public AccessibilityConstraint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccessibilityConstraint(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
