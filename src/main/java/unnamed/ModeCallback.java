/*
 * Callback that re-renders a ComposableHost: invoke casts the scope, null-checks the changed
 * Integer, and calls render with ChangeFlags.update(1) for every kind value.
 */
package unnamed;

public final class ModeCallback implements TwoArgCallback {
   public final int kind;
   public final ComposableHost handler;

   public ModeCallback(ComposableHost handler, int group, int kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object scope, Object changed) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      ComposableHost handler = this.handler;
      ComposeScope composeScope = (ComposeScope)scope;
      ((Integer)changed).getClass();
      switch (kind) {
         case 0:
            handler.render(composeScope, ChangeFlags.update(1));
            return unit;
         default:
            handler.render(composeScope, ChangeFlags.update(1));
            return unit;
      }
   }
}
