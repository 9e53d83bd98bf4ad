package com.dradabex.license

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.dradabex.dto.LicenseActivationResult
import com.dradabex.dto.LicenseValidationResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LicenseManagerTest {
    private lateinit var context: Context
    private lateinit var manager: LicenseManager
    private val nowSeconds get() = System.currentTimeMillis() / 1000

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        manager = LicenseManager(context)
    }

    @Test
    fun activationRefusedByTheServerLeavesNoLicense() {
        val server = standIn(context)
        try {
            val result = runBlocking { manager.activateLicense("abcd-1234-efgh") }

            assertTrue(result is LicenseActivationResult.HardwareMismatch)
            assertNull(manager.licensePrefs.loadJwtToken())
            assertNull(manager.licensePrefs.loadLicenseKey())
            assertEquals(LicenseValidationResult.NoLicense, manager.validateLicenseOffline())
        } finally {
            server.close()
        }
    }

    @Test
    fun heartbeatRefusedClearsTheStoredLicense() {
        manager.licensePrefs.storeJwtToken(token("{\"hardware_id\":\"${manager.getHardwareId()}\",\"exp\":${nowSeconds + 3600}}"))
        manager.licensePrefs.storeLicenseKey("ABCD-1234-EFGH")
        val server = standIn(context)
        try {
            assertFalse(runBlocking { manager.performHeartbeat() })
        } finally {
            server.close()
        }
        assertNull(manager.licensePrefs.loadJwtToken())
        assertNull(manager.licensePrefs.loadLicenseKey())
    }

    @Test
    fun tokenOfThisDeviceBeforeItsExpiryIsValid() {
        manager.licensePrefs.storeJwtToken(token("{\"hardware_id\":\"${manager.getHardwareId()}\",\"exp\":${nowSeconds + 3600}}"))

        assertEquals(LicenseValidationResult.Valid, manager.validateLicenseOffline())
    }

    @Test
    fun tokenPastItsExpiryIsExpired() {
        val exp = nowSeconds - 60
        manager.licensePrefs.storeJwtToken(token("{\"hardware_id\":\"${manager.getHardwareId()}\",\"exp\":$exp}"))

        assertEquals(LicenseValidationResult.Expired(exp * 1000), manager.validateLicenseOffline())
    }

    @Test
    fun expiredTokenStaysValidOnlyWithinTheGracePeriod() {
        manager.licensePrefs.storeJwtToken(token("{\"hardware_id\":\"${manager.getHardwareId()}\",\"exp\":${nowSeconds - 60}}"))
        val day = 24 * 60 * 60 * 1000L

        manager.licensePrefs.storeGracePeriodStart(System.currentTimeMillis() - 6 * day)
        assertEquals(LicenseValidationResult.Valid, manager.validateLicenseOffline())

        manager.licensePrefs.storeGracePeriodStart(System.currentTimeMillis() - 8 * day)
        assertTrue(manager.validateLicenseOffline() is LicenseValidationResult.Expired)
    }

    @Test
    fun expiryFallsBackToTheValidUntilClaim() {
        manager.licensePrefs.storeJwtToken(token("{\"hardware_id\":\"${manager.getHardwareId()}\",\"valid_until\":\"${nowSeconds - 60}\"}"))

        assertTrue(manager.validateLicenseOffline() is LicenseValidationResult.Expired)
    }

    @Test
    fun tokenOfAnotherDeviceIsAHardwareMismatch() {
        manager.licensePrefs.storeJwtToken(token("{\"hardware_id\":\"other-device\",\"exp\":${nowSeconds + 3600}}"))

        assertEquals(LicenseValidationResult.HardwareMismatch("other-device"), manager.validateLicenseOffline())
    }

    @Test
    fun tokenThatIsNotAJwtIsInvalid() {
        manager.licensePrefs.storeJwtToken("not-a-token")

        assertTrue(manager.validateLicenseOffline() is LicenseValidationResult.Invalid)
    }
}
