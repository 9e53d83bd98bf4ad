/*
 * Fans ad callbacks out to whichever of seven listener slots are filled, unless a delegate has
 * been set; then the whole call goes to that delegate and nothing runs locally. Each slot is an
 * AtomicReference read when the event is dispatched, cast to the interface that event needs, and
 * skipped when empty. Each listener call is wrapped, so a RemoteException is logged as a warning
 * and a NullPointerException at info level, and the remaining listeners are still called. Any
 * other exception escapes and cuts the fan-out short. Calls on the remote slot are raw
 * transactions whose code picks the event.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackDelegate implements AdEventListener, AdLoadListener, Callback, AdStateListener, EventListener4, AdMetadataListener, DelegateHolder, AdCallbackListener {

    /**
     * Read only by onDismissed, which hands the slot itself, not its value, to
     * ListenerNotifier.invokeIfSet with EventTypeA.NOTIFY_EVENT.
     */
    public final AtomicReference eventListener = new AtomicReference();

    /**
     * Cast to AppEventListenerA; receives the error object and its code in onChanged and the
     * expiry in onAdExpired.
     */
    public final AtomicReference interstitialListener = new AtomicReference();

    /**
     * Cast to RemoteCallback2 by onPause, onEvent, onAppEvent and onAdClicked; onAdOpened instead
     * passes the slot itself to ListenerNotifier.
     */
    public final AtomicReference adListener = new AtomicReference();

    /**
     * Holds a RemoteAdListener driven by transaction codes: 1 expired, 2 clicked, 3 video start, 4
     * paused, 5 app event, 6 left application, 7 changed (with the error code as an int), 8 video
     * end. Each parcel comes from the listener's own obtainParcel.
     */
    public final AtomicReference remoteCallback = new AtomicReference();

    /**
     * Cast to RewardedListener; used only by onAppEvent, as transaction 2.
     */
    public final AtomicReference rewardedListener = new AtomicReference();

    /**
     * Cast to SecondaryListener; used only by onAppEvent, also as transaction 2, but it gets the
     * original event rather than a rebuilt message.
     */
    public final AtomicReference secondaryListener = new AtomicReference();

    /**
     * Cast to FullScreenListener; used only by dispatchRequest.
     */
    public final AtomicReference fullScreenListener = new AtomicReference();

    /**
     * Used only by onPause, to reach the container whose state is marked paused.
     */
    public final AdHost owner;

    // When set, every callback is forwarded here instead of to the listeners above.
    public CallbackDelegate delegate = null;

    public CallbackDelegate(AdHost owner) {

        this.owner = owner;
    }

    @Override
    public final void onPause() {

        // Copied into a local so the null check and the forwarding call see the same reference
        // even if setDelegate runs meanwhile; the field is not volatile, so a change made on
        // another thread may not be seen at once.
        CallbackDelegate delegate = this.delegate;

        if (delegate != null) {
            delegate.onPause();
            return;
        }

        // The container may be null, in which case only the listeners hear about the pause.
        AdContainer container = this.owner.container;

        if (container != null) {
            AdState state = (AdState) container.state;
            // The status write and onStatusChanged run under the state object's monitor, so other
            // code locking the same object sees them as one step.
            synchronized (state) {
                state.status = 1;
                state.onStatusChanged();
            }
        }

        Object listener = this.adListener.get();

        if (listener != null) {
            try {
                ((RemoteCallback2) listener).onPaused();
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        RemoteAdListener remote = (RemoteAdListener) this.remoteCallback.get();

        if (remote != null) {
            try {
                // Transaction 4 carries an empty parcel; only the code tells the listener that the
                // ad paused.
                remote.transact(remote.obtainParcel(), 4);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void dispatchRequest(VersionedRecord request) {

        Object listener;

        CallbackDelegate delegate = this.delegate;

        if (delegate != null) {
            delegate.dispatchRequest(request);
            return;
        }

        // Only the full-screen slot hears about requests, and the request object is passed through
        // unchanged.
        listener = this.fullScreenListener.get();

        if (listener != null) {
            try {
                ((FullScreenListener) listener).handleRequest(request);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onEvent(AdErrorParcel error) {

        RemoteCallback2 callback;

        CallbackDelegate delegate = this.delegate;

        if (delegate != null) {
            delegate.onEvent(error);
            return;
        }

        // The slot is read separately for each call, so if it is swapped in between, the error
        // object and its code can reach different listeners.
        Object targetEventListener = this.adListener.get();

        if (targetEventListener != null) {
            try {
                RemoteCallback2 target = (RemoteCallback2) targetEventListener;
                target.onError(error);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        callback = (RemoteCallback2) this.adListener.get();

        if (callback != null) {
            try {
                callback.onErrorCode(error.code);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onDismissed() {

        CallbackDelegate delegate = this.delegate;
        if (delegate != null) {
            delegate.onDismissed();
            return;
        }

        ListenerNotifier.invokeIfSet(this.eventListener, EventTypeA.NOTIFY_EVENT);
    }

    @Override
    public final void setDelegate(DelegateHolder delegate) {

        // The cast means only a CallbackDelegate can become the delegate: any other DelegateHolder
        // throws ClassCastException here, while null turns forwarding off.
        this.delegate = (CallbackDelegate) delegate;
    }

    @Override
    public final void onChanged(AdErrorParcel error) {

        Object listener;

        CallbackDelegate delegate = this.delegate;

        if (delegate != null) {
            delegate.onChanged(error);
            return;
        }

        // Captured before the fan-out so the listener and the remote transaction report the same
        // code.
        int code = error.code;

        listener = this.interstitialListener.get();

        if (listener != null) {
            try {
                ((AppEventListenerA) listener).onError(error);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        // Reread before the second call, as in onEvent.
        listener = this.interstitialListener.get();

        if (listener != null) {
            try {
                ((AppEventListenerA) listener).onErrorCode(code);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        RemoteAdListener remote = (RemoteAdListener) this.remoteCallback.get();

        if (remote != null) {
            try {
                Parcel parcel = remote.obtainParcel();
                // The int code is the only payload of transaction 7.
                parcel.writeInt(code);
                remote.transact(parcel, 7);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAppEvent(AdMessage event, String name, String data) {

        // The event's fields are read before the delegate check, so a null event throws
        // NullPointerException here even when the call would have been forwarded.
        int code = event.code;
        String text = event.text;
        RemoteCallback2 callback;
        RewardedListener rewarded;
        RemoteAdListener remote;
        SecondaryListener secondary;

        CallbackDelegate delegate = this.delegate;

        if (delegate != null) {
            delegate.onAppEvent(event, name, data);
            return;
        }

        callback = (RemoteCallback2) this.adListener.get();

        if (callback != null) {
            try {
                // The ad listener and the rewarded listener each get a fresh AdMessageParcel built
                // from the event's text and code.
                callback.onAppMessage(new AdMessageParcel(text, code));
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        rewarded = (RewardedListener) this.rewardedListener.get();

        if (rewarded != null) {
            try {
                // Parcel order is the typed message, then name, then data; the receiver must read
                // them back in that order.
                AdMessageParcel message = new AdMessageParcel(text, code);
                Parcel parcel = rewarded.obtainParcel();
                ParcelWriter.writeTyped(parcel, message);
                parcel.writeString(name);
                parcel.writeString(data);
                rewarded.transact(parcel, 2);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        remote = (RemoteAdListener) this.remoteCallback.get();

        if (remote != null) {
            try {
                Parcel parcel = remote.obtainParcel();
                // The remote listener gets the original event alone, without name or data.
                ParcelWriter.writeTyped(parcel, event);
                remote.transact(parcel, 5);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        secondary = (SecondaryListener) this.secondaryListener.get();

        if (secondary != null) {
            try {
                Parcel parcel = secondary.obtainParcel();
                ParcelWriter.writeTyped(parcel, event);
                parcel.writeString(name);
                parcel.writeString(data);
                secondary.transact(parcel, 2);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdOpened() {

        CallbackDelegate delegate = this.delegate;

        if (delegate != null) {
            delegate.onAdOpened();
            return;
        }

        // Opening is reported only through ListenerNotifier on the adListener slot, with
        // ValueDispatcher.KIND_TWENTY_EIGHT; the remote slot gets no transaction for it.
        ListenerNotifier.invokeIfSet(this.adListener, ValueDispatcher.KIND_TWENTY_EIGHT);
    }

    @Override
    public final void onAdClicked() {

        Object callback;
        RemoteAdListener remote;

        CallbackDelegate delegate = this.delegate;

        if (delegate != null) {
            delegate.onAdClicked();
            return;
        }

        // Order here is onClicked on the ad listener, then remote transaction 2, then
        // onClickCompleted, with the slot reread before the last call.
        callback = this.adListener.get();

        if (callback != null) {
            try {
                ((RemoteCallback2) callback).onClicked();
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        remote = (RemoteAdListener) this.remoteCallback.get();

        if (remote != null) {
            try {
                remote.transact(remote.obtainParcel(), 2);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        callback = this.adListener.get();

        if (callback != null) {
            try {
                ((RemoteCallback2) callback).onClickCompleted();
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdLeftApplication() {

        RemoteAdListener remote = null;

        CallbackDelegate delegate = this.delegate;

        if (delegate != null) {
            delegate.onAdLeftApplication();
            return;
        }

        // Leaving the application reaches only the remote slot; no other listener is told.
        remote = (RemoteAdListener) this.remoteCallback.get();

        if (remote != null) {
            try {
                remote.transact(remote.obtainParcel(), 6);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdSkipped() {
    }

    @Override
    public final void onVideoStart() {

        RemoteAdListener remote = null;

        CallbackDelegate delegate = this.delegate;

        if (delegate != null) {
            delegate.onVideoStart();
            return;
        }

        remote = (RemoteAdListener) this.remoteCallback.get();

        if (remote != null) {
            try {
                remote.transact(remote.obtainParcel(), 3);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onVideoEnd() {

        RemoteAdListener remote = null;

        CallbackDelegate delegate = this.delegate;

        if (delegate != null) {
            delegate.onVideoEnd();
            return;
        }

        remote = (RemoteAdListener) this.remoteCallback.get();

        if (remote != null) {
            try {
                remote.transact(remote.obtainParcel(), 8);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }

    @Override
    public final void onAdExpired() {

        Object callback;
        RemoteAdListener remote;

        CallbackDelegate delegate = this.delegate;

        if (delegate != null) {
            delegate.onAdExpired();
            return;
        }

        // Expiry goes to the interstitial slot and to remote transaction 1; adListener is not
        // told.
        callback = this.interstitialListener.get();

        if (callback != null) {
            try {
                ((AppEventListenerA) callback).onExpired();
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }

        remote = (RemoteAdListener) this.remoteCallback.get();

        if (remote != null) {
            try {
                remote.transact(remote.obtainParcel(), 1);
            } catch (RemoteException e) {
                Logger2.warn("#007 Could not call remote method.", e);
            } catch (NullPointerException e) {
                Logger2.info("NullPointerException occurs when invoking a method from a delegating listener.", e);
            }
        }
    }
}
