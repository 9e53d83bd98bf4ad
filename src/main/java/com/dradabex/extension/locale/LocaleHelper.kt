package com.dradabex.extension.locale

import android.content.Context
import android.os.Build
import android.speech.tts.Voice
import com.dradabex.extension.preference.ConfigPrefs
import java.util.Locale

/**
 * Each when block maps the same config index 0..13 to a language; a new language needs a branch
 * added in all of them.
 */
object LocaleHelper {
    /**
     * Language lists for Text-to-Speech
     */
    val voicesList = ArrayList<Voice>()

    /**
     * The codes in SetLanguage use the 14 languages stored in config prefs
     */
    fun getLanguage(context: Context): String {
        // Any index outside 0..13 falls back to "en".
        val i = ConfigPrefs(context).loadConfigLanguage()
        return when (i) {
            0 -> "en"   // English
            1 -> "fr"   // Français (France)
            2 -> "de"   // Deutsch (Allemagne)
            3 -> "es"   // Español (Espagne)
            4 -> "it"   // Italiano (Italie)
            5 -> "tr"   // Türkçe (Turquie)
            6 -> "ru"   // Русский
            7 -> "pt"   // Português (Portugal)
            8 -> "ar"   // العربية (Arabie Saoudite)
            9 -> "uk"   // Українська (Ukraine)
            10 -> "pl"  // Polski (Pologne)
            11 -> "ja"  // 日本語 (Japon)
            12 -> "el"  // Ελληνικά (Grèce)
            13 -> "vi"  // Tiếng Việt
            else -> "en"
        }
    }

    /**
     * Sets the language for the application.
     */
    fun setLanguage(context: Context) {
        // Unlike the other mappings this when has no else branch, so an unknown index leaves the
        // current locale unchanged.
        when (ConfigPrefs(context).loadConfigLanguage()) {
            0 -> setLocale(context, "en")
            1 -> setLocale(context, "fr")  // Français (France)
            2 -> setLocale(context, "de")  // Deutsch (Allemagne)
            3 -> setLocale(context, "es")  // Español (Espagne)
            4 -> setLocale(context, "it")  // Italiano (Italie)
            5 -> setLocale(context, "tr")  // Türkçe (Turquie)
            6 -> setLocale(context, "ru")  // Русский
            7 -> setLocale(context, "pt")  // Português (Portugal)
            8 -> setLocale(context, "ar")  // العربية (Arabie Saoudite)
            9 -> setLocale(context, "uk")  // Українська (Ukraine)
            10 -> setLocale(context, "pl") // Polski (Pologne)
            11 -> setLocale(context, "ja") // 日本語 (Japon)
            12 -> setLocale(context, "el") // Ελληνικά (Grèce)
            13 -> setLocale(context, "vi") // Tiếng Việt
        }
    }

    /**
     * List of speakers specific to the language for the Function Text-to-Speech
     */
    fun getListOfVoices(context: Context): List<String> {
        val list = ArrayList<String>()
        // If the voices have not been loaded yet, this returns an empty list.
        if (voicesList.isEmpty()) return list
        val language = when (ConfigPrefs(context).loadConfigLanguage()) {
            0 -> "en-"   // English
            1 -> "fr-"   // Français (France)
            2 -> "de-"   // Deutsch (Allemagne)
            3 -> "es-"   // Español (Espagne)
            4 -> "it-"   // Italiano (Italie)
            5 -> "tr-"   // Türkçe (Turquie)
            6 -> "ru-"   // Русский
            7 -> "pt-"   // Português (Portugal)
            8 -> "ar-"   // العربية (Arabie Saoudite)
            9 -> "uk-"   // Українська (Ukraine)
            10 -> "pl-"  // Polski (Pologne)
            11 -> "ja-"  // 日本語 (Japon)
            12 -> "el-"  // Ελληνικά (Grèce)
            13 -> "vi-"  // Tiếng Việt
            else -> "en-"
        }
        // The match is on the voice name prefix, for example "fr-"; a voice whose name does not
        // start with a language code is never listed.
        voicesList.forEach {
            if (it.name.startsWith(language)) list.add(it.name)
        }
        // Duplicate names are dropped and the rest sorted alphabetically, so the order does not
        // depend on the order of voicesList.
        return list.distinct().sorted()
    }

    /**
     * Unlike the others, this mapping carries a region, for example 8 gives ("ar", "EG");
     * out-of-range indices give Locale.ENGLISH with no country.
     */
    fun getSpeechLanguage(
        context: Context
    ) = when (ConfigPrefs(context).loadConfigLanguage()) {
        0 -> Locale.US
        1 -> Locale("fr", "FR")  // Français (France)
        2 -> Locale("de", "DE")  // Deutsch (Allemagne)
        3 -> Locale("es", "ES")  // Español (Espagne)
        4 -> Locale("it", "IT")  // Italiano (Italie)
        5 -> Locale("tr", "TR")  // Türkçe (Turquie)
        6 -> Locale("ru", "RU")  // Русский
        7 -> Locale("pt", "PT")  // Português (Portugal)
        8 -> Locale("ar", "EG")  // العربية (Egypte - un des codes Arabe)
        9 -> Locale("uk", "UA")  // Українська (Ukraine)
        10 -> Locale("pl", "PL") // Polski (Pologne)
        11 -> Locale("ja", "JP") // 日本語 (Japon)
        12 -> Locale("el", "GR") // Ελληνικά (Grèce)
        13 -> Locale("vi", "VN") // Tiếng Việt
        else -> Locale.ENGLISH
    }

    /**
     * This suppression covers Configuration.locale and Resources.updateConfiguration, both
     * deprecated.
     */
    @Suppress("DEPRECATION")
    private fun setLocale(
        context: Context,
        localeCode: String
    ) {
        // This changes the configuration of the given context's resources in place, so it only
        // affects resources obtained from that context.
        val resources = context.resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        // Set the locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24+
            configuration.setLocale(Locale.forLanguageTag(localeCode))
        } else {
            // API < 24
            configuration.locale = Locale(localeCode)
        }
        // Update the configuration
        resources.updateConfiguration(configuration, displayMetrics)
    }
}
