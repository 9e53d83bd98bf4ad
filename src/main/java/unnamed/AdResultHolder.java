/*
 * Immutable value object that exposes the request info, bounds and code captured at construction
 * through AdResultBase's getters.
 */
package unnamed;

public final class AdResultHolder extends AdResultBase {
   public final AdRequestInfo requestInfo;
   /**
    * The holder has no getter override and is reachable only through this public field.
    */
   public final ValueHolder holder;
   public final AdBounds bounds;
   public final Integer code;

   public AdResultHolder(AdRequestInfo requestInfo, ValueHolder holder, AdBounds bounds, Integer code) {
      this.requestInfo = requestInfo;
      this.holder = holder;
      this.bounds = bounds;
      this.code = code;
   }

   @Override
   public final AdBounds getBounds() {
      return this.bounds;
   }

   @Override
   public final Integer getCode() {
      return this.code;
   }

   @Override
   public final RequestInfoBase getRequestInfo() {
      return this.requestInfo;
   }
}
