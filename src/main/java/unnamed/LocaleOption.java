package unnamed;

import java.util.Locale;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Region of the local news feed. The stored pref_user_news_local_region is 0 for automatic (the
 * region found from the device's country, kept in cachedRegion) and otherwise an index into
 * ENTRIES, in the order of the option_news_local_region array.
 */
public enum LocaleOption {
    ENGLISH_NORTH_AMERICA("en", "US"),
    ENGLISH_UNITED_KINGDOM("en", "GB"),
    ENGLISH_AUSTRALIA("en", "AU"),
    ENGLISH_INDIA("en", "IN"),
    GERMAN_GERMANY("de", "DE"),
    FRENCH_FRANCE("fr", "FR"),
    SPANISH_SPAIN("es", "ES"),
    ITALIAN_ITALY("it", "IT"),
    JAPANESE_JAPAN("ja", "JP"),
    CHINESE_TAIWAN("zh", "TW");

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    /** The automatic region once found; null until then or after the user picks automatic again. */
    public static volatile LocaleOption cachedRegion;

    public final String language;
    public final String country;

    LocaleOption(String language, String country) {
        this.language = language;
        this.country = country;
    }

    public final Locale toLocale() {
        return new Locale(language, country);
    }

    /** The region of a country code (any case); a country not listed gives ENGLISH_NORTH_AMERICA. */
    public static LocaleOption fromCountry(String countryCode) {
        for (LocaleOption option : values()) {
            if (option.country.equalsIgnoreCase(countryCode)) {
                return option;
            }
        }
        return ENGLISH_NORTH_AMERICA;
    }
}
