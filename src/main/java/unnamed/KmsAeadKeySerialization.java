/*
 * Builds, once at class load, the static entries for the KMS AEAD key type. They are a parameters
 * serializer template, a key type entry under its type URL, and a default fallback serializer.
 */
package unnamed;

public abstract class KmsAeadKeySerialization {
    public static final KeyManagerInfo primitiveTemplate;
    public static final KeyTypeInfo kmsAeadKeyTemplate;
    public static final KeySerializerEntry fallbackSerialization;

    static {
        primitiveTemplate = new KeyManagerInfo(KmsAeadParameters.class, AesCtrHmacKey.class, SerializerFunctions.KMS_AEAD_PARAMETERS);
        // The runtime is initialized after the parameters template is built and before the key
        // type entry is created.
        TinkRuntime.ensureInitialized();
        kmsAeadKeyTemplate = new KeyTypeInfo(5, AesCtrHmacKey.class, "type.googleapis.com/google.crypto.tink.KmsAeadKey");
        fallbackSerialization = KeySerializerEntry.DEFAULT;
    }
}
