/*
 * Declares a writer contract with index-based operations. It sizes, copies and reads or writes
 * ranges and ByteBuffers, fills a long start-to-end span, and sets flag, count and type. It also
 * gives access to a default instance, a registry, unknown fields and an integer field with a
 * fallback. It fixes no order of calls.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteBufferWriter {
    public int computeSize(int index, int offset, int length);

    public void copyRange(int index, int offset, int size, int flags, int mode);

    public void fillRange(long start, long end, int flags);

    public void finishWrite();

    public void clearState();

    public Object getDefaultInstance();

    public Object getRegistry();

    public Object getUnknownFields();

    public int getIntField(int index, int defaultValue);

    public boolean isEmpty();

    public void setFlag(int flag);

    public void setCount(int count);

    public void setType(int type);

    public void readInto(int index, ByteBuffer buffer);

    public void putLong(int index, int value);

    public void putPair(int first, int second);

    public void writeBuffer(int index, ByteBuffer buffer);

    public int getSize();
}
