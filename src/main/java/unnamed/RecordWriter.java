/*
 * Closeable writer for field-numbered records that writes a tag alone, or a double, string, 64-bit
 * integer or byte array. writeDouble alone takes the value before the field number.
 */
package unnamed;

import java.io.Closeable;

public interface RecordWriter extends Closeable {
    void writeDouble(double value, int fieldNumber);

    void writeTag(int fieldNumber);

    void writeString(int fieldNumber, String value);

    void writeInt64(int fieldNumber, long value);

    void writeBytes(int fieldNumber, byte[] value);
}
