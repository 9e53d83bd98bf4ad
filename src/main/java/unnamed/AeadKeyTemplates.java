/*
 * Holds static descriptors for an AES-CTR-HMAC AEAD key type, all built once in the static
 * initializer.
 */
package unnamed;

public abstract class AeadKeyTemplates
{
    public static final KeyManagerInfo aesCtrHmacTemplate;
    public static final KeyTypeInfo keyTypeInfo;
    public static final ParametersSerializerHolder parametersSerializer;
    public static final KeySerializerHolder keySerializer;
    public static final int keyVersion = 2;
    
    static {
        aesCtrHmacTemplate = new KeyManagerInfo(AesCtrHmacKeyFormat.class, AesCtrHmacKey.class, KeyFunctions.FACTORY);
        // Runs after the key manager info is built and before keyTypeInfo is created, so registry
        // initialization always comes first.
        RegistryInit.initialize();
        // The version 2 passed here matches keyVersion.
        keyTypeInfo = new KeyTypeInfo(2, AesCtrHmacKey.class, "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey");
        parametersSerializer = ParametersSerializerHolder.INSTANCE;
        keySerializer = KeySerializerHolder.INSTANCE;
    }
}
