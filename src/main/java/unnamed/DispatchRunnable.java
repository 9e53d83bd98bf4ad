/*
 * Packs one deferred call into a Runnable: a kind selector, two untyped operands and an int, fixed
 * at construction and executed by run. Each kind casts the operands to the types its target call
 * needs, so a constructor must pair the kind with operands of matching types or run throws
 * ClassCastException. The BottomSheetBehavior constructor fixes the kind to 1; the other three
 * take the kind explicitly and differ only in argument order.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 text style, 1 bottom sheet settle, 2 bundle dispatch, 3 intent
     * start, 4 notification, 5 listener fan-out, any other value future handling.
     */
    public final int switching_field;
    public final Object primary;
    public final Object secondary;
    public final int code;

    public DispatchRunnable(BottomSheetBehavior behavior, View view, int state) {
        this.switching_field = 1;
        this.primary = behavior;
        this.secondary = view;
        this.code = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.switching_field;
        Object first = this.primary;
        int value = this.code;
        Object second = this.secondary;
        switch (kind) {
            case 0:
                TextStyleUtil.applyStyle((TextView) second, (Typeface) first, value);
                break;
            case 1:
                ((BottomSheetBehavior) first).startSettling((View) second, value, false);
                break;
            case 2:
                ((BundleDispatcher) first).delegate.dispatch(value, (Bundle) second);
                break;
            case 3:
                ((IntentStarter) second).start((Intent) first, value);
                break;
            case 4:
                ((SystemForegroundService) first).mNotificationManager.notify(value, (Notification) second);
                break;
            case 5:
                // CopyOnWriteArraySet iterates over a snapshot, so listeners added or removed
                // during dispatch do not disturb this loop.
                for (Object item : (CopyOnWriteArraySet) second) {
                    EventDispatcher eventDispatcher = (EventDispatcher) first;
                    Listener listener = (Listener) item;
                    if (!listener.removed) {
                        // A code of -1 means there is no code to report; the event is still
                        // dispatched.
                        if (value != -1) {
                            listener.sink.notifyCode(value);
                        }
                        // The listener is flagged as delivered before its event is dispatched.
                        listener.delivered = true;
                        eventDispatcher.dispatchEvent(listener.event);
                    }
                }
                break;
            default:
                ((FutureHandler) second).handleFuture(value, (ListenableFuture) first);
                break;
        }
    }

    public DispatchRunnable(Object secondary, int code, Object primary, int kind) {
        this.switching_field = kind;
        this.secondary = secondary;
        this.code = code;
        this.primary = primary;
    }

    public DispatchRunnable(Object secondary, Object primary, int code, int kind) {
        this.switching_field = kind;
        this.secondary = secondary;
        this.primary = primary;
        this.code = code;
    }

    public DispatchRunnable(Object primary, int code, Parcelable parcelable, int kind) {
        this.switching_field = kind;
        this.primary = primary;
        this.code = code;
        this.secondary = parcelable;
    }
}
