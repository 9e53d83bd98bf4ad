package com.dradabex.service.bubble

import android.os.Looper
import com.dradabex.R
import com.dradabex.extension.preference.BubblePrefs
import com.dradabex.extension.preference.NotifyPrefs
import com.dradabex.extension.preference.PreferenceHelper
import com.dradabex.notification.NotifyType
import com.dradabex.ui.activity.MainActivity
import unnamed.MessageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * BubbleService picks a bubble of an enabled category from the app's bubble lists and publishes
 * it; the main screen's status bar shows it as a message.
 */
@RunWith(RobolectricTestRunner::class)
class BubbleServiceTest {
    private lateinit var activity: MainActivity
    private lateinit var prefs: BubblePrefs

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        prefs = BubblePrefs(activity)
        prefs.storeBubbleIsEnabled(true)
        prefs.storeBubbleOnStart(true)
    }

    private fun enable(science: Boolean, history: Boolean, quotes: Boolean, jokes: Boolean) {
        prefs.storeBubbleEnableScience(science)
        prefs.storeBubbleEnableHistory(history)
        prefs.storeBubbleEnableQuotes(quotes)
        prefs.storeBubbleEnableJokes(jokes)
    }

    private fun startService() = Robolectric.buildService(BubbleService::class.java).create().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aBubbleIsShownWhenTheServiceStarts() {
        enable(science = true, history = false, quotes = false, jokes = false)

        startService()

        val shown = NotifyPrefs(activity).loadNotificationMessage()!!
        assertEquals(NotifyType.BUBBLE_SCIENCE, shown.notifyType)
        assertEquals(activity.getString(R.string.bubble_science), shown.notifyTitle)
        val science = activity.resources.openRawResource(R.raw.bubble_science).reader().readText()
        assertTrue(science.contains(shown.notifyBody!!) && science.contains(shown.notifyRef!!))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_message) is MessageFragment)
        // The status bar takes the current bubble, so each one is shown once.
        assertNull(prefs.loadBubbleCurrent())
    }

    @Test
    fun aMessageCardWithNothingStoredOpensAndItsRemoveButtonClosesIt() {
        PreferenceHelper.defaultPrefs(activity).edit().remove("pref_app_notification_message").commit()

        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frame_message, MessageFragment()).commitNow()
        val card = activity.supportFragmentManager.findFragmentById(R.id.frame_message) as MessageFragment
        card.binding.buttonMessageRemove.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentById(R.id.frame_message))
    }

    @Test
    fun onlyEnabledCategoriesArePicked() {
        enable(science = false, history = false, quotes = true, jokes = true)
        prefs.storeBubbleOnStart(false)
        val service = startService()
        assertNull(service.currentCategory)

        val picked = (1..40).map { service.pickAndShowBubble(); service.currentCategory }.toSet()

        assertEquals(setOf(BubbleType.QUOTE, BubbleType.JOKE), picked)
    }

    @Test
    fun nothingIsPublishedWithEveryCategoryOff() {
        enable(science = false, history = false, quotes = false, jokes = false)

        val service = startService()

        assertNull(service.currentCategory)
        assertTrue(NotifyPrefs(activity).loadNotificationMessage()?.notifyType?.name?.startsWith("BUBBLE") != true)
    }
}
