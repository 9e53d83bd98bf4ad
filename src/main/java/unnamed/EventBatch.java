/*
 * Holds a repeated list of EventMessage as field 1 in a protobuf-lite style message. The list
 * starts as a shared immutable empty list, and `addEvent` replaces it with a mutable copy before
 * the first append. A default instance is registered at class load. `newBuilder` and
 * `dynamicMethod` start from that instance, and `dynamicMethod` hands out the builder, new
 * instances, schema info and a parser created lazily once.
 */
package unnamed;

public final class EventBatch extends GeneratedMessageBase {
    private static final EventBatch DEFAULT_INSTANCE;
    public static final int EVENTS_FIELD_NUMBER = 1;

    /**
     * Starts as the shared empty list, which must never be appended to directly; addEvent copies
     * it first.
     */
    private ProtoList events = ObjectArrayList.emptyVector;

    private static volatile MessageInfo PARSER;

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // Codes with no returning case end at the throw below.
        switch (EnumSupport.ordinalOf(method)) {
            case 5 -> {
                return DEFAULT_INSTANCE;
            }

            case 4 -> {
                return new EventBatchBuilder(DEFAULT_INSTANCE);
            }

            case 3 -> {
                return new EventBatch();
            }

            case 2 -> {
                Object[] objects = {"", EventMessage.class};
                EventBatch default_instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(default_instance, "", objects);
            }

            case 1 -> {
            }

            case 0 -> {
                return (byte) 1;
            }

            case 6 -> {
                // Double-checked locking on the volatile field ensures only one LazyMessageInfo is
                // created and published.
                MessageInfo messageInfo = PARSER;
                if (messageInfo == null) {
                    synchronized (EventBatch.class) {
                        messageInfo = PARSER;
                        if (messageInfo == null) {
                            messageInfo = new LazyMessageInfo(DEFAULT_INSTANCE);
                            PARSER = messageInfo;
                        }
                    }
                }
                return messageInfo;
            }
        }
        throw null;
    }

    public static EventBatchBuilder newBuilder() {
        return (EventBatchBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void addEvent(EventMessage newEvent) {
        ProtoList protoList = this.events;
        // Copy-on-write: an immutable list is replaced by a mutable copy with twice its size as
        // capacity, so three events give a capacity of six and an empty list gives zero.
        if (!((AbstractProtoList) protoList).mutable) {
            int size = protoList.size();
            protoList = protoList.mutableCopyWithCapacity(size + size);
            // Storing the copy back lets later adds find a mutable list and skip the copy.
            events = protoList;
        }
        protoList.add(newEvent);
    }

    static {
        // Runs at class load, so newBuilder and dynamicMethod always find DEFAULT_INSTANCE.
        EventBatch defaultInstance = new EventBatch();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(EventBatch.class, defaultInstance);
    }
}
