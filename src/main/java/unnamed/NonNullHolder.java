/*
 * Wraps one AdRequestToken, running it through checkNotNull before storing it.
 */
package unnamed;

public final class NonNullHolder {
   public final AdRequestToken wrapped;

   public NonNullHolder(AdRequestToken wrapped) {
      Preconditions4.checkNotNull(wrapped);
      this.wrapped = wrapped;
   }
}
