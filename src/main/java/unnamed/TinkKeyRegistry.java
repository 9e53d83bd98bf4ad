/*
 * Static setup for AES-GCM-SIV keys. The class initializer builds the key manager registry and key
 * factory, then the type manager, then calls Registration.register() before creating the proto
 * serialization. As with any Java class initializer, this all runs once, on first use of the
 * class.
 */
package unnamed;

public abstract class TinkKeyRegistry {
    public static final KeyManagerRegistry registry;
    public static final TypeManager serializer;
    public static final ProtoSerialization protoKeySerialization;
    public static final KeyFactory keyFactory;

    static {
        Class cls = AesGcmSivKeyFormat.class;
        Class cls2 = AesGcmSivKey.class;
        ValueDispatcher valueDispatcher = new ValueDispatcher(24);
        registry = new KeyManagerRegistry(cls, cls2, valueDispatcher);
        keyFactory = new KeyFactory(3);
        serializer = new TypeManager();
        Registration.register();
        protoKeySerialization = new ProtoSerialization(2, AesGcmSivKey.class, "type.googleapis.com/google.crypto.tink.AesGcmSivKey");
    }
}
