/*
 * Callback whose mode chooses how it reacts. Mode 0 takes an Intent, checks only that it is
 * non-null, and passes the six toggles to ToggleStates.update in constructor order. Any other mode
 * stores the Boolean argument in firstState before calling update.
 */
package unnamed;

import android.content.Intent;

public final  class SettingToggleAction implements UnaryFunction {
    public final CategoryToggle firstState;
    public final CategoryToggle secondState;
    public final CategoryToggle thirdState;
    public final CategoryToggle fourthState;
    public final CategoryToggle fifthState;
    public final CategoryToggle sixthState;


    public SettingToggleAction(CategoryToggle first, CategoryToggle second, CategoryToggle third, CategoryToggle fourth, CategoryToggle fifth, CategoryToggle sixth, int mode) {
        this.mode = mode;
        this.firstState = first;
        this.secondState = second;
        this.thirdState = third;
        this.fourthState = fourth;
        this.fifthState = fifth;
        this.sixthState = sixth;
    }

    public final int mode;

    @Override
    public final Object invoke(Object argument) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                ((Intent) argument).getClass();
                ToggleStates.update(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState);
                return unit;
            }

            default: {
                // A non-Boolean argument fails here with ClassCastException.
                Boolean checked = (Boolean) argument;
                checked.booleanValue();
                CategoryToggle category = this.firstState;
                category.setValue(checked);
                // firstState moves to fourth place: with toggles A to F, update receives B, C, D,
                // A, E, F.
                ToggleStates.update(this.secondState, this.thirdState, this.fourthState, category, this.fifthState, this.sixthState);
                return unit;
            }
        }

    }
}
