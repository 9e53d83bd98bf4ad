/*
 * Static setup for ChaCha20-Poly1305 keys. It binds the AEAD proto to the ChaCha20 key proto,
 * defines a key format, runs registry registration, and then builds the key descriptor with the
 * Tink type URL.
 */
package unnamed;

public abstract class TinkKeyTemplates {
    public static final ConstructorBinding primitiveBinding;
    public static final KeyFormatSpec keyFormat;
    public static final KeyTypeDescriptor chaCha20KeyTemplate;

    static {
        primitiveBinding = new ConstructorBinding(AeadKeyProto.class, ChaCha20KeyProto.class, new TypedDispatcher(25));
        keyFormat = new KeyFormatSpec(4);
        RegistryInitializer.register();
        chaCha20KeyTemplate = new KeyTypeDescriptor(2, ChaCha20KeyProto.class, "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
    }
}
