/*
 * Compose content bodies for CarEngineFragment, with four bodies selected by kind. Kinds 0 and 1
 * wrap the app theme around a remembered lambda of kind 3 or kind 2, so each outer call builds its
 * inner one. Kind 2 shows the indicators only while the screen is connected. Any other kind
 * renders the device picker from the bonded devices. Each body runs when its changed flags or a
 * non-skipping composer call for it, and otherwise calls skipToGroupEnd.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeContentLambda implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final CarEngineFragment screen;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         int changed = (Integer)changedArg;
         // The low two bits equal 2 only when nothing changed. For example, changed=2 gives 2&3=2,
         // so shouldRun is false and the body is skipped if the composer is skipping; changed=0
         // always runs it.
         boolean shouldRun = (changed & 3) != 2;
         Composer composer = (Composer)composerArg;
         if(shouldRun || !composer.getSkipping()) {
            // The first argument is the group key of the remembered inner lambda, which here is
            // kind 3 bound to the same screen.
            AppTheme.COMPAT.Content(ComposableLambdaKt.rememberComposableLambda(595012320, true, new ComposeContentLambda(this.screen, 3), composer, 54), composer, 54);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 1: {
         int changed = (Integer)changedArg;
         boolean shouldRun = (changed & 3) != 2;
         Composer composer = (Composer)composerArg;
         if(shouldRun || !composer.getSkipping()) {
            // Same shape as kind 0, but the inner lambda is kind 2, the indicator body, under its
            // own key.
            AppTheme.COMPAT.Content(ComposableLambdaKt.rememberComposableLambda(1307671049, true, new ComposeContentLambda(this.screen, 2), composer, 54), composer, 54);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 2: {
         int changed = (Integer)changedArg;
         boolean shouldRun = (changed & 3) != 2;
         Composer composer = (Composer)composerArg;
         if(shouldRun || !composer.getSkipping()) {
            if((Boolean)this.screen.isConnected.getValue()) {
               // The two branches open replace groups with distinct keys, so Compose can tell the
               // connected and disconnected layouts apart when isConnected flips. The disconnected
               // group stays empty.
               composer.startReplaceGroup(1474894463);
               Indicators.show((CarDataState)this.screen.latestData.getValue(), null, composer, 8);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(1474980953);
               composer.endReplaceGroup();
            }
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         int changed = (Integer)changedArg;
         boolean shouldRun = (changed & 3) != 2;
         Composer composer = (Composer)composerArg;
         if(shouldRun || !composer.getSkipping()) {
            boolean pending = (Boolean)this.screen.pendingPermission.getValue();
            Iterable devices = this.screen.bondedDevices;
            // The list is presized to the device count when bondedDevices is a Collection, and to
            // 10 otherwise.
            ArrayList names = new ArrayList<>(devices instanceof java.util.Collection ? ((java.util.Collection) devices).size() : 10);
            for(DeviceEntry device : (Iterable<DeviceEntry>)devices) {
               names.add(device.name);
            }

            int state = this.screen.stateHolder.getIntValue();
            boolean screenChanged = composer.changed(this.screen);
            Object connectAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The closing lambda is rebuilt only when screen differs from the last composition or
            // nothing is remembered yet. Otherwise the same Function0 instance is reused across
            // recompositions.
            if(screenChanged || connectAction == empty) {
               // Closes the picker (pendingPermission is the picker's open flag).
               connectAction = (Function0) () -> {
                  screen.pendingPermission.setValue(Boolean.FALSE);
                  return Unit.INSTANCE;
               };
               composer.updateRememberedValue(connectAction);
            }

            Function0 onConnect = (Function0)connectAction;
            // Each changed and rememberedValue pair uses its own slot, so this second check on
            // screen is needed to line up with the dispatcher's slot.
            boolean screenChangedAgain = composer.changed(this.screen);
            Object dispatcher = composer.rememberedValue();
            if(screenChangedAgain || dispatcher == empty) {
               // CallbackDispatcher kind 21 is bound to screen and becomes the Function1 passed to
               // DeviceList.
               dispatcher = new CallbackDispatcher(this.screen, 21);
               composer.updateRememberedValue(dispatcher);
            }

            ComposeFunctions.DeviceList(pending, com.dradabex.R.string.car_engine_select_device_hint, names, null, state, onConnect, (kotlin.jvm.functions.Function1)dispatcher, composer, 0, 4);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }

   public ComposeContentLambda(CarEngineFragment screen, int kind) {
      this.kind = kind;
      this.screen = screen;
   }
}
