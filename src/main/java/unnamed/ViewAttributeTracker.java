/*
 * Tracks views for viewability, keeping one RetryTarget per view in a WeakHashMap so that entries
 * can drop once a view is otherwise unreachable. trackView creates and registers a target the
 * first time it sees a view and sets the target's scheduler interval on every call. Events
 * reaching onViewabilityChanged, such as those from the targets this registers with, are forwarded
 * to this notifier's listeners. Both methods are synchronized on the instance.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.Set;
import java.util.WeakHashMap;

public final class ViewAttributeTracker extends ListenerNotifier implements ViewabilityListener {
    public final Context context;
    public final WeakHashMap viewStates;
    public final AdSettings settings;
    
    @Override
    public final synchronized void onViewabilityChanged(final ViewabilityEvent event) {
        this.notifyListeners(new ModeBinder(event, 8));
    }

    public final synchronized void trackView(final View view) {
        Object viewStateContainer = this.viewStates.get(view);
        if (viewStateContainer == null) {
            viewStateContainer = new RetryTarget(this.context, view);
            ((RetryTarget)viewStateContainer).listeners.add(this);
            ((RetryTarget)viewStateContainer).update(3);
            this.viewStates.put(view, viewStateContainer);
        }
        final boolean m1 = this.settings.customIntervalEnabled;
        // A custom interval applies only when both the settings switch and the registry flag are
        // true; otherwise the default interval is set.
        if (!m1 || !((Boolean) FlagsRegistry.INSTANCE.flags.get(FlagKeys.CUSTOM_INTERVAL_ENABLED))) {
            ((RetryTarget)viewStateContainer).scheduler.setInterval(RetryTarget.DEFAULT_INTERVAL);
            return;
        }
        final long longValue = (Long) FlagsRegistry.INSTANCE.flags.get(FlagKeys.CUSTOM_INTERVAL_MS);
        ((RetryTarget)viewStateContainer).scheduler.setInterval(longValue);
    }

    public ViewAttributeTracker(final Context context, final Set set, final AdSettings settings) {
        super(set);
        this.viewStates = new WeakHashMap(1);
        this.context = context;
        this.settings = settings;
    }
}
