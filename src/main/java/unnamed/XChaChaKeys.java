/*
 * Sets up Tink serialization for XChaCha20-Poly1305. Parameter and key encoders are keyed by their
 * spec classes, and the matching decoders are keyed by one shared type URL. Two helpers convert
 * between XChaChaVariant and OutputPrefix, and each throws GeneralSecurityException for a value it
 * cannot map.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class XChaChaKeys {

    public static final ParamsEncoder xChaChaKeyManager;

    public static final ParamsDecoder xChaChaKeyTemplate;

    public static final KeyEncoder keysetManager;

    public static final KeyDecoder keyTemplateRaw;

    static {
        // Both decoders use the same type URL, so they match serialized objects of this one key
        // type.
        ByteSequence typeUrl = AsciiConverter.fromAscii("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        xChaChaKeyManager = new ParamsEncoder(XChaChaParamsSpec.class, ParamsWriters.XCHACHA);
        xChaChaKeyTemplate = new ParamsDecoder(typeUrl, ParamsReaders.XCHACHA);
        keysetManager = new KeyEncoder(XChaChaKeySpec.class, KeyWriters.XCHACHA);
        keyTemplateRaw = new KeyDecoder(typeUrl, KeyReaders.XCHACHA);
    }

    public static OutputPrefix toOutputPrefixType(XChaChaVariant variant) throws GeneralSecurityException {
        // TINK maps to TINK, CRUNCHY to CRUNCHY and NO_PREFIX to RAW. Any other variant throws
        // with its name.
        if (XChaChaVariant.TINK != variant) {
            if (XChaChaVariant.CRUNCHY != variant) {
                if (XChaChaVariant.NO_PREFIX != variant) {

                    String name = variant.name;
                    throw new GeneralSecurityException("Unable to serialize variant: ".concat(name));
                }

                return OutputPrefix.RAW;
            }

            return OutputPrefix.CRUNCHY;
        }

        return OutputPrefix.TINK;
    }

    public static XChaChaVariant fromOutputPrefixType(OutputPrefix prefix) throws GeneralSecurityException {

        // Ordinal 1 gives TINK, ordinals 2 and 4 give CRUNCHY, and ordinal 3 gives NO_PREFIX.
        // Every other ordinal, including 0, throws.
        int ordinal = prefix.ordinal();
        XChaChaVariant variant;

        if (ordinal != 1) {
            resolved: {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        variant = XChaChaVariant.NO_PREFIX;
                        break resolved;
                    }

                    if (ordinal != 4) {
                        int number = prefix.toNumber();
                        // 34 is the length of the message prefix, so the builder fits without
                        // growing. For example, number 5 gives a capacity of 35.
                        int capacity = String.valueOf(number).length() + 34;
                        String message = MessageFormatter.withNumber(number, "Unable to parse OutputPrefixType: ", new StringBuilder(capacity));
                        throw new GeneralSecurityException(message);
                    }
                }

                // Reached for ordinals 2 and 4.
                variant = XChaChaVariant.CRUNCHY;
                break resolved;
            }
        } else {
            variant = XChaChaVariant.TINK;
        }

        return variant;
    }
}
