/*
 * A generated protobuf-lite style message for one telemetry event. Each setter stores its field's
 * value and sets that field's presence bit in bitField0. dynamicMethod serves the base class with
 * schema info, new instances, builders, the default instance and a shared parser. newBuilder
 * obtains its builder through DEFAULT_INSTANCE.
 */
package unnamed;

import java.util.Objects;

public final class TelemetryEvent extends GeneratedMessageBase {
    private static final TelemetryEvent DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    /**
     * Presence bits are 1 timestamp, 2 duration, 4 status, 8 name, 16 tag, 32 size and 64 label.
     * Setting a field to 0 or to an empty string still marks it present.
     */
    private int bitField0;
    private long timestampMillis;
    private long durationMillis;
    private String name = "";
    private String tag = "";
    private long sizeBytes;
    private String label = "";
    private int status;

    static {
        TelemetryEvent telemetryEvent = new TelemetryEvent();
        DEFAULT_INSTANCE = telemetryEvent;
        GeneratedMessageBase.registerDefaultInstance(TelemetryEvent.class, telemetryEvent);
    }

    public static TelemetryEventBuilder newBuilder() {
        return (TelemetryEventBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public final void setTimestampMillis(long value) {
        bitField0 |= 1;
        timestampMillis = value;
    }

    public final void setDurationMillis(long value) {
        bitField0 |= 2;
        durationMillis = value;
    }

    public final void setName(String value) {
        bitField0 |= 8;
        name = value;
    }

    public final void setTag(String value) {
        // Only tag rejects null here, with a NullPointerException; the other string setters store
        // whatever they are given.
        Objects.requireNonNull(value);
        bitField0 |= 16;
        tag = value;
    }

    public final void setSizeBytes(long value) {
        bitField0 |= 32;
        sizeBytes = value;
    }

    public final void setLabel(String value) {
        bitField0 |= 64;
        label = value;
    }

    public final void setStatus(int value) {
        // The stored number is one less than the argument, so setStatus(3) keeps 2.
        status = value - 1;
        bitField0 |= 4;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // Index 0 answers with 1, 2 gives schema info, 3 a new message, 4 a builder, 5 the default
        // instance and 6 the parser. Any other index, including 1, reaches throw null and so
        // raises a NullPointerException.
        int which = PreferenceWriter.methodIndex(method);
        if (which != 0) {
            if (which != 2) {
                if (which != 3) {
                    if (which != 4) {
                        if (which != 5) {
                            if (which != 6) {
                                throw null;
                            }
                            // The parser is created once by double-checked locking: the volatile
                            // field is read again inside the class lock, so concurrent callers
                            // share one instance.
                            MessageParser m = parser;
                            if (m == null) {
                                synchronized (TelemetryEvent.class) {
                                    m = parser;
                                    if (m == null) {
                                        m = new DefaultMessageParser(DEFAULT_INSTANCE);
                                        parser = m;
                                    }
                                }
                            }
                            return m;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new TelemetryEventBuilder(DEFAULT_INSTANCE);
                }
                return new TelemetryEvent();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", MechanismValidator.validator, "", "", "", ""});
        }
        return (byte) 1;
    }
}
