/*
 * Pairs a schema, an encoded info string and an object table. The leading characters of info are
 * decoded into an int of flags at construction, and fieldKind classifies the message from two of
 * those bits.
 */
package unnamed;

public final class MessageInfo2 {
    public final ListHelpers schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo2(ListHelpers schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;
        int packedFlags = info.charAt(0);
        // A first char below 0xD800 is the flag value itself. Chars at 0xD800 or above add their
        // low 13 bits and mean another char follows; the first char below 0xD800 ends the value.
        // For example, chars 0xE005 then 0x0002 decode to 5 | (2 << 13) = 16389.
        if (packedFlags < 0xD800) {
            this.flags = packedFlags;
        } else {
            int decodedFlags = packedFlags & 0x1FFF;
            int index = 1;
            int shift = 13;
            while (true) {
                int value = info.charAt(index);
                if (value >= 0xD800) {
                    decodedFlags |= (value & 0x1FFF) << shift;
                    shift += 13;
                    index++;
                } else {
                    decodedFlags |= value << shift;
                    this.flags = decodedFlags;
                    return;
                }
            }
        }
    }

    public final int fieldKind() {
        int flags = this.flags;
        // Bit 0 takes priority over bit 2: flags 5 give 1, flags 4 give 3, and flags 0 give 2.
        if ((flags & 1) != 0) return 1;
        if ((flags & 4) == 4) return 3;
        return 2;
    }
}
