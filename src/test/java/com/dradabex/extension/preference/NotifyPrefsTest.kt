package com.dradabex.extension.preference

import org.robolectric.RuntimeEnvironment
import com.dradabex.notification.NotifyAppType
import com.dradabex.notification.NotifyEntity
import com.dradabex.notification.NotifyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotifyPrefsTest {
    private val prefs = NotifyPrefs(RuntimeEnvironment.getApplication())

    @Test
    fun notificationListRoundTripsThroughGson() {
        val read = NotifyEntity(NotifyType.WARNING, "Speed", "Slow down", 1_700_000_000_000L,
            notifyAppType = NotifyAppType.NEW_VERSION, notifyRef = "ref-1")
        read.notifyViewed = true
        val unread = NotifyEntity(NotifyType.MESSAGE, "Anna", "Hello", 1_700_000_060_000L,
            notifySourcePackage = "org.example.chat", notifyMessageKey = "key-7")

        prefs.storeNotificationList(arrayListOf(read, unread))
        val loaded = prefs.loadNotificationList()!!

        assertEquals(2, loaded.size)
        assertEquals(NotifyType.WARNING, loaded[0].notifyType)
        assertEquals(NotifyAppType.NEW_VERSION, loaded[0].notifyAppType)
        assertEquals("ref-1", loaded[0].notifyRef)
        assertTrue(loaded[0].notifyViewed)
        assertEquals("Hello", loaded[1].notifyBody)
        assertEquals(1_700_000_060_000L, loaded[1].notifyTime)
        assertEquals("org.example.chat", loaded[1].notifySourcePackage)
        assertEquals("key-7", loaded[1].notifyMessageKey)
        assertFalse(loaded[1].notifyViewed)
    }

    @Test
    fun freshInstallDefaults() {
        assertNull(prefs.loadNotificationList())
        assertTrue(prefs.loadNotificationSilent())
        assertFalse(prefs.loadNotificationAutoClear())
        assertEquals(0, prefs.loadNotificationCodeVersion())
    }

    @Test
    fun nothingStoredLoadsAsNoSnackbarAndNoError() {
        assertNull(prefs.loadSnackbar())
        assertNull(prefs.loadNotificationError())
    }
}
