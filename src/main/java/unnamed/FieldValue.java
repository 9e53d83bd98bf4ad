/*
 * Message holding a label string plus one value that is exactly one of long, boolean, double,
 * string or bytes. valueCase records which kind the value field holds, and each setter replaces
 * both, so only the most recent value survives. Each getter returns its kind's default (0, false,
 * 0.0, empty string, ByteData.EMPTY) when another kind is set. dynamicMethod hands the message
 * runtime the shared default instance, new instances, builders and a lazily created parser.
 */
package unnamed;

public final class FieldValue extends GeneratedMessageLiteBase
{
    private static final FieldValue DEFAULT_INSTANCE;
    private static volatile MessageParser2 PARSER;
    /**
     * Bit 0x1 is set once setLabel has been called.
     */
    private int bitField0;
    private Object value;
    /**
     * 0 means unset, and 1 to 5 mean long, boolean, double, string and bytes, matching the getters
     * and setters.
     */
    private int valueCase;
    private String label;

    public FieldValue()
    {
        this.valueCase = 0;
        this.label = "";
    }

    static
    {
        GeneratedMessageLiteBase.registerDefaultInstance(FieldValue.class, DEFAULT_INSTANCE = new FieldValue());
    }

    public static FieldValue getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns a fresh builder from the default instance, cast to ChannelWrapper2.
     */
    public static ChannelWrapper2 parser()
    {
        return (ChannelWrapper2)DEFAULT_INSTANCE.createBuilder();
    }

    // Answers the message runtime's requests, selected by the operation index.
    @Override
    public final Object dynamicMethod(final int n)
    {
        // The index is shifted down by one, so dynamicMethod(1) hits case 0 and returns the byte
        // 1, and dynamicMethod(7) hits case 6 and returns the parser. An index outside 1 to 7
        // reaches throw null, which raises NullPointerException.
        switch (n - 1)
        {
            default:
            {
                throw null;
            }
            case 5:
            {
                return FieldValue.DEFAULT_INSTANCE;
            }
            case 4:
            {
                return new ChannelWrapper2(FieldValue.DEFAULT_INSTANCE);
            }
            case 3:
            {
                return new FieldValue();
            }
            case 2:
            {
                return new ComponentHolder(FieldValue.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "" });
            }
            case 6:
            {
                MessageParser2 parser;
                if ((parser = FieldValue.PARSER) == null)
                {
                    // Double-checked locking on the volatile PARSER field creates at most one
                    // parser, even under concurrent first calls.
                    synchronized (FieldValue.class)
                    {
                        if ((parser = FieldValue.PARSER) == null)
                        {
                            FieldValue.PARSER = (parser = new LazyMessageParser(FieldValue.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case 0:
            {
                return (byte)1;
            }
        }
    }

    public final String getLabel()
    {
        return this.label;
    }

    public final long getLongValue()
    {
        if (this.valueCase == 1)
        {
            // In this case the value field holds a boxed Long, so the unboxing matches the case
            // check.
            return (long)this.value;
        }
        return 0L;
    }

    public final boolean getBoolValue()
    {
        if (this.valueCase == 2)
        {
            return (boolean)this.value;
        }
        return false;
    }

    public final double getDoubleValue()
    {
        if (this.valueCase == 3)
        {
            return (double)this.value;
        }
        return 0.0;
    }

    public final String getStringValue()
    {
        if (this.valueCase == 4)
        {
            return (String)this.value;
        }
        return "";
    }

    public final ByteData getBytesValue()
    {
        if (this.valueCase == 5)
        {
            return (ByteData)this.value;
        }
        return ByteData.EMPTY;
    }

    // Returns 6 when no value is set.
    public final int getValueCase()
    {
        // Stored cases 1 to 5 map to themselves, and any stored value outside 0 to 5 yields 0.
        switch (this.valueCase)
        {
            default:
            {
                return 0;
            }
            case 5:
            {
                return 5;
            }
            case 4:
            {
                return 4;
            }
            case 3:
            {
                return 3;
            }
            case 2:
            {
                return 2;
            }
            case 1:
            {
                return 1;
            }
            case 0:
            {
                return 6;
            }
        }
    }

    public final void setLabel(final String label)
    {
        // A null label fails here with NullPointerException before any state changes.
        label.getClass();
        this.bitField0 |= 0x1;
        this.label = label;
    }

    public final void setLongValue(final long value)
    {
        // Switching valueCase discards whichever value kind was set before. For example,
        // setLongValue(5) after setStringValue("a") makes getStringValue return an empty string.
        this.valueCase = 1;
        this.value = value;
    }

    public final void setBoolValue(final boolean value)
    {
        this.valueCase = 2;
        this.value = value;
    }

    public final void setDoubleValue(final double value)
    {
        this.valueCase = 3;
        this.value = value;
    }

    public final void setStringValue(final String value)
    {
        // A null string fails here before valueCase is touched.
        value.getClass();
        this.valueCase = 4;
        this.value = value;
    }

    public final void setBytesValue(final LiteralByteData value)
    {
        value.getClass();
        this.valueCase = 5;
        this.value = value;
    }
}
