/*
 * Protocol-buffer style message whose behaviour sits in dynamicMethod, which the base class calls
 * with a method number. Depending on that number it returns the initialized flag, the field
 * layout, a new instance, a builder, the default instance or the shared parser. Loading the class
 * registers the default instance.
 */
package unnamed;

public final class SettingsProto3 extends GeneratedMessage
    implements MessageLite
{

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument)
    {
        // Each case is the method number minus one, so method 1 returns byte 1 and method 3
        // returns the message info. Method 2 or any out-of-range number reaches the default and
        // throws.
        switch (method - 1)
        {
        case 0:
            return Byte.valueOf((byte)1);
        case 2:
            Object[] objects = {
                "", "", FieldEntries.VERIFIER, "", ""
            };
            return new MessageInfo2(DEFAULT_INSTANCE, "", objects);
        case 3:
            return new SettingsProto3();
        case 4:
            return new MessageFactory(DEFAULT_INSTANCE);
        case 5:
            return DEFAULT_INSTANCE;
        case 6:
            MessageParser2 result = parser;
            // Double-checked locking on the class: since parser is volatile, every thread sees the
            // single parser created inside the lock.
            if (result == null)
            {
                synchronized (SettingsProto3.class)
                {
                    result = parser;
                    if (result == null)
                    {
                        result = new LazyMessageParser2(DEFAULT_INSTANCE);
                        parser = result;
                    }
                }
            }
            return result;
        default:
            throw null;
        }
    }

    private static final SettingsProto3 DEFAULT_INSTANCE = new SettingsProto3();
    private static volatile MessageParser2 parser;
    private int bitField0;
    private boolean enabled;
    private UiSettings items;
    private int version;

    static 
    {
        GeneratedMessage.registerDefaultInstance(SettingsProto3.class, DEFAULT_INSTANCE);
    }
}
