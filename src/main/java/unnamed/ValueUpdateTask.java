/*
 * Runnable that writes a value into an ObservableValue and notifies its listener if the value
 * changed. Mode 0 writes only when no updates are pending. Any other mode counts down
 * pendingUpdates and writes only when the count reaches zero, so only the last task of a batch
 * takes effect.
 */
package unnamed;

public final class ValueUpdateTask implements Runnable {
    public final int mode;
    public final ObservableValue target;
    public final Object value;

    public ValueUpdateTask(ObservableValue observableValue, Object obj, int i) {
        this.mode = i;
        this.target = observableValue;
        this.value = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {

        switch (mode) {
            case 0:
                if (target.pendingUpdates == 0) {
                    Object previousValue = target.value;
                    target.value = value;

                    // The previous value must be non-null, since equals is called on it. The
                    // listener gets the old and new values only when they differ.
                    if (!previousValue.equals(value)) {
                        ((ChangeListener) target.listener).onChanged(previousValue, value);
                    }
                }
                break;

            default:
                // With pendingUpdates 2, the first task drops it to 1 and writes nothing; the
                // second drops it to 0 and stores its value.
                if (--target.pendingUpdates == 0) {
                    Object previousValue = target.value;
                    target.value = value;

                    if (!previousValue.equals(value)) {
                        ((ChangeListener) target.listener).onChanged(previousValue, value);
                    }
                }
                break;
        }
    }
}
