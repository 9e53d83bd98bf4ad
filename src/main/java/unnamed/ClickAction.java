package unnamed;

import android.view.View;

import androidx.compose.runtime.MutableState;

/**
 * A click that flips a shared on/off state, `new ClickAction(state, kind)`: the view's composable
 * reads the same state. Kind 0 is the unnamed AppAgendaFragment's filter button (the filter
 * dropdown's expanded state; that copy is out of the build, the com AppAgendaFragment.kt is built),
 * 1 a BackupOptionsFragment option row (its checked state), 2 FixtureContentDialog's basic app row
 * ("tapping the row toggles the same expand state the dropdown reads").
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final MutableState state;

    public ClickAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
            case 2:
                state.setValue(!((Boolean) state.getValue()));
                return;
            default:
                return;
        }
    }
}
