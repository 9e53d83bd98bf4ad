/*
 * Continuation object for FeatureSettingsRepository.load. When resumed, it saves the incoming
 * result, sets the sign bit of state and calls load again, passing itself so load can pick up the
 * saved fields.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLoaderContinuation extends Continuation3 {
    public Bitmap bitmap;
    public DefaultHolder callback;
    public FeatureSettingsRepository loader;
    public Object result;
    public final FeatureSettingsRepository outer;
    public LoadRequest source;
    public FeatureSettingsRequest target;
    public int state;

    public BitmapLoaderContinuation(FeatureSettingsRepository repository, Continuation3 completion) {
        super(completion);
        this.outer = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The bit is set before load runs again, so load sees the updated state together with the
        // result stored just above.
        this.state |= Integer.MIN_VALUE;
        return FeatureSettingsRepository.load(this.outer, null, this);
    }
}
