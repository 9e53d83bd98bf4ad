/*
 * Holds a fixed value and a mode number; transform returns that value for any dao.
 */
package unnamed;

public final class ConstantSupplier implements ValueTransformer, ObjectCallback {
   public final int mode;
   public final Object value;

   /**
    * This constructor always sets mode 2, whatever owner or time is passed.
    */
   public ConstantSupplier(ValueOwner owner, Object value, long time) {
      this.mode = 2;
      this.value = value;
   }

   @Override
   public final Object transform(PoiCacheDao dao) {
      int mode = this.mode;
      return this.value;
   }

   @Override
   public final void invoke(Object obj) {
      // The argument is not used.
   }

   public ConstantSupplier(Object value, int mode) {
      this.mode = mode;
      this.value = value;
   }
}
