/*
 * Fans one parent lifecycle out to child lifecycles registered under integer keys, with subclasses
 * supplying the state and child-binding hooks. addChild stores each child with its own callback
 * and event forwarder in registrations. It hooks the forwarder into the child's event and session
 * listener lists, then prepares the child with the parent's config and clock. The enable, disable,
 * error-check and release overrides walk every stored child, and release also detaches the
 * forwarders and empties the map.
 */
package unnamed;

import android.os.Handler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class LifecycleMultiplexer extends LifecycleBase {
    /**
     * Must be set before addChild, which throws NullPointerException on a null handler and passes
     * it to the child's event listener holder.
     */
    public Handler handler;
    /**
     * Keys are child ids, and values are ComponentTriple entries of child, callback and forwarder.
     * Iteration order is unspecified.
     */
    public final HashMap registrations = new HashMap();

    public abstract PeriodIdentifier transformState(Object obj, PeriodIdentifier periodIdentifier);

    public abstract void bindChild(Object obj, LifecycleBase source, MediaTimeline timeline);

    public final void addChild(Integer obj, LifecycleBase p) {
        HashMap obj2 = this.registrations;
        // A key already present is rejected before anything is created, so an id can be added
        // again only after onReleased clears the map.
        Checks.checkArgument(!obj2.containsKey(obj));
        MediaEventCallback callback = new MediaEventCallback(this, obj);
        MediaEventForwarder listener = new MediaEventForwarder(this, obj);
        obj2.put(obj, new ComponentTriple(p, callback, listener));
        Handler handler = this.handler;
        // These getClass calls act as null checks and throw NullPointerException before the
        // listener lists are touched.
        handler.getClass();
        p.getClass();
        p.eventDispatcher.getClass();
        // Event delivery pairs the forwarder with the parent's handler.
        HandlerStateHolder handlerStateHolder = new HandlerStateHolder();
        handlerStateHolder.handler = handler;
        handlerStateHolder.stateController = listener;
        ((CopyOnWriteArrayList) p.eventDispatcher.listeners).add(handlerStateHolder);
        this.handler.getClass();
        p.sessionDispatcher.getClass();
        // The session listener entry carries only the forwarder, with no handler.
        ListenerEntry listenerEntry = new ListenerEntry();
        listenerEntry.result = listener;
        ((CopyOnWriteArrayList) p.sessionDispatcher.listeners).add(listenerEntry);
        ConfigHolder configHolder = this.config;
        configHolder.getClass();
        ClockHolder clockHolder = this.clock;
        clockHolder.getClass();
        p.prepare(callback, configHolder, clockHolder);
        // With nothing pending, the child is disabled right after prepare until onEnabled enables
        // it.
        if (this.pending.isEmpty()) {
            p.disable(callback);
        }
    }

    @Override
    public final void onDisabled() {
        Iterator it = this.registrations.values().iterator();
        while (it.hasNext()) {
            ComponentTriple componentTriple = (ComponentTriple) it.next();
            componentTriple.first.disable(componentTriple.second);
        }
    }

    @Override
    public final void onEnabled() {
        Iterator it = this.registrations.values().iterator();
        while (it.hasNext()) {
            ComponentTriple componentTriple = (ComponentTriple) it.next();
            componentTriple.first.enable(componentTriple.second);
        }
    }

    @Override
    public void checkForErrors() {
        // Delegates to each child, and the first child that throws ends the loop.
        Iterator it = this.registrations.values().iterator();
        while (it.hasNext()) {
            ((ComponentTriple) it.next()).first.checkForErrors();
        }
    }

    @Override
    public void onReleased() {
        Iterator it = this.registrations.values().iterator();
        while (it.hasNext()) {
            ComponentTriple componentTriple = (ComponentTriple) it.next();
            LifecycleBase source = componentTriple.first;
            MediaEventForwarder mediaEventForwarder = componentTriple.third;
            LifecycleBase module = source;
            // The child is released with its own callback first, then the same forwarder is
            // removed from both listener lists it was added to.
            module.release(componentTriple.second);
            module.removeEventListener(mediaEventForwarder);
            module.removeSessionListener(mediaEventForwarder);
        }
        this.registrations.clear();
    }

    /**
     * Default is the identity mapping, for example 3 stays 3 whatever o is.
     */
    public int transformInt(int type, Object o) {
        return type;
    }

    public long transformLong(Object o, long value) {
        return value;
    }
}
