/*
 * Holds the settings for one request: the application context, a callback, an enabled flag, a
 * timeout that defaults to 15000 ms, a RangeHolder state and a default value. The two constructors
 * differ in how the state and default value are set up.
 */
package unnamed;

import android.content.Context;
import android.util.Range;

public final class RequestConfig {

    public final Object callback;
    public boolean enabled;
    public boolean paused;
    public Object defaultValue;
    public Object pendingResult;
    public final Context appContext;
    public long timeoutMillis;
    public final Object state;

    public RequestConfig(Context context, RequestCallback callback) {
        // Keeps the application context rather than the Context passed in.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
        this.timeoutMillis = 15000L;
        this.state = new RangeHolder();
        this.defaultValue = HandlerFactory.INSTANCE;
    }


    public RequestConfig(Context context, RequestCallback callback, boolean enabled) {
        this.appContext = context.getApplicationContext();
        this.callback = callback;
        this.timeoutMillis = 15000L;
        // The state starts with the range 0.0 to 1.0 and its threshold set to the range's upper
        // bound, 1.0. The start and end times both start at the same value.
        RangeHolder state = new RangeHolder(0);
        state.range = new Range<>(0.0, 1.0);
        state.threshold = (Double) state.range.getUpper();
        state.startMillis = -9223372036854775807L;
        state.endMillis = -9223372036854775807L;
        this.state = state;
        this.defaultValue = MapHelper.DEFAULT_VALUE;
        this.enabled = enabled;
    }
}
