/*
 * Each of the five delegate fields is reached only through its own interface's callbacks. The
 * lifecycle delegate serves every ad and lifecycle event. setDelegates replaces all five delegates
 * under the object monitor.
 */
package unnamed;

import android.os.Bundle;

/**
 * Forwards each callback to the delegate set for it, if one is set.
 */
public class DelegatingCallbacks implements OnCompletionListener, BundleListener, LifecycleCallbacks, StringListener, Refreshable3 {
    /**
     * Receives onRewarded, onStart, onPause, onResume, onStop, onLeftApplication and all the onAd*
     * callbacks.
     */
    public LifecycleCallbacks lifecycleDelegate;
    public Refreshable3 fourthDelegate;
    /**
     * Receives onFinished only.
     */
    public OnCompletionListener firstDelegate;
    /**
     * Receives onAppEvent only.
     */
    public StringListener thirdDelegate;
    /**
     * Receives onEvent only.
     */
    public BundleListener secondDelegate;

    @Override
    public final synchronized void onFinished() {
        OnCompletionListener delegate;
        if (this.firstDelegate != null) {
            delegate = this.firstDelegate;
            delegate.onFinished();
        }
    }

    @Override
    public final void onRewarded() {
        // These unsynchronized callbacks read the field once into a local, so a concurrent
        // setDelegates cannot null it between the check and the call.
        LifecycleCallbacks delegate = this.lifecycleDelegate;
        if (delegate != null) {
            delegate.onRewarded();
        }
    }

    /**
     * Sets all five delegates in one locked step. A null argument silences that group of
     * callbacks, because every forwarder checks for null before calling.
     */
    public final synchronized void setDelegates(OnCompletionListener completionListener, BundleListener bundleListener, LifecycleCallbacks lifecycleCallbacks, StringListener stringListener, Refreshable3 refreshable) {
        this.firstDelegate = completionListener;
        this.secondDelegate = bundleListener;
        this.lifecycleDelegate = lifecycleCallbacks;
        this.thirdDelegate = stringListener;
        this.fourthDelegate = refreshable;
    }

    @Override
    public final synchronized void onStart() {
        LifecycleCallbacks delegate;
        if (this.lifecycleDelegate != null) {
            delegate = this.lifecycleDelegate;
            delegate.onStart();
        }
    }

    @Override
    public final synchronized void onPause() {
        LifecycleCallbacks delegate;
        if (this.lifecycleDelegate != null) {
            delegate = this.lifecycleDelegate;
            delegate.onPause();
        }
    }

    @Override
    public final synchronized void onEvent(Bundle bundle, String name) {
        BundleListener delegate;
        if (this.secondDelegate != null) {
            delegate = this.secondDelegate;
            delegate.onEvent(bundle, name);
        }
    }

    @Override
    public final synchronized void onRefresh() {
        Refreshable3 delegate;
        if (this.fourthDelegate != null) {
            delegate = this.fourthDelegate;
            delegate.onRefresh();
        }
    }

    @Override
    public final synchronized void onAppEvent(String name, String value) {
        StringListener delegate;
        if (this.thirdDelegate != null) {
            delegate = this.thirdDelegate;
            delegate.onAppEvent(name, value);
        }
    }

    @Override
    public final void onLeftApplication() {
        LifecycleCallbacks delegate = this.lifecycleDelegate;
        if (delegate != null) {
            delegate.onLeftApplication();
        }
    }

    @Override
    public final synchronized void onResume() {
        LifecycleCallbacks delegate;
        if (this.lifecycleDelegate != null) {
            delegate = this.lifecycleDelegate;
            delegate.onResume();
        }
    }

    @Override
    public final synchronized void onStop() {
        LifecycleCallbacks delegate;
        if (this.lifecycleDelegate != null) {
            delegate = this.lifecycleDelegate;
            delegate.onStop();
        }
    }

    @Override
    public final void onAdClicked() {
        LifecycleCallbacks delegate = this.lifecycleDelegate;
        if (delegate != null) {
            delegate.onAdClicked();
        }
    }

    @Override
    public final void onAdClosed() {
        LifecycleCallbacks delegate = this.lifecycleDelegate;
        if (delegate != null) {
            delegate.onAdClosed();
        }
    }

    @Override
    public final synchronized void onAdFailedToLoad(int i) {
        LifecycleCallbacks delegate;
        if (this.lifecycleDelegate != null) {
            delegate = this.lifecycleDelegate;
            delegate.onAdFailedToLoad(i);
        }
    }

    @Override
    public final synchronized void onAdOpened() {
        LifecycleCallbacks delegate;
        if (this.lifecycleDelegate != null) {
            delegate = this.lifecycleDelegate;
            delegate.onAdOpened();
        }
    }

    @Override
    public final void onAdImpression() {
        LifecycleCallbacks delegate = this.lifecycleDelegate;
        if (delegate != null) {
            delegate.onAdImpression();
        }
    }
}
