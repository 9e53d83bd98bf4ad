/*
 * Builds lookup tables that let switch statements on enums branch by case number. Each array is
 * sized to its enum's constant count, indexed by ordinal, and holds a 1-based case number, with 0
 * for constants that no case names. Each write sits in its own try, so a constant missing from the
 * enum at run time (NoSuchFieldError) leaves only its own slot at 0 instead of aborting the static
 * initializer.
 */
package unnamed;

import com.dradabex.ui.activity.content.PageType;

public abstract class PageTypeSwitchMaps {
    /**
     * Example: a switch on PageType.MEDIA_AUDIO reads this array at MEDIA_AUDIO's ordinal, gets 13
     * and jumps to the case numbered 13; a constant with no entry reads 0 and takes the default
     * branch.
     */
    public static final int[] $SwitchMap$PageType;
    /**
     * Holds 1 for GOOGLE and 2 for OSM at their ordinals, and 0 for any other provider.
     */
    public static final int[] $SwitchMap$MapProvider;

    static {
        // Slots here are written at literal ordinals, so slot 2 stays 0. Only NoSuchFieldError is
        // caught, so an index beyond the enum's size would escape the initializer as
        // ArrayIndexOutOfBoundsException.
        int[] contentKinds = new int[ContentKind.values().length];
        try {
            contentKinds[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            contentKinds[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            contentKinds[3] = 3;
        } catch (NoSuchFieldError e) {}
        // Case numbers follow the listing order from 1 to 45 and do not depend on the ordinals, so
        // reordering PageType changes only the slot each number lands in.
        int[] pageTypes = new int[PageType.values().length];
        try {
            // Wrapped on its own, so one renamed or removed constant skips just its own slot.
            pageTypes[PageType.LOCK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Home pages take 2 and 3, and navigation pages 4 through 11.
            pageTypes[PageType.HOME_DASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.HOME_RECAP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.NAVIGATION_ROUTE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.NAVIGATION_MAP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.NAVIGATION_PLACES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.NAVIGATION_QUESTS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.NAVIGATION_LEAGUE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.NAVIGATION_STATS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.NAVIGATION_TRIPS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.NAVIGATION_PREVIEW.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Media pages take 12 through 18 and phone pages 19 through 23.
            pageTypes[PageType.MEDIA_PLAYER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.MEDIA_AUDIO.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.MEDIA_VIDEO.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.MEDIA_MIC.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.MEDIA_SOURCES.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.MEDIA_NEWS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.MEDIA_RADIO.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.PHONE_CONTACTS.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.PHONE_KEYPAD.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.PHONE_CALLS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.PHONE_FILES.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.PHONE_STATUS.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            // Car pages take 24 through 29 and service pages 30 through 33.
            pageTypes[PageType.CAR_DISPLAY.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.CAR_USER.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.CAR_ENGINE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.CAR_GAUGE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.CAR_UNIT.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.CAR_LOGS.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.SERVICE_TEMP.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.SERVICE_BUBBLE.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.SERVICE_UPDATE.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.SERVICE_GUIDE.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            // App pages take 34 through 38 and settings pages 39 through 45.
            pageTypes[PageType.APP_TOOLS.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.APP_RECENT.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.APP_GRID.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.APP_AGENDA.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.APP_CLOCK.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.SETTING_GENERAL.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.SETTING_SYSTEM.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.SETTING_LAYOUT.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.SETTING_DATA.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.SETTING_PREMIUM.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.SETTING_ABOUT.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypes[PageType.SETTING_DEVELOPER.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot is written, and class initialization makes
        // the finished table visible to any thread that uses the class.
        $SwitchMap$PageType = pageTypes;
        int[] mapProviders = new int[MapProvider.values().length];
        try {
            mapProviders[MapProvider.GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapProviders[MapProvider.OSM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$MapProvider = mapProviders;
        // Same scheme for a two-valued enum, at literal ordinals 0 and 1.
        int[] binaryChoices = new int[BinaryChoice.values().length];
        try {
            binaryChoices[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            binaryChoices[1] = 2;
        } catch (NoSuchFieldError e) {}
        // Same scheme for a three-valued enum, at literal ordinals 0, 1 and 2.
        int[] triStates = new int[TriState.values().length];
        try {
            triStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            triStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            triStates[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
