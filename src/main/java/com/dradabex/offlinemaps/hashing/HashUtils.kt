package com.dradabex.offlinemaps.hashing

import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Utility class for handling hash operations including SHA256 computation and comparison.
 */
object HashUtils {
    
    private const val SHA256_ALGORITHM = "SHA-256"
    
    /**
     * Computes SHA256 hash of the provided data.
     * 
     * @param data The data to hash
     * @return Hex string representation of SHA256 hash
     * @throws NoSuchAlgorithmException if SHA256 is not available
     */
    @Throws(NoSuchAlgorithmException::class)
    fun sha256Hex(data: ByteArray): String {
        // A new instance is obtained per call because a MessageDigest keeps internal state between
        // updates.
        val messageDigest = MessageDigest.getInstance(SHA256_ALGORITHM)
        val hashBytes = messageDigest.digest(data)
        return bytesToHex(hashBytes)
    }
    
    /**
     * Computes SHA256 hash of data from an input stream.
     * 
     * @param inputStream The input stream containing data to hash
     * @return Hex string representation of SHA256 hash
     * @throws IOException if an I/O error occurs
     * @throws NoSuchAlgorithmException if SHA256 is not available
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun sha256Hex(inputStream: InputStream): String {
        val messageDigest = MessageDigest.getInstance(SHA256_ALGORITHM)
        val buffer = ByteArray(8192)
        var bytesRead: Int
        
        // read returns -1 only at end of stream; a zero-length read adds nothing and the loop
        // continues. The stream is read to its end but never closed here, so the caller keeps
        // ownership of it.
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            // Only the first bytesRead bytes of the buffer are fresh; passing the whole buffer
            // would hash stale bytes left over from an earlier, longer read.
            messageDigest.update(buffer, 0, bytesRead)
        }
        
        val hashBytes = messageDigest.digest()
        return bytesToHex(hashBytes)
    }
    
    /**
     * Verifies that the provided data matches the expected SHA256 hash.
     * 
     * @param data The data to verify
     * @param expectedHashHex The expected hash as hex string
     * @return true if the data matches the expected hash, false otherwise
     * @throws NoSuchAlgorithmException if SHA256 is not available
     */
    @Throws(NoSuchAlgorithmException::class)
    fun verifyHash(data: ByteArray, expectedHashHex: String): Boolean {
        val computedHash = sha256Hex(data)
        // The comparison ignores case because bytesToHex always emits lowercase, while an expected
        // hash may be written in uppercase. An expected string of any other length simply compares
        // unequal.
        return computedHash.equals(expectedHashHex, ignoreCase = true)
    }
    
    /**
     * Verifies that the data from an input stream matches the expected SHA256 hash.
     * 
     * @param inputStream The input stream containing data to verify
     * @param expectedHashHex The expected hash as hex string
     * @return true if the data matches the expected hash, false otherwise
     * @throws IOException if an I/O error occurs
     * @throws NoSuchAlgorithmException if SHA256 is not available
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun verifyHash(inputStream: InputStream, expectedHashHex: String): Boolean {
        val computedHash = sha256Hex(inputStream)
        return computedHash.equals(expectedHashHex, ignoreCase = true)
    }
    
    /**
     * Converts a byte array to hex string representation.
     * 
     * @param bytes The byte array to convert
     * @return Hex string representation
     */
    private fun bytesToHex(bytes: ByteArray): String {
        val hexChars = CharArray(bytes.size * 2)
        val hexArray = "0123456789abcdef".toCharArray()
        
        for (i in bytes.indices) {
            // Masking with 0xFF turns a signed byte into 0..255, so that -1 becomes 255 and maps
            // to "ff" rather than indexing out of range.
            val v = bytes[i].toInt() and 0xFF
            // The high four bits select the first character, for example 0xA7 gives 'a' and then
            // '7'. Each byte always yields exactly two characters, so 32 digest bytes make 64
            // characters.
            hexChars[i * 2] = hexArray[v ushr 4]
            hexChars[i * 2 + 1] = hexArray[v and 0x0F]
        }
        
        return String(hexChars)
    }
    
    /**
     * Validates that a string is a valid SHA256 hash in hex format.
     * 
     * @param hashHex The hash string to validate
     * @return true if the string is a valid SHA256 hex hash, false otherwise
     */
    fun isValidSha256Hex(hashHex: String?): Boolean {
        if (hashHex == null) return false
        
        // SHA256 produces 32 bytes = 64 hex characters
        if (hashHex.length != 64) return false
        
        // Check that all characters are valid hex characters
        return hashHex.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }
    }
    
    /**
     * Creates a new SHA256 message digest instance.
     * Useful for streaming hash computation.
     * 
     * @return MessageDigest instance configured for SHA256
     * @throws NoSuchAlgorithmException if SHA256 is not available
     */
    @Throws(NoSuchAlgorithmException::class)
    fun createSha256Digest(): MessageDigest {
        return MessageDigest.getInstance(SHA256_ALGORITHM)
    }
    
    /**
     * Finalizes a MessageDigest and returns the hash as hex string.
     * 
     * @param digest The MessageDigest to finalize
     * @return Hex string representation of the hash
     */
    fun finalizeDigestHex(digest: MessageDigest): String {
        // digest() resets the digest afterwards, so a second call returns the hash of empty input
        // rather than the same value.
        val hashBytes = digest.digest()
        return bytesToHex(hashBytes)
    }
}
