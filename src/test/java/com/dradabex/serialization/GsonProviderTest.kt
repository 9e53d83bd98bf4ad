package com.dradabex.serialization

import com.dradabex.dto.SharedItem
import com.dradabex.dto.SharedItemType
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test

/** Dates through the API's Gson: written in one ISO form, read back from any form the phone sends. */
class GsonProviderTest {
    private val gson = GsonProvider.create()

    private fun createdAt(value: String): Date =
        gson.fromJson("""{"id":"x","createdAt":$value}""", SharedItem::class.java).createdAt

    @Test
    fun sharedItemRoundTripsWithItsDate() {
        val item = SharedItem(id = "a", type = SharedItemType.URL, content = "https://example.org",
            title = "t", createdAt = Date(1_714_557_600_123L))
        val back = gson.fromJson(gson.toJson(item), SharedItem::class.java)
        assertEquals(item, back)
    }

    @Test
    fun readsEpochMillisOffsetsAndPlainDates() {
        assertEquals(Date(1_714_557_600_000L), createdAt("1714557600000"))
        assertEquals(Date(1_714_557_600_000L), createdAt("\"2024-05-01T12:00:00+02:00\""))
        val local = TimeZone.getDefault()
        assertEquals(Date(1_714_521_600_000L - local.getOffset(1_714_521_600_000L)), createdAt("\"2024-05-01\""))
    }

    @Test(expected = com.google.gson.JsonParseException::class)
    fun rejectsTextThatIsNoDate() {
        createdAt("\"next tuesday\"")
    }
}
