/*
 * Draws a sliding ruler centred on the current distance, with the value above and the unit below.
 * initViews runs from every constructor and reads the unit choice and the dimensions. It builds
 * the tick, label, value, unit and accent paints. animateDistance and setDistance move the
 * distance and redraw it on every animator frame. onDraw splits the one-decimal string into a
 * whole part and a last digit. From these it places long ticks at whole units, short ticks at
 * tenths and labels on whole-unit ticks across both halves. A centre accent line marks the current
 * value.
 */
package com.dradabex.ui.custom.gauge;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dradabex.R;


import unnamed.AnimatorUpdateDispatcher;
import unnamed.AppSettings;
import unnamed.LayoutProvider2;
import unnamed.ThemeAttributes;
import com.dradabex.extension.preference.ConfigPrefs;

public final class DistanceView extends View {
   public Paint valuePaint;
   public boolean metric;
   public String unitLabel = "";
   public float distance;
   /**
    * Holds the spacing picked from the ruler setting on each draw; in the constructors spaceNormal
    * is still 0, so it starts at 0 until the first onDraw.
    */
   public float tickSpacing;
   public float spaceTight;
   public float spaceNormal;
   public float spaceWide;
   public float accentLength;
   public float tickLength;
   public float tickStroke;
   public AppSettings layoutMode;
   public ConfigPrefs unitPrefs;
   public Paint tickLabelPaint;
   public Paint unitPaint;
   public Paint tickPaint;
   public Paint accentPaint;
   public float smallTextSize;
   public float largeTextSize;
   private ValueAnimator distanceAnimator;

   /**
    * Applies one animator frame: the animated Float goes through setDistance, which also
    * invalidates.
    */
   public static void updateFromAnimator(DistanceView view, ValueAnimator animator) {
      Object animatedValue = animator.getAnimatedValue();
      view.setDistance((Float)animatedValue);
   }

   private final float getDistance() {
      return this.distance;
   }

   private final void setDistance(float value) {
      this.distance = value;
      this.invalidate();
   }

   /**
    * Metres in, one decimal out, in km or miles: 2400 gives "2.4" in metric. The default locale
    * may make the separator a comma, which onDraw replaces before parsing.
    */
   public final String formatDistance(float distanceMeters) {
      String formatted;
      if (this.metric) {
         formatted = String.format("%.1f", distanceMeters / 1000.0F);
      } else {
         if (this.metric) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         // 1609.344 metres per mile
         formatted = String.format("%.1f", (double)distanceMeters / 1609.344D);
      }

      return formatted;
   }

   public final void initViews() {
      this.unitPrefs = new ConfigPrefs(this.getContext());
      this.layoutMode = new AppSettings(this.getContext(), false);
      boolean isMetric = this.unitPrefs.loadConfigDistanceUnit();
      this.metric = isMetric;
      if (isMetric) {
         this.unitLabel = this.getContext().getText(R.string.frame_distance_km).toString();
      } else {
         if (isMetric) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         this.unitLabel = this.getContext().getText(R.string.frame_distance_mile).toString();
      }

      Resources.Theme theme = this.getContext().getTheme();
      this.spaceTight = this.getContext().getResources().getDimension(R.dimen.gauge_distance_space_tight);
      this.spaceNormal = this.getContext().getResources().getDimension(R.dimen.gauge_distance_space_normal);
      this.spaceWide = this.getContext().getResources().getDimension(R.dimen.gauge_distance_space_wide);
      this.accentLength = this.getContext().getResources().getDimension(R.dimen.gauge_distance_accent);
      this.tickLength = this.getContext().getResources().getDimension(R.dimen.gauge_distance_tick);
      this.tickStroke = this.getContext().getResources().getDimension(R.dimen.gauge_tick_stroke);
      int emphasisColor = ThemeAttributes.resolveAttribute(theme, R.attr.color_emphasis, true).data;
      int hoverColor = ThemeAttributes.resolveAttribute(theme, R.attr.color_hover, true).data;
      int lowEmphasisColor = ThemeAttributes.resolveAttribute(theme, R.attr.color_low_emphasis, true).data;
      int accentColor = LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, this.getContext(), 2);
      // The 10sp size serves tick labels and the unit; the 16sp size serves the current value.
      this.smallTextSize = this.getResources().getDimension(R.dimen.text_10sp);
      this.largeTextSize = this.getResources().getDimension(R.dimen.text_16sp);
      this.tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.tickPaint.setStyle(Paint.Style.STROKE);
      this.tickPaint.setColor(hoverColor);
      this.tickPaint.setStrokeWidth(this.tickStroke);
      this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.accentPaint.setStyle(Paint.Style.STROKE);
      this.accentPaint.setStrokeWidth(this.tickStroke);
      this.accentPaint.setColor(accentColor);
      this.tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      LayoutProvider2.applyRegularFont(this.getContext(), this.tickLabelPaint);
      this.tickLabelPaint.setTextSize(this.smallTextSize);
      this.tickLabelPaint.setColor(emphasisColor);
      this.tickLabelPaint.setTextAlign(Paint.Align.CENTER);
      this.valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      LayoutProvider2.applyRegularFont(this.getContext(), this.valuePaint);
      this.valuePaint.setTextSize(this.largeTextSize);
      this.valuePaint.setColor(emphasisColor);
      this.valuePaint.setTextAlign(Paint.Align.CENTER);
      this.unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      LayoutProvider2.applyRegularFont(this.getContext(), this.unitPaint);
      this.unitPaint.setTextSize(this.smallTextSize);
      this.unitPaint.setColor(lowEmphasisColor);
      this.unitPaint.setTextAlign(Paint.Align.CENTER);
   }

   /**
    * Cancels any running animation so only one animator updates distance; the new one starts from
    * the value now shown.
    */
   public final void animateDistance(float fullDistance, long durationMs) {
      if (this.distanceAnimator != null) {
         this.distanceAnimator.cancel();
      }
      ValueAnimator anim = ValueAnimator.ofFloat(new float[]{this.getDistance(), fullDistance}).setDuration(durationMs);
      anim.addUpdateListener(new AnimatorUpdateDispatcher(this, 4));
      this.distanceAnimator = anim;
      anim.start();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      String distStr = this.formatDistance(this.distance);
      // valuePaint is centre-aligned, so the value is centred across the width with its baseline
      // one text size below the top.
      canvas.drawText(distStr, (float)this.getWidth() / 2.0F, this.valuePaint.getTextSize(), this.valuePaint);
      // The unit sits at the bottom, with its baseline half a text size above the bottom edge.
      float unitY = (float)this.getHeight() - this.unitPaint.getTextSize() / 2.0F;
      canvas.drawText(this.unitLabel, (float)this.getWidth() / 2.0F, unitY, this.unitPaint);
      // Ruler 0 selects tight spacing and 2 selects wide; 1 and any other value select normal.
      int ruler = this.layoutMode.getUserGaugeRuler();
      if (ruler != 0) {
         if (ruler != 1) {
            if (ruler != 2) {
               this.tickSpacing = this.spaceNormal;
            } else {
               this.tickSpacing = this.spaceWide;
            }
         } else {
            this.tickSpacing = this.spaceNormal;
         }
      } else {
         this.tickSpacing = this.spaceTight;
      }

      float fullTick = this.tickLength;
      float halfTick = fullTick / 2.0F;
      // Long ticks run from vY to vY + tickLength, centred on the middle of the height; short
      // ticks are half as long and start a quarter length lower, so both share one centre line.
      float vY = (float)this.getHeight() / 2.0F - this.tickLength / 2.0F;
      float vYHalf = halfTick / 2.0F + vY;
      float labelY = vY - 5.0F;
      float x = (float)(this.getWidth() / 2);
      String tickStr = this.formatDistance(this.distance).replace(',', '.');
      // Ticks step through tenths; the last digit tells where the next whole unit lies
      int tick = Integer.parseInt(String.valueOf(kotlin.text.StringsKt.last(tickStr)));
      int whole = 0;

      // A comma written by the locale has been turned into "." above; if parsing still fails,
      // whole stays 0.
      try {
         if (kotlin.text.StringsKt.contains(tickStr, ".", true)) {
            whole = Integer.parseInt(kotlin.text.StringsKt.substringBefore(tickStr, ".", tickStr));
         } else {
            whole = Integer.parseInt(tickStr);
         }
      } catch (Exception ignored) {
      }

      // For "2.4", whole is 2 and nextWhole is 3; for "2.0", tick is 0, so nextWhole stays 2 and
      // the centre tick itself is the whole-unit tick.
      int nextWhole = tick != 0 ? whole + 1 : whole;
      int labelCount = 0;

      // Ticks and labels from the centre to the right edge
      while (x <= (float)this.getWidth()) {
         // A tick is long when its tenths count reaches a multiple of 10, i.e. at a whole unit.
         boolean isBold = tick % 10 == 0;
         float length = isBold ? fullTick : halfTick;
         float startY = isBold ? vY : vYHalf;
         float vYEnd = length + startY;
         canvas.drawLine(x, startY, x, vYEnd, this.tickPaint);
         x += this.tickSpacing;
         ++tick;
         if (isBold) {
            // The first whole-unit tick on each side is left without a label. For "2.4" the tick
            // at +6 steps (3.0) stays blank and the one at +16 steps is labelled nextWhole + 1 =
            // "4.0".
            if (labelCount > 0) {
               String label = String.valueOf((float)(nextWhole + labelCount));
               // x has already moved one step on, so stepping back puts the label over the tick
               // just drawn.
               float labelX = x - this.tickSpacing;
               canvas.drawText(label, labelX, labelY, this.tickLabelPaint);
            }

            ++labelCount;
         }
      }

      x = (float)(this.getWidth() / 2);
      // Counts tenths going left: for "2.4" this starts at 6, so the long tick falls 4 steps left
      // of the centre, at 2.0; for "2.0" it starts at 10 and the centre tick is long.
      int leftTick = 10 - Integer.parseInt(String.valueOf(kotlin.text.StringsKt.last(tickStr)));
      int leftLabelCount = 0;

      // Ticks and labels from the centre to the left edge
      while (x > 0.0F) {
         boolean isBold = leftTick % 10 == 0;
         float length = isBold ? fullTick : halfTick;
         float startY = isBold ? vY : vYHalf;
         float vYEnd = length + startY;
         canvas.drawLine(x, startY, x, vYEnd, this.tickPaint);
         x -= this.tickSpacing;
         ++leftTick;
         if (isBold) {
            if (leftLabelCount > 0) {
               // For "2.4" the first long tick on the left (2.0) is not labelled, and the next
               // one, 14 steps left, is labelled whole − 1 = "1.0"; String.valueOf on a float adds
               // ".0".
               String label = String.valueOf((float)(whole - leftLabelCount));
               float labelX = this.tickSpacing + x;
               canvas.drawText(label, labelX, labelY, this.tickLabelPaint);
            }

            ++leftLabelCount;
         }
      }

      // The accent line starts at the top of the long ticks and marks the centre, where the
      // current value sits.
      float centerX = (float)(this.getWidth() / 2);
      float centerXBottom = (float)(this.getWidth() / 2);
      float accentEnd = this.accentLength + vY;
      canvas.drawLine(centerX, vY, centerXBottom, accentEnd, this.accentPaint);
   }

   /**
    * Each constructor clears unitLabel and sets tickSpacing before initViews loads the real
    * dimensions.
    */
   public DistanceView(Context context) {
      super(context);
      this.unitLabel = "";
      this.tickSpacing = this.spaceNormal;
      this.initViews();
   }

   public DistanceView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.unitLabel = "";
      this.tickSpacing = this.spaceNormal;
      this.initViews();
   }

   public DistanceView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.unitLabel = "";
      this.tickSpacing = this.spaceNormal;
      this.initViews();
   }
}
