package com.dradabex.extension.security

import android.util.Base64
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.security.KeyPairGenerator
import java.security.Signature

@RunWith(RobolectricTestRunner::class)
class SecurityHelperTest {
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
    private val publicKey = Base64.encodeToString(keys.public.encoded, Base64.DEFAULT)
    private val data = """{"orderId":"1","productId":"premium","purchaseState":0}"""

    private fun sign(text: String): String {
        val signer = Signature.getInstance("SHA1withRSA")
        signer.initSign(keys.private)
        signer.update(text.toByteArray())
        return Base64.encodeToString(signer.sign(), Base64.DEFAULT)
    }

    @Test
    fun onlyDataSignedWithTheKeyVerifies() {
        val signature = sign(data)
        assertTrue(SecurityHelper.verifyPurchase(publicKey, data, signature))
        assertFalse(SecurityHelper.verifyPurchase(publicKey, data.replace("\"purchaseState\":0", "\"purchaseState\":1"), signature))
        assertFalse(SecurityHelper.verifyPurchase(publicKey, data, sign("other")))
        assertFalse(SecurityHelper.verifyPurchase(publicKey, data, "not base64 !!"))
        assertFalse(SecurityHelper.verifyPurchase(null, data, signature))
    }

    @Test(expected = IOException::class)
    fun aMalformedKeyIsAnError() {
        SecurityHelper.verifyPurchase(Base64.encodeToString(byteArrayOf(1, 2, 3), Base64.DEFAULT), data, sign(data))
    }
}
