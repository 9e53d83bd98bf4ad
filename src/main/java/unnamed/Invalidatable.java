/*
 * Declares one no-argument, no-result callback, invalidate, for implementers to define.
 */
package unnamed;

public interface Invalidatable {
  void invalidate();
}
