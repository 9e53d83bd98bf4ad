/*
 * Caches the device's current offset from UTC in minutes and a lower-case language-country tag.
 * loadLocaleInfo fills both values, and the getters call ensureInitialized before reading them.
 */
package unnamed;

import java.util.Calendar;
import java.util.Locale;

public final class LocaleInfo extends ServiceComponent {
    public long offsetMinutes;
    public String localeTag;

    @Override
    public final boolean loadLocaleInfo() {
        Calendar calendar = Calendar.getInstance();
        // Both offsets are in milliseconds, so 3,600,000 + 3,600,000 = 7,200,000, divided by
        // 60000, gives 120 minutes; integer division drops any remainder.
        offsetMinutes = (long) ((calendar.get(Calendar.ZONE_OFFSET)
                + calendar.get(Calendar.DST_OFFSET)) / 60000);
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // The builder is sized to the language length + 1 + the country length, so language en and
        // country us give en-us in a builder of capacity 5.
        localeTag = StringUtil.join(new StringBuilder(
                String.valueOf(language).length() + 1 + String.valueOf(country).length()),
                language, "-", country);

        return false;
    }

    public final long getOffsetMinutes() {
        ensureInitialized();
        return offsetMinutes;
    }

    public final String getLocaleTag() {
        ensureInitialized();
        return localeTag;
    }

    public LocaleInfo(AppMeasurement host) {
        super(host);
    }
}
