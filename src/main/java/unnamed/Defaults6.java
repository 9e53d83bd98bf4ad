/*
 * Holds one shared MatrixPair built from RotationBinders.shared and 11.
 */
package unnamed;

public final class Defaults6 {
  public static final MatrixPair defaults = new MatrixPair(RotationBinders.shared, 11);
}
