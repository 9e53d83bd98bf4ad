/*
 * Holds one value and, when it changes, hands the current listeners to a task on the executor's
 * priority dispatcher. Subclasses supply computeValue, onStart and onStop. The comparison and the
 * listener snapshot happen under one lock, while the notification runs later on the dispatcher.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Holds a current value and notifies the registered listeners whenever it changes.
 */
public abstract class StateHolder3 {

    public final TaskExecutor taskExecutor;

    public final Context appContext;

    public final Object lock;

    public final LinkedHashSet listeners;

    public Object value;



    public StateHolder3(Context context, TaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        Context applicationContext = context.getApplicationContext();
        // Throws if the application context is null; only the application context is kept, not the
        // caller's context.
        applicationContext.getClass();
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }
    
    public abstract Object computeValue();
    
    public abstract void onStart();
    
    public abstract void onStop();

    public final void setValueAndNotify(final Object obj) {
        synchronized (lock) {
            Object value = this.value;
            // A null current value counts as a change even when obj is null too; otherwise equals
            // decides, and an equal value leaves the listeners unnotified.
            if (value == null || !value.equals(obj)) {
                this.value = obj;
                final List list = CollectionUtils.toList(listeners);
                // Listeners are notified on the executor, not under the lock
                ((PriorityTaskDispatcher) this.taskExecutor.extra).execute(new DispatchTask2(19, list, this));
                return;
            }
        }
    }
}
