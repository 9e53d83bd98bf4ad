/*
 * Declares one operation that maps a slice of a byte array to a byte array result.
 */
package unnamed;

public interface ByteTransform {

  byte[] transform(byte[] input, int offset, int length);
}
