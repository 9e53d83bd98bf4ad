/*
 * Shows an accumulated distance as text with a unit label, over a row of evenly spaced ticks and
 * an accent mark at each edge. initViews runs from every constructor and reads the unit choice
 * from ConfigPrefs. It loads dimensions and builds the paints. animateDistance moves the distance
 * field from its current value to a target through a ValueAnimator, and every frame calls
 * setDistance, which triggers a redraw. onDraw formats the distance for the chosen unit and picks
 * a text size from the string length. The tick spacing comes from the user's ruler setting in
 * AppSettings.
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

public final class DistanceTotalView extends View {
   public Paint valuePaint;
   public boolean metric;
   public String unitLabel = "";
   public float distance;
   public AppSettings layoutMode;
   public ConfigPrefs unitPrefs;
   public float spaceTight;
   public float spaceNormal;
   public float spaceWide;
   public float accentLength;
   public float tickLength;
   public float tickStroke;
   public Paint labelPaint;
   public Paint tickPaint;
   public Paint accentPaint;
   private ValueAnimator distanceAnimator;

   /**
    * Applies one animator frame: the animated value is cast to Float and passed through
    * setDistance, so each frame redraws.
    */
   public static void updateFromAnimator(DistanceTotalView view, ValueAnimator animator) {
      Object animatedValue = animator.getAnimatedValue();
      view.setDistance((Float)animatedValue);
   }

   private final float getDistance() {
      return this.distance;
   }

   /**
    * The only setter for distance, and it always invalidates, so the view repaints after any
    * change.
    */
   private final void setDistance(float value) {
      this.distance = value;
      this.invalidate();
   }

   /**
    * Input is in metres; the output has one decimal in km or miles. For example 12345 gives "12.3"
    * in metric and "7.7" in miles (12345 / 1609.344 ≈ 7.67). String.format uses the default
    * locale, so the separator may be a comma.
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

   /**
    * Reads the unit once, at construction; a later change in ConfigPrefs does not show until a new
    * view is built.
    */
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
      // The three tick spacings that onDraw picks from, one for each ruler setting.
      this.spaceTight = this.getContext().getResources().getDimension(R.dimen.gauge_distance_space_tight);
      this.spaceNormal = this.getContext().getResources().getDimension(R.dimen.gauge_distance_space_normal);
      this.spaceWide = this.getContext().getResources().getDimension(R.dimen.gauge_distance_space_wide);
      this.accentLength = this.getContext().getResources().getDimension(R.dimen.gauge_distance_accent);
      this.tickLength = this.getContext().getResources().getDimension(R.dimen.gauge_distance_tick);
      this.tickStroke = this.getContext().getResources().getDimension(R.dimen.gauge_tick_stroke);
      int emphasisColor = ThemeAttributes.resolveAttribute(theme, R.attr.color_emphasis, true).data;
      int lowEmphasisColor = ThemeAttributes.resolveAttribute(theme, R.attr.color_low_emphasis, true).data;
      int accentColor = LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, this.getContext(), 2);
      this.tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.tickPaint.setStyle(Paint.Style.STROKE);
      this.tickPaint.setColor(emphasisColor);
      this.tickPaint.setStrokeWidth(this.tickStroke);
      this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.accentPaint.setStyle(Paint.Style.STROKE);
      this.accentPaint.setStrokeWidth(this.tickStroke);
      this.accentPaint.setColor(accentColor);
      this.valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      LayoutProvider2.applyRegularFont(this.getContext(), this.valuePaint);
      this.valuePaint.setColor(emphasisColor);
      this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      LayoutProvider2.applyRegularFont(this.getContext(), this.labelPaint);
      this.labelPaint.setTextSize(this.getResources().getDimension(R.dimen.text_10sp));
      this.labelPaint.setColor(lowEmphasisColor);
      this.labelPaint.setTextAlign(Paint.Align.CENTER);
   }

   /**
    * Cancels a running animation first, so two animators never write distance at the same time;
    * the new one starts from the value shown now, not from zero.
    */
   public final void animateDistance(float fullDistance, long durationMs) {
      if (this.distanceAnimator != null) {
         this.distanceAnimator.cancel();
      }
      ValueAnimator anim = ValueAnimator.ofFloat(new float[]{this.getDistance(), fullDistance}).setDuration(durationMs);
      anim.addUpdateListener(new AnimatorUpdateDispatcher(this, 3));
      this.distanceAnimator = anim;
      anim.start();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      String distStr = this.formatDistance(this.distance);
      // The length counts digits and the separator, so "99.9" (4) gets 16sp while "100.0" (5) gets
      // 14sp.
      int distLength = distStr.length();
      // Shorter values get the larger text size
      if (distLength >= 0 && distLength < 5) {
         this.valuePaint.setTextSize(this.getResources().getDimension(R.dimen.text_16sp));
         this.invalidate();
      } else {
         this.valuePaint.setTextSize(this.getResources().getDimension(R.dimen.text_14sp));
         this.invalidate();
      }

      float valueX = this.tickStroke * 2.0F;
      // The baseline is one text size below the vertical middle; the unit label uses the same
      // baseline so the two line up.
      float valueY = this.valuePaint.getTextSize() + (float)(this.getHeight() / 2);
      canvas.drawText(distStr, valueX, valueY, this.valuePaint);
      // labelPaint is centre-aligned, so subtracting the full text width puts the label's centre
      // half a label width in from the right edge.
      float unitX = (float)this.getWidth() - this.labelPaint.measureText(this.unitLabel);
      float unitY = this.valuePaint.getTextSize() + (float)(this.getHeight() / 2);
      canvas.drawText(this.unitLabel, unitX, unitY, this.labelPaint);
      // Ruler setting 0 selects tight spacing and 2 selects wide; 1 and any other value select
      // normal.
      int ruler = this.layoutMode.getUserGaugeRuler();
      float spacing;
      if (ruler != 0) {
         if (ruler != 1) {
            if (ruler != 2) {
               spacing = this.spaceNormal;
            } else {
               spacing = this.spaceWide;
            }
         } else {
            spacing = this.spaceNormal;
         }
      } else {
         spacing = this.spaceTight;
      }

      // Ticks start half a tick length below vY, which sits one tick length above a third of the
      // height; all ticks here have the same length.
      float vY = (float)(this.getHeight() / 3) - this.tickLength;
      float vYHalf = this.tickLength / 2.0F + vY;
      float x = (float)(this.getWidth() / 2);
      String tickStr = this.formatDistance(this.distance);
      Integer.parseInt(String.valueOf(kotlin.text.StringsKt.last(tickStr)));

      // Ticks from the centre to the right edge
      while (x <= (float)this.getWidth()) {
         float vYEnd = vYHalf + this.tickLength;
         canvas.drawLine(x, vYHalf, x, vYEnd, this.tickPaint);
         x += spacing;
      }

      x = (float)(this.getWidth() / 2);
      Integer.parseInt(String.valueOf(kotlin.text.StringsKt.last(tickStr)));

      // Ticks from the centre to the left edge
      for (; x > 0.0F; x -= spacing) {
         float vYEnd = vYHalf + this.tickLength;
         canvas.drawLine(x, vYHalf, x, vYEnd, this.tickPaint);
      }

      // Each edge accent is inset by half the stroke so the whole stroke width shows inside the
      // view.
      float startX = this.tickStroke / 2.0F;
      canvas.drawLine(startX, vY, startX, vY + this.accentLength, this.accentPaint);
      float endX = (float)this.getWidth() - this.tickStroke / 2.0F;
      float endXBottom = (float)this.getWidth() - this.tickStroke / 2.0F;
      canvas.drawLine(endX, vY, endXBottom, vY + this.accentLength, this.accentPaint);
   }

   /**
    * unitLabel is set to "" and then replaced in initViews by the km or mile string.
    */
   public DistanceTotalView(Context context) {
      super(context);
      this.unitLabel = "";
      this.initViews();
   }

   public DistanceTotalView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.unitLabel = "";
      this.initViews();
   }

   public DistanceTotalView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.unitLabel = "";
      this.initViews();
   }
}
