/*
 * Builds int tables in its static initializer that translate news enum constants into case numbers
 * starting at 1 for switch statements; the NewsFilter table is stored in the public field.
 */
package unnamed;

import com.dradabex.service.news.NewsFilter;

// Ordinal lookup tables for switches over news enums.
public abstract class NewsFilterSwitchMaps {
    /**
     * Indexed by NewsFilter ordinal: SPORTS 1, BUSINESS 2, TECH 3, LOCAL 4, BRIEFING 5; constants
     * not listed read 0.
     */
    public static final int[] $SwitchMap$com$dradabex$service$news$NewsFilter;

    static {
        int[] filterMap = new int[NewsFilter.values().length];
        // A NoSuchFieldError from a constant missing at run time is caught per entry, leaving that
        // slot 0 without stopping the entries after it.
        try {
            filterMap[NewsFilter.SPORTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[NewsFilter.BUSINESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[NewsFilter.TECH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[NewsFilter.LOCAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            filterMap[NewsFilter.BRIEFING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dradabex$service$news$NewsFilter = filterMap;
        // One slot per NewsContentType constant, counted from values() when the class loads.
        int[] typeMap = new int[NewsContentType.values().length];
        try {
            // Unlike the filter table, these entries use fixed positions instead of ordinal()
            // calls: index n gets n + 1, so position 0 gives 1 and position 17 gives 18.
            typeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[16] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[17] = 18;
        } catch (NoSuchFieldError e) {}
    }
}
