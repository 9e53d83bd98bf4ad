/*
 * Sends incoming lifecycle, ad and flush events on to up to four delegate fields. Each field may
 * be null and is checked before every call, so an event with no assigned delegate is dropped.
 * Several events reach more than one delegate and some are renamed on the way; for example,
 * onAttach calls primaryDelegate.onAttach and then quaternaryDelegate.onAdClicked. The delegates
 * are public fields assigned from outside, and calls run on whatever thread invokes the listener
 * method.
 */
package unnamed;

public final class LifecycleDispatcher implements LifecycleListener, AdEventListener, AdStateListener, OnCompletionListener, AdMetadataListener, ClearListener, FlushListener, BindListener, EventListener4, AdCallbackListener {
   /**
    * Built at construction with this instance and the value 6, before any delegate is assigned.
    */
   public final PaddingBinder callbackRegistry = new PaddingBinder(this, 6);
   /**
    * Receives the most forwarded events, including both onEvent overloads, load, save, attach,
    * clear, bind, shutdown, finished and finish.
    */
   public EventDelegate primaryDelegate;
   /**
    * Reached only from onShutdown and onFinished, each time after primaryDelegate.
    */
   public FinishDelegate secondaryDelegate;
   /**
    * Handles destroy view, start, level changes, onFlushH and onFlushL, and is called last in both
    * onBind and onShutdown.
    */
   public LevelDelegate tertiaryDelegate;
   /**
    * Receives renamed calls: onRequest becomes onAppEvent, onSave becomes onPause, onAttach
    * becomes onAdClicked, onClear becomes onAdLeftApplication, onShutdown becomes onAdOpened,
    * onFlushE and onFlushF become onVideoStart and onVideoEnd, and onReset becomes onDismissed.
    */
   public CallbackDelegate quaternaryDelegate;

   @Override
   public final void onCreateView() {
   }

   @Override
   public final void onDestroyView() {
      if (this.tertiaryDelegate != null) {
         this.tertiaryDelegate.onDestroyView();
      }

   }

   @Override
   public final void onStart() {
      if (this.tertiaryDelegate != null) {
         this.tertiaryDelegate.onStart();
      }

   }

   @Override
   public final void onLoad() {
      if (this.primaryDelegate != null) {
         this.primaryDelegate.onLoad();
      }

   }

   @Override
   public final void onRequest(AdMessage message, String name, String info) {
      if (this.quaternaryDelegate != null) {
         this.quaternaryDelegate.onAppEvent(message, name, info);
      }

   }

   @Override
   public final void onResume() {
   }

   @Override
   public final void onSave() {
      if (this.primaryDelegate != null) {
         this.primaryDelegate.onSave();
      }

      if (this.quaternaryDelegate != null) {
         this.quaternaryDelegate.onPause();
      }

   }

   @Override
   public final void onEvent(String name, String info) {
      if (this.primaryDelegate != null) {
         this.primaryDelegate.onEvent(name, info);
      }

   }

   @Override
   public final void onAttach() {
      if (this.primaryDelegate != null) {
         this.primaryDelegate.onAttach();
      }

      if (this.quaternaryDelegate != null) {
         this.quaternaryDelegate.onAdClicked();
      }

   }

   @Override
   public final void onClear() {
      if (this.primaryDelegate != null) {
         this.primaryDelegate.onClear();
      }

      if (this.quaternaryDelegate != null) {
         this.quaternaryDelegate.onAdLeftApplication();
      }

   }

   @Override
   public final void onHide() {
   }

   @Override
   public final void onEvent(ResponseData response) {
      if (this.quaternaryDelegate != null) {
         this.quaternaryDelegate.onEvent(response);
      }

      if (this.primaryDelegate != null) {
         this.primaryDelegate.onEvent(response);
      }

   }

   @Override
   public final void onBind(VersionedRecord record) {
      if (this.primaryDelegate != null) {
         this.primaryDelegate.onBind(record);
      }

      if (this.quaternaryDelegate != null) {
         this.quaternaryDelegate.dispatchRequest(record);
      }

      if (this.tertiaryDelegate != null) {
         this.tertiaryDelegate.onBind(record);
      }

   }

   @Override
   public final void onDetach() {
   }

   @Override
   public final void onLevelChanged(int newLevel) {
      if (this.tertiaryDelegate != null) {
         this.tertiaryDelegate.onLevelChanged(newLevel);
      }

   }

   @Override
   public final void onShutdown() {
      if (this.primaryDelegate != null) {
         this.primaryDelegate.onShutdown();
      }

      if (this.secondaryDelegate != null) {
         this.secondaryDelegate.onShutdown();
      }

      if (this.quaternaryDelegate != null) {
         this.quaternaryDelegate.onAdOpened();
      }

      if (this.tertiaryDelegate != null) {
         this.tertiaryDelegate.onShutdown();
      }

   }

   @Override
   public final void onFlushE() {
      if (this.quaternaryDelegate != null) {
         this.quaternaryDelegate.onVideoStart();
      }

   }

   @Override
   public final void onFlushF() {
      if (this.quaternaryDelegate != null) {
         this.quaternaryDelegate.onVideoEnd();
      }

   }

   @Override
   public final void onCreate() {
   }

   @Override
   public final void onFinished() {
      if (this.primaryDelegate != null) {
         this.primaryDelegate.onFinished();
      }

      if (this.secondaryDelegate != null) {
         this.secondaryDelegate.onFinished();
      }

   }

   @Override
   public final void onFlushH() {
      if (this.tertiaryDelegate != null) {
         this.tertiaryDelegate.onFlushH();
      }

   }

   @Override
   public final void onFlushL() {
      if (this.tertiaryDelegate != null) {
         this.tertiaryDelegate.onFlushL();
      }

   }

   @Override
   public final void onReset() {
      if (this.quaternaryDelegate != null) {
         this.quaternaryDelegate.onDismissed();
      }

   }

   @Override
   public final void onStop() {
   }

   @Override
   public final void onRestart() {
   }

   @Override
   public final void onFinish() {
      if (this.primaryDelegate != null) {
         this.primaryDelegate.onFinish();
      }

   }
}
