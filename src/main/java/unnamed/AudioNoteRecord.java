/*
 * Message record for an audio note holding a name, title, subtitle, timestamp, duration, enabled
 * flag and location. The message runtime calls p with a method index to get the default instance,
 * a new instance, a builder, field info, the shared parser or the cached init state. The static
 * setters write one field and set its presence bit in bitField. The default instance is created
 * and registered once, when the class loads.
 */
package unnamed;

public final class AudioNoteRecord extends LiteMessageBase {
    private static final AudioNoteRecord DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    private boolean enabled;
    private int bitField;
    private BlobBytes location;
    private long durationMs;
    private long timestamp;
    /**
     * Cached init check: it starts at 2, then p stores 1 or 0 depending on whether its second
     * argument is null.
     */
    private byte memoizedIsInitialized;
    private String name;

    private String title;
    private String subtitle;

    static {
        AudioNoteRecord audioNoteRecord = new AudioNoteRecord();
        DEFAULT_INSTANCE = audioNoteRecord;
        f8a.l(AudioNoteRecord.class, audioNoteRecord);
    }

    public AudioNoteRecord() {
        this.memoizedIsInitialized = (byte) 2;
        this.name = "";
        this.title = "";
        this.subtitle = "";
    }

    // Dispatches on the method index passed by the message runtime.
    @Override
    public final Object p(int methodToInvoke, f8a arg1) {
        // Index map after subtracting one: 0 returns the cached init byte, 2 field info, 3 a new
        // record, 4 a builder over the default, 5 the default itself and 6 the shared parser; any
        // other index stores the init byte and returns null.
        int val = methodToInvoke - 1;
        int n = 1;
        if (val != 0) {
            if (val != 2) {
                if (val != 3) {
                    if (val != 4) {
                        if (val != 5) {
                            if (val != 6) {
                                if (arg1 == null) {
                                    n = 0;
                                }
                                this.memoizedIsInitialized = (byte) n;
                                return null;
                            }
                        } else {
                            return AudioNoteRecord.DEFAULT_INSTANCE;
                        }
                    } else {
                        return new AudioNoteRecordBuilder(AudioNoteRecord.DEFAULT_INSTANCE);
                    }
                } else {
                    return new AudioNoteRecord();
                }
            } else {
                Object[] fieldInfo = {"", "", "", "", "", "", "", ""};
                return new MessageInfo2(AudioNoteRecord.DEFAULT_INSTANCE,
                        "",
                        fieldInfo);
            }
            // Double-checked locking on the volatile PARSER means one LazyMessageParser2 is
            // created and published even when callers arrive concurrently.
            MessageParser2 parserA = AudioNoteRecord.PARSER;
            if (parserA == null) {
                MessageParser2 parserB;
                synchronized (AudioNoteRecord.class) {
                    parserB = AudioNoteRecord.PARSER;
                    if (parserB == null) {
                        parserB = new LazyMessageParser2(AudioNoteRecord.DEFAULT_INSTANCE);
                        AudioNoteRecord.PARSER = parserB;
                    }
                }
                return parserB;
            }
            return parserA;
        }
        return this.memoizedIsInitialized;
    }

    public static void setName(AudioNoteRecord audioNoteRecord, String value) {
        // getClass throws NullPointerException on a null value before bitField or name change, so
        // a failed call leaves the record untouched.
        value.getClass();
        // Presence bits are name 1, title 2, timestamp 4, durationMs 8, location 16, enabled 32
        // and subtitle 64; for example, setting name and then title gives bitField 3.
        audioNoteRecord.bitField |= 1;
        audioNoteRecord.name = value;
    }

    public static void setTitle(AudioNoteRecord audioNoteRecord, String value) {
        value.getClass();
        audioNoteRecord.bitField |= 2;
        audioNoteRecord.title = value;
    }


    public static void setSubtitle(AudioNoteRecord audioNoteRecord, String value) {
        value.getClass();
        audioNoteRecord.bitField |= 64;
        audioNoteRecord.subtitle = value;
    }

    public static void setTimestamp(AudioNoteRecord audioNoteRecord, long value) {
        audioNoteRecord.bitField |= 4;
        audioNoteRecord.timestamp = value;
    }

    public static void setEnabled(AudioNoteRecord audioNoteRecord, boolean value) {
        audioNoteRecord.bitField |= 32;
        audioNoteRecord.enabled = value;
    }

    public static void setDurationMs(AudioNoteRecord audioNoteRecord, long value) {
        audioNoteRecord.bitField |= 8;
        audioNoteRecord.durationMs = value;
    }

    public static void setLocation(AudioNoteRecord audioNoteRecord, BlobBytes value) {
        audioNoteRecord.location = value;
        audioNoteRecord.bitField |= 16;
    }

    public static AudioNoteRecordBuilder builder() {
        return (AudioNoteRecordBuilder) DEFAULT_INSTANCE.f();
    }

    public static AudioNoteRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getTitle() {
        return this.title;
    }


}
