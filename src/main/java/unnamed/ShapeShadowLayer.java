/*
 * Animation layer that paints one solid-colored rectangle of the model's width and height, with
 * animated color, opacity, an optional drop shadow and an optional color filter. drawLayer maps
 * the rectangle's corners through the parent matrix into a path. getBounds reports the same
 * rectangle mapped through the layer's own matrix. addValueCallback installs or removes the color
 * and color-filter animations that drawLayer reads on every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class ShapeShadowLayer extends BaseLayer {
   public final ShapeLayerModel layerModel;
   public final RectF bounds = new RectF();
   public final ShadowPaint paint = new ShadowPaint();
   public final float[] points = new float[8];
   public final Path path = new Path();
   public ValueAnimationWrapper colorFilterAnimation;
   public ValueAnimationWrapper colorAnimation;

   public ShapeShadowLayer(LottieDrawable drawable, ShapeLayerModel layerModel) {
      super(drawable, layerModel);
      this.layerModel = layerModel;
      // Alpha starts at 0; drawLayer sets the real value before anything is painted.
      this.paint.setAlpha(0);
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setColor(layerModel.solidColor);
   }

   @Override
   public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha, ShadowValues shadow) {
      ShapeLayerModel model = this.layerModel;
      int alpha = Color.alpha(model.solidColor);
      // A fully transparent model color skips drawing entirely, whatever animation or opacity is
      // set.
      if(alpha != 0) {
         Integer color;
         // An installed color animation overrides the model color on each draw; without one, the
         // paint goes back to solidColor.
         if(this.colorAnimation == null) {
            color = null;
         } else {
            color = (Integer)this.colorAnimation.getValue();
         }

         ShadowPaint paint = this.paint;
         if(color != null) {
            paint.setColor(color.intValue());
         } else {
            paint.setColor(model.solidColor);
         }

         KeyframeAnimation opacity = this.transform.opacity;
         // Combines the color's alpha, the layer opacity in percent (100 with no opacity
         // animation) and the parent alpha. For example, color alpha 255, opacity 50 and parent
         // alpha 255 give 255 × 0.5 × 1 = 127.5, truncated to 127.
         int paintAlpha = (int)((float)alpha / 255.0F * (float)(opacity == null ? 100 : ((Integer)opacity.getValue()).intValue()) / 100.0F * ((float)parentAlpha / 255.0F) * 255.0F);
         paint.setAlpha(paintAlpha);
         if(shadow != null && Color.alpha(shadow.color) > 0) {
            // Float.MIN_VALUE keeps the radius above zero, because Paint removes the shadow layer
            // when the radius is 0.
            paint.setShadowLayer(Math.max(shadow.radius, Float.MIN_VALUE), shadow.dx, shadow.dy, shadow.color);
         } else {
            paint.clearShadowLayer();
         }

         // The filter is set only while a color-filter animation exists.
         if(this.colorFilterAnimation != null) {
            ColorFilter colorFilter = (ColorFilter)this.colorFilterAnimation.getValue();
            paint.setColorFilter(colorFilter);
         }

         // When the paint alpha is 0, the path is not built or drawn.
         if(paintAlpha > 0) {
            float[] corners = this.points;
            // Corners are stored as x,y pairs: (0,0), (w,0), (w,h), (0,h). They are mapped in
            // place, so rotation or skew from the matrix is kept in the quad, which a mapped RectF
            // could not hold.
            corners[0] = 0.0F;
            corners[1] = 0.0F;
            float width = model.solidWidth;
            corners[2] = width;
            corners[3] = 0.0F;
            corners[4] = width;
            float height = model.solidHeight;
            corners[5] = height;
            corners[6] = 0.0F;
            corners[7] = height;
            parentMatrix.mapPoints(corners);
            Path path = this.path;
            // The path object is reused across draws, so it is reset before the four mapped
            // corners are joined and closed.
            path.reset();
            path.moveTo(corners[0], corners[1]);
            path.lineTo(corners[2], corners[3]);
            path.lineTo(corners[4], corners[5]);
            path.lineTo(corners[6], corners[7]);
            path.lineTo(corners[0], corners[1]);
            path.close();
            canvas.drawPath(path, paint);
         }
      }

   }

   @Override
   public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      // The super call runs first, and then outBounds is overwritten with the layer's own
      // rectangle mapped through this.matrix, which gives an axis-aligned box.
      super.getBounds(outBounds, parentMatrix, applyParents);
      ShapeLayerModel model = this.layerModel;
      this.bounds.set(0.0F, 0.0F, model.solidWidth, model.solidHeight);
      this.matrix.mapRect(this.bounds);
      outBounds.set(this.bounds);
   }

   @Override
   public final void addValueCallback(LottieValueCallback callback, Object property) {
      super.addValueCallback(callback, property);
      // The color-filter property is matched by identity.
      if(property == LottieProperty.COLOR_FILTER) {
         if(callback == null) {
            this.colorFilterAnimation = null;
         } else {
            this.colorFilterAnimation = new ValueAnimationWrapper(callback, null);
         }
      } else if(property == Integer.valueOf(1)) {
         if(callback == null) {
            // Removing the color callback also puts the model color back on the paint straight
            // away.
            this.colorAnimation = null;
            int color = this.layerModel.solidColor;
            this.paint.setColor(color);
         } else {
            this.colorAnimation = new ValueAnimationWrapper(callback, null);
         }
      }

   }
}
