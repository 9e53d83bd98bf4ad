package com.dradabex.extension.preference

import com.dradabex.service.insight.TagType
import com.dradabex.service.insight.history.ActionEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InsightPrefsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = InsightPrefs(app)

    @Test
    fun defaultsAndTagCodes() {
        assertTrue(prefs.loadFewerRecommendations())
        assertEquals(TagType.NONE, prefs.loadTag())
        assertNull(prefs.loadAction())
        for (tag in TagType.values().filter { it != TagType.FOR_YOU && it != TagType.RECAP }) {
            prefs.storeTag(tag)
            assertEquals(tag, prefs.loadTag())
        }
        // FOR_YOU and RECAP store no tag: the last one stays.
        prefs.storeTag(TagType.RECAP)
        assertEquals(TagType.APP, prefs.loadTag())
        // The recap list reads the same key by number: 2 is MEDIA, an unknown code is NONE.
        prefs.storeTag(TagType.MEDIA)
        assertEquals(2, PreferenceHelper.defaultPrefs(app).getInt("pref_user_insight_tag", -1))
        PreferenceHelper.defaultPrefs(app).edit().putInt("pref_user_insight_tag", 9).commit()
        assertEquals(TagType.NONE, prefs.loadTag())
    }

    @Test
    fun lastActionRoundTripsAndMissingParamsComeBackEmpty() {
        prefs.storeAction(ActionEntity(11, 1234L, "org.example.app", "Example"))
        val action = prefs.loadAction()!!
        assertEquals(11, action.actionType)
        assertEquals(1234L, action.actionTime)
        assertEquals("Example", action.actionParam2)

        PreferenceHelper.defaultPrefs(app).edit().putString("pref_app_account_insight", "{\"actionType\":3,\"actionTime\":5}").commit()
        assertEquals("", prefs.loadAction()!!.actionParam1)
    }
}
