package com.dradabex.network

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A driver profile from the gamification server, read by its short or long field names. */
class GamDriverTest {
    private fun read(json: String) = Gson().fromJson(json, GamDriver::class.java).sanitized()

    @Test
    fun profileWithoutTagIsDroppedAndMissingFieldsDefault() {
        assertNull(read("""{"driver_tag":"  ","country_code":"NL"}"""))
        val driver = read("""{"a":"road_owl","e":4,"f":1200}""")!!
        assertEquals("road_owl", driver.driverTag)
        assertEquals("", driver.countryCode)
        assertEquals("hidden", driver.visibility)
        assertEquals(4, driver.level)
        assertEquals(1, driver.resolvedAvatarId)
        assertEquals(7, read("""{"driver_tag":"x","country_code":"DE","visibility":"public","avatar_id":7}""")!!.resolvedAvatarId)
    }
}
