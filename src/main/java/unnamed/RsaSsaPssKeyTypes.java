/*
 * Static constants for the RSA-SSA-PSS key pair: a version number, two qhc objects each pairing
 * two classes with a value, two type keys bound to Tink type URL strings, and a default key
 * format.
 */
package unnamed;

/**
 * RSA-SSA-PSS private and public key type constants.
 */
public abstract class RsaSsaPssKeyTypes {

    public static final int keyVersion = 2;

    public static final qhc rsaPssPrivateKeyManager = new qhc(
            rpc.class,
            tcc.class,
            nrb.S
    );

    public static final qhc rsaPssPublicKeyManager = new qhc(
            spc.class,
            ucc.class,
            zrb.D
    );

    public static final rgc privateKeyTypeKey;
    public static final sgc publicKeyTypeKey;

    static {
        snc.J();
        privateKeyTypeKey = new rgc(3, tcc.class, "type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey");
        unc.G();
        publicKeyTypeKey = new sgc(4, ucc.class, "type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey");
    }

    /**
     * Assigned after the static block, because Java runs static initialisers in source order.
     */
    public static final kdc defaultKeyFormat = kdc.q;
}
