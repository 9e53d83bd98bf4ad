/*
 * Builds an AES-GCM-SIV cipher object from stored key data, but only after checking that a cipher
 * from CipherSupplier supports that mode; otherwise it reports failure.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** This key manager produces new instances of {@code AesGcmSivCipher}. */
public abstract class AesGcmSivKeyManager implements KeyManagerContract {
  public static final KeyFormatFactory keyFormatFactory = new KeyFormatFactory(1);

  public static AesGcmSivCipher newAesGcmSivPrimitive(GcmSivKeyData key) throws GeneralSecurityException {
    CipherSupplier cipherSupplier = new CipherSupplier(23);
    byte[] sharedBytes = AesGcmSivCipher.DATA;
    // The check uses a cipher from the static newCipher, not the cipherSupplier instance, which is
    // handed to the new object.
    if (AesGcmSivCipher.isSupported(CipherSupplier.newCipher())) {
      return new AesGcmSivCipher(
          ((SecretBytes) key.keyMaterial.value).toByteArray(),
          key.outputPrefix.toByteArray(),
          cipherSupplier);
    } else {
      Preconditions3.fail("Cipher does not implement AES GCM SIV.");
      return null;
    }
  }
}
