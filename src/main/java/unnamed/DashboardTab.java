/*
 * Lists the four dashboard tabs: indicators, velocity, counters and overall.
 */
package unnamed;

public enum DashboardTab {
    INDICATORS,
    VELOCITY,
    COUNTERS,
    OVERALL;
}
