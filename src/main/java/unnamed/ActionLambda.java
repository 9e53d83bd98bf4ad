/*
 * Coroutine body whose work is picked by variant. Variant 0 copies the current page index into a
 * state holder and notifies a listener. Variant 1 launches two sync coroutines. Variant 2 runs a
 * location-permission check. Variant 3 either previews a direction's first route or reports that
 * routes are missing. Any other value publishes the current location and a new map viewport.
 * create copies the captured values into a fresh instance for a new continuation, invoke runs that
 * copy's invokeSuspend, and invokeSuspend does the work. The Object slots hold different types per
 * variant and are cast back on each use.
 */
package unnamed;

import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.DirectionEntity;
import com.dradabex.ui.activity.MainActivity;

import java.util.Collection;

// variant, hangi işin yapılacağını seçer; her variant kendi yakalanan değerleriyle kopyalanır
public final class ActionLambda extends SuspendLambda implements Function2 {
   /**
    * Chooses the branch in create, invoke and invokeSuspend. It must match the types stored in the
    * slots, because each branch casts them without checks and a mismatch throws
    * ClassCastException.
    */
   public final int variant;
   /**
    * Not final because variant 1 sets it after construction to the value passed to create, and
    * invokeSuspend then uses it as the CoroutineScope.
    */
   public Object subject;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;

   /**
    * Arity 2 is passed to the base because invoke takes a scope and a continuation.
    */
   public ActionLambda(final Object subject, final Object first, final Object second, final Object third, final MapStateFlow fourth, final Continuation continuation, final int variant) {
      this.variant = variant;
      this.subject = subject;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      super(2, continuation);
   }

   @Override
   public final Continuation create(final Object value, final Continuation continuation) {
      int variant = this.variant;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (variant) {
         case 0:
            return new ActionLambda((DefaultPageTracker) this.subject, (PageList) first, (PageSelectionListener) second, (PageType) third, (IntStateHolder) fourth, continuation, 0);
         case 1: {
            // Variant 1 uses the dedicated constructor and takes the create value as subject. The
            // other variants carry subject over from this instance.
            ActionLambda lambda = new ActionLambda((SyncSource) first, (SyncRepository) second, (SyncBridge) third, (SyncHandler) fourth, continuation);
            lambda.subject = value;
            return lambda;
         }
         case 2:
            return new ActionLambda((MainActivity) this.subject, (NavigationPreferences) first, (MapStateFlow) second, (MapStateFlow) third, (MapStateFlow) fourth, continuation, 2);
         case 3:
            return new ActionLambda((DirectionEntity) this.subject, (NavigationNotifier) first, (NavigationController) second, (MapStateFlow) third, (MapStateFlow) fourth, continuation, 3);
         default:
            return new ActionLambda((MainActivity) this.subject, (MapViewport) first, (NavigationController) second, (MapStateFlow) third, (MapStateFlow) fourth, continuation, 4);
      }
   }

   @Override
   public final Object invoke(final Object scopeArg, final Object continuationArg) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      CoroutineScope scope = (CoroutineScope) scopeArg;
      Continuation continuation = (Continuation) continuationArg;
      switch (variant) {
         case 0: {
            ((ActionLambda) create(scope, continuation)).invokeSuspend(unit);
            return unit;
         }
         case 1:
            return ((ActionLambda) create(scope, continuation)).invokeSuspend(unit);
         case 2: {
            ((ActionLambda) create(scope, continuation)).invokeSuspend(unit);
            return unit;
         }
         case 3: {
            ((ActionLambda) create(scope, continuation)).invokeSuspend(unit);
            return unit;
         }
         default: {
            ((ActionLambda) create(scope, continuation)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      int variant = this.variant;
      Object first = this.first;
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      Object fourth = this.fourth;
      Object third = this.third;
      switch (variant) {
         case 0: {
            IntStateHolder selectedPage = (IntStateHolder) fourth;
            // Rethrows if the coroutine was resumed with a failure, before any state is touched.
            ResultKt.throwOnFailure(result);
            PageTracker pages = (DefaultPageTracker) this.subject;
            // Keeps the index inside the list. For example, current page 3 with a list of size 3
            // is skipped, so the listener never gets an index past the end.
            if (pages.getCurrentPage() < ((PageList) first).size()) {
               int currentPage = pages.getCurrentPage();
               PageConfig config = PageDefaults.DEFAULT;
               // The listener is given the holder's value just after it is set, so it receives
               // currentPage.
               selectedPage.setIntValue(currentPage);
               PageSelectionListener listener = (PageSelectionListener) second;
               String pageName = ((PageType) third).name();
               listener.onPageSelected(selectedPage.getIntValue(), pageName);
            }
            return unit;
         }
         case 1: {
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.subject;
            SyncSource source;
            // Both children are launched in the scope held in subject and run independently. The
            // first launch's Job is not kept.
            BuildersKt.launch(scope, null, null, new SyncLambda(source = (SyncSource) first, (SyncRepository) second, (SyncBridge) third, null, 2), 3);
            return BuildersKt.launch(scope, null, null, new SyncStateLambda(source, (SyncHandler) fourth, null, 9), 3);
         }
         case 2: {
            ResultKt.throwOnFailure(result);
            MainActivity activity = (MainActivity) this.subject;
            LocationUtils.checkLocationPermissionsAndUpdate((NavigationPreferences) first, (MapStateFlow) second, (MapStateFlow) third, (MapStateFlow) fourth, activity);
            return unit;
         }
         case 3: {
            ResultKt.throwOnFailure(result);
            DirectionEntity direction = (DirectionEntity) this.subject;
            Collection listOfRoutes;
            // A null direction is treated like one with no routes.
            if (direction != null) {
               listOfRoutes = direction.getListOfRoutes();
            } else {
               listOfRoutes = null;
            }
            // With at least one route, route 0 is selected first, then the mode flow and the
            // direction flow are set in that order. An empty or null list goes to onRoutesMissing
            // instead.
            if (listOfRoutes != null && !listOfRoutes.isEmpty()) {
               ((NavigationController) second).selectRoute(0);
               ((MapStateFlow) third).setValue(RoutePreviewMode.INSTANCE);
               ((MapStateFlow) fourth).setValue(direction);
            } else {
               ((NavigationNotifier) first).onRoutesMissing();
            }
            return unit;
         }
         default: {
            ResultKt.throwOnFailure(result);
            MapStateFlow locationState = (MapStateFlow) third;
            LocationService locationService = LocationHelper.locationService;
            MainActivity activity = (MainActivity) this.subject;
            // The location is written before the viewport, which is built from the activity and
            // the controller.
            locationState.setValue(LocationHelper.getCurrentLocation(activity));
            ((MapStateFlow) fourth).setValue(MapViewport.create(activity, (NavigationController) second));
            return unit;
         }
      }
   }

   /**
    * Used only by create for variant 1. subject stays null until create assigns it.
    */
   public ActionLambda(final SyncSource source, final SyncRepository repository, final SyncBridge bridge, final SyncHandler handler, final Continuation continuation) {
      this.variant = 1;
      this.first = source;
      this.second = repository;
      this.third = bridge;
      this.fourth = handler;
      super(2, continuation);
   }
}
