package com.dradabex.extension.locale

import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LocaleHelperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun storedLanguageIndexPicksTheLocale() {
        assertEquals("en", LocaleHelper.getLanguage(context))

        ConfigPrefs(context).storeConfigLanguage(8)
        assertEquals("ar", LocaleHelper.getLanguage(context))
        assertEquals(Locale("ar", "EG"), LocaleHelper.getSpeechLanguage(context))

        ConfigPrefs(context).storeConfigLanguage(2)
        LocaleHelper.setLanguage(context)
        assertEquals("de", context.resources.configuration.locales[0].language)

        ConfigPrefs(context).storeConfigLanguage(14)
        assertEquals("en", LocaleHelper.getLanguage(context))
        assertEquals(Locale.ENGLISH, LocaleHelper.getSpeechLanguage(context))
    }

    @Test
    fun handwritingLanguagesMapOntoConfigLanguages() {
        val names = LanguageConfigHelper.getHandwritingLanguageNames(context)
        assertEquals(listOf("English", "العربية", "Français", "Deutsch", "Español", "Italiano", "Português", "Русский", "日本語"), names)
        assertEquals(R.drawable.flag_of_saudi_arabia, LanguageConfigHelper.getHandwritingLanguageFlags()[1])
        assertEquals("ru-RU", LanguageConfigHelper.getHandwritingTagForConfigLanguage(6))
        // Turkish has no handwriting model, so it falls back to English.
        assertEquals("en-US", LanguageConfigHelper.getHandwritingTagForConfigLanguage(5))
        assertEquals(0, LanguageConfigHelper.getHandwritingIndexForTag("xx"))
        assertEquals(R.drawable.flag_of_united_states, LanguageConfigHelper.getFlagResId(99))
    }
}
