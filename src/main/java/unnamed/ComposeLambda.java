/*
 * Composable body for the developer settings screen, chosen by kind. Kinds 0, 1 and 2 wrap a
 * nested ComposeLambda of kind 5, 3 and 4 in ContentWrapper.DEFAULT. Kinds 3, 4 and any higher
 * value render a switch bound to one of three simulation states of the fragment. Every branch
 * first asks the composer whether to run and otherwise skips the current group, and every branch
 * returns VoidResult.INSTANCE.
 */
package unnamed;

public final class ComposeLambda implements TwoArgCallback {
   public final int kind;
   public final DeveloperSettingsFragment scope;

   public ComposeLambda(DeveloperSettingsFragment scope, int kind) {
      this.kind = kind;
      this.scope = scope;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      EmptySlot empty = ComposeSlots.EMPTY;
      VoidResult result = VoidResult.INSTANCE;
      DeveloperSettingsFragment scope = this.scope;
      // The second argument is an int change mask. shouldRun is false only when its low two bits
      // equal 2, and flags keeps bit 0; for example 2 gives false and 0, while 3 gives true and 1.
      int changed = (Integer) second;
      boolean shouldRun = (changed & 3) != 2;
      int flags = changed & 1;
      ComposeContextImpl composer = (ComposeContextImpl) first;
      switch (this.kind) {
         case 0:
            if (composer.shouldExecute(flags, shouldRun)) {
               ContentWrapper.DEFAULT.wrap(ComposableLambdaCreator.composableLambda(-783092608, new ComposeLambda(scope, 5), composer), composer, 54);
            } else {
               composer.skipCurrentGroup();
            }
            return result;
         case 1:
            if (composer.shouldExecute(flags, shouldRun)) {
               ContentWrapper.DEFAULT.wrap(ComposableLambdaCreator.composableLambda(-1782502551, new ComposeLambda(scope, 3), composer), composer, 54);
            } else {
               composer.skipCurrentGroup();
            }
            return result;
         case 2:
            if (composer.shouldExecute(flags, shouldRun)) {
               ContentWrapper.DEFAULT.wrap(ComposableLambdaCreator.composableLambda(-2088137080, new ComposeLambda(scope, 4), composer), composer, 54);
            } else {
               composer.skipCurrentGroup();
            }
            return result;
         case 3:
            if (composer.shouldExecute(flags, shouldRun)) {
               // The switch handler is remembered in the composition and rebuilt only when the
               // scope has changed or the slot still holds ComposeSlots.EMPTY, so recompositions
               // reuse one SwitchChangeHandler per switch.
               boolean checked = (Boolean) scope.simulationState$delegate.getValue();
               boolean scopeChanged = composer.changed(scope);
               Object handler = composer.rememberedValue();
               if (scopeChanged || handler == empty) {
                  handler = new SwitchChangeHandler(scope, 0);
                  composer.record(handler);
               }
               // Kinds 3, 4 and the default differ only in the state they read and the
               // SwitchChangeHandler index they use: 0, 1 or 2.
               CoroutineLauncher.launch(checked, (UnaryFunction) handler, null, composer, 0);
            } else {
               composer.skipCurrentGroup();
            }
            return result;
         case 4:
            if (composer.shouldExecute(flags, shouldRun)) {
               boolean checked = (Boolean) scope.subscriberSimulationState$delegate.getValue();
               boolean scopeChanged = composer.changed(scope);
               Object handler = composer.rememberedValue();
               if (scopeChanged || handler == empty) {
                  handler = new SwitchChangeHandler(scope, 1);
                  composer.record(handler);
               }
               CoroutineLauncher.launch(checked, (UnaryFunction) handler, null, composer, 0);
            } else {
               composer.skipCurrentGroup();
            }
            return result;
         // Kind 5 and any other unlisted value land here and drive the third state, with handler
         // index 2.
         default:
            if (composer.shouldExecute(flags, shouldRun)) {
               boolean checked = (Boolean) scope.obd2SimulationState$delegate.getValue();
               boolean scopeChanged = composer.changed(scope);
               Object handler = composer.rememberedValue();
               if (scopeChanged || handler == empty) {
                  handler = new SwitchChangeHandler(scope, 2);
                  composer.record(handler);
               }
               CoroutineLauncher.launch(checked, (UnaryFunction) handler, null, composer, 0);
            } else {
               composer.skipCurrentGroup();
            }
            return result;
      }
   }
}
