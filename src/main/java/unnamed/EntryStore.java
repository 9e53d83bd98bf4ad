/*
 * Message holding a map of string keys to EntryValue. A static block creates and registers one
 * shared default instance, and dynamicMethod dispatches on an int code to hand out that default,
 * new instances, EntryMapBuilder builders, the schema info and a shared parser. Writes reach the
 * map only through mutableEntries, while reads go through getEntry and getEntries.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.Map;

public final class EntryStore extends ProtoMessage implements ProtoMessageLike {
    /**
     * Created lazily on first request; volatile so a parser published by one thread is fully
     * visible to others.
     */
    private static volatile ProtoParser PARSER;
    private static final EntryStore DEFAULT_INSTANCE;
    /**
     * Starts as the shared EMPTY map, which mutableEntries replaces with a copy before any write.
     */
    private ProtoMapField entries_ = ProtoMapField.EMPTY;

    static {
        EntryStore entryStore = new EntryStore();
        DEFAULT_INSTANCE = entryStore;
        ProtoMessage.registerDefaultInstance(EntryStore.class, entryStore);
    }

    public static EntryStore getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EntryMapBuilder newBuilder() {
        return (EntryMapBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Makes the entry map mutable before it is written to
    public static ProtoMapField mutableEntries(EntryStore entryStore) {
        ProtoMapField entries = entryStore.entries_;
        // The map is copied only when it is not yet mutable, so the shared EMPTY map is never
        // changed, and repeated calls return the same map.
        if (!entries.isMutable) {
            entryStore.entries_ = entries.mutableCopy();
        }
        return entryStore.entries_;
    }

    @Override
    public final Object dynamicMethod(int i, ProtoMessage protoMessage) {
        ProtoParser parser;
        // The code is shifted down by one: 0 gives byte 1, 2 the schema info, 3 a new instance, 4
        // a builder, 5 the default, 6 the parser; any other value, including 1, throws
        // NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", EntryDefaults.MAP_ENTRY});
        } else if (i2 == 3) {
            return new EntryStore();
        } else {
            if (i2 == 4) {
                return new EntryMapBuilder(DEFAULT_INSTANCE);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i2 != 6) {
                throw null;
            }
            // Double-checked locking: the unlocked read serves the common case, and the second
            // read under the class lock makes sure only one parser is ever stored.
            ProtoParser parser2 = PARSER;
            if (parser2 != null) {
                return parser2;
            }
            synchronized (EntryStore.class) {
                parser = PARSER;
                if (parser == null) {
                    parser = new LazyMessageParser2(DEFAULT_INSTANCE);
                    PARSER = parser;
                }
            }
            return parser;
        }
    }

    public final EntryValue getEntry(String str) {
        EntryValue entryValue = (EntryValue) this.entries_.get(str);
        // Returns null when the key is absent.
        return entryValue == null ? null : entryValue;
    }

    public final Map getEntries() {
        // Callers get a read-only view; changes must go through the builder.
        return DesugarCollections.unmodifiableMap(this.entries_);
    }
}
