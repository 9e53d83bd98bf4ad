/*
 * Static helpers that decode protocol-buffer wire data straight from a byte array. Each reader
 * takes a start position, stores its decoded value in the shared ParseState (intValue, longValue
 * or value), and returns the position just past what it consumed. Calls are chained by passing
 * each returned position into the next call. The repeated-field parsers keep reading while the
 * next tag matches. parseUnknownField keeps fields of each wire type except end-group and handles
 * nested groups in a loop.
 */
package unnamed;

import java.util.ArrayDeque;

public abstract class WireDecoder {
    public static final ComparatorFactory CACHE;
    static {
        CACHE = new ComparatorFactory(20);
    }

    public static final ProtocolError createError(String message, ErrorSource source) {
        return new ProtocolError(message, new ErrorWrapper(source));
    }

    /**
     * Reads a varint length, then that many bytes; bytes 03 61 62 63 at pos 0 store a three-byte
     * value and return 4.
     */
    public static int readBytes(byte[] buffer, int pos, ParseState state) throws InvalidProtocolException {
        pos = WireDecoder.readVarint32(buffer, pos, state);
        int size = state.intValue;
        if(size < 0) {
            throw InvalidProtocolException.negativeSize();
        }
        // The size is checked against the whole array, not against a message limit.
        if(size > buffer.length - pos) {
            throw InvalidProtocolException.truncatedMessage();
        }
        // A zero size stores the shared empty constant instead of copying.
        if(size == 0) {
            state.value = ByteStrings.EMPTY;
            return pos;
        }
        state.value = ByteStrings.copyFrom(buffer, pos, size);
        return pos + size;
    }

    public static int readFixed32(int pos, byte[] arr) {
        // Little-endian order: bytes 01 02 03 04 give 0x04030201.
        return arr[pos] & 0xFF | (arr[pos + 1] & 0xFF) << 8 | (arr[pos + 2] & 0xFF) << 16 | (arr[pos + 3] & 0xFF) << 24;
    }

    public static long readFixed64(int pos, byte[] arr) {
        // Each byte is widened to long before shifting, so bytes 4 to 7 land in the high half and
        // are not lost to int shift wrapping.
        return arr[pos] & 0xFF | ((long)(arr[pos + 1] & 0xFF)) << 8 | ((long)(arr[pos + 2] & 0xFF)) << 16 | ((long)(arr[pos + 3] & 0xFF)) << 24 | ((long)(arr[pos + 4] & 0xFF)) << 32 | ((long)(arr[pos + 5] & 0xFF)) << 40 | ((long)(arr[pos + 6] & 0xFF)) << 48 | ((long)(arr[pos + 7] & 0xFF)) << 56;
    }

    /**
     * The caller has already consumed the first element's tag. Each later loop pass reads the next
     * tag and continues only if it equals tag. On a mismatch pos stays before that tag, so the
     * caller reads it again.
     */
    public static int parseRepeatedMessage(ParseSchema schema, int tag, byte[] buffer, int pos, int limit, MessageList list, ParseState state) throws InvalidProtocolException {
        Object message = schema.newInstance();
        pos = WireDecoder.parseLengthDelimited(message, schema, buffer, pos, limit, state);
        // Each element is made immutable once it is fully merged and before it joins the list.
        schema.makeImmutable(message);
        state.value = message;
        list.add(message);
        while(pos < limit) {
            int newPos = WireDecoder.readVarint32(buffer, pos, state);
            if(tag != state.intValue) {
                break;
            }
            message = schema.newInstance();
            pos = WireDecoder.parseLengthDelimited(message, schema, buffer, newPos, limit, state);
            schema.makeImmutable(message);
            state.value = message;
            list.add(message);
        }
        return pos;
    }

    public abstract void clear();

    public static int readString(byte[] buffer, int pos, ParseState state) throws InvalidProtocolException {
        pos = WireDecoder.readVarint32(buffer, pos, state);
        int size = state.intValue;
        if(size < 0) {
            throw InvalidProtocolException.negativeSize();
        }
        if(size == 0) {
            state.value = "";
            return pos;
        }
        // Decodes with the String constructor, whereas readStringUtf8 below goes through
        // Utf8Codec.
        state.value = new String(buffer, pos, size, InternalCharsets.UTF_8);
        return pos + size;
    }

    public static int readStringUtf8(byte[] buffer, int pos, ParseState state) throws InvalidProtocolException {
        pos = WireDecoder.readVarint32(buffer, pos, state);
        int size = state.intValue;
        if(size < 0) {
            throw InvalidProtocolException.negativeSize();
        }
        if(size == 0) {
            state.value = "";
            return pos;
        }
        state.value = Utf8Codec.INSTANCE.decode(buffer, pos, size);
        return pos + size;
    }

    public static int parseUnknownField(int tag, byte[] buffer, int pos, int end, UnknownFields unknownFields, ParseState state) throws InvalidProtocolException {
        // A field number of zero, meaning any tag below 8, is rejected; the low three bits give
        // the wire type.
        if(tag >>> 3 == 0) {
            throw InvalidProtocolException.invalidTag();
        }
        switch(tag & 7) {
            case 0: {
                pos = WireDecoder.readVarint64(buffer, pos, state);
                // Wire type 0 stores the varint as a Long.
                unknownFields.addField(tag, Long.valueOf(state.longValue));
                return pos;
            }
            case 1: {
                // Wire type 1 stores eight little-endian bytes as a Long.
                unknownFields.addField(tag, Long.valueOf(WireDecoder.readFixed64(pos, buffer)));
                return pos + 8;
            }
            case 2: {
                // Wire type 2 gets the same size checks as readBytes.
                pos = WireDecoder.readVarint32(buffer, pos, state);
                int size = state.intValue;
                if(size < 0) {
                    throw InvalidProtocolException.negativeSize();
                }
                if(size > buffer.length - pos) {
                    throw InvalidProtocolException.truncatedMessage();
                }
                if(size == 0) {
                    unknownFields.addField(tag, ByteStrings.EMPTY);
                }
                else {
                    unknownFields.addField(tag, ByteStrings.copyFrom(buffer, pos, size));
                }
                pos += size;
                return pos;
            }
            case 3: {
                // Start group: read nested fields until the matching end-group tag.
                UnknownFields subFields = UnknownFields.create();
                // The end-group tag keeps the field number and sets wire type 4: tag 19 (field 2,
                // type 3) expects 20.
                int endTag = tag & -8 | 4;
                int fieldTag = 0;
                // Enclosing groups are kept here rather than on the call stack.
                ArrayDeque<UnknownFields> outerFields = new ArrayDeque<>();
                ArrayDeque<Integer> outerEndTags = new ArrayDeque<>();
                while(true) {
                    if(pos >= end) {
                        // If input runs out, fieldTag cannot equal endTag, so the check after the
                        // loop fails.
                        break;
                    }
                    pos = WireDecoder.readVarint32(buffer, pos, state);
                    fieldTag = state.intValue;
                    if(fieldTag == endTag) {
                        if(outerFields.isEmpty()) {
                            break;
                        }
                        UnknownFields parent = outerFields.pop();
                        // A closed nested group is added to its parent under its start tag,
                        // rebuilt from the end tag: 20 becomes 19.
                        parent.addField(endTag & -8 | 3, subFields);
                        subFields = parent;
                        endTag = outerEndTags.pop();
                        // Resetting fieldTag means input that ends right after a nested group
                        // cannot pass the final check.
                        fieldTag = 0;
                        continue;
                    }
                    // Nested groups are handled in this loop, one stack entry per group.
                    if((fieldTag & 7) == 3 && fieldTag >>> 3 != 0) {
                        outerFields.push(subFields);
                        outerEndTags.push(endTag);
                        subFields = UnknownFields.create();
                        endTag = fieldTag & -8 | 4;
                        continue;
                    }
                    // Other fields in a group recurse by wire type and are added to the innermost
                    // group's fields.
                    pos = WireDecoder.parseUnknownField(fieldTag, buffer, pos, end, subFields, state);
                }
                // A pos beyond end means a field ran past the allowed region.
                if(pos > end || fieldTag != endTag) {
                    throw InvalidProtocolException.invalidEndGroup();
                }
                unknownFields.addField(tag, subFields);
                return pos;
            }
            case 5: {
                // Wire type 5 stores four little-endian bytes as an Integer.
                unknownFields.addField(tag, Integer.valueOf(WireDecoder.readFixed32(pos, buffer)));
                return pos + 4;
            }
            default: {
                // A stray end-group (type 4) and types 6 and 7 are rejected.
                throw InvalidProtocolException.invalidTag();
            }
        }
    }

    /**
     * Runs after a first byte with its high bit set and adds 7 bits per byte up to the first
     * non-negative byte. For example, AC 02 gives 0x2C | 2<<7 = 300.
     */
    public static int readVarint32SlowPath(int initial, int pos, ParseState state, byte[] data) {
        int i;
        int result = initial & 127;
        int newPos = pos + 1;
        int current = data[pos];
        if(current >= 0) {
            state.intValue = result | current << 7;
            return newPos;
        }
        result |= (current & 127) << 7;
        pos = newPos + 1;
        current = data[newPos];
        if(current >= 0) {
            state.intValue = result | current << 14;
            return pos;
        }
        result |= (current & 127) << 14;
        newPos = pos + 1;
        current = data[pos];
        if(current >= 0) {
            state.intValue = result | current << 21;
            return newPos;
        }
        result |= (current & 127) << 21;
        pos = newPos + 1;
        current = data[newPos];
        if(current >= 0) {
            state.intValue = result | current << 28;
            return pos;
        }
        // Only the low four bits of the fifth byte fit in an int; the higher bits are shifted out.
        result |= (current & 127) << 28;
        // Skip the remaining continuation bytes of an over-long varint.
        while(true) {
            i = pos + 1;
            current = data[pos];
            if(current >= 0) {
                break;
            }
            pos = i;
        }

        state.intValue = result;
        // i points just past the last byte, which is the first one without the high bit.
        return i;
    }

    public static int readVarint32(byte[] arr, int pos, ParseState state) {
        int next = pos + 1;
        byte first = arr[pos];
        // A single byte covers values 0 to 127.
        if(first >= 0) {
            state.intValue = first;
            return next;
        }
        return WireDecoder.readVarint32SlowPath(first, next, state, arr);
    }

    /**
     * Uses the same tag-matching loop as parseRepeatedMessage but adds plain varints to a
     * PackedIntList. Any other list type fails the cast with ClassCastException.
     */
    public static int parseRepeatedVarint32(int tag, byte[] buffer, int pos, int limit, MessageList list, ParseState state) {
        PackedIntList ints = (PackedIntList) list;
        pos = WireDecoder.readVarint32(buffer, pos, state);
        ints.addInt(state.intValue);
        while(pos < limit) {
            int nextPos = WireDecoder.readVarint32(buffer, pos, state);
            if(tag != state.intValue) {
                // Returns the position before the unmatched tag so the caller reads that tag
                // again.
                return pos;
            }
            pos = WireDecoder.readVarint32(buffer, nextPos, state);
            ints.addInt(state.intValue);
        }
        return pos;
    }

    /**
     * Each 7-bit group is shifted into a long, so all ten bytes of a 64-bit varint fit; 96 01
     * gives 22 | 1<<7 = 150.
     */
    public static int readVarint64(byte[] buffer, int pos, ParseState state) {
        long first = buffer[pos];
        int next = pos + 1;
        if(first >= 0L) {
            state.longValue = first;
            return next;
        }
        pos = next + 1;
        byte current = buffer[next];
        // The first byte was sign-extended into first, and masking with 127 keeps only its low
        // seven bits.
        long result = first & 127L | (long)(current & 127) << 7;
        int shift = 7;
        while(current < 0) {
            current = buffer[pos];
            shift += 7;
            result |= (long)(current & 127) << shift;
            ++pos;
        }

        state.longValue = result;
        return pos;
    }

    /**
     * Reads the length inline and takes the slow path only when its first byte has the high bit
     * set. It then merges exactly that many bytes into object. The length must fit before limit:
     * pos 10, a one-byte length 5 and limit 16 end at 16 and are accepted.
     */
    public static int parseLengthDelimited(Object object, ParseSchema schema, byte[] buffer, int pos, int limit, ParseState state) throws InvalidProtocolException {
        int length = pos + 1;
        int value = buffer[pos];
        if(value < 0) {
            length = WireDecoder.readVarint32SlowPath(value, length, state, buffer);
            value = state.intValue;
        }
        // value >= 0 rejects a length whose fifth varint byte set the sign bit.
        if(value >= 0 && ((limit - length)) >= value) {
            pos = length + value;
            schema.mergeFromBytes(object, buffer, length, pos, state);
            state.value = object;
            return pos;
        }
        throw InvalidProtocolException.truncatedMessage();
    }

    /**
     * Reports a null key or value to ErrorReporter2. The key is checked first, so an entry with
     * both null gives only the key message.
     */
    public static void checkEntry(Object key, Object value) {
        if(key == null) {
            ErrorReporter2.report("null key in entry: null=" + value);
            return;
        }
        if(value == null) {
            ErrorReporter2.report("null value in entry: " + key + "=null");
            return;
        }
    }
}
