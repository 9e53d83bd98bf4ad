/*
 * Draws a MaterialButton by hand and can run a timed countdown that executes it without a click.
 * startCountdown moves the state to COUNTING_DOWN, starts a 0-to-1 ValueAnimator and a Timer. The
 * Timer's task posts progress reports and finally execute(true) to the UI thread. A touch on the
 * parent, detaching or reset calls cancelCountdown, which returns the state to READY. execute sets
 * EXECUTING and notifies the listener as an auto or a manual run. onDraw chooses its drawing by
 * state: during a countdown it fills the button from the left by progress and recolors the label
 * and icon where the fill covers them.
 */
package com.dradabex.ui.custom.widget.auto;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dradabex.R;
import com.google.android.material.button.MaterialButton;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.ActionClickListener3;
import unnamed.AnimatorUpdateDispatcher;

/**
 * Button with auto-execute support.
 * Runs a countdown that triggers auto-execute; detaching from the window cancels the countdown.
 */
public final class AutoExecuteButton extends MaterialButton {

    /**
     * Starts at READY. It is changed only by startCountdown (COUNTING_DOWN), execute (EXECUTING),
     * and cancelCountdown or reset (READY). It selects the onDraw branch and is rechecked by the
     * timer's posted callbacks before they act.
     */
    public AutoExecuteButtonState state = AutoExecuteButtonState.READY;
    /**
     * Runs the tick task on its own background thread; it is replaced on each startCountdown and
     * set to null once stopped.
     */
    public Timer countdownTimer = null;
    /**
     * Tick period in milliseconds: a 4000 ms countdown gets about 80 ticks.
     */
    public final long tickInterval = 50;
    /**
     * Used both as the animator's duration and as the timer's deadline. setCountdownDuration keeps
     * it positive, so the percent division in the tick task has a non-zero divisor.
     */
    public long countdownDuration = 4000;
    /**
     * Fraction of the width that is filled, from 0 to 1; onDraw multiplies it by the view width.
     * cancelCountdown, execute and reset set it back to 0.
     */
    public float progress = 0f;
    /**
     * Reused on every draw instead of allocating a rectangle per frame.
     */
    public final android.graphics.RectF bounds = new android.graphics.RectF();
    public final android.graphics.RectF progressBounds = new android.graphics.RectF();
    /**
     * Read once in the constructor from the styled attribute and used for every rounded shape
     * drawn.
     */
    public final float cornerRadius;
    
    // Paint objects for custom drawing
    public final Paint borderPaint;
    public final Paint backgroundPaint;
    public final Paint progressPaint;
    public final Paint textPaint;
    
    // Theme colors
    public int contrastColor;
    public int surfaceColor;
    public int filterColor;
    public int emphasisColor;
    public int progressTextColor;
    
    // MaterialButton's top icon gravities (material 1.3.0 and later; this build has 1.2.1).
    public static final int ICON_GRAVITY_TOP = 0x10;
    public static final int ICON_GRAVITY_TEXT_TOP = 0x20;

    /**
     * Resolves the attribute with references followed and returns the raw data field. The
     * attribute must therefore resolve to a color value for the result to be a usable color.
     */
    public static int getThemeColor(Context context, int attrRes) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attrRes, typedValue, true);
        return typedValue.data;
    }
    /**
     * Set on attach and cleared on detach. While a countdown runs it carries a touch listener that
     * cancels the countdown.
     */
    public ViewGroup parentGroup;
    public OnAutoExecuteListener autoExecuteListener;
    public ValueAnimator progressAnimator;
    public long startTime;

    public AutoExecuteButton(Context context) {
        // Uses the Material button style as the default style attribute.
        this(context, null);
    }

    public AutoExecuteButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialButtonStyle);
    }

    public AutoExecuteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        
        // Initialize paint objects
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // A 1 dp border: at density 2.0 the stroke is 2 px.
        borderPaint.setStrokeWidth(1f * context.getResources().getDisplayMetrics().density);
        
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Get theme colors
        updateColors();

        // Match the button's text size and typeface
        textPaint.setTextSize(getTextSize());
        // Copied once here; onDraw copies size and typeface again before drawing text, so later
        // changes to the button are picked up.
        textPaint.setTypeface(getTypeface());

        // Corner radius from the first styled attribute; default 7.5dp
        float defaultRadius = 7.5f * context.getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.cornerRadius}, defStyleAttr, 0);
        // Index 0 is the only attribute asked for, the button's cornerRadius. The array is recycled right after
        // this single read.
        cornerRadius = typedArray.getDimension(0, defaultRadius);
        typedArray.recycle();

        setOnClickListener(new ActionClickListener3(this, 4));
    }

    public
    final void startCountdown() {
        // Prevents a second timer and animator from starting while one countdown is already
        // running.
        if (state == AutoExecuteButtonState.COUNTING_DOWN) {
            return;
        }

        // Update colors in case theme changed
        updateColors();
        
        state = AutoExecuteButtonState.COUNTING_DOWN;
        // Reference point for the tick task's elapsed time. It is set before scheduling, so the
        // first tick, run with zero delay, sees almost no time elapsed.
        startTime = System.currentTimeMillis();

        // If the view is not yet measured, the animator starts later through a posted retry.
        startAnimation();

        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        // Zero initial delay, then one tick every tickInterval ms.
        countdownTimer.schedule(newCountdownTask(), 0, tickInterval);
        if (parentGroup != null) {
            // Any touch reaching the parent's listener cancels with source "touch". Returning
            // false leaves the event unconsumed, so it is still processed normally.
            parentGroup.setOnTouchListener((view, event) -> {
                cancelCountdown("touch");
                return false;
            });
        }
    }

    public
    final void execute(boolean auto) {
        // Repeated calls while EXECUTING are ignored. The timer and the animator are stopped
        // first, so no further ticks or progress updates arrive after execution starts.
        if (state == AutoExecuteButtonState.EXECUTING) return;
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        
        
        // Set before the listener runs, so a call to execute from inside the listener is ignored.
        state = AutoExecuteButtonState.EXECUTING;
        if (parentGroup != null) {
            // Removes the cancel-on-touch listener, since there is no longer a countdown to
            // cancel.
            parentGroup.setOnTouchListener(null);
        }
        // auto is true when called from the countdown task, which decides whether onAutoExecute or
        // onManualExecute is reported.
        if (auto) {
            if (autoExecuteListener != null) {
                autoExecuteListener.onAutoExecute();
            }
        } else {
            if (autoExecuteListener != null) {
                autoExecuteListener.onManualExecute();
            }
        }
        
        // Reset progress to 0 at the end of execution
        progress = 0f;
        
        invalidate();
    }

    public
    final void cancelCountdown(String source) {
        // Does nothing outside a countdown, so the listener hears about a cancel only when one was
        // actually running.
        if (state != AutoExecuteButtonState.COUNTING_DOWN) return;
        
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        progress = 0f;
        state = AutoExecuteButtonState.READY;
        if (parentGroup != null) {
            parentGroup.setOnTouchListener(null);
        }
        if (autoExecuteListener != null) {
            // source is passed through unchanged: "touch", "detached" or "reset" from the callers
            // shown here.
            autoExecuteListener.onCountdownCancelled(source);
        }
        invalidate();
    }
    
    /**
     * Update colors from theme attributes
     */
    public final void updateColors() {
        contrastColor = getThemeColor(getContext(), R.attr.color_contrast);
        surfaceColor = getThemeColor(getContext(), R.attr.color_surface);
        filterColor = getThemeColor(getContext(), R.attr.color_filter);
        emphasisColor = getThemeColor(getContext(), R.attr.color_emphasis);
        // Uses the same attribute as the background, so text and icons over the filled part take
        // the background color and contrast with the fill color.
        progressTextColor = getThemeColor(getContext(), R.attr.color_surface);
        
        // Update paint colors
        borderPaint.setColor(contrastColor);
        backgroundPaint.setColor(surfaceColor);
        progressPaint.setColor(filterColor);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cache parent if it is a ViewGroup
        ViewParent parent = getParent();
        parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it does not keep posting work for a detached view; if no countdown is
        // running this has no effect.
        cancelCountdown("detached");
        parentGroup = null;
    }

    
    @Override
    public final void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the label and icon appear only as drawn here. The first
        // branch draws the countdown look and the else branch draws the idle look.
        if (state == AutoExecuteButtonState.COUNTING_DOWN) {

        // Draw background
        float W = getWidth();
        float H = getHeight();
        // Insets by half the stroke so the whole border stays inside the view. A 2 px stroke gives
        // pad 1 and bounds (1, 1, W−1, H−1).
        float pad = borderPaint.getStrokeWidth() / 2f;
        bounds.set(pad, pad, W - pad, H - pad);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
        
        // Draw progress (timer overlay that fills left to right)
        float progressWidth = progress * W;
        
        if (progressWidth > 0) {
            progressBounds.set(pad, pad, progressWidth - pad, H - pad);
            android.graphics.RectF stroke = bounds;
            int save = canvas.save();
            // The full rounded rectangle is drawn but clipped to [0, progressWidth]. The left end
            // keeps its rounded corners and the right edge is a straight cut that moves with
            // progress.
            canvas.clipRect(0f, 0f, progressWidth, H);
            try {
                canvas.drawRoundRect(stroke, cornerRadius, cornerRadius, progressPaint);
            } finally {
                canvas.restoreToCount(save);
            }
        }
        
        // Border drawn after progress to ensure visibility
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
        
        // Draw text/icon, recoloring the part covered by the progress
        String label = getText() == null ? "" : getText().toString();
        boolean hasIcon = getIcon() != null;
        boolean hasText = label.length() > 0;

        float iconLeft = 0f, iconTop = 0f; int iconSize = 0;
        if (hasIcon) {
            iconSize = getIconSize();
            float iconLeftF = 0f, iconTopF = 0f;
            // Start gravities put the icon at the left padding, vertically centered. The top
            // gravities center it horizontally at the top padding, and any other value centers it
            // both ways.
            switch (getIconGravity()) {
                case MaterialButton.ICON_GRAVITY_START:
                case MaterialButton.ICON_GRAVITY_TEXT_START:
                    iconLeftF = getPaddingLeft();
                    iconTopF = (H - iconSize) / 2f;
                    break;
                case ICON_GRAVITY_TOP:
                    iconLeftF = (W - iconSize) / 2f;
                    iconTopF = getPaddingTop();
                    break;
                case ICON_GRAVITY_TEXT_TOP:
                    iconLeftF = (W - iconSize) / 2f;
                    iconTopF = getPaddingTop();
                    break;
                default:
                    iconLeftF = (W - iconSize) / 2f;
                    iconTopF = (H - iconSize) / 2f;
            }
            iconLeft = iconLeftF;
            iconTop = iconTopF;
        }

        float textX = 0f, textY = 0f;
        if (hasText) {
            textPaint.setTextSize(getTextSize());
            textPaint.setTypeface(getTypeface());
            textX = W / 2f;
            // Under a top icon, the text is centered in the space between the icon's bottom and
            // the bottom padding; otherwise it is centered in the full height. Subtracting
            // (descent + ascent)/2 moves the baseline so the glyph box is centered: ascent −30 and
            // descent 8 put the baseline 11 px below the center line.
            if (hasIcon && (getIconGravity() == ICON_GRAVITY_TEXT_TOP || getIconGravity() == ICON_GRAVITY_TOP)) {
                float topContentBottom = iconTop + iconSize;
                float block = H - topContentBottom - getPaddingBottom();
                textY = topContentBottom + block / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            } else {
                textY = H / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            }
        }

        // Compute the icon's horizontal center for per-icon coloring
        float iconCenterX = iconLeft + iconSize / 2;

        // Tint icon based on progressWidth
        if (hasIcon) {
            Drawable d = getIcon();
            if (d != null) {
                // Icon center right of the progress: emphasis color; otherwise progressTextColor
                int c;
                // The icon is tinted in one color only, chosen by which side of the fill edge its
                // center lies on.
                if (iconCenterX >= progressWidth) {
                    c = emphasisColor; // right side (unfilled area)
                } else {
                    c = progressTextColor; // left side (filled area)
                }
                int save = canvas.save();
                canvas.translate(iconLeft, iconTop);
                try {
                    d.setBounds(0, 0, iconSize, iconSize);
                    d.setTint(c);
                    d.draw(canvas);
                } finally {
                    canvas.restoreToCount(save);
                }
            }
        }

        // Draw text using clipping halves with matching colors
        if (hasText) {
            // Draw normal (emphasis) on the right side beyond progress
            if (progressWidth < W) {
                int save = canvas.save();
                canvas.clipRect(progressWidth, 0f, W, H);
                try {
                    textPaint.setColor(emphasisColor);
                    canvas.drawText(label, textX, textY, textPaint);
                } finally {
                    canvas.restoreToCount(save);
                }
            }
            // Draw progressTextColor on the left side within progress
            if (progressWidth > 0f) {
                int save = canvas.save();
                canvas.clipRect(0f, 0f, progressWidth, H);
                try {
                    textPaint.setColor(progressTextColor);
                    canvas.drawText(label, textX, textY, textPaint);
                } finally {
                    canvas.restoreToCount(save);
                }
            }
        }
        } else {
            // Draw background
            float W2 = getWidth();
            float H2 = getHeight();
            float pad2 = borderPaint.getStrokeWidth() / 2f;
            bounds.set(pad2, pad2, W2 - pad2, H2 - pad2);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
            
            // Border drawn after background to ensure visibility
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, borderPaint);
            
            // Draw text/icon when not counting
            
            String label2 = getText() == null ? "" : getText().toString();
            boolean hasIcon2 = getIcon() != null;
            boolean hasText2 = label2.length() > 0;
            
            float iconLeft2 = 0f, iconTop2 = 0f; int iconSize2 = 0;
            if (hasIcon2) {
                iconSize2 = getIconSize();
                switch (getIconGravity()) {
                    case MaterialButton.ICON_GRAVITY_START:
                    case MaterialButton.ICON_GRAVITY_TEXT_START:
                        iconLeft2 = getPaddingLeft();
                        iconTop2 = (H2 - iconSize2) / 2f;
                        break;
                    case ICON_GRAVITY_TOP:
                        iconLeft2 = (W2 - iconSize2) / 2f;
                        iconTop2 = getPaddingTop();
                        break;
                    case ICON_GRAVITY_TEXT_TOP:
                        iconLeft2 = (W2 - iconSize2) / 2f;
                        iconTop2 = getPaddingTop();
                        break;
                    default:
                        iconLeft2 = (W2 - iconSize2) / 2f;
                        iconTop2 = (H2 - iconSize2) / 2f;
                }
            }
            
            float textX2 = 0f, textY2 = 0f;
            if (hasText2) {
                textPaint.setTextSize(getTextSize());
                textPaint.setTypeface(getTypeface());
                // Set explicitly because the paint may still hold progressTextColor from the last
                // countdown frame.
                textPaint.setColor(emphasisColor);
                textX2 = W2 / 2f;
                if (hasIcon2 && (getIconGravity() == ICON_GRAVITY_TEXT_TOP || getIconGravity() == ICON_GRAVITY_TOP)) {
                    float topContentBottom = iconTop2 + iconSize2;
                    float block = H2 - topContentBottom - getPaddingBottom();
                    textY2 = topContentBottom + block / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
                } else {
                    textY2 = H2 / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
                }
            }
            
            // Draw icon when not counting
            if (hasIcon2) {
                Drawable d = getIcon();
                if (d != null) {
                    int save = canvas.save();
                    canvas.translate(iconLeft2, iconTop2);
                    try {
                        d.setBounds(0, 0, iconSize2, iconSize2);
                        d.setTint(emphasisColor);
                        d.draw(canvas);
                    } finally {
                        canvas.restoreToCount(save);
                    }
                }
            }
            
            // Draw text when not counting
            if (hasText2) {
                canvas.drawText(label2, textX2, textY2, textPaint);
            }
        }
    }
    
    public
    final void startAnimation() {
        // Width and height are zero before layout. The method posts itself and tries again until
        // the view has a size.
        if (getWidth() == 0 || getHeight() == 0) {
            // Defer update until measured
            post(this::startAnimation);
            return;
        }
        
        // Animates from 0 to 1 over countdownDuration. The animator is kept in progressAnimator so
        // that execute and cancelCountdown can stop it.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(countdownDuration);
        animator.addUpdateListener(new AnimatorUpdateDispatcher(this, 1));
        animator.start();
        progressAnimator = animator;
    }

    public
    final void setCountdownDuration(long durationMillis) {
        // Zero or negative values are ignored and the previous duration stays.
        if (durationMillis > 0) countdownDuration = durationMillis;
    }

    public final void setOnAutoExecuteListener(OnAutoExecuteListener listener) {
        this.autoExecuteListener = listener;
    }
    
    public final void reset() {
        // Programmatically reset button to ready state (cancels any ongoing countdown)
        cancelCountdown("reset");
        // cancelCountdown changes state only from COUNTING_DOWN, so these lines also bring the
        // button back to READY after EXECUTING.
        state = AutoExecuteButtonState.READY;
        progress = 0f;
        // Ensure interactivity
        setEnabled(true);
        invalidate();
    }

    /**
     * One countdown tick: reports the progress (percent) and the time left to the listener, and
     * once countdownDuration has passed since startTime executes the button in auto mode. The
     * listener calls and execute run on the UI thread.
     */
    private TimerTask newCountdownTask() {
        return new TimerTask() {
            @Override
            public void run() {
                // Elapsed wall-clock time since startCountdown; remaining is clamped so it never
                // goes below 0.
                long elapsed = System.currentTimeMillis() - startTime;
                long remaining = Math.max(0L, countdownDuration - elapsed);
                // At the deadline the task cancels itself and posts execute(true). The state check
                // on the UI thread skips execution if the countdown was cancelled in the meantime.
                if (remaining == 0L) {
                    cancel();
                    post(() -> {
                        if (state == AutoExecuteButtonState.COUNTING_DOWN) {
                            execute(true);
                        }
                    });
                } else {
                    // With 1000 ms elapsed of 4000, percent is 25 and remaining is 3000. Both
                    // values are fixed now, so the posted report carries this tick's numbers.
                    final int percent = (int) (elapsed * 100 / countdownDuration);
                    post(() -> {
                        if (state == AutoExecuteButtonState.COUNTING_DOWN && autoExecuteListener != null) {
                            autoExecuteListener.onCountdownProgress(percent, remaining);
                        }
                    });
                }
            }
        };
    }
}
