/*
 * Wire-format error with a fixed message for a tag whose wire type is invalid.
 */
package unnamed;

public final class InvalidWireTypeException2 extends WireFormatException {
  public InvalidWireTypeException2() {
    super("Protocol message tag had invalid wire type.");
  }
}
