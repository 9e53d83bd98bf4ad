/*
 * Lite protocol message holding four repeated fields and one boolean with a presence bit. The
 * static initializer creates and registers the shared default instance. dynamicMethod is the
 * single dispatch point that hands out the constant byte 1, schema info, a fresh instance, an
 * ImmutableMessage over the default instance, the default itself, or a lazily built parser. The
 * list getters return the backing field lists directly.
 */
package unnamed;

import java.util.List;

public final class FeatureListMessage extends GeneratedMessageBase {
    private static final FeatureListMessage DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    /**
     * Bit 0 records whether accented_ was set; hasFlag reads it.
     */
    private int bitField0_;
    private FieldList flats_;
    private FieldList latins_;
    private boolean accented_;
    private FieldList arabics_;
    private FieldList hebrews_;

    static {
        FeatureListMessage featureListMessage = new FeatureListMessage();
        DEFAULT_INSTANCE = featureListMessage;
        GeneratedMessageBase.registerDefaultInstance(FeatureListMessage.class, featureListMessage);
    }

    /**
     * All four lists start out as the one shared EmptyFieldList.EMPTY object.
     */
    public FeatureListMessage() {
        FieldList protobuf$EmptyFieldList = EmptyFieldList.EMPTY;
        this.flats_ = protobuf$EmptyFieldList;
        this.latins_ = protobuf$EmptyFieldList;
        this.hebrews_ = protobuf$EmptyFieldList;
        this.arabics_ = protobuf$EmptyFieldList;
    }

    public static FeatureListMessage getDefaultInstance() {
        return FeatureListMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int what) {
        Object object;
        // Shifted by one, so what 1 maps to case 0. A what of 2 (case 1) and any unlisted value
        // throw NullPointerException through throw null.
        switch (what - 1) {
            case 0:
                object = (byte) 1;
                break;
            case 2: {
                // The array mixes empty strings with three message classes, one of them listed
                // twice, and is passed with the default instance to ComponentHolder.
                Object[] objArr = {"", "", FeatureEntry.class, "", FeatureGroup.class, "", FeatureValue.class, "", "", FeatureEntry.class};
                object = new ComponentHolder(FeatureListMessage.DEFAULT_INSTANCE, "", objArr);
                break;
            }
            case 3:
                object = new FeatureListMessage();
                break;
            case 4:
                object = new ImmutableMessage(FeatureListMessage.DEFAULT_INSTANCE);
                break;
            case 5:
                object = FeatureListMessage.DEFAULT_INSTANCE;
                break;
            case 6: {
                // Double-checked locking: the volatile read avoids the lock once PARSER is set,
                // and the second read inside the lock stops two threads from both creating a
                // parser.
                MessageParser2 parser = FeatureListMessage.PARSER;
                if (parser == null) {
                    synchronized (FeatureListMessage.class) {
                        parser = FeatureListMessage.PARSER;
                        if (parser == null) {
                            parser = new LazyMessageParser(FeatureListMessage.DEFAULT_INSTANCE);
                            FeatureListMessage.PARSER = parser;
                        }
                    }
                }
                object = parser;
                break;
            }
            default:
                throw null;
        }
        return object;
    }

    /**
     * Each list getter returns the field object itself, not a copy; this one returns flats_.
     */
    public final List getPrimaryList() {
        return ((List) this.flats_);
    }

    public final List getSecondaryList() {
        return ((List) this.latins_);
    }

    public final List getTertiaryList() {
        return ((List) this.hebrews_);
    }

    public final boolean hasFlag() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Returns accented_ whether or not bit 0 is set, so callers use hasFlag to test presence.
     */
    public final boolean getFlag() {
        return this.accented_;
    }

    /**
     * Unlike the other getters, this returns the FieldList type without a List cast.
     */
    public final FieldList getQuaternaryList() {
        return this.arabics_;
    }
}
