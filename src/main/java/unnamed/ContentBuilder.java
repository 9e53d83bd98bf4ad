package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.dradabex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The engine cluster's three readouts (CarEngineClusterFragment's compose views): kind 0 the
 * tachometer (RPM), 1 the speed, 2 the engine load (throttle), each the latest OBD2 reading from
 * the fragment's state in large figures over its label; a reading not reported yet shows "-".
 */
public final class ContentBuilder implements Function2 {
    public final CarEngineClusterFragment fragment;
    public final int kind;

    public ContentBuilder(CarEngineClusterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Integer) changedArg) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        CarDataState data = (CarDataState) fragment.state.getValue();
        Integer value;
        String unit;
        int label;
        switch (kind) {
            case 0:
                value = data != null ? data.getRpm() : null;
                unit = "";
                label = R.string.car_engine_cluster_rpm_label;
                break;
            case 1:
                value = data != null ? data.getSpeed() : null;
                unit = " km/h";
                label = R.string.car_engine_speed_label;
                break;
            default:
                value = data != null ? data.getThrottle() : null;
                unit = " %";
                label = R.string.car_engine_throttle_label;
                break;
        }
        ComposeInterop.startLayout(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(),
                Alignment.Companion.getCenterHorizontally(), composer, 0), SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
        androidx.compose.material3.Typography typography = (androidx.compose.material3.Typography) composer.consume(
                androidx.compose.material3.TypographyKt.getLocalTypography());
        // TextAlign 3 is Center; the theme's light text colour on the cluster's dark background.
        long color = AppTheme.resolveColorAttribute(composer, R.attr.color_emphasis);
        ComposeInterop.text(value != null ? value + unit : "-", null, color, 3, typography.getDisplayLarge(), composer);
        ComposeInterop.text(StringResources_androidKt.stringResource(label, composer, 0), null, color, 3, typography.getLabelLarge(), composer);
        composer.endNode();
        return Unit.INSTANCE;
    }
}
