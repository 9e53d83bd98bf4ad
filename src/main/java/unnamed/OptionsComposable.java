/*
 * Draws the option dropdowns of a settings screen as composable lambdas, with one class whose
 * variant picks the behavior. Variants 0, 1, 6 and 7 create an inner OptionsComposable over the
 * same state and items, pass it through ComposableLambdas.remember under a fixed key and hand it
 * to ContentWrapper. The inner variants read an expanded flag from the state and a selected index
 * from state.mapHolder, cache a click handler and a selection callback in the composer's
 * remembered slots, and pass everything to ComposeFunctions.optionDropdown. Each call returns
 * Unit, and a call the composer declines ends with skipToGroupEnd.
 */
package unnamed;

import java.util.List;

public final class OptionsComposable implements Function2 {
    /**
     * Fixed at construction and picks the switch branch in invoke, so one instance always draws
     * the same thing.
     */
    public final int variant;
    /**
     * Shared by outer and inner instances: it supplies the four expanded flags and the optional
     * mapHolder, and every cached callback is built around it.
     */
    public final GeneralSettingsFragment state;
    /**
     * Passed unchanged to the inner instance and then to optionDropdown; in variants 2, 4 and 5 it
     * is also a dependency of the selection callback.
     */
    public final List items;

    public OptionsComposable(GeneralSettingsFragment state, List items, int variant) {
        this.variant = variant;
        this.state = state;
        this.items = items;
    }

    // Variants 0, 1, 6 and 7 wrap variants 3, 5, 2 and 4; variants 2 to 5 draw one dropdown each.
    @Override
    public final Object invoke(Object scope, Object input) {
        // Each remembered value is compared with this; a match forces the callback to be built and
        // stored.
        Composer empty = Companion.EMPTY;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) scope;
                int intValue = (Integer) input;
                // The low two bits of the input drive the decision: for input 3, intValue & 1 is 1
                // and (3 & 3) != 2 is true, while for input 2, intValue & 1 is 0 and the second
                // argument is false.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // A new inner instance is built on every execution, but it goes through
                    // remember with this branch's own key before ContentWrapper sees it.
                    ContentWrapper.INSTANCE.wrap(ComposableLambdas.remember(1581446208, new OptionsComposable(state, items, 3), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) scope;
                int intValue = (Integer) input;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ContentWrapper.INSTANCE.wrap(ComposableLambdas.remember(-239594235, new OptionsComposable(state, items, 5), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ComposerImpl composer = (ComposerImpl) scope;
                int intValue = (Integer) input;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean selected = (Boolean) state.thirdMenuExpanded.getValue();
                    MapHolder mapData = state.mapHolder;
                    // Without a mapHolder the dropdown shows index 0.
                    int selectedIndex = mapData != null ? mapData.thirdMenuIndex() : 0;
                    // Slots are read in call order: the first rememberedValue belongs to the click
                    // handler and the second to the selection callback, so reordering these blocks
                    // would mix up the cached objects.
                    boolean stateChanged = composer.changed(state);
                    Object obj = composer.rememberedValue();
                    if (stateChanged || obj == empty) {
                        // The number given to OptionsClickHandler differs per menu: 2 here, 0 for
                        // the first menu, 3 for the fourth and 4 for the second.
                        obj = new OptionsClickHandler(state, 2);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onClick = (Function0) obj;
                    // Uses the non-short-circuit | so both changed calls always run.
                    boolean dep = composer.changed(state) | composer.changed(items);
                    Object obj2 = composer.rememberedValue();
                    if (dep || obj2 == empty) {
                        obj2 = new OptionsContentLambda(state, items, 1);
                        composer.updateRememberedValue(obj2);
                    }
                    // These menus pass null options and a final argument of 4, unlike the first
                    // menu, which passes a default option list and 0.
                    ComposeFunctions.optionDropdown(selected, items, null, selectedIndex, onClick, (Function1) obj2, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ComposerImpl composer = (ComposerImpl) scope;
                int intValue = (Integer) input;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean selected = (Boolean) state.firstMenuExpanded.getValue();
                    // Only this menu supplies a separate option list alongside items.
                    List options = OptionLists.defaults();
                    MapHolder mapData = state.mapHolder;
                    int selectedIndex = mapData != null ? mapData.firstMenuIndex() : 0;
                    boolean stateChanged = composer.changed(state);
                    Object obj = composer.rememberedValue();
                    if (stateChanged || obj == empty) {
                        obj = new OptionsClickHandler(state, 0);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onClick = (Function0) obj;
                    // The selection callback here depends on state alone, since
                    // OptionsDismissLambda is not given the items list.
                    boolean dep = composer.changed(state);
                    Object obj2 = composer.rememberedValue();
                    if (dep || obj2 == empty) {
                        obj2 = new OptionsDismissLambda(state, 0);
                        composer.updateRememberedValue(obj2);
                    }
                    Function1 onSelect = (Function1) obj2;
                    ComposeFunctions.optionDropdown(selected, items, options, selectedIndex, onClick, onSelect, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ComposerImpl composer = (ComposerImpl) scope;
                int intValue = (Integer) input;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean selected = (Boolean) state.fourthMenuExpanded.getValue();
                    MapHolder mapData = state.mapHolder;
                    int selectedIndex = mapData != null ? mapData.fourthMenuIndex() : 0;
                    boolean stateChanged = composer.changed(state);
                    Object obj = composer.rememberedValue();
                    if (stateChanged || obj == empty) {
                        obj = new OptionsClickHandler(state, 3);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onClick = (Function0) obj;
                    boolean dep = composer.changed(state) | composer.changed(items);
                    Object obj2 = composer.rememberedValue();
                    if (dep || obj2 == empty) {
                        // Index 2 of OptionsContentLambda belongs to the fourth menu; the third
                        // menu uses 1 and the second uses 3.
                        obj2 = new OptionsContentLambda(state, items, 2);
                        composer.updateRememberedValue(obj2);
                    }
                    ComposeFunctions.optionDropdown(selected, items, null, selectedIndex, onClick, (Function1) obj2, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ComposerImpl composer = (ComposerImpl) scope;
                int intValue = (Integer) input;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean selected = (Boolean) state.secondMenuExpanded.getValue();
                    MapHolder mapData = state.mapHolder;
                    int selectedIndex = mapData != null ? mapData.secondMenuIndex() : 0;
                    boolean stateChanged = composer.changed(state);
                    Object obj = composer.rememberedValue();
                    if (stateChanged || obj == empty) {
                        obj = new OptionsClickHandler(state, 4);
                        composer.updateRememberedValue(obj);
                    }
                    Function0 onClick = (Function0) obj;
                    boolean dep = composer.changed(state) | composer.changed(items);
                    Object obj2 = composer.rememberedValue();
                    if (dep || obj2 == empty) {
                        obj2 = new OptionsContentLambda(state, items, 3);
                        composer.updateRememberedValue(obj2);
                    }
                    ComposeFunctions.optionDropdown(selected, items, null, selectedIndex, onClick, (Function1) obj2, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ComposerImpl composer = (ComposerImpl) scope;
                int intValue = (Integer) input;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ContentWrapper.INSTANCE.wrap(ComposableLambdas.remember(-1910203161, new OptionsComposable(state, items, 2), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Every variant above 6, and any negative one, lands here and wraps variant 4.
            default: {
                ComposerImpl composer = (ComposerImpl) scope;
                int intValue = (Integer) input;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ContentWrapper.INSTANCE.wrap(ComposableLambdas.remember(1461596709, new OptionsComposable(state, items, 4), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
