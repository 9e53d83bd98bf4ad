/*
 * Two tables, sized to the value counts of NavigationAction and SavedType, turn an enum constant's
 * ordinal into a fixed case number. Navigation actions map to 1 through 6 and saved types to 1
 * through 4; for example, DIRECTIONS gives 5 and LATER gives 3. Ordinals without an entry stay 0.
 */
package unnamed;

import com.dradabex.service.location.navigation.SavedType;

public abstract class NavigationSwitchMaps {
	public static final int[] navigationActionOrdinals;
	public static final int[] savedTypeOrdinals;

    static {
	    navigationActionOrdinals = new int[NavigationAction.values().length];
	    // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
	    // and skips only that entry.
	    try {
		    navigationActionOrdinals[NavigationAction.POI_SEARCH.ordinal()] = 1;
	    } catch (NoSuchFieldError e) {
	    }
	    try {
		    navigationActionOrdinals[NavigationAction.PLACE_DETAILS.ordinal()] = 2;
	    } catch (NoSuchFieldError e) {
	    }
	    try {
		    navigationActionOrdinals[NavigationAction.PLACE_AUTO.ordinal()] = 3;
	    } catch (NoSuchFieldError e) {
	    }
	    try {
		    navigationActionOrdinals[NavigationAction.POINT.ordinal()] = 4;
	    } catch (NoSuchFieldError e) {
	    }
	    try {
		    navigationActionOrdinals[NavigationAction.DIRECTIONS.ordinal()] = 5;
	    } catch (NoSuchFieldError e) {
	    }
	    try {
		    navigationActionOrdinals[NavigationAction.RECALCULATE.ordinal()] = 6;
	    } catch (NoSuchFieldError e) {
	    }
	    savedTypeOrdinals = new int[SavedType.values().length];
	    try {
		    savedTypeOrdinals[SavedType.PERSONAL.ordinal()] = 1;
	    } catch (NoSuchFieldError e) {
	    }
	    try {
		    savedTypeOrdinals[SavedType.FAVOURITE.ordinal()] = 2;
	    } catch (NoSuchFieldError e) {
	    }
	    try {
		    savedTypeOrdinals[SavedType.LATER.ordinal()] = 3;
	    } catch (NoSuchFieldError e) {
	    }
	    try {
		    savedTypeOrdinals[SavedType.VISITED.ordinal()] = 4;
	    } catch (NoSuchFieldError e) {
	    }
    }
}
