/*
 * A BaseRecordListener that keeps the int passed at construction and does nothing on any event,
 * since its handler bodies are empty.
 */
package unnamed;

public final class SimpleRecordListener extends BaseRecordListener {
    public final int flags;

    public SimpleRecordListener(int i) {
        this.flags = i;
    }

    private final void handleStartEvent(AdErrorParcel adErrorParcel) {
    }

    private final void handleStopEvent(AdErrorParcel adErrorParcel) {
    }

    @Override
    public final void onEvent(AdErrorParcel adErrorParcel) {
    }
}
