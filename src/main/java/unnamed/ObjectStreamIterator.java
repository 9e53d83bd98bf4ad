/*
 * Reads the elements of a JSON array one at a time from a StreamJsonLexer. Each element is decoded
 * by a new JsonStreamDecoder in OBJ mode, using the deserializer. hasNext detects the closing
 * token and checks what follows it, and next consumes the comma between elements. next does not
 * check finished, so callers call hasNext before each next.
 */
package unnamed;

import java.util.Iterator;

public final class ObjectStreamIterator implements Iterator, MappedMarker {
    public final JsonCodec config;
    public final StreamJsonLexer reader;
    public final DeserializationStrategy deserializer;
    public boolean firstElement;
    public boolean finished;

    public ObjectStreamIterator(final JsonCodec config, final StreamJsonLexer reader, final DeserializationStrategy deserializer) {
        this.config = config;
        this.reader = reader;
        this.deserializer = deserializer;
        this.firstElement = true;
    }

    @Override
    public final boolean hasNext() {
        // Once the array has closed, the reader is never touched again.
        if (this.finished) {
            return false;
        }
        final StreamJsonLexer reader = this.reader;
        // token 9 closes the wrapping array
        if (reader.peekNextToken() == 9) {
            this.finished = true;
            reader.consumeToken((byte)9);
            // After the closing token only token 10 is accepted directly. A new array start (token
            // 8) fails with the mode hint, and anything else must pass expectEnd.
            if (reader.peekNextToken() != 10) {
                if (reader.peekNextToken() == 8) {
                    JsonLexer.fail(reader, "There is a start of the new array after the one parsed to sequence. ARRAY_WRAPPED mode doesn't merge consecutive arrays.\nIf you need to parse a stream of arrays, please use WHITESPACE_SEPARATED mode instead.", 0, null, 6);
                    throw null;
                }
                reader.expectEnd();
            }
            return false;
        }
        if (reader.peekNextToken() != 10) {
            return true;
        }
        if (this.finished) {
            return true;
        }
        // Token 10 reached before token 9 fails as an expected-token error for 9.
        JsonLexer.failExpectedToken(reader, (byte)9);
        throw null;
    }

    @Override
    public final Object next() {
        // The first element has no leading comma; every later one must begin with ','.
        if (this.firstElement) {
            this.firstElement = false;
        }
        else {
            this.reader.consumeChar(',');
        }
        return new JsonStreamDecoder(this.config, DecodeMode.OBJ, this.reader, this.deserializer.getDescriptor(), null).decodeValue(this.deserializer);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
