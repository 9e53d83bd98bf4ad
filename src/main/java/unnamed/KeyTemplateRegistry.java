/*
 * Static holder for key-type descriptors set up once at class load. It pairs GcmKey with fcc and a
 * key creator, names the AES-GCM key type with version 2, and keeps a serializer holder and kdc.d.
 */
package unnamed;

public abstract class KeyTemplateRegistry {

    public static final KeyManagerInfo keyTypeRegistry;
    public static final ParametersSerializerHolder keyFormat;
    public static final kdc keyManager;
    public static final KeyTypeInfo aesGcmKeyTemplate;
    public static final int version;

    static {
        keyTypeRegistry = new KeyManagerInfo(
                GcmKey.class,
                fcc.class,
                PrimitiveCreators.KEY_CREATOR);
        // Called only for its side effects; the returned value is discarded.
        ConfigMessage7.getParser();
        aesGcmKeyTemplate = new KeyTypeInfo(
                2,
                fcc.class,
                "type.googleapis.com/google.crypto.tink.AesGcmKey");
        keyFormat = ParametersSerializerHolder.INSTANCE;
        keyManager = kdc.d;
        version = 2;
    }
}
