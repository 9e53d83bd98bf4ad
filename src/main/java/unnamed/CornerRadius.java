/*
 * Rectangle metric that yields a corner radius bounded by half the rectangle's shorter side;
 * equality and hashing depend only on the stored radius.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class CornerRadius implements RectMetric {
   public final float radius;

   public CornerRadius(float f) {
      this.radius = f;
   }

   @Override
   public final float measure(RectF rectF) {
      // The upper bound is half the smaller side, so a 30 by 100 rectangle gives a bound of 15.
      return MathUtils2.clamp(this.radius, 0.0F, Math.min(rectF.width() / 2.0F, rectF.height() / 2.0F));
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CornerRadius)) {
         return false;
      } else {
         CornerRadius that = (CornerRadius) other;
         return this.radius == that.radius;
      }
   }
}
