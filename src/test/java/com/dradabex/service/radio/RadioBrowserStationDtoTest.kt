package com.dradabex.service.radio

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RadioBrowserStationDtoTest {
    @Test
    fun stationBecomesAnEntityWithItsResolvedStream() {
        val entity = RadioBrowserStationDto(
            stationUuid = "uuid-1", name = "Jazz FM", url = "http://a/stream", urlResolved = " ",
            favicon = "http://a/logo.png", countryCode = "nl", tags = "jazz", bitrate = 128
        ).toEntityOrNull()!!
        assertEquals("uuid-1", entity.id)
        assertEquals("http://a/stream", entity.streamUrl)
        assertEquals("http://a/logo.png", entity.logoUrl)
        assertEquals("jazz", entity.genre)
        assertEquals("NL · 128kbps", entity.buildSubtitle())
    }

    @Test
    fun stationsWithoutStreamIdOrAFailedCheckAreSkipped() {
        assertNull(RadioBrowserStationDto(stationUuid = "u", name = "n").toEntityOrNull())
        assertNull(RadioBrowserStationDto(name = "n", url = "http://a").toEntityOrNull())
        assertNull(RadioBrowserStationDto(stationUuid = "u", name = "n", url = "http://a", lastCheckOk = 0).toEntityOrNull())
    }
}
