package unnamed;

import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the direction options' marker style row (kind 0): while the row is open
 * (DirectionOptionsFragment.expandedState) it lists the marker styles under the label; picking one
 * stores it (DispatchFunction kind 3), and closing the list closes the row.
 */
public final class MarkerStyleClickListener implements Function2 {
    public final DirectionOptionsFragment fragment;
    public final List labels;
    public final NavigationPreferences mapSettings;
    public final TextView labelView;
    public final int kind;

    public MarkerStyleClickListener(DirectionOptionsFragment fragment, List labels, NavigationPreferences mapSettings, TextView labelView, int kind) {
        this.fragment = fragment;
        this.labels = labels;
        this.mapSettings = mapSettings;
        this.labelView = labelView;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        final boolean expanded = Boolean.TRUE.equals(this.fragment.expandedState.getValue());
        EffectsKt.LaunchedEffect(Boolean.valueOf(expanded), (Function2) (scope, continuation) -> {
            if (expanded) {
                showChoices();
            }
            return Unit.INSTANCE;
        }, composer, 0);
        return Unit.INSTANCE;
    }

    private void showChoices() {
        PopupMenu menu = new PopupMenu(this.labelView.getContext(), this.labelView);
        for (int index = 0; index < this.labels.size(); index++) {
            menu.getMenu().add(0, index, index, (CharSequence) this.labels.get(index));
        }
        menu.setOnMenuItemClickListener(item -> {
            new DispatchFunction(this.fragment, this.labelView, this.labels, this.mapSettings, 3).invoke(Integer.valueOf(item.getItemId()));
            return true;
        });
        menu.setOnDismissListener(popup -> this.fragment.expandedState.setValue(Boolean.FALSE));
        menu.show();
    }
}
