/*
 * Draws an analog clock for the current time: a filled disc with a thin rim, twelve tick marks, an
 * hour and a minute hand, an optional second hand and a center hub. onDraw builds its paints,
 * sizes and theme colors on the first call only, and recomputes the geometry from the view's
 * bounds on every call. It then passes each hand's position to drawHand on a 0 to 60 scale.
 * drawHand reads the radius, length and paint fields that onDraw sets, so it works only after
 * onDraw has run.
 */
package com.dradabex.ui.custom.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.dradabex.R;

import java.util.Calendar;

import unnamed.LayoutProvider2;
import unnamed.PreferenceBackup;
import unnamed.ThemeAttributes;

public final class ClockView extends View {

    /**
     * Tick positions. Value n is drawn at angle π/6·(n−3), so 3 lands at angle 0 (right of center)
     * and 12 at 3π/2, which is straight up because screen y grows downward.
     */
    public final int[] hourNumbers = new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 };

    public int width;
    public int height;

    /**
     * Created on the first draw; on every frame its isLiteSecondsEnabled result decides whether
     * the second hand is drawn.
     */
    public PreferenceBackup secondHandSetting;

    public boolean initialized = false;

    /**
     * radius is the tick ring radius. Hands are shortened from it by tailLength, and the hour hand
     * also by bigTailLength; all three are recomputed on every draw.
     */
    public int radius;
    public int tailLength;
    public int bigTailLength;

    public int accentColor = Color.WHITE;
    public float facePadding;
    public float centerRadius;
    public float strokeWidth;
    public float thinStrokeWidth;

    public int emphasisColor = Color.WHITE;

    public Paint paintFace;
    public Paint paintRim;
    public Paint paintHub;
    public Paint paintHand;
    public Paint paintText;

    public ClockView(final Context context) {
        super(context);
        new Rect();
    }

    public ClockView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        new Rect();
    }

    public ClockView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Rect();
    }

    @Override
    public final void onDraw(final Canvas c) {
        if (!initialized) {

            secondHandSetting = new PreferenceBackup(getContext(), (byte) 0);

            strokeWidth = getContext().getResources().getDimension(R.dimen.common_3dp);
            thinStrokeWidth = getContext().getResources().getDimension(R.dimen.common_1dp);
            facePadding = getContext().getResources().getDimension(R.dimen.standard_width_height_small);
            centerRadius = getContext().getResources().getDimension(R.dimen.common_7_5dp);

            final TypedValue typedValue = new TypedValue();
            Resources.Theme theme = getContext().getTheme();
            // Resolved with references followed, so data holds the final value, which is then used
            // directly as a color int.
            theme.resolveAttribute(R.attr.color_emphasis, typedValue, true);

            emphasisColor = typedValue.data;
            accentColor = LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, getContext(), 2);

            int primaryAccent = ThemeAttributes.resolveAttr(theme, R.attr.color_elevation, true).data;
            int primaryColor = ThemeAttributes.resolveAttr(theme, R.attr.color_shade, true).data;
            int textColor = ThemeAttributes.resolveAttr(theme, R.attr.color_emphasis, true).data;

            paintFace = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintFace.setColor(primaryColor);
            paintFace.setStyle(Paint.Style.FILL);

            paintRim = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintRim.setColor(primaryAccent);
            paintRim.setStyle(Paint.Style.STROKE);
            paintRim.setStrokeWidth(thinStrokeWidth);

            paintHub = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintHub.setColor(emphasisColor);
            paintHub.setStyle(Paint.Style.FILL);

            paintHand = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintHand.setStrokeWidth(strokeWidth);
            paintHand.setStyle(Paint.Style.STROKE);
            paintHand.setColor(emphasisColor);

            paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
            LayoutProvider2.applyRegularFont(getContext(), paintText);
            paintText.setTextSize(getResources().getDimension(R.dimen.text_10sp));
            paintText.setStyle(Paint.Style.FILL);
            paintText.setColor(textColor);

            initialized = true;
        }

        height = getBottom() - getTop();
        width = getRight() - getLeft();

        // Both branches pick the smaller side, so availableRadius is the largest diameter that
        // fits: a 400×600 view gives 400.
        int availableRadius = width;
        if (height > width) {
            availableRadius = width;
        } else {
            availableRadius = height;
        }

        // Half the fitting diameter minus padding: 400 gives 200 − facePadding.
        radius = (int) (availableRadius / 2 - facePadding);

        // Integer division: with 400, tailLength is 20 and bigTailLength is 57.
        tailLength = availableRadius / 20;
        bigTailLength = availableRadius / 7;

        // The disc radius works out to about availableRadius/2 − 10, so it stays 10 px inside the
        // view edge and reaches facePadding − 10 beyond the tick ring.
        c.drawCircle(width / 2, height / 2, radius + facePadding - 10, paintFace);
        c.drawCircle(width / 2, height / 2, (radius + facePadding - 10), paintRim);
        // paintText is switched to a round-capped stroke for the ticks on every frame, replacing
        // the fill style set on first draw.
        paintText.setStyle(Paint.Style.STROKE);
        paintText.setStrokeWidth(strokeWidth * 0.8f);
        paintText.setStrokeCap(Paint.Cap.ROUND);

        for (final int hourNumber : hourNumbers) {
            final double angle = Math.PI / 6.0 * (hourNumber - 3);

            // Each tick runs inward from the ring by 12% of the radius.
            final float handDecor = radius * 0.12f;
            c.drawLine((float) (width / 2 + Math.cos(angle) * radius),
                    (float) (height / 2 + Math.sin(angle) * radius),
                    (float) (width / 2 + Math.cos(angle) * (radius - handDecor)),
                    (float) (height / 2 + Math.sin(angle) * (radius - handDecor)), paintText);
        }

        final Calendar clock = Calendar.getInstance();
        final int hour = clock.get(Calendar.HOUR_OF_DAY);
        // Converts to a 12-hour value. 0 and 12 stay as they are and point the same way, since
        // 12·5 = 60 is one full turn.
        final double mHour = hour > 12 ? hour - 12 : hour;
        final int mMin = clock.get(Calendar.MINUTE);
        // Hour hand on the 60 scale, advanced by the minutes: 3:30 gives (3 + 0.5)·5 = 17.5.
        drawHand(c, (mHour + mMin / 60.0) * 5f, true, false);
        drawHand(c, mMin, false, false);
        if (secondHandSetting.isLiteSecondsEnabled()) {
            drawHand(c, clock.get(Calendar.SECOND), false, true);// draw second hand
        }

        // Drawn after the hands so the hub covers their shared start point.
        c.drawCircle(width / 2, height / 2, centerRadius, paintHub);
        // Requests further redraws so the shown time keeps updating.
        postInvalidateDelayed(500);
        invalidate();
    }

    /**
     * Draws one hand from the center. loc uses a 0 to 60 scale with 0 at the top, and angle =
     * π·loc/30 − π/2, so loc 15 points right and loc 30 points down. The length is radius −
     * tailLength, and the hour hand is shortened again by bigTailLength. The second hand takes
     * accentColor and the other hands take emphasisColor.
     */
    public final void drawHand(
            final Canvas canvas,
            final double loc,
            final boolean isHour,
            final boolean isVerySecond) {

        final double angle = Math.PI * loc / 30.0 - Math.PI / 2.0;
        int handRadius = radius - tailLength;

        if (isHour) {
            handRadius -= bigTailLength;
        }

        if (isVerySecond) {
            paintHand.setColor(accentColor);
        } else {
            paintHand.setColor(emphasisColor);
        }

        canvas.drawLine(width / 2, height / 2, (float) (width / 2 + Math.cos(angle) * handRadius),
                (float) (height / 2 + Math.sin(angle) * handRadius), paintHand);
    }
}
