/*
 * Holds a mutable two-float vector behind StateCallback's indexed interface: index 0 is x, index 1
 * is y, and getSize reports 2 so generic code can loop over the components and copy them through
 * getComponent and setComponent.
 */
package unnamed;

public final class AnimationVector2D extends StateCallback {
   private float xValue;
   private float yValue;

   public AnimationVector2D(float xValue, float yValue) {
      this.xValue = xValue;
      this.yValue = yValue;
   }

   /**
    * Any index other than 0 or 1 reads as 0 instead of failing; setComponent ignores writes to
    * such indexes in the same way.
    */
   @Override
   public final float getComponent(int index) {
      if (index != 0) {
         if (index != 1) {
            return 0.0F;
         }

         return this.yValue;
      }

      return this.xValue;
   }

   @Override
   public final int getSize() {
      return 2;
   }

   /**
    * Gives back a fresh instance that the caller may fill, whereas reset zeroes this one in place.
    */
   @Override
   public final StateCallback newZeroVector() {
      return new AnimationVector2D(0.0F, 0.0F);
   }

   @Override
   public final void reset() {
      this.xValue = 0.0F;
      this.yValue = 0.0F;
   }

   @Override
   public final void setComponent(int index, float value) {
      if (index != 0) {
         if (index != 1) {
            return;
         }

         this.yValue = value;
      } else {
         this.xValue = value;
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof AnimationVector2D) {
         AnimationVector2D vector = (AnimationVector2D)other;
         if (vector.xValue == this.xValue && vector.yValue == this.yValue) {
            return true;
         }
      }

      return false;
   }

   /**
    * Mixes the raw float bit patterns as x * 31 + y, using the same two fields that equals
    * compares.
    */
   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.yValue) + Float.floatToIntBits(this.xValue) * 31;
   }

   @Override
   public final String toString() {
      return "AnimationVector2D: v1 = " + this.xValue + "" + this.yValue;
   }
}
