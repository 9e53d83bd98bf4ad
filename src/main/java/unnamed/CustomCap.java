package unnamed;

public final class CustomCap extends CapBase {
   public final BitmapDescriptor bitmapDescriptor;
   public final float refWidth;

   public CustomCap(BitmapDescriptor bitmapDescriptor, float refWidth) {
      // A null descriptor is rejected first, before refWidth is checked.
      Preconditions4.checkNotNull(bitmapDescriptor, "bitmapDescriptor must not be null");
      // refWidth must be strictly positive. Zero or a negative width is rejected before the base
      // constructor runs.
      if (refWidth <= 0.0F) {
         Preconditions3.throwIllegalArgument("refWidth must be positive");
         throw null;
      }
      super(3, bitmapDescriptor, refWidth);
      this.bitmapDescriptor = bitmapDescriptor;
      this.refWidth = refWidth;
   }

   @Override
   public final String toString() {
      return PreferenceWriter.startBuilder("[CustomCap: bitmapDescriptor=", String.valueOf(bitmapDescriptor), " refWidth=").append(refWidth).append("]").toString();
   }
}
