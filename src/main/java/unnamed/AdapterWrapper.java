/*
 * Final subclass that only passes its WrappedSource to AdapterWrapper_internal.
 */
package unnamed;

public final class AdapterWrapper extends AdapterWrapper_internal {
  public AdapterWrapper(WrappedSource receiver) {
    super(receiver);
  }
}
