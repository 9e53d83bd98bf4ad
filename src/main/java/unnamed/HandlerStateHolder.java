/*
 * Mutable holder pairing an Android Handler with a ProgressListener; both fields start null.
 */
package unnamed;

import android.os.Handler;

public final class HandlerStateHolder {
   public Handler handler;
   public ProgressListener stateController;
}
