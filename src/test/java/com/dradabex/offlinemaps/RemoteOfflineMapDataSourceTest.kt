package com.dradabex.offlinemaps

import com.dradabex.dto.ConnectedDevice
import com.dradabex.offlinemaps.transfer.RemoteOfflineMapDataSource
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The phone's region inventory, read from a local server standing in for the connected phone.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteOfflineMapDataSourceTest {
    private val phone = MockWebServer()

    @After
    fun tearDown() {
        phone.shutdown()
    }

    private fun device() = ConnectedDevice("phone-1", "Phone", phone.hostName, phone.port, phone.url("/").toString(), emptyList())

    @Test
    fun regionListFallsBackToTheAliasPathAndDropsUnusableEntries() {
        phone.enqueue(MockResponse().setResponseCode(404))
        phone.enqueue(
            MockResponse().setBody(
                """{"regions":[
                  {"regionId":"cairo-downtown","regionVersion":2,"sizeBytes":5000,"storedAt":1700},
                  {"regionId":" ","regionVersion":1,"sizeBytes":10},
                  {"regionId":"giza","regionVersion":0,"sizeBytes":10},
                  {"regionId":"alexandria","regionVersion":1,"sizeBytes":-4,"storedAt":1800}
                ]}"""
            )
        )

        val maps = runBlocking { RemoteOfflineMapDataSource().fetchAvailableMaps(device()) }

        assertEquals("/api/v1/offline-maps/regions", phone.takeRequest().path)
        assertEquals("/api/v1/offline-maps/", phone.takeRequest().path)
        assertEquals(listOf("cairo-downtown", "alexandria"), maps.map { it.regionId })
        assertEquals(5000L, maps[0].sizeBytes)
        assertEquals(1700L, maps[0].lastModified)
        assertEquals(0L, maps[1].sizeBytes)
    }

    @Test
    fun serverErrorGivesAnEmptyListWithoutTryingTheAlias() {
        phone.enqueue(MockResponse().setResponseCode(500))

        val maps = runBlocking { RemoteOfflineMapDataSource().fetchAvailableMaps(device()) }

        assertEquals(emptyList<Any>(), maps)
        assertEquals(1, phone.requestCount)
    }
}
