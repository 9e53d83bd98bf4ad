/*
 * A single Function1 whose behavior is picked by the opcode fixed at construction. Each case casts
 * the argument to the type it expects and returns a value, Unit.INSTANCE or null. The cases cover
 * enum name extraction, string formatting, registering store handlers, dispatching a reset,
 * fanning a value out to shared listeners and pruning day-stamped preference sets. The remaining
 * cases delegate to helpers of the map and Firebase AI types.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.util.Log;

import com.dradabex.ui.activity.content.PageType;
import com.google.firebase.ai.type.GenerateContentResponse;
import com.google.firebase.ai.type.GenerateObjectResponse;
import com.google.firebase.ai.type.TextPart;
import com.google.maps.android.compose.CircleKt;
import com.google.maps.android.compose.GoogleMapKt;
import com.google.maps.android.compose.GroundOverlayKt;

import j$.util.DesugarCollections;
import j$.util.Objects;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.text.StringsKt;

public final class MultiLambda implements Function1 {
   /**
    * Set once at construction; selects the case that invoke runs.
    */
   public final int opcode;

   public MultiLambda(int opcode) {
      this.opcode = opcode;
   }

   @Override
   public final Object invoke(Object arg) {
      int opcode = this.opcode;
      switch (opcode) {
      case 0:
         ((Supplier) arg).getClass();
         throw new ClassCastException();
      case 1:
         ((Supplier) arg).getClass();
         throw new ClassCastException();
      case 2:
         return CircleKt.a((CircleState) arg);
      case 3:
         ((Integer) arg).intValue();
         return arg;
      case 4:
         ComposeNode node = (ComposeNode) arg;
         ValueCallbackHolder holder = null;
         if (node instanceof ValueCallbackHolder) {
            holder = (ValueCallbackHolder) node;
         }

         // Only a ValueCallbackHolder can be flagged as deactivated; the warning is logged, and
         // the call still returns Unit.
         if (holder != null && holder.isDeactivated) {
            DebugLog.warn("Apply is called on deactivated node " + node);
         }

         return Unit.INSTANCE;
      case 5:
         // Also true for null, since instanceof is false for null.
         return !(arg instanceof ApplierNode);
      case 6:
         ((PageType) arg).getClass();
         // getClass makes a null argument fail before the enum name is read; cases 10 to 12 do the
         // same for Mode.
         return ((Enum) arg).name();
      case 7:
         StoreScope scope = (StoreScope) arg;
         scope.getClass();
         ScopeState scopeState = (ScopeState) scope.state;
         ArrayList items = scopeState.items;
         Set keys = scopeState.keys;
         // Both handlers share the same items list and keys set taken from the scope's state, and
         // each is registered under a different action.
         FilteredEmitCoroutine coroutine = new FilteredEmitCoroutine(scope, null, items, keys);
         scope.register(DispatcherHolder.ACTION, coroutine);
         FilteredEmitHandler handler = new FilteredEmitHandler(scope, null, items, keys);
         scope.register(AppNotifyHelper.actionTwelve, handler);
         return Unit.INSTANCE;
      case 8:
         EventWrapper wrapper = (EventWrapper) arg;
         wrapper.getClass();
         return wrapper.value.toString();
      case 9:
         CoroutineElement element = (CoroutineElement) arg;
         Object elementNode = null;
         // Returns the element only when it is an ElementNode, otherwise null.
         if (element instanceof ElementNode) {
            elementNode = (ElementNode) element;
         }

         return elementNode;
      case 10:
         ((Mode) arg).getClass();
         return ((Enum) arg).name();
      case 11:
         ((Mode) arg).getClass();
         return ((Enum) arg).name();
      case 12:
         ((Mode) arg).getClass();
         return ((Enum) arg).name();
      case 13:
         List values = (List) arg;
         Object companion = LazyIntAnimation.Companion;
         // Expects an Integer at index 0 and a Float at index 1; a shorter list or other types
         // fail here, and the accessor wraps the whole list.
         Object first = values.get(0);
         first.getClass();
         int intValue = (Integer) first;
         Object second = values.get(1);
         second.getClass();
         float floatValue = (Float) second;
         ListAccessor accessor = new ListAccessor(0, values);
         return new LazyIntAnimation(intValue, floatValue, accessor);
      case 14:
         ActionQueue queue = (ActionQueue) arg;
         queue.getClass();
         // The queue is marked inactive before the avatar update action is appended.
         queue.active = false;
         AvatarUpdateAction action = new AvatarUpdateAction(2, null);
         queue.actions.add(action);
         return Unit.INSTANCE;
      case 15:
         return NullSafe.wrap(arg);
      case 16:
         InetAddress address = (InetAddress) arg;
         address.getClass();
         String hostAddress = address.getHostAddress();
         hostAddress.getClass();
         return hostAddress;
      case 17:
         StoreScope resetScope = (StoreScope) arg;
         resetScope.getClass();
         ((StoreState) resetScope.state).getClass();
         Store store = resetScope.store;
         // Dispatches the RESET action through the scope's store; the state is only null-checked.
         store.dispatcher.dispatch(ActionTypes.RESET, new Action(3, null, 2));
         return Unit.INSTANCE;
      case 18:
         CorruptionException exception = (CorruptionException) arg;
         exception.getClass();
         // Logs the DataStore corruption and returns DispatcherHolder.DEFAULT as the result.
         Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception);
         return DispatcherHolder.DEFAULT;
      case 19:
         SessionEvent event = (SessionEvent) arg;
         // The event is ignored.
         return Unit.INSTANCE;
      case 20:
         RowModel row = (RowModel) arg;
         row.getClass();
         return row.value;
      case 21:
         GamEventEntity entity = (GamEventEntity) arg;
         entity.getClass();
         StringBuilder builder = new StringBuilder();
         builder.append(entity.type);
         builder.append('@');
         // Example: type click, eventId abcdef123456 and dataJson {} give click@abcdef12 {}; an id
         // shorter than 8 characters is kept whole.
         builder.append(StringsKt.take(entity.eventId, 8));
         builder.append(' ');
         builder.append(entity.dataJson);
         return builder.toString();
      case 22:
         return GenerateContentResponse.a((TextPart) arg);
      case 23:
         return GenerateContentResponse.e((TextPart) arg);
      case 24:
         return GenerateObjectResponse.a((TextPart) arg);
      case 25:
         // Listeners run in list order while ListenerRegistry.LOCK is held; the size is read once,
         // before the loop.
         synchronized (ListenerRegistry.LOCK) {
            List listeners = ListenerRegistry.listeners;
            int size = listeners.size();
            int index = 0;

            while (index < size) {
               ((Function1) listeners.get(index)).invoke(arg);
               ++index;
            }
         }

         return Unit.INSTANCE;
      case 26:
         return GoogleMapKt.a((MapParams) arg);
      case 27:
         return GoogleMapKt.c((MapParams) arg);
      case 28:
         return GroundOverlayKt.e((GroundOverlayParams) arg);
      default:
         // Any opcode not listed, negatives included, prunes day-stamped sets. Each Set-valued
         // entry that lacks today's date string is removed, and each that has it is cut down to
         // just today and counted.
         PreferencesSnapshot snapshot = (PreferencesSnapshot) arg;
         Key counterKey = TimeUtils.SENTINEL;
         Map entries = snapshot.asMap();
         Map storeMap = snapshot.store;
         long count = 0L;
         Iterator iterator = entries.entrySet().iterator();

         while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getValue() instanceof Set) {
               Key key = (Key) entry.getKey();
               Set days = (Set) entry.getValue();
               // Today's string is recomputed from the clock for every entry.
               String today = TimeUtils.format(System.currentTimeMillis());
               if (!days.contains(today)) {
                  key.getClass();
                  snapshot.invalidate();
                  storeMap.remove(key);
               } else {
                  Object[] elements = new Object[]{today};
                  HashSet set = new HashSet(1);
                  Object element0 = elements[0];
                  Objects.requireNonNull(element0);
                  if (!set.add(element0)) {
                     Logger3.warn(element0, "duplicate element: ");
                     return null;
                  }

                  snapshot.update(key, DesugarCollections.unmodifiableSet(set));
                  ++count;
               }
            }
         }

         // The tally is stored under TimeUtils.SENTINEL, or that key is removed when no set
         // survived. Example: if A holds yesterday and today and B holds only yesterday, A becomes
         // {today}, B is removed and the tally is 1.
         if (count == 0L) {
            counterKey.getClass();
            snapshot.invalidate();
            storeMap.remove(counterKey);
         } else {
            snapshot.update(counterKey, count);
         }

         return null;
      }
   }

   /**
    * The first argument is ignored.
    */
   public MultiLambda(Object ignored, int opcode) {
      this.opcode = opcode;
   }
}
