/*
 * Packs several bodies behind one two-argument function: the constructor stores three captured
 * objects and caseIndex, and invoke casts them and its two arguments to the types that branch
 * needs. Cases 0, 2, 3 and 4 hand off to a render function. Case 5 returns MarkerKt.U's result,
 * case 6 applies one scroll step, and case 1 and any unlisted index build UI on the SlotComposer
 * directly. Every branch except case 5 returns UnitResult.INSTANCE. The captures must match the
 * chosen case's types, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.dradabex.R;
import com.google.maps.android.compose.MarkerKt;
import com.google.maps.android.compose.MarkerNode;

import java.util.List;

// Runs one of several composable bodies, chosen by caseIndex.
public final class ComposeLambda2 implements kotlin.jvm.functions.Function2 {
   public final int caseIndex;
   public final Object first;
   public final Object second;
   public final Object third;

   /**
    * The leading int is never read; only caseIndex selects the branch.
    */
   public ComposeLambda2(int ignored, int caseIndex, Object first, Object second, Object third) {
      this.caseIndex = caseIndex;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      int index = this.caseIndex;
      EmptySlot empty = ComposerKeys.EMPTY;
      UnitResult unit = UnitResult.INSTANCE;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch(index)  {
      case 0:
         FlowCollector5 collector = (FlowCollector5)first;
         kotlin.jvm.functions.Function0 action0 = (kotlin.jvm.functions.Function0)second;
         kotlin.jvm.functions.Function1 callback0 = (kotlin.jvm.functions.Function1)third;
         ComposeScope scope0 = (ComposeScope)arg1;
         ((Integer)arg2).getClass();
         // arg2 is only cast and checked with getClass, which throws unless it is a non-null
         // Integer; the callee gets ChangedFlags.update(1) instead of its value.
         SectionContent.render(collector, action0, callback0, scope0, ChangedFlags.update(1));
         return unit;
      case 1:
         List items = (List)first;
         ListRowState rowState = (ListRowState)second;
         kotlin.jvm.functions.Function2 itemContent = (kotlin.jvm.functions.Function2)third;
         ComposeScope scope1 = (ComposeScope)arg1;
         int changed1 = (Integer)arg2;
         boolean shouldRun1;
         // Reads the low two bits of changed1: 2 gives shouldRun1 false and force1 0, while 3
         // gives shouldRun1 true and force1 1; shouldExecute uses both to decide between emitting
         // and skipping.
         if((changed1 & 3) != 2) {
            shouldRun1 = true;
         } else {
            shouldRun1 = false;
         }

         int force1 = changed1 & 1;
         SlotComposer composer1 = (SlotComposer)scope1;
         if(composer1.shouldExecute(force1, shouldRun1)) {
            ModifierRoot modifier = ModifierRoot.INSTANCE;
            UiModifier columnModifier = SizeModifiers.fillWidth(modifier, 1.0F);
            columnModifier = CoordinateFormat.padAll(columnModifier, 16.0F);
            ColumnPolicy policy = ColumnLayouts.policyFor(Coroutines.START, DialogHelper.ALIGN_START, composer1, 0);
            long keyHash = composer1.keyHash;
            // Folds the 64-bit key hash into an int by XORing its high and low halves, e.g.
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int hash = (int)(keyHash ^ keyHash >>> 32);
            LocalValuesMap locals = composer1.localsMap();
            UiModifier materialized = MathUtils2.materialize(composer1, columnModifier);
            LayoutNodeOps.INSTANCE.getClass();
            // Opens the node that endGroupNode(true) closes below; inserting decides whether a new
            // node comes from the factory or the current one is reused.
            composer1.startReusableNode();
            if(composer1.inserting) {
               composer1.createNode(SampleData.NODE_FACTORY);
            } else {
               composer1.useNode();
            }

            // Policy, locals, key hash and modifier are written onto the node in this order, with
            // commitHash between the hash and the modifier.
            MapBuilder.set(composer1, DispatcherHolder.SET_MEASURE_POLICY, policy);
            MapBuilder.set(composer1, DispatcherHolder.SET_LOCALS, locals);
            Integer boxedHash = hash;
            MapBuilder.set(composer1, DispatcherHolder.SET_KEY_HASH, boxedHash);
            MapBuilder.commitHash(composer1);
            MapBuilder.set(composer1, DispatcherHolder.SET_MODIFIER, materialized);
            String label = StringLookup.get(composer1, R.string.fixture_add);
            TextStyleSpec style = ((ThemeTypography)composer1.consume(TypographyLocals.LOCAL)).titleStyle;
            HorizontalBias center = DialogHelper.ALIGN_CENTER;
            AlignElement aligned = new AlignElement(center);
            Context context = (Context)composer1.consume(AndroidLocals.CONTEXT);
            Object remembered = composer1.rememberedValue();
            TypedValue typedValue;
            // EMPTY means nothing is remembered yet, so FormatHelper supplies a TypedValue;
            // otherwise the remembered one is reused for the theme lookup.
            if(remembered == empty) {
               typedValue = (TypedValue)FormatHelper.newTypedValue(composer1);
            } else {
               typedValue = (TypedValue)remembered;
            }

            // Uses the theme's emphasis color when it resolves, otherwise leaves the color unspecified.
            TextComposables.show(label, aligned,
                  context.getTheme().resolveAttribute(R.attr.color_emphasis, typedValue, true)
                  ? ColorConverter.fromArgb(typedValue.data) : ColorUtils2.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer1, 0, 0, 131064);
            CoroutineJoinKt.spacer(composer1, SizeModifiers.withHeight(modifier, 12.0F));
            Dividers.divider(null, 0.0F, 0L, composer1, 0, 7);
            UiModifier listModifier = SizeModifiers.fillWidth(modifier, 1.0F);
            SpacedArrangement arrangement = new SpacedArrangement(4.0F, true, new Assertions(3));
            // Uses | rather than || so all three change checks run on every pass, even after one
            // of them reports a change.
            boolean invalid = composer1.changed(items) | composer1.changedInstance(rowState) | composer1.changed(itemContent);
            Object listContent = composer1.rememberedValue();
            // The list-content lambda is rebuilt only when an input changed or the slot is still
            // empty, so a pass with the same items, row state and content reuses it.
            if(invalid || listContent == empty) {
               listContent = new ListItemsLambda(items, rowState, itemContent, 0);
               composer1.updateRememberedValue(listContent);
            }

            IdentityFactory.lazyColumn(listModifier, null, null, arrangement, null, null, false, null, (kotlin.jvm.functions.Function1)listContent, composer1, 24582, 494);
            composer1.endGroupNode(true);
         } else {
            // When shouldExecute declines, skipping keeps the group's earlier output in place.
            composer1.skipToGroupEnd();
         }

         return unit;
      case 2:
         GaugeValue gauge = (GaugeValue)first;
         kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0)second;
         UiModifier modifier2 = (UiModifier)third;
         ComposeScope scope2 = (ComposeScope)arg1;
         ((Integer)arg2).getClass();
         GaugeViews.render(gauge, action2, modifier2, scope2, ChangedFlags.update(1));
         return unit;
      case 3:
         CardState cardState = (CardState)first;
         CardActions cardActions = (CardActions)second;
         ComposableBlock block3 = (ComposableBlock)third;
         ComposeScope scope3 = (ComposeScope)arg1;
         ((Integer)arg2).getClass();
         CardLayouts.render(cardState, cardActions, block3, scope3, ChangedFlags.update(1));
         return unit;
      case 4:
         RowModel row = (RowModel)first;
         kotlin.jvm.functions.Function0 action4 = (kotlin.jvm.functions.Function0)second;
         UiModifier modifier4 = (UiModifier)third;
         ComposeScope scope4 = (ComposeScope)arg1;
         ((Integer)arg2).getClass();
         IndexChecks.render(row, action4, modifier4, scope4, ChangedFlags.update(1));
         return unit;
      case 5:
         // This branch returns the callee's value rather than the unit result, and casts arg1 and
         // arg2 to MarkerNode and StateSlot.
         return MarkerKt.U((IconSource)first, (View)second, (StateSlot)third, (MarkerNode)arg1, (StateSlot)arg2);
      case 6:
         FloatAccumulator accumulator = (FloatAccumulator)first;
         FlingState fling = (FlingState)second;
         DecayCalculator decay = (DecayCalculator)third;
         float target = (Float)arg1;
         ((Float)arg2).getClass();
         // Dispatches the gap between target and the accumulated value: with value 10 and target
         // 25, 15 (after reverseIfNeeded) is sent as an offset. The consumed amount is added back,
         // so a later call with the same target sends only the remainder. arg2 is only checked as
         // a non-null Float.
         long offset = fling.toOffset(fling.reverseIfNeeded(target - accumulator.value));
         FlingState state = decay.state;
         float consumed = fling.reverseIfNeeded(fling.toFloat(state.dispatchScroll(state.scope, offset, 1)));
         accumulator.value += consumed;
         return unit;
      // Handles caseIndex 7 and any other value not listed above.
      default:
         OwnerController controller = (OwnerController)first;
         OwnerContent ownerContent = (OwnerContent)second;
         ComposableBlock block = (ComposableBlock)third;
         ComposeScope scope7 = (ComposeScope)arg1;
         int changed7 = (Integer)arg2;
         boolean shouldRun7;
         if((changed7 & 3) != 2) {
            shouldRun7 = true;
         } else {
            shouldRun7 = false;
         }

         int force7 = changed7 & 1;
         SlotComposer composer7 = (SlotComposer)scope7;
         if(composer7.shouldExecute(force7, shouldRun7)) {
            ComposeViewOwner owner = controller.owner;
            // Each effect lambda is rebuilt only when the controller instance changed or its slot
            // is empty; variants 0 and 1 are both launched with the same owner.
            boolean ownerChanged = composer7.changedInstance(controller);
            Object firstEffect = composer7.rememberedValue();
            if(ownerChanged || firstEffect == empty) {
               firstEffect = new OwnerEffectLambda(controller, null, 0);
               composer7.updateRememberedValue(firstEffect);
            }

            Effects.launched(composer7, (kotlin.jvm.functions.Function2)firstEffect, owner);
            boolean ownerChangedAgain = composer7.changedInstance(controller);
            Object secondEffect = composer7.rememberedValue();
            if(ownerChangedAgain || secondEffect == empty) {
               secondEffect = new OwnerEffectLambda(controller, null, 1);
               composer7.updateRememberedValue(secondEffect);
            }

            Effects.launched(composer7, (kotlin.jvm.functions.Function2)secondEffect, owner);
            // Content renders after both effects are registered, using the owner read from
            // controller before the checks.
            ownerContent.render(owner, block, composer7, 0);
         } else {
            composer7.skipToGroupEnd();
         }

         return unit;
      }
   }

   /**
    * Sets the same fields as the other constructor, with caseIndex last and no ignored int.
    */
   public ComposeLambda2(Object first, Object second, Object third, int caseIndex) {
      this.caseIndex = caseIndex;
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
