/*
 * Composable that renders a hosted app widget in the app theme, following the Compose
 * restart-group protocol by hand. It builds a changed mask from its arguments and skips its body
 * when nothing changed and skipping is allowed. Otherwise it remembers an int state that starts at
 * Integer.MAX_VALUE and a color resolved from a theme attribute, and passes them, with both
 * actions, the density, the widget view and the content, into a themed lambda. When the group
 * ends, it registers a restart that calls itself again with the same arguments.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.util.TypedValue;

import com.dradabex.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The widget fixture's composable: a hosted app widget (or the preview content when none is bound)
 * in the app theme.
 */
public abstract class WidgetFixtureContent {
    public static final void renderWidget(AppWidgetHostView appWidgetHostView, Function0 primaryAction, Modifier modifier, Function0 secondaryAction, Function3 content, Composer compose, int i) {
        primaryAction.getClass();
        Composer composeNode = compose.startRestartGroup(1915772560);
        // Each tracked argument adds the larger value of its pair (4, 32 or 2048) when
        // changedInstance reports a change, and the smaller value (2, 16 or 1024) otherwise. 0x180
        // is always set for the modifier's slot, and the content's slot comes only from the
        // caller's flags in i.
        int i2 = i | (composeNode.changedInstance(appWidgetHostView) ? 4 : 2) | (composeNode.changedInstance(primaryAction) ? 32 : 16) | 0x180 | (composeNode.changedInstance(secondaryAction) ? 2048 : 1024);
        Modifier appliedModifier;
        // 9362 is 0x2492. With all three instances unchanged, the mask is 2|16|0x180|1024 = 0x592,
        // so skipping also needs bit 13 from the caller, bit 0 clear and a composer that allows
        // skipping.
        if ((i2 & 0x2493) != 9362 || !composeNode.getSkipping()) {
            Density density = (Density) composeNode.consume(CompositionLocalsKt.getLocalDensity());
            // The int state is created only when the slot is empty, on first composition, and
            // reused after that, so its writes survive recomposition.
            Object remembered = composeNode.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (remembered == emptySlot) {
                remembered = SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);
                composeNode.updateRememberedValue(remembered);
            }
            MutableIntState dimensionSource = (MutableIntState) remembered;
            Context context = (Context) composeNode.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = composeNode.changed(context);
            // Remembered values are read in a fixed slot order, the int state first and then the
            // color, so reordering these calls would mix up the slots.
            Object rememberedColor = composeNode.rememberedValue();
            // The color is resolved again whenever the Context changes; otherwise the remembered
            // value is reused.
            if (contextChanged || rememberedColor == emptySlot) {
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.color_bound, typedValue, true);
                long color = ColorKt.Color(typedValue.data);
                rememberedColor = color;
                composeNode.updateRememberedValue(rememberedColor);
            }
            long boundColor = (Long) rememberedColor;
            AppTheme.COMPAT.Content(ComposableLambdaKt.rememberComposableLambda(1338958678, true, new WidgetContentLambda(boundColor, primaryAction, secondaryAction, dimensionSource, density, appWidgetHostView, content), composeNode, 54), composeNode, 54);
            // The modifier handed to the restart lambda is Modifier.Companion after composing, and
            // the caller's modifier when the body was skipped.
            appliedModifier = Modifier.Companion;
        } else {
            composeNode.skipToGroupEnd();
            appliedModifier = modifier;
        }
        ScopeUpdateScope scope = composeNode.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = appliedModifier;
            // The restart sets bit 0 of the original flags, which fails the skip check above and
            // forces the restarted call to compose.
            scope.updateScope((c, f) -> { renderWidget(appWidgetHostView, primaryAction, restartModifier, secondaryAction, content, c, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }
}
