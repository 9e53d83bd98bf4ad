/*
 * Runs one of two actions on the next display frame, selected by kind. Kind 0 runs a wrapped
 * Runnable. Kind 1 uses the stored Context to post a ProfileInstallTask on the main thread after a
 * randomized delay.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class ChoreographerCallback implements Choreographer.FrameCallback {
    public final int kind;
    public final Object target;

    public ChoreographerCallback(Runnable target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void doFrame(long j) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Runnable) obj).run();
                return;
            default:
                Context context = (Context) obj;
                // From API 28 on, an asynchronous handler comes from HandlerFactory. Older
                // releases use a plain Handler on the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? HandlerFactory.newAsyncHandler(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so nextInt yields 0..999 and the task runs 5000 to
                // 5999 ms after this frame.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileInstallTask(context, 2), nextInt + 5000);
                return;
        }
    }

    public ChoreographerCallback(ProfileInstallerInitializer initializer, Context context) {
        // Kind 1 keeps only the context, which the delayed task needs.
        this.kind = 1;
        this.target = context;
    }
}
