/*
 * Builds the shared static key descriptors for the ChaCha20Poly1305 key type once, at class load,
 * so every reader sees the same instances.
 */
package unnamed;

public abstract class ChaCha20Poly1305Keys
{
    public static final ClassHolder KEY_MANAGER;
    public static final KeyTemplateRef KEY_TEMPLATE_REF;
    public static final PrivateKeyManager PRIVATE_KEY_MANAGER;
    public static final RawKeyTemplate RAW_KEY_TEMPLATE;
    
    static {
        // The type URL bytes are computed once and shared by both the template reference and the
        // raw template below.
        final Bytes ofTypeUrl = KeyTemplates.ofTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        KEY_MANAGER = new ClassHolder(ChaCha20Poly1305Key.class);
        KEY_TEMPLATE_REF = new KeyTemplateRef(ofTypeUrl);
        PRIVATE_KEY_MANAGER = new PrivateKeyManager(ChaCha20Poly1305PrivateKeyManager.class);
        RAW_KEY_TEMPLATE = new RawKeyTemplate(ofTypeUrl, new Preconditions3(26));
    }
}
