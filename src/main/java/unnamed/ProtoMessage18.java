/*
 * Protobuf-lite style message with two map fields and one repeated message field, built on
 * LiteMessageBase. A shared default instance is registered at class load, and dynamicMethod
 * answers the runtime's numbered requests for schema, new instances, builders and the parser. The
 * static mutators copy a field on first write while it still holds a read-only store, so these
 * methods never change shared empty values in place.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Map;

public final class ProtoMessage18 extends LiteMessageBase implements LiteMessageView {
    private static volatile MessageParser parser;
    private static final ProtoMessage18 DEFAULT_INSTANCE = new ProtoMessage18();
    private MapFieldStore primaryMap;
    /**
     * Both maps start as the same shared EMPTY store through the chained assignment.
     */
    private MapFieldStore secondaryMap = primaryMap = MapFieldStore.EMPTY;
    private MessageList entries = ArrayMessageList.EMPTY;

    static {
        LiteMessageBase.registerDefault(ProtoMessage18.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage18Builder newBuilder() {
        return (ProtoMessage18Builder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static ProtoMessage18 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MapFieldStore mutablePrimaryMap(ProtoMessage18 message) {
        MapFieldStore map = message.primaryMap;
        // Copy-on-write: the first call while the field holds a read-only store swaps in a mutable
        // copy, and later calls return that same copy.
        if (!map.mutable) {
            message.primaryMap = map.mutableCopy();
        }
        return message.primaryMap;
    }

    public static void addAllEntries(ProtoMessage18 message, ArrayList list) {
        MessageList entries = message.entries;
        if (!((AbstractMessageList) entries).mutable) {
            int size = entries.size();
            // Grows into a mutable list with twice the current size as capacity; 3 entries give
            // withCapacity(6), and an empty list gives 0.
            message.entries = entries.withCapacity(size + size);
        }
        MessageListUtil.addAll(list, message.entries);
    }

    public static void clearEntries(ProtoMessage18 message) {
        // Points back at the shared empty list rather than clearing in place, so a list reached
        // earlier through the field keeps its contents.
        message.entries = ArrayMessageList.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase message) {
        // Request numbers are shifted down by one: 1 returns the initialized flag, 3 the schema, 4
        // a new message, 5 a builder, 6 the default instance and 7 the parser; 2 and any other
        // value reach throw null, which raises NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", PrimaryMapEntry.DEFAULT, "", SecondaryMapEntry.DEFAULT, "", ListItemMessage.class};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage18();
            case 4:
                return new ProtoMessage18Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile field creates the parser at most once,
                // even when several threads make the first call at the same time.
                MessageParser current = parser;
                if (current == null) {
                    synchronized (ProtoMessage18.class) {
                        current = parser;
                        if (current == null) {
                            current = new DefaultMessageParser(DEFAULT_INSTANCE);
                            parser = current;
                        }
                    }
                }
                return current;
            default:
                throw null;
        }
    }

    public final Map getPrimaryMap() {
        return DesugarCollections.unmodifiableMap(primaryMap);
    }

    public final Map getSecondaryMap() {
        return DesugarCollections.unmodifiableMap(secondaryMap);
    }
}
