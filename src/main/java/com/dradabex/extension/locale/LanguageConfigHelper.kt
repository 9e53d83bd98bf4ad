package com.dradabex.extension.locale

import android.content.Context
import com.dradabex.R

/**
 * Language flags and names for the config language selector
 */
object LanguageConfigHelper {
    /**
     * Order of languages for Handwriting
     */
    val handwritingIndices = listOf(0, 8, 1, 2, 3, 4, 7, 6, 11)

    /**
     * Language flags are stored in the same order as String array of languages in arrays.xml
     */
    fun getAllLanguageFlags(): List<Int> = listOf(
        R.drawable.flag_of_united_states,  // 0. English
        R.drawable.flag_of_france,         // 1. Français
        R.drawable.flag_of_germany,        // 2. Deutsch
        R.drawable.flag_of_spain,          // 3. Español
        R.drawable.flag_of_italy,          // 4. Italiano
        R.drawable.flag_of_turkey,         // 5. Türkçe
        R.drawable.flag_of_russia,         // 6. Русский
        R.drawable.flag_of_portugal,       // 7. Português
        R.drawable.flag_of_saudi_arabia,   // 8. العربية
        R.drawable.flag_of_ukraine,        // 9. Українська
        R.drawable.flag_of_poland,         // 10. Polski
        R.drawable.flag_of_japan,          // 11. 日本語
        R.drawable.flag_of_greece,         // 12. Ελληνικά
        R.drawable.flag_of_vietnam         // 13. Tiếng Việt
    )

    /**
     * Entries follow the order of the config_language string array, so each index here matches the
     * same index in getAllLanguageFlags.
     */
    fun getAllLanguageNames(context: Context): List<String> {
        val array = context.resources.getStringArray(R.array.config_language)
        return array.toList()
    }

    /**
     * Get the flags of the 9 languages supported for Handwriting
     */
    fun getHandwritingLanguageFlags(): List<Int> {
        val allFlags = getAllLanguageFlags()
        // Each handwriting index is a position in the full config list; for example, handwriting
        // slot 1 maps to config index 8, the Arabic flag.
        return handwritingIndices.map { allFlags[it] }
    }

    /**
     * Get the names of the 9 languages supported for Handwriting
     */
    fun getHandwritingLanguageNames(context: Context): List<String> {
        val allNames = getAllLanguageNames(context)
        // An index in handwritingIndices that is not below the length of the string array throws
        // IndexOutOfBoundsException.
        return handwritingIndices.map { allNames[it] }
    }

    /**
     * The position of each tag must match handwritingIndices: slot 1 "ar" pairs with config 8, and
     * slot 7 "ru-RU" with config 6.
     */
    fun getHandwritingLanguageTags(): List<String> {
        // English, Arabic, Français, Deutsch, Español, Italiano, Português, Русский (Russe), Japonais
        return listOf(
            "en-US", "ar", "fr-FR", "de-DE", "es-ES", "it-IT", "pt-PT", "ru-RU", "ja-JP"
        )
    }

    /**
     * 9 langages in order: en, ar, fr, de, es, it, pt, ru, ja
     */
    fun getHandwritingIndexForTag(tag: String): Int {
        // An unknown tag falls back to slot 0 ("en-US") instead of returning -1.
        return getHandwritingLanguageTags().indexOf(tag).takeIf { it >= 0 } ?: 0
    }

    fun getFlagResId(languageIndex: Int): Int {
        val allFlags = getAllLanguageFlags()
        return if (languageIndex in allFlags.indices) {
            allFlags[languageIndex]
        } else {
            R.drawable.flag_of_united_states
        }
    }

    /**
     * Config languages with no handwriting support, such as 5 (Türkçe), return 0, so they fall
     * back to English.
     */
    fun getHandwritingIndexForConfigLanguage(configIndex: Int): Int {
        return handwritingIndices.indexOf(configIndex).takeIf { it >= 0 } ?: 0
    }

    /**
     * This never goes out of range, because the handwriting index is at least 0 and there are as
     * many tags as handwriting indices.
     */
    fun getHandwritingTagForConfigLanguage(configIndex: Int): String {
        val handwritingIndex = getHandwritingIndexForConfigLanguage(configIndex)
        return getHandwritingLanguageTags()[handwritingIndex]
    }
}
