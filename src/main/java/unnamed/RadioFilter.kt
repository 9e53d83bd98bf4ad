package unnamed

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Station lists of the radio page. The saved choice (pref_user_radio_filter) is the ordinal, and
 * 1, LOCAL, is the default.
 */
enum class RadioFilter {
    FAVORITES,
    LOCAL,
    GLOBAL,
    POP,
    ROCK,
    NEWS,
    ELECTRONIC
}

/**
 * A radio-browser station query: a country (ByCountryCode) or a genre (ByGenre); [path] goes
 * after the mirror host.
 */
abstract class CountryFilter {
    val path: String
        get() = when (this) {
            is ByCountryCode -> "/json/stations/bycountrycodeexact/" + countryCode.uppercase(Locale.ROOT)
            is ByGenre -> if (genre.isEmpty()) "/json/stations" else "/json/stations/bytagexact/$genre"
            else -> "/json/stations"
        }
}

/** An empty genre asks for the most listened stations of all genres. */
class ByGenre(@JvmField val genre: String) : CountryFilter()

/** The country detected last, so the local list does not ask the system again. */
object CountryCodeCache {
    @JvmField
    @Volatile
    var cached: String? = null
}

/**
 * The user's country: the mobile network's, else the SIM's, else the locale's; cached in
 * [CountryCodeCache].
 */
fun detectCountryCode(context: Context): String {
    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    val code = listOf(telephony?.networkCountryIso, telephony?.simCountryIso, Locale.getDefault().country)
        .firstOrNull { !it.isNullOrBlank() }
        ?.uppercase(Locale.ROOT)
        ?: "US"
    CountryCodeCache.cached = code
    return code
}
