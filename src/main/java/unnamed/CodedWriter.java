/*
 * Abstract base for writers that emit tag-and-value wire data. Each tagged method takes a field
 * number plus a value, each NoTag variant writes only the value, and the two write overloads add
 * raw bytes. Subclasses provide the output and report their remaining capacity through spaceLeft.
 * checkNoSpaceLeft relies on that value to confirm that a buffer sized in advance was filled
 * exactly. The static helpers predict varint lengths.
 */
package unnamed;

import java.io.IOException;

public abstract class CodedWriter {
  /**
   * Copies UnsafeSupport's flag once, when the class is loaded.
   */
  public static final boolean ENABLED = UnsafeSupport.ARRAY_ACCESS_AVAILABLE;

  public ScaleBinder scaleBinder;

  /** Returns the number of bytes used to encode the given value as a varint. */
  public static int varIntSize32(int value) {
    // Computes ceil(bits / 7) without division, where bits = 32 - leading zeros. For example, 300
    // has 23 leading zeros, so (352 - 207) >>> 6 = 145 >>> 6 = 2 bytes. Zero gives (352 - 288) >>>
    // 6 = 1, and any negative int, with no leading zeros, gives 352 >>> 6 = 5.
    return (352 - (Integer.numberOfLeadingZeros(value) * 9)) >>> 6;
  }

  /** Returns the number of bytes used to encode the given 64-bit value as a varint. */
  public static int varIntSize64(long value) {
    // Uses the same formula for 64 bits: zero gives (640 - 576) >>> 6 = 1 byte, and any negative
    // long gives 640 >>> 6 = 10 bytes.
    return (640 - (Long.numberOfLeadingZeros(value) * 9)) >>> 6;
  }

  public abstract void writeTag(int fieldNumber, int value) throws IOException;

  public abstract void writeInt32(int fieldNumber, int value) throws IOException;

  public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

  public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

  public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

  public abstract void write(byte[] value, int offset, int length) throws IOException;

  public abstract int spaceLeft();

  public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

  public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

  public abstract void writeString(int fieldNumber, String value) throws IOException;

  public abstract void writeBytes(int fieldNumber, ByteSequence value) throws IOException;

  public abstract void writeBytesNoTag(ByteSequence value) throws IOException;

  public abstract void writeByteArray(int fieldNumber, byte[] value) throws IOException;

  public abstract void writeMessageNoTag(SerializableMessage value) throws IOException;

  public abstract void write(byte value) throws IOException;

  public abstract void writeInt32NoTag(int value) throws IOException;

  public abstract void writeUInt32NoTag(int value) throws IOException;

  public abstract void writeFixed32NoTag(int value) throws IOException;

  public abstract void writeUInt64NoTag(long value) throws IOException;

  public abstract void writeFixed64NoTag(long value) throws IOException;

  public abstract void writeStringNoTag(String value) throws IOException;

  /** Fails when the writer has space left that was expected to be written. */
  public final void checkNoSpaceLeft() {
    // Passes only when exactly zero space remains; any leftover capacity is reported through
    // Errors.illegalState.
    if (spaceLeft() == 0) {
      return;
    }
    Errors.illegalState("Did not write as much data as expected.");
  }
}
