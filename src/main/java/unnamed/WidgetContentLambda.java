package unnamed;

import android.appwidget.AppWidgetHostView;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Body of WidgetFixtureContent.renderWidget: a full-size box framed in the theme's bound colour.
 * A bound widget's host view fills it; with none bound it shows the preview content, and a tap runs
 * the primary action (pick a widget).
 */
public final class WidgetContentLambda implements Function2 {
    public final long boundColor;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final MutableIntState lastSize;
    public final Density density;
    public final AppWidgetHostView hostView;
    public final Function3 content;

    public WidgetContentLambda(long boundColor, Function0 primaryAction, Function0 secondaryAction, MutableIntState lastSize,
            Density density, AppWidgetHostView hostView, Function3 content) {
        this.boundColor = boundColor;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.lastSize = lastSize;
        this.density = density;
        this.hostView = hostView;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            Modifier frame = ComposeInterop.border(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 1.0F, boundColor,
                    RectangleShapeKt.getRectangleShape());
            if (hostView == null) {
                frame = ComposeInterop.clickable(frame, primaryAction);
            }
            ComposeInterop.startLayout(composer, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false), frame);
            if (hostView != null) {
                composer.startReplaceGroup(1338958679);
                AppWidgetHostView view = hostView;
                AndroidView_androidKt.AndroidView((Function1) context -> view, SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, composer, 48, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1338958680);
                content.invoke(ComposeInterop.dp(8.0F), composer, 6);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
