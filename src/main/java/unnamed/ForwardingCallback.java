/*
 * Ad listener with two modes, fixed by which constructor built it. In kind 0 it holds an ad event
 * proxy with a name and request params: onAdEvent dispatches a wrapped event to the proxy,
 * onAdLoaded calls loadAd with the stored params and name, and the other callbacks do nothing. In
 * kind 1 it holds a player holder: onAdEvent and onAdLoaded first give the holder's listener the
 * player fetched from the holder's proxy. Those two callbacks, and click, open, close and
 * impression, are then forwarded to an optional inner listener that is read under the token lock.
 */
package unnamed;

import android.os.RemoteException;

import j$.util.Objects;

public final class ForwardingCallback extends AdListenerBase {

    /**
     * In kind 0 this is the ad name string; in kind 1 it is a private object used only as a
     * monitor.
     */
    public final Object token;

    /**
     * An AdEventProxy in kind 0 and a PlayerHolder in kind 1. The callbacks cast it according to
     * kind.
     */
    public final Object target;

    /**
     * Holds AdRequestParams in kind 0. In kind 1 it is an AdListenerBase that this class never
     * assigns, so it stays null until set from outside, and events are dropped while it is null.
     */
    public Object listener;

    public final int kind;

    public ForwardingCallback(AdEventProxy adEventProxy, String name, AdRequestParams adRequestParams) {
        this.kind = 0;
        this.token = name;
        this.listener = adRequestParams;
        // Only the proxy is required to be non-null; the name and params are stored as given.
        Objects.requireNonNull(adEventProxy);
        this.target = adEventProxy;
    }

    @Override
    public void onAdClosed() {
        switch (this.kind) {
            case 1:
                // The listener is read under the token lock, so it is seen consistently with any
                // code that swaps it under the same lock.
                synchronized (this.token) {
                    AdListenerBase adListenerBase = (AdListenerBase) this.listener;
                    if (adListenerBase != null) {
                        adListenerBase.onAdClosed();
                    }
                }
                break;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.kind) {
            case 1:
                synchronized (this.token) {
                    AdListenerBase adListenerBase = (AdListenerBase) this.listener;
                    if (adListenerBase != null) {
                        adListenerBase.onAdImpression();
                    }
                }
                break;
        }
    }

    public ForwardingCallback(PlayerHolder playerHolder) {
        this.kind = 1;
        this.target = playerHolder;
        // A fresh private object, so no outside code can hold this monitor.
        this.token = new Object();
    }

    @Override
    public void onAdOpened() {
        switch (this.kind) {
            case 1:
                synchronized (this.token) {
                    AdListenerBase adListenerBase = (AdListenerBase) this.listener;
                    if (adListenerBase != null) {
                        adListenerBase.onAdOpened();
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdEvent(AdEvent adEvent) {
        switch (this.kind) {
            case 0:
                ((AdEventProxy) this.target).dispatchEvent(AdEventProxy.wrapEvent(adEvent));
                return;
            default:
                PlayerHolder playerHolder = (PlayerHolder) this.target;
                IAdEventListener iAdEventListener = playerHolder.listener;
                PlayerProxy proxy = playerHolder.proxy;
                // If the holder has no proxy, or the remote call throws RemoteException (which is
                // logged), the holder's listener receives a null player.
                InstreamPlayer instreamPlayer = null;
                if (proxy != null) {
                    try {
                        instreamPlayer = proxy.getPlayer();
                    } catch (RemoteException e) {
                        Logger2.warn("#007 Could not call remote method.", e);
                    }
                }
                // The holder's listener is notified before the inner listener, and outside the
                // token lock.
                iAdEventListener.onPlayerReady(instreamPlayer);
                synchronized (this.token) {
                    AdListenerBase adListenerBase = (AdListenerBase) this.listener;
                    if (adListenerBase != null) {
                        adListenerBase.onAdEvent(adEvent);
                    }
                }
                return;
        }
    }

    @Override
    public void onAdClicked() {
        switch (this.kind) {
            case 1:
                synchronized (this.token) {
                    AdListenerBase adListenerBase = (AdListenerBase) this.listener;
                    if (adListenerBase != null) {
                        adListenerBase.onAdClicked();
                    }
                }
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AdEventProxy adEventProxy = (AdEventProxy) obj;
                // In kind 0, token carries the ad name and listener carries the request params;
                // the two are passed to loadAd in the opposite order from how they are stored.
                String str = (String) this.token;
                adEventProxy.loadAd((AdRequestParams) this.listener, str);
                return;
            default:
                PlayerHolder playerHolder = (PlayerHolder) obj;
                IAdEventListener iAdEventListener = playerHolder.listener;
                PlayerProxy proxy = playerHolder.proxy;
                InstreamPlayer instreamPlayer = null;
                if (proxy != null) {
                    try {
                        instreamPlayer = proxy.getPlayer();
                    } catch (RemoteException e) {
                        Logger2.warn("#007 Could not call remote method.", e);
                    }
                }
                // Same order as onAdEvent: the player is handed to the holder's listener first,
                // then onAdLoaded is forwarded to the inner listener under the lock.
                iAdEventListener.onPlayerReady(instreamPlayer);
                synchronized (this.token) {
                    AdListenerBase adListenerBase = (AdListenerBase) this.listener;
                    if (adListenerBase != null) {
                        adListenerBase.onAdLoaded();
                    }
                }
                return;
        }
    }
}
