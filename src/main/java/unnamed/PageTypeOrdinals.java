/*
 * Builds a table once, at class load, that is indexed by PageType ordinal and gives each of the 44
 * listed page types a case number from 1 to 44. Lookups go through ordinal(), so the case numbers
 * stay the same when PageType constants are reordered. Constants that are not listed keep 0, the
 * int default, which none of the case numbers use.
 */
package unnamed;

import com.dradabex.ui.activity.content.PageType;

public abstract class PageTypeOrdinals {
    public static final int[] $SwitchMap$com$dradabex$ui$activity$content$PageType;

    static {
        // The table is sized by the current count of PageType constants, so every ordinal indexes
        // it without going out of bounds.
        int[] is = new int[PageType.values().length];
        // Each entry sits in its own try, so if PageType lacks that constant, only that line
        // raises NoSuchFieldError; its entry stays 0 and the rest still fill in.
        try {
            // Home pages take 1 and 2; for example, HOME_RECAP.ordinal() maps to 2 wherever that
            // constant sits in PageType.
            is[PageType.HOME_DASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.HOME_RECAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // Navigation pages take 3 through 10 in the listed order, from NAVIGATION_ROUTE at 3
            // to NAVIGATION_PREVIEW at 10.
            is[PageType.NAVIGATION_ROUTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.NAVIGATION_MAP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.NAVIGATION_PLACES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.NAVIGATION_QUESTS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.NAVIGATION_LEAGUE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.NAVIGATION_STATS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.NAVIGATION_TRIPS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.NAVIGATION_PREVIEW.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            // Media pages take 11 through 17, from MEDIA_PLAYER to MEDIA_RADIO.
            is[PageType.MEDIA_PLAYER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.MEDIA_AUDIO.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.MEDIA_VIDEO.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.MEDIA_MIC.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.MEDIA_SOURCES.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.MEDIA_NEWS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.MEDIA_RADIO.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            // Phone pages take 18 through 22.
            is[PageType.PHONE_CONTACTS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.PHONE_CALLS.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.PHONE_KEYPAD.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.PHONE_FILES.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.PHONE_STATUS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            // Car pages take 23 through 28.
            is[PageType.CAR_DISPLAY.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.CAR_USER.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.CAR_ENGINE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.CAR_GAUGE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.CAR_UNIT.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.CAR_LOGS.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // Service pages take 29 through 32.
            is[PageType.SERVICE_TEMP.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.SERVICE_BUBBLE.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.SERVICE_UPDATE.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.SERVICE_GUIDE.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            // App pages take 33 through 37.
            is[PageType.APP_TOOLS.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.APP_RECENT.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.APP_GRID.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.APP_AGENDA.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.APP_CLOCK.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            // Setting pages take 38 through 44, ending with SETTING_ABOUT at 44.
            is[PageType.SETTING_GENERAL.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.SETTING_SYSTEM.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.SETTING_LAYOUT.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.SETTING_DATA.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.SETTING_PREMIUM.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.SETTING_DEVELOPER.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            is[PageType.SETTING_ABOUT.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        // The table is assigned to the final field only after every entry is written, so readers
        // see the filled array.
        $SwitchMap$com$dradabex$ui$activity$content$PageType = is;
    }
}
