/*
 * An EnabledCondition that reports enabled exactly when the status returned by the held
 * RootMeasurable says it is set; the snapshot and tracker fields are only stored here.
 */
package unnamed;

public final class FlagChecker implements EnabledCondition {

    public LayoutSnapshot host;

    public final RootMeasurable settings;

    public final ChangeTracker tracker;

    public FlagChecker(LayoutSnapshot layoutSnapshot, RootMeasurable rootMeasurable, ChangeTracker changeTracker) {
        this.host = layoutSnapshot;
        this.settings = rootMeasurable;
        this.tracker = changeTracker;
    }

    @Override
    public final boolean isEnabled() {
        return this.settings.getStatus().isSet();
    }
}
