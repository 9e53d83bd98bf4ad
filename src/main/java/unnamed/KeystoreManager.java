/*
 * Manages AES keys in the Android Keystore, reached by names that KeyNameEncoder turns into
 * aliases. createKeyIfMissing opens a fresh manager and, under a class-wide lock, generates a
 * 256-bit AES-GCM key only when hasKey finds no alias. newAead wraps a key in an AeadCipher and
 * proves it with an encrypt-then-decrypt round trip before returning it. hasKey recovers once from
 * a NullPointerException by reloading the keystore, and the reloaded store replaces the keyStore
 * field.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public final class KeystoreManager {

  /**
   * Class-wide monitor for the check-then-generate step. Instance synchronization would not cover
   * this step, because each createKeyIfMissing call builds its own manager.
   */
  public static final Object lock;
  public KeyStore keyStore = null;

  static {
    lock = new Object();
  }

  public KeystoreManager()
      throws IOException,
          KeyStoreException,
          NoSuchAlgorithmException,
          CertificateException
  {
    try {
      KeyStore store = KeyStore.getInstance("AndroidKeyStore");
      store.load(null);
      this.keyStore = store;
    } catch (GeneralSecurityException | IOException e) {
      Preconditions3.reportFailure(e);
      throw null;
    }
  }

  /**
   * Returns true only when this call generated the key; false means an alias for the name already
   * existed. Any throwable, checked or not, reaches the caller unchanged through rethrow.
   */
  public static boolean createKeyIfMissing(String keyName) throws GeneralSecurityException {
    try {
      KeystoreManager manager = new KeystoreManager();
      synchronized (lock) {
        if (manager.hasKey(keyName)) {
          return false;
        }
        generateKey(keyName);
        return true;
      }
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  public static void generateKey(String keyName)
      throws InvalidAlgorithmParameterException,
          NoSuchAlgorithmException,
          NoSuchProviderException
  {
    String alias = KeyNameEncoder.encode(keyName);
    KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
    // Purpose 3 combines the platform's encrypt (1) and decrypt (2) purpose flags.
    KeyGenParameterSpec spec =
        new KeyGenParameterSpec.Builder(alias, 3)
            .setKeySize(256)
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .build();
    generator.init(spec);
    generator.generateKey();
  }

  public final synchronized AeadCipher newAead(String keyName)
      throws InvalidAlgorithmParameterException,
          InvalidKeyException,
          KeyStoreException,
          NoSuchAlgorithmException,
          UnrecoverableKeyException,
          BadPaddingException,
          IllegalBlockSizeException,
          NoSuchPaddingException,
          ShortBufferException
  {
    String alias = KeyNameEncoder.encode(keyName);
    AeadCipher cipher = new AeadCipher(alias, keyStore);

    // Self-test: a random 10-byte message with empty associated data must decrypt back to
    // identical bytes. Otherwise KeyStoreException is thrown and no cipher is returned.
    byte[] message = RandomBytes.randomBytes(10);
    byte[] aad = new byte[0];
    byte[] out = cipher.decrypt(cipher.encrypt(message, aad), aad);
    if (!Arrays.equals(message, out)) {
      throw new KeyStoreException(
          "cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
    }
    return cipher;
  }

  /**
   * Retries at most once. An IOException during the reload surfaces as GeneralSecurityException,
   * and other failures of the retry propagate as thrown.
   */
  public final synchronized boolean hasKey(String keyName) throws GeneralSecurityException {
    boolean present;
    String alias = KeyNameEncoder.encode(keyName);
    try {
      present = this.keyStore.containsAlias(alias);
    } catch (NullPointerException e) {
      Log.w("qg", "Keystore is temporarily unavailable, wait, reinitialize Keystore and try again.");
      // Math.random() is in [0,1), so the pause is 0 to 39 ms; for example 0.73 gives 29.2, cast
      // to 29. An interrupt only ends the pause early.
      int delayMs = (int) (Math.random() * 40.0);
      try {
        Thread.sleep(delayMs);
      } catch (InterruptedException interrupted) {
      }
      try {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        this.keyStore = ks;
        ks.load(null);
        present = ks.containsAlias(alias);
      } catch (IOException ioEx) {
        throw new GeneralSecurityException(ioEx);
      }
    }
    return present;
  }

  // Rethrows the throwable unchanged, including checked exceptions the caller does not declare.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
