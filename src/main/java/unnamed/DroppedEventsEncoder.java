/*
 * Serializes a dropped-events record as two tagged fields in an EncoderContext, using
 * FieldDescriptors that the static block builds once and that every encode call on the shared
 * INSTANCE reuses.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/**
 * Encodes the dropped-event count and reason of a {@link TypeKeyTwo}.
 */
public final class DroppedEventsEncoder implements BiHandler {
    public static final DroppedEventsEncoder INSTANCE = new DroppedEventsEncoder();

    public static final FieldDescriptor eventsDroppedCountDescriptor;
    public static final FieldDescriptor reasonDescriptor;

    static {
        // Field numbers are 1 for the count and 3 for the reason; no field 2 is written.
        ProtoTag countTag = new ProtoTag(1);
        HashMap map = new HashMap<>();
        map.put(ProtoField.class, countTag);
        eventsDroppedCountDescriptor = new FieldDescriptor("eventsDroppedCount", Maps.unmodifiableCopy(map));
        ProtoTag reasonTag = new ProtoTag(3);
        HashMap map1 = new HashMap<>();
        map1.put(ProtoField.class, reasonTag);
        reasonDescriptor = new FieldDescriptor("reason", Maps.unmodifiableCopy(map1));
    }

    @Override
    public final void encode(Object event, Object encoder) throws IOException {
        // Both casts throw ClassCastException unless the arguments are a TypeKeyTwo and an
        // EncoderContext.
        TypeKeyTwo eventsDropped = (TypeKeyTwo) event;
        EncoderContext context = (EncoderContext) encoder;
        context.addPrimitive(eventsDroppedCountDescriptor, eventsDropped.droppedCount);
        context.addObject(reasonDescriptor, eventsDropped.reason);
    }
}
