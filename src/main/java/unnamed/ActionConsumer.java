/*
 * Passes one event to the ProgressListener given as the consumed value, along with the captured
 * target's index and key and the event info and data. The mode fixed at construction picks which
 * callback runs.
 */
package unnamed;

public final class ActionConsumer implements ValueConsumer {
    public final int mode;
    public final ListenerTarget target;
    public final EventInfo info;
    public final EventData data;

    public ActionConsumer(ListenerTarget listenerTarget, EventInfo eventInfo, EventData eventData, int i) {
        this.mode = i;
        this.target = listenerTarget;
        this.info = eventInfo;
        this.data = eventData;
    }

    @Override // unnamed.ValueConsumer
    public final void accept(Object obj) {
        int i = this.mode;
        EventData eventData = this.data;
        EventInfo eventInfo = this.info;
        ListenerTarget listenerTarget = this.target;
        ProgressListener progressListener = (ProgressListener) obj;
        // Mode 0 calls onRetry, and every other mode value, negatives included, calls onProgress.
        switch (i) {
            case 0:
                progressListener.onRetry(listenerTarget.index, listenerTarget.key, eventInfo, eventData);
                break;
            default:
                progressListener.onProgress(listenerTarget.index, listenerTarget.key, eventInfo, eventData);
                break;
        }
    }
}
