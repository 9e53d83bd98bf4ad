package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import com.dradabex.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composables of the car engine page (also used by the radio menu's country picker). */
public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    /**
     * A picker dialog (the car page's OBD2 adapters, the radio's countries), shown while visible: its
     * title, the names, the selected one marked; a tap on one chooses it (onSelect(index)), a tap outside dismisses (onDismiss).
     */
    public static void DeviceList(boolean visible, int title, List names, Modifier modifier, int selected, Function0 onDismiss,
            Function1 onSelect, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1806233215);
        // Not skipped: the names arrive as a fresh list on every recomposition.
        if (visible) {
            composer.startReplaceGroup(-1806233216);
            Modifier base = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
            Function2 content = ComposableLambdaKt.rememberComposableLambda(-1806233217, true, (Function2) (c, f) -> {
                Composer dialog = (Composer) c;
                if ((((Integer) f) & 3) != 2 || !dialog.getSkipping()) {
                    ComposeInterop.startLayout(dialog, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                            Alignment.Companion.getStart(), dialog, 0), ComposeInterop.background(SizeKt.fillMaxWidth(base, 1.0F),
                            AppTheme.resolveColorAttribute(dialog, R.attr.color_surface),
                            ComposeInterop.roundedShape(12.0F)));
                    TextStyle style = ComposeInterop.typography(dialog).getBodyLarge();
                    Modifier row = ComposeInterop.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 12.0F);
                    long textColor = AppTheme.resolveColorAttribute(dialog, R.attr.color_emphasis);
                    ComposeInterop.text(StringResources_androidKt.stringResource(title, dialog, 0),
                            row, textColor, 0, ComposeInterop.typography(dialog).getTitleMedium(), dialog);
                    for (int i = 0; i < names.size(); i++) {
                        int index = i;
                        dialog.startMovableGroup(-1806233218, index);
                        String name = (String) names.get(i);
                        ComposeInterop.text(index == selected ? "\u2713 " + name : name,
                                ComposeInterop.padding(ComposeInterop.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F),
                                        () -> onSelect.invoke(index)), 16.0F, 12.0F), textColor, 0, style, dialog);
                        dialog.endMovableGroup();
                    }
                    dialog.endNode();
                } else {
                    dialog.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }, composer, 54);
            AndroidDialog_androidKt.Dialog(onDismiss, null, content, composer, 384, 2);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1806233219);
            composer.endReplaceGroup();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                DeviceList(visible, title, names, modifier, selected, onDismiss, onSelect, c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
