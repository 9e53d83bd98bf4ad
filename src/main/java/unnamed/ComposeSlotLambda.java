/*
 * Composable body for a settings switch model, with the branch chosen by caseIndex. Cases 0, 1 and
 * 2 each wrap a nested instance (case 3, 5 and 4 respectively) in a keyed composable lambda and
 * compose it. Case 3, case 4 and the default branch read enabledFlow, visibleFlow or hiddenFlow
 * from scope and pass that value, along with a remembered SwitchChangeHandler, to
 * BlockingRunner.run. Every branch first asks the composer whether to execute, skips to the group
 * end otherwise, and returns Unit.
 */
package unnamed;

public final class ComposeSlotLambda implements Function22 {

    /**
     * Picks the branch in invoke; any value other than 0 to 4 takes the default branch.
     */
    public final int caseIndex;
    public final SwitchSettingsModel scope;

    public ComposeSlotLambda(SwitchSettingsModel scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object token, Object changed) {
        int caseIndex = this.caseIndex;
        // Sentinel for a slot with nothing remembered yet; it is compared by identity below.
        Composer token1 = ComposerKeys.EMPTY;
        Unit unit = Unit.INSTANCE;
        SwitchSettingsModel scope = this.scope;

        ComposeScope helper = (ComposeScope) token;
        int changed1 = (Integer) changed;
        switch (caseIndex) {

            case 0: {
                // skip is false only when the low two bits of changed are exactly 2, and bit 0
                // goes to shouldExecute on its own. Example: changed 2 gives skip false and bit 0;
                // changed 3 gives skip true and bit 1.
                boolean skip = (changed1 & 3) != 2;

                changed1 = changed1 & 1;
                ComposerImpl composer = (ComposerImpl) helper;
                if (composer.shouldExecute(changed1, skip)) {

                    // The integer key and the flag 54 are fixed for this call site; case 0 nests
                    // the enabledFlow switch of case 3.
                    ComposeHelper.DEFAULT.compose(ComposableLambda2.composableLambda(-646188274, new ComposeSlotLambda(scope, 3), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 1: {
                boolean skip = (changed1 & 3) != 2;
                changed1 = changed1 & 1;
                ComposerImpl composer = (ComposerImpl) helper;
                if (composer.shouldExecute(changed1, skip)) {
                    // Case 1 nests caseIndex 5, which lands in the default branch that renders
                    // hiddenFlow.
                    ComposeHelper.DEFAULT.compose(ComposableLambda2.composableLambda(1279115333, new ComposeSlotLambda(scope, 5), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }


            case 2: {

                boolean skip = (changed1 & 3) != 2;
                changed1 = changed1 & 1;
                ComposerImpl composer = (ComposerImpl) helper;
                if (composer.shouldExecute(changed1, skip)) {
                    // Case 2 nests case 4, which renders visibleFlow.
                    ComposeHelper.DEFAULT.compose(ComposableLambda2.composableLambda(-2050289146, new ComposeSlotLambda(scope, 4), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 3: {
                boolean skip = (changed1 & 3) != 2;
                changed1 = changed1 & 1;
                ComposerImpl composer = (ComposerImpl) helper;
                if (composer.shouldExecute(changed1, skip)) {
                    // Reads the flow's current value each time this branch executes.
                    boolean flag4 = (Boolean) scope.enabledFlow.getValue();
                    boolean cache = composer.changed(scope);
                    Object obj = composer.rememberedValue();

                    // The handler is rebuilt when scope has changed or nothing is remembered yet,
                    // and reused otherwise; variant 2 pairs with enabledFlow.
                    if (cache || obj == token1) {
                        obj = new SwitchChangeHandler(
                                scope, 2);
                        composer.updateRememberedValue(obj);
                    }
                    BlockingRunner.run(flag4, (Function1) obj, null, composer, 0);
                } else {

                    composer.skipToGroupEnd();
                }
                return unit;
            }

            case 4: {
                boolean skip = (changed1 & 3) != 2;
                changed1 = changed1 & 1;

                ComposerImpl composer = (ComposerImpl) helper;
                if (composer.shouldExecute(changed1, skip)) {
                    boolean flag3 = (Boolean) scope.visibleFlow.getValue();
                    boolean cache = composer.changed(scope);
                    Object obj = composer.rememberedValue();

                    if (cache || obj == token1) {
                        // Variant 1 pairs with visibleFlow, built under the same remember rule.
                        obj = new SwitchChangeHandler(scope, 1);

                        composer.updateRememberedValue(obj);
                    }
                    BlockingRunner.run(flag3, (Function1) obj, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }


            // Also handles caseIndex 5, the instance that case 1 creates.
            default: {
                boolean skip = (changed1 & 3) != 2;
                changed1 = changed1 & 1;
                ComposerImpl composer = (ComposerImpl) helper;
                if (composer.shouldExecute(changed1, skip)) {
                    boolean flag2 = (Boolean) scope.hiddenFlow.getValue();
                    boolean cache = composer.changed(scope);
                    Object obj = composer.rememberedValue();

                    if (cache || obj == token1) {
                        // Variant 0 pairs with hiddenFlow.
                        obj = new SwitchChangeHandler(scope, 0);
                        composer.updateRememberedValue(obj);
                    }
                    BlockingRunner.run(flag2, (Function1) obj, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
