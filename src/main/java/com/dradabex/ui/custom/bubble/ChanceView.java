/*
 * Draws a round badge in which each of four enabled categories lights one quarter of a ring.
 * initialize runs from every constructor; it reads the four flags from BubblePrefs and builds the
 * paints that onDraw uses. onDraw fits a square into the padded area, fills it as a disc and
 * strokes the full ring. It then draws a 90° arc over the ring for each flag that is true. The
 * setters change one flag and call invalidate so the next frame shows it.
 */
package com.dradabex.ui.custom.bubble;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dradabex.R;

import com.dradabex.extension.preference.BubblePrefs;
import unnamed.LayoutProvider2;
import unnamed.ThemeAttributes;

public final class ChanceView extends View {
   /**
    * Category flags, read from BubblePrefs in initialize and changed later through the setters;
    * onDraw draws one quarter arc for each flag that is true.
    */
   public boolean science;
   public boolean joke;
   public boolean quote;
   public BubblePrefs chanceSettings;
   /**
    * Stroke width shared by the ring and all four arcs; onDraw also takes it off the usable area
    * so the stroke is not clipped.
    */
   public float strokeWidth;
   public Paint backgroundPaint;
   public Paint circlePaint;
   public Paint sciencePaint;
   public Paint historyPaint;
   public Paint quotePaint;
   public Paint jokePaint;
   public boolean history;

   private final float getLineWidth() {
      return this.strokeWidth;
   }

   /**
    * Must run before the first onDraw, because every paint used there is created here; each
    * constructor calls it right after super.
    */
   public final void initialize() {
      Resources.Theme theme = this.getContext().getTheme();
      this.strokeWidth = this.getContext().getResources().getDimension(R.dimen.gauge_main_stroke);
      this.chanceSettings = new BubblePrefs(this.getContext());
      this.science = this.chanceSettings.loadBubbleEnableScience();
      this.history = this.chanceSettings.loadBubbleEnableHistory();
      this.joke = this.chanceSettings.loadBubbleEnableJokes();
      this.quote = this.chanceSettings.loadBubbleEnableQuotes();
      // Both colours are the .data of what ThemeAttributes.resolveAttribute returns for the
      // current theme, so they follow the theme that applies when the view is built.
      int focusColor = ThemeAttributes.resolveAttribute(theme, R.attr.color_focus, true).data;
      int surfaceColor = ThemeAttributes.resolveAttribute(theme, R.attr.color_surface, true).data;
      this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.backgroundPaint.setStyle(Paint.Style.FILL);
      this.backgroundPaint.setColor(surfaceColor);
      this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.circlePaint.setStrokeWidth(this.strokeWidth);
      this.circlePaint.setStyle(Paint.Style.STROKE);
      this.circlePaint.setColor(focusColor);
      this.sciencePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.sciencePaint.setStyle(Paint.Style.STROKE);
      this.sciencePaint.setStrokeWidth(this.strokeWidth);
      // All four category paints get their colour from the same LayoutProvider2 call, so a lit
      // quarter is told apart by its position and not by its colour.
      this.sciencePaint.setColor(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, this.getContext(), 2));
      this.jokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.jokePaint.setStyle(Paint.Style.STROKE);
      this.jokePaint.setStrokeWidth(this.strokeWidth);
      this.jokePaint.setColor(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, this.getContext(), 2));
      this.quotePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.quotePaint.setStyle(Paint.Style.STROKE);
      this.quotePaint.setStrokeWidth(this.strokeWidth);
      this.quotePaint.setColor(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, this.getContext(), 2));
      this.historyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.historyPaint.setStyle(Paint.Style.STROKE);
      this.historyPaint.setStrokeWidth(this.strokeWidth);
      this.historyPaint.setColor(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, this.getContext(), 2));
   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      canvas.drawColor(Color.TRANSPARENT);
      int vWidth = this.getWidth();
      int vHeight = this.getHeight();
      // The full stroke width is taken off here and half of it is added back in the offset, so the
      // stroke, centred on the oval edge, stays inside the padding.
      float width = vWidth - this.getPaddingLeft() - this.getPaddingRight() - this.getLineWidth();
      float height = vHeight - this.getPaddingTop() - this.getPaddingBottom() - this.getLineWidth();
      // Largest square that fits the padded area
      RectF oval;
      if (height >= width) {
         oval = new RectF(0.0F, 0.0F, width * 1.0F, width * 1.0F);
      } else {
         oval = new RectF(0.0F, 0.0F, height * 1.0F, height * 1.0F);
      }

      // Centres the square in the padded area; e.g. a 200x100 view with no padding and stroke 10
      // gives width 190 and height 90, a 90x90 square, and an offset of (55, 5), so the ring's
      // outer edge reaches x 50..150 and y 0..100.
      oval.offset((width - oval.width()) / 2.0F + (float)this.getPaddingLeft() + this.getLineWidth() / 2.0F, (height - oval.height()) / 2.0F + (float)this.getPaddingTop() + this.getLineWidth() / 2.0F);
      // The fill is drawn first so the full ring and the arcs are painted on top of it.
      canvas.drawOval(oval, this.backgroundPaint);
      canvas.drawArc(oval, 0.0F, 360.0F, false, this.circlePaint);
      // Each enabled category lights up one quarter of the ring
      if (this.science) {
         // Canvas angles start at 3 o'clock and grow clockwise, so -135..-45 is the top quarter;
         // joke, history and quote take the right, bottom and left quarters.
         canvas.drawArc(oval, -135.0F, 90.0F, false, this.sciencePaint);
      }

      if (this.joke) {
         canvas.drawArc(oval, -45.0F, 90.0F, false, this.jokePaint);
      }

      if (this.history) {
         canvas.drawArc(oval, 45.0F, 90.0F, false, this.historyPaint);
      }

      if (this.quote) {
         canvas.drawArc(oval, 135.0F, 90.0F, false, this.quotePaint);
      }
   }

   /**
    * Each setter stores its flag and calls invalidate; it does not write to BubblePrefs.
    */
   public final void setScience(boolean science) {
      this.science = science;
      this.invalidate();
   }

   public final void setHistory(boolean history) {
      this.history = history;
      this.invalidate();
   }

   public final void setJoke(boolean joke) {
      this.joke = joke;
      this.invalidate();
   }

   public final void setQuote(boolean quote) {
      this.quote = quote;
      this.invalidate();
   }

   /**
    * Every constructor passes its arguments to View and then calls initialize.
    */
   public ChanceView(Context context) {
      super(context);
      this.initialize();
   }

   public ChanceView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initialize();
   }

   public ChanceView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initialize();
   }
}
