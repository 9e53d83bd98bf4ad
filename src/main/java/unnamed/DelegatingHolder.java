/*
 * Holder implementation that only keeps a DelegateSource in a public final field.
 */
package unnamed;

public final class DelegatingHolder implements Holder {
   public final DelegateSource delegate;

   public DelegatingHolder(DelegateSource delegate) {
      this.delegate = delegate;
   }
}
