/*
 * A composable lambda whose behavior is chosen by caseIndex. Cases 0, 1 and default each draw
 * MenuHost content that wraps a new OptionListLambda of case 3, 4 or 2, so each host case leads to
 * exactly one option menu. Cases 2, 3 and 4 each read one expanded flag and one selection index
 * from the fragment, remember a dismiss action and a select action, and draw
 * TaskRunner3.OptionListMenu. Every case returns vo7.a.
 */
package unnamed;

import java.util.List;

// Composable lambda: cases 0, 1 and default wrap a menu in the host, cases 2-4 render one option menu.
public final class OptionListLambda implements mn2 {
    /**
     * Mapping: 0 wraps case 3, 1 wraps case 4, and default wraps case 2. Cases 3, 2 and 4 use the
     * first, second and third menu state, with action code 0, 1 and 2.
     */
    public final int caseIndex;

    public final AppearanceSettingsFragment state;
    public final List items;

    public OptionListLambda(AppearanceSettingsFragment group, List items, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = group;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int caseIndex = this.caseIndex;
        iz1 emptyMarker = a01.a;
        List items = this.items;
        vo7 unit = vo7.a;
        AppearanceSettingsFragment state = this.state;

        switch (caseIndex) {
            case 0: {
                b01 node = (b01) o1;
                int changed = (Integer) o2;
                // (changed & 3) == 2 marks the call as skippable. composerInstance.N decides from
                // that flag and bit 0 whether to run the body; otherwise Q skips it.
                boolean notSkippable = (changed & 3) != 2;
                int rawFlags = changed & 1;
                sr2 composerInstance = (sr2) node;
                if (composerInstance.N(rawFlags, notSkippable)) {
                    // hjd.g takes a fixed integer key for each case together with the inner lambda
                    // and the composer, and the result becomes MenuHost content.
                    MenuHost.INSTANCE.Content(hjd.g(-1766517996, new OptionListLambda(state, items, 3), composerInstance), composerInstance, 54);
                } else {
                    composerInstance.Q();
                }
                return unit;
            }
            case 1: {
                b01 node = (b01) o1;
                int changed = (Integer) o2;
                boolean notSkippable = (changed & 3) != 2;
                int rawFlags = changed & 1;
                sr2 composerInstance = (sr2) node;
                if (composerInstance.N(rawFlags, notSkippable)) {
                    MenuHost.INSTANCE.Content(hjd.g(2083318973, new OptionListLambda(state, items, 4), composerInstance), composerInstance, 54);
                } else {
                    composerInstance.Q();
                }
                return unit;
            }
            case 2: {
                b01 node = (b01) o1;
                int changed = (Integer) o2;
                boolean notSkippable = (changed & 3) != 2;
                int rawFlags = changed & 1;
                sr2 composerInstance = (sr2) node;
                if (composerInstance.N(rawFlags, notSkippable)) {
                    boolean expanded = (Boolean) state.secondMenuExpanded.getValue();
                    SelectionState selection = state.selectionState;
                    // A null selectionState falls back to index 0, the first option.
                    int selectedIndex = selection != null ? selection.getSecondIndex() : 0;

                    // K returns the value stored in the composer's current slot. A new
                    // MenuDismissAction is created and stored with i0 only when state changed or
                    // the slot still holds emptyMarker; otherwise the stored action is reused.
                    boolean settingChanged = composerInstance.h(state);
                    Object cached = composerInstance.K();
                    if (settingChanged || cached == emptyMarker) {
                        cached = new MenuDismissAction(state, 1);
                        composerInstance.i0(cached);
                    }
                    wm2 onDismiss = (wm2) cached;

                    boolean stateChanged = composerInstance.h(state);
                    List options = this.items;
                    // The non-short-circuit | makes the composer check options even when state
                    // already changed, so both inputs are recorded on every pass.
                    boolean itemsChanged = composerInstance.h(options) | stateChanged;
                    Object cachedSelect = composerInstance.K();
                    if (itemsChanged || cachedSelect == emptyMarker) {
                        cachedSelect = new MenuSelectAction(state, options, 1);
                        composerInstance.i0(cachedSelect);
                    }

                    // The remembered select action is passed as a ym2, together with a null third
                    // argument and the values 0 and 4.
                    TaskRunner3.OptionListMenu(expanded, options, null, selectedIndex,
                            onDismiss,
                            (ym2) cachedSelect, composerInstance, 0, 4);
                } else {
                    composerInstance.Q();
                }
                return unit;
            }
            case 3: {
                b01 node = (b01) o1;
                int changed = (Integer) o2;
                boolean notSkippable = (changed & 3) != 2;
                int rawFlags = changed & 1;
                sr2 composerInstance = (sr2) node;
                if (composerInstance.N(rawFlags, notSkippable)) {
                    boolean expanded = (Boolean) state.firstMenuExpanded.getValue();
                    SelectionState selection = state.selectionState;
                    // Same pattern as case 2, but reading the first flag and index and using
                    // action code 0.
                    int selectedIndex = selection != null ? selection.getFirstIndex() : 0;

                    boolean settingChanged = composerInstance.h(state);
                    Object cached = composerInstance.K();
                    if (settingChanged || cached == emptyMarker) {
                        cached = new MenuDismissAction(state, 0);
                        composerInstance.i0(cached);
                    }
                    wm2 onDismiss = (wm2) cached;

                    boolean stateChanged = composerInstance.h(state);
                    List options = this.items;
                    boolean itemsChanged = composerInstance.h(options) | stateChanged;
                    Object cachedSelect = composerInstance.K();
                    if (itemsChanged || cachedSelect == emptyMarker) {
                        cachedSelect = new MenuSelectAction(state, options, 0);
                        composerInstance.i0(cachedSelect);
                    }

                    TaskRunner3.OptionListMenu(expanded, options, null, selectedIndex,
                            onDismiss,
                            (ym2) cachedSelect, composerInstance, 0, 4);
                } else {
                    composerInstance.Q();
                }
                return unit;
            }
            case 4: {
                b01 node = (b01) o1;
                int changed = (Integer) o2;
                boolean notSkippable = (changed & 3) != 2;
                int rawFlags = changed & 1;
                sr2 composerInstance = (sr2) node;
                if (composerInstance.N(rawFlags, notSkippable)) {
                    boolean expanded = (Boolean) state.thirdMenuExpanded.getValue();
                    SelectionState selection = state.selectionState;
                    // Same pattern as case 2, but reading the third flag and index and using
                    // action code 2.
                    int selectedIndex = selection != null ? selection.getThirdIndex() : 0;

                    boolean settingChanged = composerInstance.h(state);
                    Object cached = composerInstance.K();
                    if (settingChanged || cached == emptyMarker) {
                        cached = new MenuDismissAction(state, 2);
                        composerInstance.i0(cached);
                    }
                    wm2 onDismiss = (wm2) cached;

                    boolean stateChanged = composerInstance.h(state);
                    List options = this.items;
                    boolean itemsChanged = composerInstance.h(options) | stateChanged;
                    Object cachedSelect = composerInstance.K();
                    if (itemsChanged || cachedSelect == emptyMarker) {
                        cachedSelect = new MenuSelectAction(state, options, 2);
                        composerInstance.i0(cachedSelect);
                    }

                    TaskRunner3.OptionListMenu(expanded, options, null, selectedIndex,
                            onDismiss,
                            (ym2) cachedSelect, composerInstance, 0, 4);
                } else {
                    composerInstance.Q();
                }
                return unit;
            }
            default: {
                b01 node = (b01) o1;
                int changed = (Integer) o2;
                boolean notSkippable = (changed & 3) != 2;
                int rawFlags = changed & 1;
                sr2 composerInstance = (sr2) node;
                if (composerInstance.N(rawFlags, notSkippable)) {
                    // Any caseIndex other than 0 to 4 ends up here and wraps case 2.
                    MenuHost.INSTANCE.Content(hjd.g(1950995228, new OptionListLambda(state, items, 2), composerInstance), composerInstance, 54);
                } else {
                    composerInstance.Q();
                }
                return unit;
            }
        }
    }
}
