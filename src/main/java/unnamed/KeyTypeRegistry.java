/*
 * The static initializer builds a KeyManager over KeyProto and KeyMessage and calls
 * Registry.register. It then fixes the Tink AES-GCM key type info, a key format, a primitive set
 * and version 2 for as long as the class stays loaded.
 */
package unnamed;

public abstract class KeyTypeRegistry {
    public static final KeyManager KEY_MANAGER;
    public static final KeyTypeInfo KEY_TYPE;
    public static final KeyFormatInfo KEY_FORMAT;
    public static final PrimitiveSetInfo PRIMITIVE_SET;
    public static final int VERSION;

    static {
        Class<KeyProto> cls = KeyProto.class;
        Class<KeyMessage> cls2 = KeyMessage.class;
        TypedFactory factory = new TypedFactory(23);
        KEY_MANAGER = new KeyManager(cls, cls2, factory);
        Registry.register();
        KEY_TYPE = new KeyTypeInfo(2, KeyMessage.class, "type.googleapis.com/google.crypto.tink.AesGcmKey");
        KEY_FORMAT = new KeyFormatInfo();
        PRIMITIVE_SET = new PrimitiveSetInfo(2);
        VERSION = 2;
    }


}
