/*
 * Keeps a client and two handler slots whose real types depend on which constructor ran, and each
 * method casts them back to the types it needs. One path connects a service client, sends a single
 * request from onConnected under a lock, and disconnects. The other path posts release work to a
 * worker executor and, unless both flags are true, also schedules a task one second later on the
 * main looper.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectionHelper implements ClientConnectionCallbacks, ClientConnectionFailedListener {
   public final Object client;
   public final Object workerHandler;
   public final Object mainHandler;
   public boolean pending;
   public boolean enabled;

   public ConnectionHelper(Context context, Looper looper, HandlerFactory factory) {
      this.client = new VideoFolderCache(context.getApplicationContext(), 23);
      this.workerHandler = factory.newHandlerExecutor(looper, null);
      this.mainHandler = factory.newHandlerExecutor(Looper.getMainLooper(), null);
   }

   public ConnectionHelper(Context context, Looper looper, DialogHelper helper) {
      this.client = new ParserRule(context.getApplicationContext(), 17);
      this.workerHandler = helper.createHandler(looper, null);
      this.mainHandler = helper.createHandler(Looper.getMainLooper(), null);
   }

   public ConnectionHelper(Context context, String name, AdState state, boolean pending, boolean enabled) {
      // Dereferences state, so a null argument fails here with NullPointerException rather than
      // later.
      state.getClass();
      this.client = context;
      this.workerHandler = name;
      this.mainHandler = state;
      this.pending = pending;
      this.enabled = enabled;
   }

   public ConnectionHelper(Context context, Looper looper, ServiceRequestData requestData) {
      // A private lock object that onConnected and disconnect both synchronize on; Java monitors
      // are reentrant, so the disconnect call inside onConnected does not block.
      this.mainHandler = new Object();
      this.pending = false;
      this.enabled = false;
      this.workerHandler = requestData;
      this.client = new GassServiceClient(context, looper, this, this, 12800000);
   }

   @Override
   public void onConnected() {
      Object lock = this.mainHandler;
      synchronized (lock) {
         // enabled doubles as a run-once guard here: a second onConnected call after the first
         // returns without sending again.
         if (this.enabled) {
            return;
         }

         this.enabled = true;

         try {
            GassServiceProxy proxy = (GassServiceProxy)((GassServiceClient)this.client).getService();
            ServiceRequest request = new ServiceRequest(1, ((ServiceRequestData)this.workerHandler).getPayload());
            Parcel parcel = proxy.obtainData();
            ParcelWriter.writeParcelable(parcel, request);
            proxy.transact(parcel, 2);
         } catch (Exception e) {
            // failures of this request are ignored
         } finally {
            // Runs whether transact succeeds or throws, so the connection is dropped after this
            // single request.
            this.disconnect();
         }

      }
   }

   @Override
   public void onConnectionSuspended(int cause) {
   }

   @Override
   public void onConnectionFailed(ConnectionResult result) {
   }

   public void setEnabled(boolean enabled) {
      // Only a real change proceeds, and the release is posted only while pending is set; for
      // example, setEnabled(false) on a pending, enabled instance calls postDelayedRelease(true,
      // false) and takes its delayed branch.
      if (this.enabled != enabled) {
         this.enabled = enabled;
         if (this.pending) {
            this.postDelayedRelease(true, enabled);
         }

      }
   }

   public void disconnect() {
      Object lock = this.mainHandler;
      synchronized (lock) {
         BaseServiceClient serviceClient = (GassServiceClient)this.client;
         if (serviceClient.isConnected() || serviceClient.isConnecting()) {
            serviceClient.disconnect();
         }

         Binder.flushPendingCommands();
      }
   }

   public void postDelayedRelease(final boolean isPending, final boolean isEnabled) {
      LooperExecutor worker = (LooperExecutor)this.workerHandler;
      // Only when both flags are true does the release go straight to the worker; any other
      // combination also schedules releaseTask on the main looper after 1000 ms and hands that
      // task to the worker runnable.
      if (isPending && isEnabled) {
         worker.post(new ReleaseRunnable(0, this, isPending, isEnabled));
         return;
      }
      ParserRule parserRule = (ParserRule)this.client;
      ClientRunnable releaseTask = new ClientRunnable(parserRule, 6);
      ((LooperExecutor)this.mainHandler).handler.postDelayed(releaseTask, 1000L);
      worker.post(new DelayedReleaseRunnable(this, releaseTask, isPending, isEnabled));
   }

   public void postRelease(final boolean isPending, final boolean isEnabled) {
      if (!isPending || !isEnabled) {
         // The same AtomicBoolean goes to both the delayed main-looper task and the worker task,
         // giving them one shared flag.
         final AtomicBoolean stillPending = new AtomicBoolean(true);
         ((HandlerExecutor)this.mainHandler).handler.postDelayed(new BackgroundTask3(14, this, stillPending), 1000L);
         ((HandlerExecutor)this.workerHandler).post(new DelayedReleaseTask(this, stillPending, isPending, isEnabled));
      } else {
         ((HandlerExecutor)this.workerHandler).post(new ReleaseTask(1, this, isPending, isEnabled));
      }
   }
}
