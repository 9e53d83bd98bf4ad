/*
 * Applies one of two outcomes, chosen by callbackId: ids 0 and 2 attach the incoming IOException
 * to the held error as a suppressed exception and return DoneFuture.NULL, while id 1 and any other
 * id return a failed future carrying that error.
 */
package unnamed;

import java.io.IOException;

public final class FailureCallback2 implements FutureTransform {
    public final int callbackId;
    public final ConfigException3 error;

    public FailureCallback2(ConfigException3 configException3, int n) {
        this.callbackId = n;
        this.error = configException3;
    }

    @Override
    public final FutureResult apply(Object object) {
        switch (this.callbackId) {
            case 0: {
                // The cast throws ClassCastException if the input is not an IOException.
                this.error.addSuppressed((IOException)object);
                return DoneFuture.NULL;
            }
            case 1: {
                return FutureUtils.immediateFailed(this.error);
            }
            case 2: {
                this.error.addSuppressed((IOException)object);
                return DoneFuture.NULL;
            }
            default: {
                return FutureUtils.immediateFailed(this.error);
            }
        }
    }
}
