/*
 * Keeps a list of transfer observers without duplicates and passes transfer lifecycle calls on to
 * each one. attach records the current DataSpec and reports the start, dispatchEvent reports
 * progress against that DataSpec, and detach reports the end and clears it. dispatchEvent and
 * detach read the DataSpec stored by attach, which is null before any attach. The keepAlive flag,
 * fixed at construction, goes with every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public abstract class ObserverList implements MediaDataSource {

    public final ArrayList listeners;
    public final boolean keepAlive;

    /**
     * Grows by one with each accepted observer, tracking the list's size; every loop runs up to
     * it.
     */
    public int listenerCount;
    public DataSpec currentState;

    public ObserverList(boolean keepAlive) {
        this.keepAlive = keepAlive;
        this.listeners = new ArrayList(1);
    }

    public final void verify(DataSpec dataSpec) {
        // Only checks that each registered observer is non-null, since getClass throws
        // NullPointerException on null; the DataSpec argument is not read.
        for (int i = 0; i < this.listenerCount; i++) {
            ((Observer) this.listeners.get(i)).getClass();
        }
    }

    public final void attach(DataSpec dataSpec) {
        this.currentState = dataSpec;
        for (int i = 0; i < this.listenerCount; i++) {
            ((Observer) this.listeners.get(i)).onTransferStart(this, dataSpec, this.keepAlive);
        }
    }

    public final void dispatchEvent(int bytesTransferred) {
        DataSpec state = this.currentState;
        String tag = MediaLog.tag;
        for (int i = 0; i < this.listenerCount; i++) {
            ((Observer) this.listeners.get(i)).onTransferUpdate(state, this.keepAlive, bytesTransferred);
        }
    }

    public final void detach() {
        DataSpec state = this.currentState;
        String tag = MediaLog.tag;
        for (int i = 0; i < this.listenerCount; i++) {
            ((Observer) this.listeners.get(i)).onTransferEnd(state, this.keepAlive);
        }
        // Cleared so an event sent without a new attach sees null.
        this.currentState = null;
    }

    @Override
    public final void addTransferListener(Observer observer) {
        // A null observer throws NullPointerException here, before the list is touched.
        observer.getClass();

        // Duplicate adds are ignored, so each observer gets each callback once.
        if (!this.listeners.contains(observer)) {
            listeners.add(observer);
            listenerCount++;

            return;
        }
    }

    @Override
    public Map getResponseHeaders() {
        // No response headers are reported by default; the shared empty map cannot be modified.
        return Collections.EMPTY_MAP;
    }
}
