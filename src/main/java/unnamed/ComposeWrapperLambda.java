/*
 * Stores a receiver, an argument and a changed bitmask, then on invoke calls the composable
 * selected by kind with them and the supplied composer. Most kinds set the lowest bit of the
 * stored mask and normalize it with ChangedFlags.updateChangedFlags. Kinds 7 and 11 instead pass
 * the stored int as a leading argument. Kind 6 decides for itself whether to run or skip, using
 * the flags the caller passes in.
 */
package unnamed;

import android.content.IntentFilter;

import com.google.maps.android.compose.MapClickListenersKt;
import com.google.maps.android.compose.MapEffectKt;

import java.util.List;

public final class ComposeWrapperLambda implements TwoArgCallback {
   public final int changed;
   public final Object receiver;
   public final Object argument;
   public final int kind;

   public ComposeWrapperLambda(int changed, ContentSlot receiver, Object argument) {
      // This constructor always builds kind 6, which reads its flags from changedArg and chooses
      // between running the slot and skipping.
      this.kind = 6;
      this.receiver = receiver;
      this.changed = changed;
      this.argument = argument;
   }

   public ComposeWrapperLambda(Object receiver, Object argument, int changed, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
      this.changed = changed;
   }

   /**
    * The fourth int argument is not kept; instances built here differ from the general constructor
    * only in taking a ContentSlot receiver.
    */
   public ComposeWrapperLambda(ContentSlot receiver, int changed, Object argument, int unusedFlags, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.changed = changed;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      case 0: {
         AnnotatedString text = (AnnotatedString)this.receiver;
         List items = (List)this.argument;
         Composer composer = (Composer)composerArg;
         // changed | 1 sets the lowest bit before normalizing; for example, a stored 6 becomes 7
         // and is then passed to updateChangedFlags.
         ListItems.Content(text, items, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
         return unit;
      }
      case 1: {
         IntentFilter filter = (IntentFilter)this.receiver;
         UnaryFunction onReceive = (UnaryFunction)this.argument;
         Composer composer = (Composer)composerArg;
         BroadcastReceivers.Receiver(filter, onReceive, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
         return unit;
      }
      case 2: {
         TransformedValue value = (TransformedValue)this.receiver;
         UnaryFunction collector = (UnaryFunction)this.argument;
         Composer composer = (Composer)composerArg;
         FlowComposables.Collect(value, collector, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
         return unit;
      }
      case 3: {
         ComposableLambda lambda = (ComposableLambda)this.receiver;
         Composer composer = (Composer)composerArg;
         // Here the lowest bit is set after updateChangedFlags rather than before, unlike kinds 0
         // to 2, 4, 5 and 12.
         lambda.invoke(this.argument, composer, ChangedFlags.updateChangedFlags(this.changed) | 1);
         return unit;
      }
      case 4: {
         ObservableState state = (ObservableState)this.receiver;
         TwoArgCallback content = (TwoArgCallback)this.argument;
         Composer composer = (Composer)composerArg;
         AdHelper.observe(state, content, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
         return unit;
      }
      case 5: {
         ObservableState[] states = (ObservableState[])this.receiver;
         ComposableLambda content = (ComposableLambda)this.argument;
         Composer composer = (Composer)composerArg;
         AdHelper.observeAll(states, content, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
         return unit;
      }
      case 6: {
         ContentSlot slot = (ContentSlot)this.receiver;
         int flags = (Integer)changedArg;
         boolean shouldRun = (flags & 3) != 2;
         ComposerImpl composer = (ComposerImpl)composerArg;
         // shouldExecute receives the lowest flag bit and the skip test. When it returns false,
         // the group is skipped and the slot is not called.
         if(composer.shouldExecute(flags & 1, shouldRun)) {
            slot.invoke(this.changed, this.argument, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 7: {
         ContentLambda lambda = (ContentLambda)this.receiver;
         Composer composer = (Composer)composerArg;
         // The stored int goes as the first argument, so the flags are built from 1 alone, not
         // from the stored value.
         lambda.invoke(this.changed, this.argument, composer, ChangedFlags.updateChangedFlags(1));
         return unit;
      }
      case 8:
         // Kinds 8 to 10 forward the caller's raw changedArg and return the callee's result
         // instead of Unit.
         return MapClickListenersKt.c((Function0)this.receiver, (Function0)this.argument, this.changed, (Composer)composerArg, (Integer)changedArg);
      case 9:
         return MapEffectKt.a((Object[])this.receiver, (Function3)this.argument, this.changed, (Composer)composerArg, (Integer)changedArg);
      case 10:
         return MapEffectKt.b(this.receiver, (Function3)this.argument, this.changed, (Composer)composerArg, (Integer)changedArg);
      case 11: {
         ItemProvider2 provider = (ItemProvider2)this.receiver;
         Composer composer = (Composer)composerArg;
         provider.invoke(this.changed, this.argument, composer, ChangedFlags.updateChangedFlags(1));
         return unit;
      }
      case 12: {
         TransformedValue value = (TransformedValue)this.receiver;
         TwoArgCallback content = (TwoArgCallback)this.argument;
         Composer composer = (Composer)composerArg;
         CompositionUtilsKt.StatefulContent(value, content, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
         return unit;
      }
      // Any unmatched kind treats the receiver as an ObservableValue and the argument as a
      // Boolean.
      default: {
         ObservableValue observable = (ObservableValue)this.receiver;
         Boolean flag = (Boolean)this.argument;
         Composer composer = (Composer)composerArg;
         observable.invoke(flag, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
         return unit;
      }
      }
   }
}
