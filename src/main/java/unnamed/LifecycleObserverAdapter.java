/*
 * Adapts four observer shapes to LifecycleEventObserver. The constructor sets kind, which decides
 * how onStateChanged treats events and what target and delegate hold. Kind 0 forwards each event
 * to a per-event callback and then to an optional next observer. Kind 1 runs a StartAction once on
 * ON_START. Kind 2 drives an ActiveStateTracker. Kind 3 dispatches through an ObserverDispatcher
 * found by observer class.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    public final int kind;
    public final Object target;
    public final Object delegate;

    public LifecycleObserverAdapter(LifecycleStageObserver receiver, LifecycleEventObserver next) {
        this.kind = 0;
        this.target = receiver;
        this.delegate = next;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.delegate;
        switch (i) {
            case 0: {
                // Each concrete event maps to one callback. After the switch, the same event is
                // also passed to the delegate when it is not null.
                switch (event) {
                    case ON_CREATE:
                        ((LifecycleStageObserver) obj).onCreate(source);
                        break;
                    case ON_START:
                        ((LifecycleStageObserver) obj).onStart(source);
                        break;
                    case ON_RESUME:
                        ((LifecycleStageObserver) obj).onResume(source);
                        break;
                    case ON_PAUSE:
                        ((LifecycleStageObserver) obj).onPause(source);
                        break;
                    case ON_STOP:
                        ((LifecycleStageObserver) obj).onStop(source);
                        break;
                    case ON_DESTROY:
                        ((LifecycleStageObserver) obj).onDestroy(source);
                        break;
                    // ON_ANY is not accepted as an actual event. This case and any unmatched value
                    // return early, so the delegate is skipped.
                    case ON_ANY:
                        Preconditions3.fail("ON_ANY must not been send by anybody");
                        return;
                    default:
                        WhenErrors.noBranchMatched();
                        return;
                }
                LifecycleEventObserver lifecycleEventObserver = (LifecycleEventObserver) obj2;
                if (lifecycleEventObserver != null) {
                    lifecycleEventObserver.onStateChanged(source, event);
                    return;
                }
                return;
            }
            case 1:
                // Runs once. The adapter removes itself from the lifecycle before starting the
                // action, so a later ON_START cannot start it again. All other events are ignored.
                if (event == LifecycleEvent.ON_START) {
                    ((LifecycleHandle) obj).removeObserver(this);
                    ((StartAction) obj2).start();
                    return;
                }
                return;
            case 2: {
                ActiveStateTracker tracker = (ActiveStateTracker) obj;
                // ON_START and ON_STOP switch the tracker on and off. ON_DESTROY disposes it and
                // then unregisters the adapter, so no further events reach a disposed tracker.
                // Other events do nothing.
                switch (event) {
                    case ON_START:
                        tracker.setActive(true);
                        break;
                    case ON_STOP:
                        tracker.setActive(false);
                        break;
                    case ON_DESTROY:
                        tracker.dispose();
                        ((LifecycleHandle) obj2).removeObserver(this);
                        break;
                    default:
                        break;
                }
                return;
            }
            default: {
                ObserverDispatcher observerDispatcher = (ObserverDispatcher) obj2;
                HashMap hashMap = observerDispatcher.observersByType;
                // Observers registered for this specific event run first, then those registered
                // under ON_ANY. Both groups receive the actual event.
                ObserverDispatcher.dispatch((List) hashMap.get(event), source, event, obj);
                ObserverDispatcher.dispatch((List) hashMap.get(LifecycleEvent.ON_ANY), source, event, obj);
                return;
            }
        }
    }

    public LifecycleObserverAdapter(ActiveStateTracker receiver, ActiveCallback next, LifecycleHandle lifecycle) {
        this.kind = 2;
        this.target = receiver;
        this.delegate = lifecycle;
    }

    public LifecycleObserverAdapter(LifecycleHandle lifecycle, StartAction action) {
        this.kind = 1;
        this.target = lifecycle;
        this.delegate = action;
    }

    public LifecycleObserverAdapter(PlainLifecycleObserver observer) {
        this.kind = 3;
        this.target = observer;
        // Dispatchers are cached per observer class. On a miss, createDispatcher builds one for
        // that class.
        ObserverDispatcherCache cache = ObserverDispatcherCache.INSTANCE;
        Class<?> cls = observer.getClass();
        ObserverDispatcher observerDispatcher = (ObserverDispatcher) cache.dispatchers.get(cls);
        this.delegate = observerDispatcher == null ? cache.createDispatcher(cls, null) : observerDispatcher;
    }
}
