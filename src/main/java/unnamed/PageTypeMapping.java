/*
 * Builds a lookup table from each PageType constant to a fixed case number from 1 to 37, indexed
 * by the constant's ordinal. The table is filled once when the class initializes and is then read
 * by ordinal. Any slot left unassigned stays 0, which no case number uses.
 */
package unnamed;

import com.dradabex.ui.activity.content.PageType;

public abstract class PageTypeMapping {
    /**
     * The index is a PageType ordinal, and the value is a case number from 1 to 37, or 0 for an
     * unassigned slot.
     */
    public static final int[] $SwitchMap$com$dradabex$ui$activity$content$PageType;

    static {
        // Sized from values().length, so every ordinal has a slot even if more constants exist
        // than are listed below.
        int[] mapping = new int[PageType.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the rest still fill.
        try {
            // Case numbers follow the order of the lines here, not the ordinals: HOME_DASH gets 1
            // whatever its ordinal is.
            mapping[PageType.HOME_DASH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.HOME_RECAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.APP_CLOCK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.APP_AGENDA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.NAVIGATION_ROUTE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.NAVIGATION_MAP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.NAVIGATION_PLACES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.NAVIGATION_QUESTS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.NAVIGATION_LEAGUE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.NAVIGATION_STATS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.NAVIGATION_TRIPS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.NAVIGATION_PREVIEW.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.MEDIA_PLAYER.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.MEDIA_VIDEO.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.MEDIA_AUDIO.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.MEDIA_MIC.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.MEDIA_SOURCES.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.MEDIA_NEWS.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.MEDIA_RADIO.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.PHONE_CONTACTS.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.PHONE_KEYPAD.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.PHONE_CALLS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.PHONE_FILES.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.PHONE_STATUS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.CAR_DISPLAY.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.CAR_USER.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.CAR_ENGINE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.CAR_GAUGE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.CAR_UNIT.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.CAR_LOGS.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        // The SERVICE_ group takes case numbers 31 to 34.
        try {
            mapping[PageType.SERVICE_TEMP.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.SERVICE_BUBBLE.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.SERVICE_UPDATE.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.SERVICE_GUIDE.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        // The APP_ constants are split: APP_CLOCK and APP_AGENDA take 3 and 4 near the top, while
        // APP_TOOLS, APP_RECENT and APP_GRID take 35 to 37 at the end.
        try {
            mapping[PageType.APP_TOOLS.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.APP_RECENT.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageType.APP_GRID.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        // The field is assigned once, after every slot has been tried.
        $SwitchMap$com$dradabex$ui$activity$content$PageType = mapping;
    }
}
