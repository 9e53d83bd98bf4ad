/*
 * Couples a ScrollController with two atomic flags and turns lifecycle calls into ScrollAction
 * tasks launched on the controller's scope, each with its own action code. attach must come first:
 * it marks the job active, registers it in a ListenerRegistry and launches code 3. pause and
 * resume launch work only while the job is active. stop clears the active flag atomically, so
 * after it, pause and resume do nothing until attach runs again.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class JobController
{
    public final ScrollController controller;
    public final AtomicBoolean active;
    public final AtomicBoolean attached;
    
    public JobController(final ScrollController controller) {
        this.controller = controller;
        this.active = new AtomicBoolean(false);
        this.attached = new AtomicBoolean(false);
    }
    
    public final void attach(final ListenerRegistry registry) {
        this.attached.set(true);
        this.active.set(true);
        // The registry's list is created lazily under its lock, so concurrent attaches share one
        // list and none of their additions is lost.
        synchronized (registry.lock) {
            if (registry.listeners == null) {
                registry.listeners = new ListenerList();
            }
            ((ListenerList)registry.listeners).add(this);
        }
        final ScrollController controller = this.controller;
        // Acts as a null check on the controller, throwing NullPointerException before any action
        // is built.
        controller.getClass();
        final ScrollAction action = new ScrollAction(controller, null, 3);
        LifecycleExtKt.launch((TaskScope)controller.scope, null, null, action, 3);
    }
    
    public final void pause() {
        if (this.active.get()) {
            final ScrollController controller = this.controller;
            controller.getClass();
            final ScrollAction action = new ScrollAction(controller, null, 5);
            LifecycleExtKt.launch((TaskScope)controller.scope, null, null, action, 3);
        }
    }
    
    public final void resume() {
        if (this.active.get()) {
            final ScrollController controller = this.controller;
            controller.getClass();
            final ScrollAction action = new ScrollAction(controller, null, 0);
            LifecycleExtKt.launch((TaskScope)controller.scope, null, null, action, 3);
        }
    }
    
    public final void stop() {
        // getAndSet makes stop act once: of several concurrent or repeated calls, only the one
        // that sees true launches action 4.
        if (!this.active.getAndSet(false)) {
            return;
        }
        final ScrollController controller = this.controller;
        controller.getClass();
        final ScrollAction action = new ScrollAction(controller, null, 4);
        LifecycleExtKt.launch((TaskScope)controller.scope, null, null, action, 3);
    }
}
