/*
 * Builds, once at class load, the metadata that registers RSA SSA PKCS1 signing and verification.
 * It pairs a key class, a primitive class and a constructor for each side, with type URLs for the
 * private and public key protos.
 */
package unnamed;

public abstract class RsaSsaPkcs1Registrations {
    public static final KeyManagerInfo privateKeyManager;
    public static final IndexedClassKey privateKeyClassKey;
    public static final KeyManagerInfo publicKeyManager;
    public static final KeyTypeInfo publicKeyTypeInfo;
    public static final KeySerializer keySerializer;
    public static final int version = 2;

    static {
        Class<RsaSignPrivateKey> cls = RsaSignPrivateKey.class;
        Class<SignPrimitive> cls2 = SignPrimitive.class;
        SignerConstructor format = SignerConstructor.RSA_SSA_PKCS1;
        // Links private keys to the SignPrimitive built by the RSA_SSA_PKCS1 signer constructor;
        // the public key manager below does the same for verification.
        privateKeyManager = new KeyManagerInfo(cls, cls2, format);
        Class<RsaVerifyPublicKey> cls3 = RsaVerifyPublicKey.class;
        Class<VerifyPrimitive> cls4 = VerifyPrimitive.class;
        VerifierConstructor format2 = VerifierConstructor.RSA_SSA_PKCS1;
        publicKeyManager = new KeyManagerInfo(cls3, cls4, format2);
        // Each proto is loaded before the key entry that names its type URL is built.
        PrivateKeyProto.ensureLoaded();
        // The numbers 3 and 4 are passed unchanged to the private and public key entries.
        privateKeyClassKey = new IndexedClassKey(3, SignPrimitive.class, "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PrivateKey");
        PublicKeyProto.ensureLoaded();
        publicKeyTypeInfo = new KeyTypeInfo(4, VerifyPrimitive.class, "type.googleapis.com/google.crypto.tink.RsaSsaPkcs1PublicKey");
        keySerializer = KeySerializer.DEFAULT;
    }
}
