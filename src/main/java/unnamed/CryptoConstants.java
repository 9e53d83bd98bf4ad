/*
 * Builds static registry entries for a Tink XChaCha20-Poly1305 AEAD key type once, when the class
 * loads. CryptoSupport.ensureInitialized runs after the primitive binding and before the key type,
 * config and serializer entries.
 */
package unnamed;

public abstract class CryptoConstants {
    public static final KeySerializerEntry serializerEntry;
    public static final KeyConfigEntry configEntry;
    public static final KeyTypeEntry keyTemplateEntry;
    public static final PrimitiveBinding primitiveTypeEntry;

    static {
        primitiveTypeEntry = new PrimitiveBinding(XChaChaPolyKey.class, AeadCipher.class, new PrimitiveFactory(3));
        CryptoSupport.ensureInitialized();
        keyTemplateEntry = new KeyTypeEntry(2, AeadCipher.class, "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        configEntry = new KeyConfigEntry();
        serializerEntry = new KeySerializerEntry(8);
    }
}
