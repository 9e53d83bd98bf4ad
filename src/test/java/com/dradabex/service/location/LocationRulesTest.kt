package com.dradabex.service.location

import com.dradabex.service.location.navigation.MapProviderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LocationRulesTest {
    @Test
    fun plusCodeDecodesNearItsPlace() {
        // 8FVC9G8F+ is the cell of 0.0025 degrees at 47.365, 8.5225: its centre comes back.
        val cell = OpenLocationCode.decodeToLatLng("8fvc9g8f+")!!
        assertEquals(47.36625, cell.latitude, 1e-9)
        assertEquals(8.52375, cell.longitude, 1e-9)
        // Further digits narrow it inside that cell, towards 47.36556, 8.52481 (Zurich).
        val point = OpenLocationCode.decodeToLatLng("8FVC9G8F+6X")!!
        assertEquals(47.36556, point.latitude, 0.002)
        assertEquals(8.52481, point.longitude, 0.002)

        assertNull(OpenLocationCode.decodeToLatLng("8FVC9G8F6X"))
        assertNull(OpenLocationCode.decodeToLatLng("8A+"))
    }

    @Test
    fun aTenDigitPlusCodeDecodesToTheCentreOfItsFifthPairCell() {
        // The fifth pair is the 0.000125 degree cell at 47.3655, 8.524875.
        val point = OpenLocationCode.decodeToLatLng("8FVC9G8F+6X")!!
        assertEquals(47.3655625, point.latitude, 1e-7)
        assertEquals(8.5249375, point.longitude, 1e-7)
    }

    @Test
    fun shortLinksAreToldFromPlainOnes() {
        assertTrue(ShortUrlResolver.looksLikeShortUrl("https://maps.app.goo.gl/abc"))
        assertFalse(ShortUrlResolver.looksLikeShortUrl("https://www.openstreetmap.org/#map=5/52/4"))
        assertFalse(ShortUrlResolver.looksLikeShortUrl("not a url"))
    }

    @Test
    fun unknownMapProviderFallsBackToGoogle() {
        assertEquals(MapProviderType.OSM, MapProviderType.fromValue(1))
        assertEquals(MapProviderType.GOOGLE, MapProviderType.fromValue(7))
    }
}
