package unnamed;

public final class CustomCap extends CapBase {
   public final BitmapDescriptor bitmapDescriptor;
   public final float refWidth;

   public CustomCap(BitmapDescriptor bitmapDescriptor, float refWidth) {
      // A null descriptor is rejected first, before refWidth is checked.
      // refWidth must be strictly positive. Zero or a negative width is rejected before the base
      // constructor runs.
      super(3, checkDescriptor(bitmapDescriptor), checkRefWidth(refWidth));
      this.bitmapDescriptor = bitmapDescriptor;
      this.refWidth = refWidth;
   }

   private static BitmapDescriptor checkDescriptor(BitmapDescriptor bitmapDescriptor) {
      Preconditions4.checkNotNull(bitmapDescriptor, "bitmapDescriptor must not be null");
      return bitmapDescriptor;
   }

   private static float checkRefWidth(float refWidth) {
      if (refWidth <= 0.0F) {
         Preconditions3.throwIllegalArgument("refWidth must be positive");
         throw null;
      }
      return refWidth;
   }

   @Override
   public final String toString() {
      return PreferenceWriter.startBuilder("[CustomCap: bitmapDescriptor=", String.valueOf(bitmapDescriptor), " refWidth=").append(refWidth).append("]").toString();
   }
}
