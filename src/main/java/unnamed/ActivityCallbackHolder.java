/*
 * Creates a map view for an activity once both the activity and a host are known, hands the host a
 * wrapper around it, and then replays queued ready-callbacks through that wrapper. The final kind
 * field, fixed by whichever constructor ran, selects one of four near-identical branches that
 * differ in target type, map factory call, wrapper class and the mode number given to the
 * runnable. Callers set activity and fill pendingRequests, then call initHost, which stores the
 * host and drains the queue through flushPending.
 */
package unnamed;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class ActivityCallbackHolder extends DelegatingFragment2 {
   public HostCallbacks host;
   public Activity activity;
   /**
    * Set only by the constructors: 0 for ActivityTarget, 1 for DelegatingFragment, 2 for
    * FragmentTarget, 3 for MapTarget, so the default branches handle kind 3.
    */
   public final int kind;
   /**
    * Entries must match the kind, an OnMapReadyListener for kinds 0 and 2 and a MapReadyCallback
    * for kinds 1 and 3, or the cast in flushPending fails.
    */
   public final ArrayList pendingRequests = new ArrayList<>();
   /**
    * Kept as the object the constructor received; flushPending casts it back to the type its kind
    * implies.
    */
   public final Object callbackTarget;

   /**
    * Every kind does the same thing: keep the host, then try to flush, so a host arriving after
    * the activity is set starts creation right away.
    */
   @Override
   public final void initHost(HostCallbacks host) {
      switch(kind) {
      case 0:
         this.host = host;
         this.flushPending();
         return;
      case 1:
         this.host = host;
         this.flushPending();
         return;
      case 2:
         this.host = host;
         this.flushPending();
         return;
      default:
         this.host = host;
         this.flushPending();
      }
   }

   /**
    * Does nothing unless activity and host are set and the inherited delegate is still null. A
    * ServiceException is swallowed and leaves the queue untouched, so a later call can retry,
    * while a RemoteException during creation goes to RemoteErrors.rethrow.
    */
   public final void flushPending() {
      switch(kind) {
      case 0: {
         Activity current = this.activity;
         if (current != null && host != null && this.delegate == null) {
            try {
               if (false) {
                  throw (RemoteException) null;
               }

               MapsInitializer.initialize(current);
               MapDelegate mapDelegate = MapsHelper.get(this.activity, null);
               MapViewHandle mapView = mapDelegate.createMapView(new ObjectWrapper(this.activity));
               // Kinds 0 and 2 stop here when createMapView returns null, keeping every queued
               // listener for a later attempt.
               if (mapView != null) {
                  host.dispatch(new ActivityMapWrapper((ActivityTarget) callbackTarget, mapView));
                  // The size is read once; each queued entry is sent through the binder of the
                  // inherited delegate, re-read and cast on every pass, as transaction code 12.
                  int size = pendingRequests.size();
                  int index = 0;
                  while (index < size) {
                     OnMapReadyListener listener = (OnMapReadyListener) pendingRequests.get(index);
                     index++;
                     ActivityMapWrapper wrapper = (ActivityMapWrapper) this.delegate;
                     try {
                        if (false) {
                           throw (RemoteException) null;
                        }

                        BinderProxyBase binder = wrapper.binder;
                        MapReadyRunnable runnable = new MapReadyRunnable(wrapper, listener, 0);
                        Parcel parcel = binder.obtainData();
                        ParcelWriter.write(parcel, runnable);
                        binder.transact(parcel, 12);
                     } catch (RemoteException e) {
                        // A remote failure on one entry ends the loop with PositionException, so
                        // the queue is not cleared.
                        throw new PositionException(8, e);
                     }
                  }

                  // Reached only after every entry was sent.
                  pendingRequests.clear();
               }
            } catch (RemoteException e) {
               RemoteErrors.rethrow(e);
            } catch (ServiceException e) {
            }
         }

         return;
      }
      case 1: {
         Activity current = this.activity;
         if (current != null && host != null && this.delegate == null) {
            try {
               if (false) {
                  throw (RemoteException) null;
               }

               MapsInitializer.initialize(current);
               MapDelegate mapDelegate = MapsHelper.get(this.activity, null);
               MapViewDelegate mapView = mapDelegate.createMapViewDelegate(new ObjectWrapper(this.activity));
               // Kinds 1 and 3 dispatch without checking the returned delegate for null.
               host.dispatch(new FragmentMapWrapper((DelegatingFragment) callbackTarget, mapView));
               int size = pendingRequests.size();
               int index = 0;
               while (index < size) {
                  MapReadyCallback callback = (MapReadyCallback) pendingRequests.get(index);
                  index++;
                  FragmentMapWrapper wrapper = (FragmentMapWrapper) this.delegate;
                  try {
                     if (false) {
                        throw (RemoteException) null;
                     }

                     BinderProxyBase binder = wrapper.binder;
                     // Kinds 1 and 3 use MapCallbackRunnable with mode 0 here and 2 in the default
                     // branch, mirroring kinds 0 and 2 with MapReadyRunnable.
                     MapCallbackRunnable runnable = new MapCallbackRunnable(wrapper, callback, 0);
                     Parcel parcel = binder.obtainData();
                     ParcelWriter.write(parcel, runnable);
                     binder.transact(parcel, 12);
                  } catch (RemoteException e) {
                     throw new PositionException(8, e);
                  }
               }

               pendingRequests.clear();
            } catch (RemoteException e) {
               RemoteErrors.rethrow(e);
            } catch (ServiceException e) {
            }
         }

         return;
      }
      case 2: {
         Activity current = this.activity;
         if (current != null && host != null && this.delegate == null) {
            try {
               if (false) {
                  throw (RemoteException) null;
               }

               MapsInitializer.initialize(current);
               MapDelegate mapDelegate = MapsHelper.get(this.activity, null);
               MapViewHandle mapView = mapDelegate.createMapView(new ObjectWrapper(this.activity));
               if (mapView != null) {
                  host.dispatch(new ActivityFragmentMapWrapper((FragmentTarget) callbackTarget, mapView));
                  int size = pendingRequests.size();
                  int index = 0;
                  while (index < size) {
                     OnMapReadyListener listener = (OnMapReadyListener) pendingRequests.get(index);
                     index++;
                     ActivityFragmentMapWrapper wrapper = (ActivityFragmentMapWrapper) this.delegate;
                     try {
                        if (false) {
                           throw (RemoteException) null;
                        }

                        BinderProxyBase binder = wrapper.binder;
                        // Kind 2 differs from kind 0 only in its wrapper class and this mode 2.
                        MapReadyRunnable runnable = new MapReadyRunnable(wrapper, listener, 2);
                        Parcel parcel = binder.obtainData();
                        ParcelWriter.write(parcel, runnable);
                        binder.transact(parcel, 12);
                     } catch (RemoteException e) {
                        throw new PositionException(8, e);
                     }
                  }

                  pendingRequests.clear();
               }
            } catch (RemoteException e) {
               RemoteErrors.rethrow(e);
            } catch (ServiceException e) {
            }
         }

         return;
      }
      // Only kind 3 reaches this branch, since no constructor sets any other value.
      default: {
         Activity current = this.activity;
         if (current != null && host != null && this.delegate == null) {
            try {
               if (false) {
                  throw (RemoteException) null;
               }

               MapsInitializer.initialize(current);
               MapDelegate mapDelegate = MapsHelper.get(this.activity, null);
               MapViewDelegate mapView = mapDelegate.createMapViewDelegate(new ObjectWrapper(this.activity));
               host.dispatch(new RemoteMapLifecycleDelegate((MapTarget) callbackTarget, mapView));
               int size = pendingRequests.size();
               int index = 0;
               while (index < size) {
                  MapReadyCallback callback = (MapReadyCallback) pendingRequests.get(index);
                  index++;
                  RemoteMapLifecycleDelegate wrapper = (RemoteMapLifecycleDelegate) this.delegate;
                  try {
                     if (false) {
                        throw (RemoteException) null;
                     }

                     BinderProxyBase binder = wrapper.binder;
                     MapCallbackRunnable runnable = new MapCallbackRunnable(wrapper, callback, 2);
                     Parcel parcel = binder.obtainData();
                     ParcelWriter.write(parcel, runnable);
                     binder.transact(parcel, 12);
                  } catch (RemoteException e) {
                     throw new PositionException(8, e);
                  }
               }

               pendingRequests.clear();
            } catch (RemoteException e) {
               RemoteErrors.rethrow(e);
            } catch (ServiceException e) {
            }
         }

         return;
      }
      }
   }

   public ActivityCallbackHolder(ActivityTarget callbackTarget) {
      super();
      kind = 0;
      this.callbackTarget = callbackTarget;
   }

   public ActivityCallbackHolder(DelegatingFragment callbackTarget) {
      super();
      kind = 1;
      this.callbackTarget = callbackTarget;
   }

   public ActivityCallbackHolder(FragmentTarget callbackTarget) {
      super();
      kind = 2;
      this.callbackTarget = callbackTarget;
   }

   public ActivityCallbackHolder(MapTarget callbackTarget) {
      super();
      kind = 3;
      this.callbackTarget = callbackTarget;
   }
}
