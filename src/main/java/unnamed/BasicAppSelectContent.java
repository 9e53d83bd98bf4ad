package unnamed;

import android.content.Intent;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;

import com.dradabex.application.BasicEntity;
import com.dradabex.ui.activity.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The basic-app picker of FixtureContentDialog's basic fixture sheet: a material3 dropdown, open
 * while isExpand is true, listing the basic app types. Picking a row closes it, shows the row in
 * the label, stores the matching basic app for the fixture and broadcasts BASIC_UPDATE. (Compose
 * functions with inline-class parameters have JVM names Java cannot spell, so they are called by
 * reflection, as ComposeInterop does.)
 */
public final class BasicAppSelectContent implements Function2 {
    private static Method dropdownMenuMethod;
    private static Method dropdownMenuItemMethod;

    public final MutableState isExpand;
    public final List options;
    public final int selectedPosition;
    public final TextView label;
    public final FixtureContentDialog dialog;
    public final LauncherPreferences preferences;
    public final int fixtureId;
    public final int kind;

    public BasicAppSelectContent(MutableState isExpand, List options, int selectedPosition, TextView label,
            FixtureContentDialog dialog, LauncherPreferences preferences, int fixtureId, int kind) {
        this.isExpand = isExpand;
        this.options = options;
        this.selectedPosition = selectedPosition;
        this.label = label;
        this.dialog = dialog;
        this.preferences = preferences;
        this.fixtureId = fixtureId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Integer) changedArg) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        boolean expanded = (Boolean) isExpand.getValue();
        Function0 dismiss = () -> {
            isExpand.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        Function3 items = (scope, itemComposer, itemChanged) -> {
            for (int i = 0; i < options.size(); i++) {
                final int index = i;
                final String option = String.valueOf(options.get(i));
                Function2 text = (textComposer, textChanged) -> {
                    ComposeInterop.text(option, 5, TextStyle.Companion.getDefault(), (Composer) textComposer);
                    return Unit.INSTANCE;
                };
                Function0 select = () -> {
                    select(index);
                    return Unit.INSTANCE;
                };
                dropdownMenuItem(text, select, (Composer) itemComposer);
            }
            return Unit.INSTANCE;
        };
        dropdownMenu(expanded, dismiss, items, composer);
        return Unit.INSTANCE;
    }

    /** A picked row: positions start at 0 while basic app ids start at 1 (row 0 is the app with id 1). */
    public final void select(int position) {
        isExpand.setValue(Boolean.FALSE);
        label.setText(position >= 0 && position < options.size() ? String.valueOf(options.get(position)) : "");
        MainActivity activity = (MainActivity) dialog.requireActivity();
        ArrayList<BasicEntity> entities = com.dradabex.provider.ApplicationProvider.INSTANCE.loadBasicApps(activity, true);
        BasicEntity entity = null;
        // The last entity with a matching id wins; with no match null is stored for the slot.
        for (BasicEntity candidate : entities) {
            if (candidate.getId() == position + 1) {
                entity = candidate;
            }
        }
        new com.dradabex.extension.preference.AppPrefs(activity).storeFixtureBasic(entity, fixtureId);
        activity.sendBroadcast(new Intent("com.dradabex.fixture.BASIC_UPDATE"));
    }

    /** material3 DropdownMenu(expanded, onDismissRequest, content = items); the rest at their defaults. */
    private static void dropdownMenu(boolean expanded, Function0 dismiss, Function3 items, Composer composer) {
        try {
            if (dropdownMenuMethod == null) {
                dropdownMenuMethod = androidx.compose.material3.AndroidMenu_androidKt.class.getMethod("DropdownMenu-IlH_yew",
                        boolean.class, Function0.class, androidx.compose.ui.Modifier.class, long.class,
                        androidx.compose.foundation.ScrollState.class, androidx.compose.ui.window.PopupProperties.class,
                        androidx.compose.ui.graphics.Shape.class, long.class, float.class, float.class,
                        androidx.compose.foundation.BorderStroke.class, Function3.class, Composer.class,
                        int.class, int.class, int.class);
            }
            // defaults: modifier (2) to border (10)
            dropdownMenuMethod.invoke(null, expanded, dismiss, null, 0L, null, null, null, 0L, 0f, 0f, null, items,
                    composer, 0, 0, 0x7FC);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** material3 DropdownMenuItem(text, onClick); the rest at their defaults. */
    private static void dropdownMenuItem(Function2 text, Function0 onClick, Composer composer) {
        try {
            if (dropdownMenuItemMethod == null) {
                dropdownMenuItemMethod = androidx.compose.material3.AndroidMenu_androidKt.class.getMethod("DropdownMenuItem",
                        Function2.class, Function0.class, androidx.compose.ui.Modifier.class, Function2.class,
                        Function2.class, boolean.class, androidx.compose.material3.MenuItemColors.class,
                        androidx.compose.foundation.layout.PaddingValues.class,
                        androidx.compose.foundation.interaction.MutableInteractionSource.class, Composer.class,
                        int.class, int.class);
            }
            // defaults: modifier (2) to interactionSource (8)
            dropdownMenuItemMethod.invoke(null, text, onClick, null, null, null, false, null, null, null, composer, 0, 0x1FC);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
