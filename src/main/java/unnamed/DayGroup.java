package unnamed;

/**
 * One weekday section of the navigation log list: the day's name as shown and its 1 to 7 index
 * (LocationUtils.dayOfWeekIndex), by which the sections are ordered.
 */
public final class DayGroup {
    public String label;
    public int dayIndex;
}
