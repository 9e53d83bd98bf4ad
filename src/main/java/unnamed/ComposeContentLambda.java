package unnamed;

import java.util.ArrayList;

public final class ComposeContentLambda implements kotlin.jvm.functions.Function2 {
   public final int kind;
   public final CarEngineFragment screen;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0: {
         int changed = (Integer)changedArg;
         boolean shouldRun = (changed & 3) != 2;
         ComposerImpl composer = (ComposerImpl)composerArg;
         if(composer.shouldExecute(changed & 1, shouldRun)) {
            ContentWrapper.COMPAT.Content(ComposableLambdaCreator.create(595012320, new ComposeContentLambda(this.screen, 3), composer), composer, 54);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 1: {
         int changed = (Integer)changedArg;
         boolean shouldRun = (changed & 3) != 2;
         ComposerImpl composer = (ComposerImpl)composerArg;
         if(composer.shouldExecute(1 & changed, shouldRun)) {
            ContentWrapper.COMPAT.Content(ComposableLambdaCreator.create(1307671049, new ComposeContentLambda(this.screen, 2), composer), composer, 54);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 2: {
         int changed = (Integer)changedArg;
         boolean shouldRun = (changed & 3) != 2;
         ComposerImpl composer = (ComposerImpl)composerArg;
         if(composer.shouldExecute(changed & 1, shouldRun)) {
            if((Boolean)this.screen.isConnected.getValue()) {
               composer.startReplaceGroup(1474894463);
               Indicators.show((ProgressState)this.screen.latestData.getValue(), null, composer, 8);
               composer.endReplaceGroup(false);
            } else {
               composer.startReplaceGroup(1474980953);
               composer.endReplaceGroup(false);
            }
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         int changed = (Integer)changedArg;
         boolean shouldRun = (changed & 3) != 2;
         ComposerImpl composer = (ComposerImpl)composerArg;
         if(composer.shouldExecute(changed & 1, shouldRun)) {
            boolean pending = (Boolean)this.screen.pendingPermission.getValue();
            Iterable devices = this.screen.bondedDevices;
            ArrayList names = new ArrayList<>(ListFactory.sizeOrDefault(devices, 10));
            for(Device device : (Iterable<Device>)devices) {
               names.add(device.name);
            }

            int state = this.screen.stateHolder.getState();
            boolean screenChanged = composer.changed(this.screen);
            Object connectAction = composer.rememberedValue();
            EmptyValue empty = EmptyMarker.EMPTY;
            if(screenChanged || connectAction == empty) {
               connectAction = new ConnectionAction(this.screen, 1);
               composer.updateRememberedValue(connectAction);
            }

            Function0 onConnect = (Function0)connectAction;
            boolean screenChangedAgain = composer.changed(this.screen);
            Object dispatcher = composer.rememberedValue();
            if(screenChangedAgain || dispatcher == empty) {
               dispatcher = new CallbackDispatcher(this.screen, 21);
               composer.updateRememberedValue(dispatcher);
            }

            ComposeFunctions.DeviceList(pending, names, null, state, onConnect, (kotlin.jvm.functions.Function1)dispatcher, composer, 0, 4);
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
