package unnamed;

import java.io.IOException;
import java.util.Arrays;

// Represents a set of unknown fields parsed from a protobuf message
public final class UnknownFieldSet {

    // Number of unknown fields stored
    public int count;
    // Tags for each unknown field (containing field number and wire type)
    public int[] tags;
    // Unknown field values corresponding to tags
    public Object[] objects;
    // Indicates whether this set can be modified
    public boolean mutable;

    // Constructor to initialize the UnknownFieldSet
    public UnknownFieldSet(int count, int[] tags, Object[] objects, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.objects = objects;
        this.mutable = mutable;
    }

    // Ensure that the internal arrays have enough capacity for newCapacity fields
    public final void ensureCapacity(int newCapacity) {
        // If already enough capacity, do nothing
        if (newCapacity > tags.length) {
            // Calculate new capacity (increase by 1.5x)
            int newArraySize = count / 2 + count;
            if (newArraySize < newCapacity) {
                newArraySize = newCapacity;
            }
            if (newArraySize < 8) {
                newArraySize = 8; // Minimum capacity of 8
            }
            // Resize both tags and objects arrays
            tags = Arrays.copyOf(tags, newArraySize);
            objects = Arrays.copyOf(objects, newArraySize);
        }
    }

    // Compute the total serialized size of all unknown fields
    public final int getSerializedSize() {
        // If size already computed, return it (memoized size)
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Iterate over all stored unknown fields
        for (int i = 0; i < count; i++) {
            // Extract field number from tag (tag >>> 3)
            int fieldNumber = tags[i] >>> 3;
            // Extract wire type from tag (tag & 7)
            switch (tags[i] & 7) {
                case 0: {
                    // Wire type 0: Varint
                    long longField = (Long) objects[i];
                    // Add the number of bytes required to encode the field number
                    size += CodedOutput.computeTagSize(fieldNumber);
                    // Add the number of bytes required to encode the varint value
                    size += CodedOutput.computeUInt64Size(longField);
                    break;
                }
                case 1: {
                    // Wire type 1: 64-bit
                    long longField = (Long) objects[i];
                    // Add tag size + 8 bytes for the 64-bit value
                    size += CodedOutput.computeTagSize(fieldNumber) + 8;
                    break;
                }
                case 2: {
                    // Wire type 2: Length-delimited
                    ByteString byteStringField = (ByteString) objects[i];
                    // Add tag size + content size
                    size += CodedOutput.computeBytesSize(fieldNumber, byteStringField);
                    break;
                }
                case 3: {
                    // Wire type 3: Group
                    UnknownFieldSet fieldSet = (UnknownFieldSet) objects[i];
                    // Add start and end group tag sizes
                    size += CodedOutput.computeTagSize(fieldNumber) * 2;
                    // Add the size of the group contents
                    size += fieldSet.getSerializedSize();
                    break;
                }
                case 5: {
                    // Wire type 5: 32-bit
                    int intField = (Integer) objects[i];
                    // Add tag size + 4 bytes for the 32-bit value
                    size += CodedOutput.computeTagSize(fieldNumber) + 4;
                    break;
                }
                default:
                    // Invalid wire type encountered
                    Preconditions3.fail(ParseErrors.invalidWireType());
                    return 0;
            }
        }
        // Store the computed size for future use
        memoizedSize = size;
        return size;
    }

    // Add a new unknown field tag and value into the set
    public final void addField(int tag, Object value) {
        // Ensure this set is mutable before adding fields
        if (mutable) {
            // Make sure there is enough capacity
            ensureCapacity(count + 1);
            // Append the new tag and value
            int index = count;
            tags[index] = tag;
            objects[index] = value;
            // Increment the count of fields
            count = index + 1;
        } else {
            // If immutable, fail
            Assertions2.checkMutable();
        }
    }

    // Write all unknown fields to an output stream
    public final void writeTo(ColorInitializer writer) throws IOException {
        // If no fields, nothing to write
        if (count == 0) {
            return;
        }
        // Get the underlying coded output
        CodedOutput codedOutputStream = (CodedOutput) writer.output;
        // Iterate over all stored unknown fields
        for (int i = 0; i < count; i++) {
            // Extract tag and corresponding value
            int tag = tags[i];
            Object value = objects[i];
            // Extract the field number
            int fieldNumber = tag >>> 3;
            // Extract the wire type
            switch (tag & 7) {
                case 0:
                    // Varint wire type
                    codedOutputStream.writeUInt64(fieldNumber, (Long) value);
                    break;
                case 1:
                    // 64-bit wire type
                    codedOutputStream.writeFixed64(fieldNumber, (Long) value);
                    break;
                case 2:
                    // Length delimited wire type
                    codedOutputStream.writeBytes(fieldNumber, (ByteString) value);
                    break;
                case 3:
                    // Group wire type
                    // Write start group tag
                    codedOutputStream.writeTag(fieldNumber, 3);
                    // Recursively write group contents
                    ((UnknownFieldSet) value).writeTo(writer);
                    // Write end group tag (end group = 4)
                    codedOutputStream.writeTag(fieldNumber, 4);
                    break;
                case 5:
                    // 32-bit wire type
                    codedOutputStream.writeFixed32(fieldNumber, (Integer) value);
                    break;
                default:
                    // Invalid wire type encountered
                    Logger3.fail(ParseErrors.invalidWireType());
                    return;
            }
        }
    }

    // Static empty UnknownFieldSet (immutable)
    public static final UnknownFieldSet EMPTY =
            new UnknownFieldSet(0, new int[0], new Object[0], false);

    // Compare two UnknownFieldSets for equality
    @Override
    public boolean equals(Object obj) {
        // If same reference, they are equal
        if (this == obj) {
            return true;
        }
        // If other is null, they are not equal
        if (obj == null) {
            return false;
        }
        // Check if other is of the same type
        if (!(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        // First check if count is same
        if (count != other.count) {
            return false;
        }
        // Then check if tags are same
        int[] thisTags = tags;
        int[] otherTags = other.tags;
        for (int i = 0; i < count; i++) {
            if (thisTags[i] != otherTags[i]) {
                return false;
            }
        }
        // Then check if all values are same
        Object[] thisObjects = objects;
        Object[] otherObjects = other.objects;
        int n = count;
        for (int i = 0; i < n; i++) {
            if (!thisObjects[i].equals(otherObjects[i])) {
                return false;
            }
        }
        // If all checks passed, they are equal
        return true;
    }

    // Compute the hash code of this UnknownFieldSet
    @Override
    public int hashCode() {
        // Start with the count field
        int hash = 17 * 31 + count;
        // Then hash all tags
        int tagsHash = 17;
        int[] thisTags = tags;
        for (int i = 0; i < count; i ++) {
            tagsHash = tagsHash * 31 + thisTags[i];
        }
        hash = (hash * 31 + tagsHash) * 31;
        // Then hash all objects
        int objectsHash = 17;
        Object[] thisObjects = objects;
        for (int i = 0; i < count; i ++) {
            objectsHash = objectsHash * 31 + thisObjects[i].hashCode();
        }
        hash += objectsHash;
        // Return final hash
        return hash;
    }

    // Memoized size of the serialized UnknownFieldSet (-1 means not computed yet)
    public int memoizedSize = -1;
}
