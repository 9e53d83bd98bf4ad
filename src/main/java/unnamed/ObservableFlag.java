/*
 * Wraps the flag source in a MultiCallbackAdapter inside an ObservableCell, passes itself to the
 * cell's observe, and ignores flag-change callbacks.
 */
package unnamed;

public final class ObservableFlag extends FlagBase {
    public final ObservableCell observer;

    public ObservableFlag(FlagSource flagSource) {
        ObservableCell flagObserver = new ObservableCell(new MultiCallbackAdapter(flagSource, 21));
        flagObserver.observe(this);
        this.observer = flagObserver;
    }

    @Override
    public final void onFlagChanged(boolean flag) {
    }
}
