/*
 * Compose callback that passes the composer to the owning WidgetFixtureFragment's Content and
 * returns Unit; mode 0 and every other mode run the same call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetFixtureContentLambda implements Function2 {
   public final int mode;
   public final WidgetFixtureFragment owner;

   public WidgetFixtureContentLambda(WidgetFixtureFragment owner, int extra, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit result = Unit.INSTANCE;
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      switch(mode) {
      case 0:
         // changedArg is never read; Content always receives updateChangedFlags(1).
         owner.Content(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
         return result;
      default:
         owner.Content(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
         return result;
      }
   }
}
