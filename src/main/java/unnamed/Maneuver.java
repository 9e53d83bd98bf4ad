/*
 * Navigation maneuver kinds, from none through turns, ramps, merges, forks, ferries and
 * roundabouts, most with left and right variants.
 */
package unnamed;

public enum Maneuver {
    none,
    turn_slight_left,
    turn_sharp_left,
    uturn_left,
    turn_left,
    turn_slight_right,
    turn_sharp_right,
    uturn_right,
    turn_right,
    straight,
    ramp_left,
    ramp_right,
    merge,
    fork_left,
    fork_right,
    ferry,
    ferry_train,
    roundabout_left,
    roundabout_right;

    /**
     * Built once from values(), so getEntries returns the same list, in declaration order, on
     * every call.
     */
    private static final EnumEntryList entries = EnumEntriesSupport.create(values());

    public static EnumEntryList getEntries() {
        return entries;
    }
}
