package unnamed

import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Key material of encrypted backups (manifest kdf "PBKDF2WithHmacSHA1", cipher
 * "AES-256-GCM-CHUNKED"): the random source for salts and nonce prefixes, the hex form the
 * manifest stores them in, and the AES-256 key derived from the password.
 */
object BackupCrypto {
    @JvmField
    val RANDOM = SecureRandom()

    /** Lower-case hex, two digits per byte, as the manifest stores salt and nonce prefix. */
    @JvmStatic
    fun encode(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    /** Reverses [encode]; an odd length or a non-hex digit throws IllegalArgumentException. */
    @JvmStatic
    fun decode(hex: String): ByteArray {
        require(hex.length % 2 == 0) { "Odd hex length" }
        return ByteArray(hex.length / 2) { i ->
            val hi = Character.digit(hex[2 * i], 16)
            val lo = Character.digit(hex[2 * i + 1], 16)
            require(hi >= 0 && lo >= 0) { "Not a hex digit" }
            ((hi shl 4) or lo).toByte()
        }
    }

    /** PBKDF2 with HMAC-SHA1 over the password, 256 bits, as an AES key. */
    @JvmStatic
    fun deriveKey(password: CharArray, salt: ByteArray, iterations: Int): SecretKeySpec {
        val spec = PBEKeySpec(password, salt, iterations, 256)
        try {
            val bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
            return SecretKeySpec(bytes, "AES")
        } finally {
            spec.clearPassword()
        }
    }
}
