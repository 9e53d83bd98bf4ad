package com.dradabex.dto

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A tutorial payload as Gson parses it, then sanitized the way its callers do. */
class TutorialPayloadTest {
    @Test
    fun nullsBecomeDefaultsAndNestedListsAreSanitized() {
        val json = """
            {"version_hash":null,"last_updated":"2024-05-01",
             "categories":[
               {"category_id":"nav","category_name":null,"category_accent":null,
                "tutorials":[{"tutorial_id":"t1","title":null,"youtube_id":"abc","duration_seconds":95},null]},
               null,
               {"category_id":"media"}
             ]}
        """
        val payload = Gson().fromJson(json, TutorialPayload::class.java).sanitized()

        assertEquals("", payload.versionHash)
        assertEquals("2024-05-01", payload.lastUpdated)
        assertEquals(listOf("nav", "media"), payload.categories.map { it.categoryId })

        val nav = payload.categories[0]
        assertEquals("", nav.categoryName)
        assertEquals("#4FC3F7", nav.categoryAccent)
        assertEquals(1, nav.tutorials.size)
        val item = nav.tutorials[0]
        assertEquals("", item.title)
        assertEquals("", item.description)
        assertEquals("abc", item.youtubeId)
        assertEquals(95, item.durationSeconds)

        // A category whose list was absent in the JSON gets an empty one.
        assertEquals(emptyList<TutorialItem>(), payload.categories[1].tutorials)
        assertEquals("", payload.categories[1].categoryIcon)
    }
}
