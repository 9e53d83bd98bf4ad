package unnamed;

import android.content.Context;

/**
 * A context kept for later work, with the kind of work it serves: 9 the trip tracker's event
 * logging (TripTracker).
 */
public final class ContextHolder {
    public final Context context;
    public final int kind;

    public ContextHolder(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
