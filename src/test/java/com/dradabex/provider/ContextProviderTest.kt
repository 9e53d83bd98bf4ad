package com.dradabex.provider

import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.dradabex.ui.activity.MainActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContextProviderTest {
    @Test
    fun findsTheMainActivityBehindWrappersAndNothingElse() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        val wrapped = ContextThemeWrapper(ContextWrapper(activity), 0)
        assertSame(activity, ContextProvider.getActivity(wrapped))
        assertSame(activity, ContextProvider.getActivityFromContext(activity))
        assertNull(ContextProvider.getActivity(ContextWrapper(RuntimeEnvironment.getApplication())))
        assertNull(ContextProvider.getActivity(null))
    }
}
