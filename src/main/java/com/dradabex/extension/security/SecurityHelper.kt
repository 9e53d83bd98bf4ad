package com.dradabex.extension.security

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Classe responsável por verificar as assinaturas de compras.
 */
object SecurityHelper {
    private const val TAG = "SecurityHelper"
    private const val KEY_FACTORY_ALGORITHM = "RSA"
    private const val SIGNATURE_ALGORITHM = "SHA1withRSA"

    /**
     * Verifies that the data was signed with the given signature, and returns
     * whether the purchase is valid.
     *
     * @param base64PublicKey the base64-encoded public key to use for
     * verifying.
     * @param signedData     the signed JSON string (signed, not encrypted)
     * @param signature       the signature for the data, signed with the private key
     */
    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String?, signedData: String, signature: String?): Boolean {
        // An empty or null key, data or signature is rejected before any decoding, so
        // generatePublicKey never sees a null key from this path.
        if (TextUtils.isEmpty(signedData) || TextUtils
                        .isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Log.d(TAG, "Purchase verification failed: missing data.")
            return false
        }

        // A malformed key surfaces as IOException to the caller rather than returning false.
        val key = generatePublicKey(base64PublicKey)
        return verify(key, signedData, signature)
    }

    /**
     * Generates a PublicKey instance from a string containing the
     * Base64-encoded public key.
     *
     * @param encodedPublicKey Base64-encoded public key
     * @throws IOException if the key specification is invalid
     */
    @Throws(IOException::class)
    fun generatePublicKey(encodedPublicKey: String?): PublicKey{
        try{
            // Base64.decode throws IllegalArgumentException on bad padding; that exception is not
            // caught here and propagates unchecked.
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val kf = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
            return kf.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch(e: NoSuchAlgorithmException){
            // "RSA" is guaranteed to be available.
            throw RuntimeException(e)
        } catch(e:InvalidKeySpecException){
            // InvalidKeySpecException is rewrapped as IOException so callers only handle the
            // declared checked type.
            val msg = "Invalid key specification: " + e
            Log.d(TAG, msg)
            throw IOException(msg)
        }
    }

    /**
     * Verifies that the signature from the server matches the computed
     * signature on the data.  Returns true if the data is correctly signed.
     *
     * @param publicKey public key associated with the developer account
     * @param signedData signed data from server
     * @param signature server signature
     * @return true if the data and signature match
     */
    private fun verify(publicKey: PublicKey, signedData: String, signature: String?): Boolean{
        var signatureBytes: ByteArray
        try{
            // A signature that is not valid Base64 counts as a failed verification, not an
            // exception.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch(e: IllegalArgumentException){
            Log.d(TAG, "Base64 decoding failed.")
            return false
        }

        try{
            val sig = Signature.getInstance(SIGNATURE_ALGORITHM)
            sig.initVerify(publicKey)
            // toByteArray uses UTF-8 in Kotlin, so the signed JSON must have been signed over its
            // UTF-8 bytes.
            sig.update(signedData.toByteArray())
            if(!sig.verify(signatureBytes)){
                Log.d(TAG, "Signature verification failed.")
                return false
            }
            return true
        } catch (e:NoSuchAlgorithmException){
            // "RSA" is guaranteed to be available
            throw RuntimeException(e)
        } catch (e: InvalidKeyException){
            // Key and signature exceptions fall through to the final return false instead of
            // propagating.
            Log.d(TAG, "Invalid key specification.");
       } catch (e: SignatureException){
           Log.d(TAG, "Signature exception.")
       }
        return false
    }
}
