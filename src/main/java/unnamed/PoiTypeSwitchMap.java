/*
 * Builds the lookup array that lets a switch over PoiType use fixed case numbers. The entry at
 * each constant's ordinal holds its case number, from 1 for PARKING to 15 for MUSEUMS, so if GAS
 * had ordinal 0 then is[0] would be 2. The array is sized from PoiType.values(), so it matches the
 * enum's length at runtime, and an ordinal never assigned keeps 0. Each assignment has its own
 * NoSuchFieldError catch, so a constant missing from the loaded enum skips only its own entry.
 */
package unnamed;

import com.dradabex.service.location.navigation.PoiType;

/**
 * Switch lookup table from {@link PoiType} ordinals to case numbers.
 */
public abstract class PoiTypeSwitchMap {
    public static final int[] $SwitchMap$com$dradabex$service$location$navigation$PoiType;

    static {
        int[] is = new int[PoiType.values().length];
        try {
            is[PoiType.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.GAS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.RESTAURANTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.COFFEE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.HOTELS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.GROCERIES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.CAR_WASH.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.ATM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.MALLS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.AIRPORTS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.HOSPITALS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.PHARMACIES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.LIBRARIES.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.MOVIES.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[PoiType.MUSEUMS.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        // The field is set once, after all entries are filled, so it never refers to a partly
        // filled array.
        $SwitchMap$com$dradabex$service$location$navigation$PoiType = is;
    }
}
