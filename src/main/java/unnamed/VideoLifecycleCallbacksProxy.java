/*
 * Client-side binder proxy for the video lifecycle callbacks interface named in the constructor.
 * Each notify method sends a fresh request under its own transaction code: 1 for start, 3 for
 * pause and 4 for end.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class VideoLifecycleCallbacksProxy extends BinderProxyBase implements IInterface {

  public VideoLifecycleCallbacksProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 7);
  }

  public final void notifyVideoStart() {
    sendTransaction(newRequest(), 1);
  }

  public final void notifyVideoPause() {
    sendTransaction(newRequest(), 3);
  }

  public final void notifyVideoEnd() {
    sendTransaction(newRequest(), 4);
  }
}
