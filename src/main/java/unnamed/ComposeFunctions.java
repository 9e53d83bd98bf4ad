package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.dradabex.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Composables of the car engine page. */
public final class ComposeFunctions {
    private ComposeFunctions() {
    }

    /**
     * The OBD2 adapter picker: while the Bluetooth permission is pending a tap asks for it
     * (onConnect); otherwise the bonded devices by name, the selected one marked, a tap on one
     * choosing it (onSelect(index)).
     */
    public static void DeviceList(boolean pendingPermission, List names, Modifier modifier, int selected, Function0 onConnect,
            Function1 onSelect, Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(-1806233215);
        // The list is not skipped: names arrive as a fresh list on every recomposition.
        {
            Modifier base = (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier;
            ComposeInterop.startLayout(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0), SizeKt.fillMaxWidth(base, 1.0F));
            TextStyle style = ((androidx.compose.material3.Typography) composer.consume(
                    androidx.compose.material3.TypographyKt.getLocalTypography())).getBodyLarge();
            Modifier row = ComposeInterop.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 16.0F, 12.0F);
            if (pendingPermission) {
                composer.startReplaceGroup(-1806233216);
                ComposeInterop.text(StringResources_androidKt.stringResource(R.string.car_engine_permission_required_desc, composer, 0),
                        ComposeInterop.clickable(row, onConnect), 0L, 0, style, composer);
                composer.endReplaceGroup();
            } else if (names.isEmpty()) {
                composer.startReplaceGroup(-1806233217);
                ComposeInterop.text(StringResources_androidKt.stringResource(R.string.car_engine_no_bonded_devices, composer, 0),
                        row, 0L, 0, style, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1806233218);
                ComposeInterop.text(StringResources_androidKt.stringResource(R.string.car_engine_select_device_hint, composer, 0),
                        row, 0L, 0, style, composer);
                for (int i = 0; i < names.size(); i++) {
                    int index = i;
                    composer.startMovableGroup(-1806233219, index);
                    String name = (String) names.get(i);
                    ComposeInterop.text(index == selected ? "\u2713 " + name : name,
                            ComposeInterop.clickable(row, () -> onSelect.invoke(index)), 0L, 0, style, composer);
                    composer.endMovableGroup();
                }
                composer.endReplaceGroup();
            }
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> {
                DeviceList(pendingPermission, names, modifier, selected, onConnect, onSelect, c,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            });
        }
    }
}
