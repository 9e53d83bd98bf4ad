/*
 * Captures finger drawing on a bordered surface and keeps each finished stroke twice: as a Path
 * for display and as an ML Kit digital-ink stroke for recognition. onTouchEvent grows an
 * in-progress Path and Ink.Stroke.Builder from a down event through move events. On an up event it
 * moves both into the completed lists before calling onStrokeCompleted. onDraw paints the
 * background, the completed paths, the in-progress path and then the rounded border on top. getInk
 * packs the completed strokes into one Ink, getStrokeCount counts them, and clear drops
 * everything.
 */
package com.dradabex.ui.custom.recognition;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dradabex.R;

import java.util.ArrayList;

import com.google.mlkit.vision.digitalink.recognition.Ink;

import kotlin.jvm.functions.Function0;

import unnamed.LayoutProvider2;

public final class HandwritingView extends View {

  /**
   * One paint is shared by all paths, so changing its color or width restyles strokes already
   * drawn as well as new ones.
   */
  public final Paint strokePaint;

  public final Paint backgroundPaint;

  public final Paint borderPaint;

  /**
   * Filled together with completedPaths on each up event, one entry per stroke in the order drawn.
   */
  public final ArrayList<Ink.Stroke> completedStrokes = new ArrayList<>();

  public final ArrayList<Path> completedPaths = new ArrayList<>();

  /**
   * Path of the stroke being drawn; null between strokes.
   */
  public Path currentStroke;

  /**
   * Collects timed points for the stroke being drawn; null between strokes.
   */
  public Ink.Stroke.Builder inkCollector;

  /**
   * Called with no arguments after each up event; may be null.
   */
  public Function0 onStrokeCompleted;

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), this.backgroundPaint);
    for (int index = 0; index < completedPaths.size(); index++) {
      canvas.drawPath(completedPaths.get(index), strokePaint);
    }
    Path stroke = currentStroke;
    if (stroke != null) {
      canvas.drawPath(stroke, strokePaint);
    }
    // Skips the border while the view has no size yet.
    if (getWidth() > 0 && getHeight() > 0) {
      // Inset by half the stroke so the border is fully visible.
      float inset = this.borderPaint.getStrokeWidth() / 2.0F;
      float right = (float) this.getWidth() - inset;
      float bottom = (float) this.getHeight() - inset;
      float radius = this.getBorderCornerRadius();
      canvas.drawRoundRect(inset, inset, right, bottom, radius, radius, this.borderPaint);
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    // Points carry wall-clock milliseconds taken when the event is handled, not the event's own
    // time.
    final long timestamp = System.currentTimeMillis();
    switch (event.getAction()) {
      // This starts both the visible path and the ink point buffer at the touch point.
      case MotionEvent.ACTION_DOWN:
        // A down event without a preceding up simply replaces the unfinished stroke, which is then
        // never committed.
        inkCollector = Ink.Stroke.builder();
        Path path = new Path();
        path.moveTo(x, y);
        currentStroke = path;
        if (inkCollector != null) {
          inkCollector.addPoint(Ink.Point.create(x, y, timestamp));
        }
        // Returning true claims the gesture, so the move and up events reach this view.
        return true;
      // This commits the stroke and then resets the in-progress state before notifying the
      // listener. The listener therefore already sees the new stroke in getStrokeCount and getInk.
      case MotionEvent.ACTION_UP:
        if (currentStroke != null) {
          completedPaths.add(currentStroke);
        }

        if (inkCollector != null) {
          Ink.Stroke stroke = inkCollector.build();
          completedStrokes.add(stroke);
        }

        currentStroke = null;
        inkCollector = null;
        invalidate();
        if (onStrokeCompleted != null) {
          onStrokeCompleted.invoke();
        }

        return true;
      // This extends the path and the point buffer. A move event with no preceding down event is
      // ignored by the null checks.
      case MotionEvent.ACTION_MOVE:
        if (currentStroke != null) {
          currentStroke.lineTo(x, y);
        }

        if (inkCollector != null) {
          inkCollector.addPoint(Ink.Point.create(x, y, timestamp));
        }

        invalidate();
        return true;
      default:
        // Other actions, cancel included, go to View's handling. They leave any in-progress stroke
        // on screen until the next down event replaces it.
        return super.onTouchEvent(event);
    }
  }

  /**
   * Clearing mid-stroke also drops the in-progress stroke. A following move or up commits nothing,
   * though an up still calls onStrokeCompleted.
   */
  public final void clear() {
    completedStrokes.clear();
    completedPaths.clear();
    inkCollector = null;
    currentStroke = null;
    invalidate();
  }

  public final Function0 getOnStrokeCompleted() {
    return this.onStrokeCompleted;
  }

  public final void setOnStrokeCompleted(Function0 function0) {
    this.onStrokeCompleted = function0;
  }

  public final int getStrokeColor() {
    return this.strokePaint.getColor();
  }

  public final float getStrokeWidth() {
    return this.strokePaint.getStrokeWidth();
  }

  /**
   * Invalidating redraws every path with the changed paint.
   */
  public final void setStrokeColor(int color) {
    this.strokePaint.setColor(color);
    invalidate();
  }

  public final void setStrokeWidth(float width) {
    this.strokePaint.setStrokeWidth(width);
    invalidate();
  }

  // Copies the completed strokes into an Ink; null while there are none.
  public final Ink getInk() {
    ArrayList<Ink.Stroke> strokes = this.completedStrokes;
    if (strokes.isEmpty()) {
      return null;
    }
    // Builds a new Ink on each call. The lists are not emptied, so repeated calls return the same
    // strokes plus any added since.
    Ink.Builder builder = Ink.builder();
    int size = strokes.size();
    for (int index = 0; index < size; index++) {
      builder.addStroke(strokes.get(index));
    }
    return builder.build();
  }

  public final int getStrokeCount() {
    return this.completedStrokes.size();
  }

  /**
   * Read from resources on each draw, in pixels.
   */
  private final float getBorderCornerRadius() {
    return this.getResources().getDimension(R.dimen.common_7_5dp);
  }

  public HandwritingView(Context context) {
    super(context);
    // The stroke width of 8 is in raw pixels, unlike the border width, which comes from a
    // dimension resource.
    Paint paint = new Paint();
    paint.setColor(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, getContext(), 2));
    paint.setStrokeWidth(8.0F);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setAntiAlias(true);
    this.strokePaint = paint;
    Paint background = new Paint();
    background.setStyle(Paint.Style.FILL);
    background.setColor(resolveColor(getContext(), R.attr.color_surface, R.color.background_light));
    this.backgroundPaint = background;
    Paint border = new Paint();
    border.setStyle(Paint.Style.STROKE);
    border.setStrokeWidth(getResources().getDimension(R.dimen.common_1dp));
    border.setAntiAlias(true);
    border.setColor(resolveColor(getContext(), R.attr.color_contrast, android.R.color.black));
    this.borderPaint = border;
    this.setBackgroundColor(this.backgroundPaint.getColor());
  }

  /**
   * Same paint setup as the single-argument constructor.
   */
  public HandwritingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Paint paint = new Paint();
    paint.setColor(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, getContext(), 2));
    paint.setStrokeWidth(8.0F);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setAntiAlias(true);
    this.strokePaint = paint;
    Paint background = new Paint();
    background.setStyle(Paint.Style.FILL);
    background.setColor(resolveColor(getContext(), R.attr.color_surface, R.color.background_light));
    this.backgroundPaint = background;
    Paint border = new Paint();
    border.setStyle(Paint.Style.STROKE);
    border.setStrokeWidth(getResources().getDimension(R.dimen.common_1dp));
    border.setAntiAlias(true);
    border.setColor(resolveColor(getContext(), R.attr.color_contrast, android.R.color.black));
    this.borderPaint = border;
    this.setBackgroundColor(this.backgroundPaint.getColor());
  }

  /**
   * Same paint setup as the single-argument constructor.
   */
  public HandwritingView(Context context, AttributeSet attrs,
                         int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Paint paint = new Paint();
    paint.setColor(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, getContext(), 2));
    paint.setStrokeWidth(8.0F);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.ROUND);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setAntiAlias(true);
    this.strokePaint = paint;
    Paint background = new Paint();
    background.setStyle(Paint.Style.FILL);
    background.setColor(resolveColor(getContext(), R.attr.color_surface, R.color.background_light));
    this.backgroundPaint = background;
    Paint border = new Paint();
    border.setStyle(Paint.Style.STROKE);
    border.setStrokeWidth(getResources().getDimension(R.dimen.common_1dp));
    border.setAntiAlias(true);
    border.setColor(resolveColor(getContext(), R.attr.color_contrast, android.R.color.black));
    this.borderPaint = border;
    this.setBackgroundColor(this.backgroundPaint.getColor());
  }

  /**
   * Returns the theme's value for attrId, with references resolved. If the theme lacks the
   * attribute, fallbackColor is treated as a color resource id and looked up with getColor.
   * attrValue.data is returned as it is, so the attribute is expected to resolve to a plain color
   * value.
   */
  public static int resolveColor(Context context, int attrId, int fallbackColor) {
    TypedValue attrValue = new TypedValue();
    boolean resolved = context.getTheme().resolveAttribute(attrId, attrValue, true);
    return resolved ? attrValue.data : context.getColor(fallbackColor);
  }
}
