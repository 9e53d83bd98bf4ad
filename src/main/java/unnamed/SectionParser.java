/*
 * Turns a byte buffer into TimedEntries in one of two ways, chosen by the kind fixed at
 * construction. Kind 0 reads a table whose id is 0x74 bit by bit through BitStream and walks its
 * entries and their tagged fields. It collects a TrackEntry for each entry that carries both a
 * tag-2 name and a tag-21 id, and returns null for any other table id or when no entry qualifies.
 * Any other kind reads one RawTrack from the whole buffer with ByteBufferReader and wraps it
 * alone.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class SectionParser extends ParserBase {
    public final int kind;

    public SectionParser(int arg1) {
        super();
        this.kind = arg1;
    }

    @Override
    public final TimedEntries parse(ParseContext context, ByteBuffer data) {
        ByteBuffer byteBuffer = data;
        switch(this.kind) {
            case 0: {
                byte tableId = byteBuffer.get();
                if(tableId == 0x74) {
                    // BitStream gets the backing array and limit, not the buffer's current
                    // position.
                    BitStream stream = new BitStream(byteBuffer.limit(), byteBuffer.array());
                    stream.skip(12);
                    int length = stream.readBits(12);
                    // The length counts the bytes after this field, and subtracting 4 stops the
                    // entry loop four bytes early; position 3 and length 40 give payloadEnd 39.
                    int payloadEnd = stream.position() + length - 4;
                    stream.skip(44);
                    int descriptorsLength = stream.readBits(12);
                    // Descriptors are skipped whole by their stated length.
                    stream.discard(descriptorsLength);
                    stream.skip(16);
                    ArrayList tracks = new ArrayList<>();
                    // Each pass reads one entry: skipped header bits, an 8-bit type, then a 12-bit
                    // length that bounds its field list.
                    while(stream.position() < payloadEnd) {
                        stream.skip(48);
                        int entryType = stream.readBits(8);
                        stream.skip(4);
                        int entryLength = stream.readBits(12);
                        int entryEnd = stream.position() + entryLength;
                        // Both values start null for each entry, so a field found in one entry
                        // never carries over to the next.
                        String docId = null;
                        String startDocId = null;
                        while(stream.position() < entryEnd) {
                            int fieldTag = stream.readBits(8);
                            int fieldLength = stream.readBits(8);
                            int fieldEnd = stream.position() + fieldLength;
                            if(fieldTag == 2) {
                                int subType = stream.readBits(16);
                                stream.skip(8);
                                // Only subtype 3 lists names. Each name is followed by a count and
                                // that many length-prefixed items, which are discarded; when
                                // several names appear, the last one is kept.
                                if(subType == 3) {
                                    while(stream.position() < fieldEnd) {
                                        int nameLength = stream.readBits(8);
                                        byte[] nameBytes = new byte[nameLength];
                                        stream.readBytes(nameLength, nameBytes);
                                        docId = new String(nameBytes, StandardCharsets.US_ASCII);
                                        int count = stream.readBits(8);
                                        for(int n = 0; n < count; ++n) {
                                            stream.discard(stream.readBits(8));
                                        }
                                    }
                                }
                            }
                            else if(fieldTag == 21) {
                                byte[] idBytes = new byte[fieldLength];
                                stream.readBytes(fieldLength, idBytes);
                                startDocId = new String(idBytes, StandardCharsets.US_ASCII);
                            }

                            // Positions are given in bits.
                            stream.setPosition(fieldEnd * 8);
                        }

                        // Realigning to the entry end means unknown or partly read fields do not
                        // shift the next entry.
                        stream.setPosition(entryEnd * 8);
                        if(docId != null && startDocId != null) {
                            // An entry is kept only if it has both parts; name "AB" and id "12"
                            // give the string "AB12".
                            tracks.add(new TrackEntry(entryType, docId.concat(startDocId)));
                        }
                    }

                    if(!tracks.isEmpty()) {
                        return new TimedEntries(tracks);
                    }
                }

                return null;
            }

            default: {
                byte[] bytes = byteBuffer.array();
                int limit = byteBuffer.limit();
                // The reader sees the whole buffer up to its limit, whatever its current position.
                MetadataEntry[] entries = {SectionParser.readRawTrack(new ByteBufferReader(limit, bytes))};
                return new TimedEntries(entries);
            }
        }
    }

    /**
     * Reads two strings and then start and end times as longs. Every byte left between the
     * reader's position and its limit is copied as the track's payload.
     */
    public static RawTrack readRawTrack(ByteBufferReader reader) {
        String prefix = reader.readString();
        // getClass() throws NullPointerException on a null string, so a missing prefix or suffix
        // fails here.
        prefix.getClass();
        String suffix = reader.readString();
        suffix.getClass();
        long startTime = reader.readLong();
        long endTime = reader.readLong();
        return new RawTrack(prefix, suffix, startTime, endTime, Arrays.copyOfRange(reader.buffer, reader.position, reader.limit));
    }
}
