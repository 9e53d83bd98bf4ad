/*
 * Supplies a lifecycle, saved-state registry and view-model store tied to a fragment, creating the
 * lifecycle and saved-state objects lazily. getLifecycle, getSavedStateRegistry and
 * getViewModelStore each call initialize first, which builds both objects once and then runs
 * restorer. handleLifecycleEvent skips this, so one of those getters must have been called before
 * it. The view-model factory and creation extras come from the fragment, its application and its
 * arguments.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.Map;

public final class FragmentViewOwner implements nz2, jh6, tw7
{
    public final BaseFragment3 fragment;
    public final sw7 viewModelStore;
    public final PostedAction restorer;
    public ux3 lifecycleRegistry = null;
    public ComponentFactory savedStateController = null;
    public rw7 factory;

    public FragmentViewOwner(final BaseFragment3 fragment, final sw7 viewModelStore, final PostedAction restorer) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
        this.restorer = restorer;
    }

    /**
     * Dereferences lifecycleRegistry directly, so it throws NullPointerException if initialize has
     * not run yet.
     */
    public final void handleLifecycleEvent(final cx3 event) {
        this.lifecycleRegistry.f(event);
    }

    public final void initialize() {
        // The null check lets the body run only once, so restorer also runs only once.
        if (this.lifecycleRegistry == null) {
            this.lifecycleRegistry = new ux3(this, true);
            final ih6 savedStateImpl = new ih6(this, new TargetAction(this, 28));
            this.savedStateController = new ComponentFactory(savedStateImpl);
            // The saved-state object's a() is called before restorer runs, so restorer finds the
            // controller already assigned.
            savedStateImpl.a();
            this.restorer.run();
        }
    }

    @Override
    public final rw7 getDefaultViewModelProviderFactory() {
        final BaseFragment3 fragment = this.fragment;
        final rw7 d = fragment.getDefaultViewModelProviderFactory();
        // Only when the fragment still returns its default factory is a kh6 built from the
        // application, fragment and arguments, cached in factory and reused; any other factory
        // replaces the cache and is returned as is.
        if (d.equals(fragment.mDefaultFactory)) {
            if (this.factory == null) {
                Context applicationContext;
                Application application = null;
                // Unwraps ContextWrapper layers until an Application is found; if none is found,
                // application stays null.
                for (applicationContext = fragment.requireContext().getApplicationContext(); applicationContext instanceof ContextWrapper; applicationContext = ((ContextWrapper)applicationContext).getBaseContext()) {
                    if (applicationContext instanceof Application) {
                        application = (Application)applicationContext;
                        break;
                    }
                }
                this.factory = new kh6(application, fragment, fragment.mArguments);
            }
            return this.factory;
        }
        this.factory = d;
        return d;
    }

    @Override
    public final mt4 getDefaultViewModelCreationExtras() {
        final BaseFragment3 fragment = this.fragment;
        Context applicationContext;
        Application o = null;
        for (applicationContext = fragment.requireContext().getApplicationContext(); applicationContext instanceof ContextWrapper; applicationContext = ((ContextWrapper)applicationContext).getBaseContext()) {
            if (applicationContext instanceof Application) {
                o = (Application)applicationContext;
                break;
            }
        }
        final mt4 p = new mt4(0);
        final Map a = p.a;
        // The application entry is left out when none was found, and the arguments entry when the
        // fragment has none.
        if (o != null) {
            a.put(qw7.f, o);
        }
        a.put(zcd.a, fragment);
        a.put(zcd.b, this);
        final Bundle f = fragment.mArguments;
        if (f != null) {
            a.put(zcd.c, f);
        }
        return p;
    }

    @Override
    public final fx3 getLifecycle() {
        this.initialize();
        return this.lifecycleRegistry;
    }

    @Override
    public final nxd getSavedStateRegistry() {
        this.initialize();
        return (nxd)this.savedStateController.c;
    }

    @Override
    public final sw7 getViewModelStore() {
        this.initialize();
        return this.viewModelStore;
    }
}
