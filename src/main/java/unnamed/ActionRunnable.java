/*
 * Performs one deferred action on a FilterHost, chosen by kind: kind 0 only calls update, and any
 * other kind first copies the host's timestamp into each of its filters.
 */
package unnamed;

public final class ActionRunnable implements Runnable {

    public final int kind;
    public final FilterHost target;

    public ActionRunnable(FilterHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                target.update();
                break;
            default:
                for (TimestampMetadataFilter renderer : target.filters) {
                    renderer.setTimestamp(target.timestamp);
                }
                // Set before update runs, so that call already sees the host as ready.
                target.ready = true;
                target.update();
                break;

        }
    }
}
