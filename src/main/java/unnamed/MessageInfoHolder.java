/*
 * Holds a message's default instance, its info string and its object table. It also decodes a
 * variable-length integer from the start of the info string into flags, which getSyntax reads.
 */
package unnamed;

public final class MessageInfoHolder {
    public final ProtoMessageBase defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfoHolder(ProtoGeneratedMessage defaultInstance, String info, Object[] objects) {
        int flags2;
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Leading chars from 0xD800 up carry 13 bits each; the first lower char ends the value.
        int c0 = info.charAt(0);
        if (c0 < 0xD800) {
            flags2 = c0;
        } else {
            int flags3 = c0 & 0x1FFF;
            int shift = 13;
            int index = 1;
            while (true) {
                c0 = info.charAt(index++);
                if (c0 < 0xD800) {
                    break;
                }
                flags3 |= (c0 & 0x1FFF) << shift;
                shift += 13;
            }
            // Example: the chars 0xE001 then 0x0002 give flags3 = 1, then 1 | (2 << 13) = 16385.
            flags2 = flags3 | (c0 << shift);
        }
        this.flags = flags2;
    }

    /**
     * Returns 1 when bit 1 is set, 2 when bit 4 is clear, and 3 otherwise.
     */
    public final int getSyntax() {
        int syntax = this.flags & 1;
        if (syntax != 0) {
            return 1;
        }
        int flag = this.flags & 4;
        if (flag != 4) {
            return 2;
        }
        return 3;
    }
}
