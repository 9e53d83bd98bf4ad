package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.dradabex.R;

import kotlin.Unit;

/** The car engine page's live readings (OBD2): one line each for RPM, speed, throttle and coolant. */
public final class Indicators {
    private Indicators() {
    }

    public static void show(CarDataState data, Modifier modifier, Composer composer, int changed) {
        composer = composer.startRestartGroup(-1283614117);
        int dirty = changed | (composer.changed(data) ? 4 : 2);
        if ((dirty & 3) != 2 || !composer.getSkipping()) {
            Modifier base = modifier != null ? modifier : Modifier.Companion;
            ComposeInterop.startLayout(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0), ComposeInterop.padding(base, 16.0F));
            TextStyle style = ((androidx.compose.material3.Typography) composer.consume(
                    androidx.compose.material3.TypographyKt.getLocalTypography())).getBodyLarge();
            // A reading the car has not reported yet shows as "-".
            line(StringResources_androidKt.stringResource(R.string.car_engine_cluster_rpm_label, composer, 0), data != null ? data.getRpm() : null, "", style, composer);
            line(StringResources_androidKt.stringResource(R.string.car_engine_speed_label, composer, 0), data != null ? data.getSpeed() : null, " km/h", style, composer);
            line(StringResources_androidKt.stringResource(R.string.car_engine_throttle_label, composer, 0), data != null ? data.getThrottle() : null, " %", style, composer);
            line(StringResources_androidKt.stringResource(R.string.car_engine_coolant_temp_label, composer, 0), data != null ? data.getCoolantTemp() : null, " \u00b0C", style, composer);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, f) -> { show(data, modifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    private static void line(String label, Integer value, String unit, TextStyle style, Composer composer) {
        ComposeInterop.text(label + ": " + (value != null ? value + unit : "-"), null, AppTheme.resolveColorAttribute(composer, R.attr.color_emphasis), 0, style, composer);
    }
}
