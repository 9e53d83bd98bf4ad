package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.dradabex.R;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The home dashboard's panels (DashboardPanels' box content): the panels in their order, side by
 * side or stacked, each on the surface colour with the boundary colour round it, listing its
 * fixtures (emphasis colour) with a remove action, and an add action last (low emphasis colour).
 * onEvent(panel, fixture) removes that fixture, onEvent(panel, null) adds one. Dragging a panel
 * along the axis moves it past its neighbour (DashboardPanelsKt.onPanelDragged); the dragged
 * panel shows the alternate surface colour, and onAction runs when the drag ends.
 */
public final class PanelsContentLambda implements Function3 {
    public final Configuration screenInfo;
    public final PanelLayout layout;
    public final boolean useStackedLayout;
    public final SnapshotStateList firstList;
    public final SnapshotStateList secondList;
    public final SnapshotStateList thirdList;
    public final Context context;
    public final Function2 onEvent;
    public final ActionCallback onAction;
    public final SnapshotStateList panelOrder;
    public final long surfaceColor;
    public final long surfaceColorAlt;
    public final long boundaryColor;
    public final long emphasisColor;
    public final long lowEmphasisColor;
    public final MutableState activePanel;
    public final MutableFloatState dragOffset;

    public PanelsContentLambda(Configuration screenInfo, PanelLayout layout, boolean useStackedLayout, SnapshotStateList firstList,
            SnapshotStateList secondList, SnapshotStateList thirdList, Context context, Function2 onEvent, ActionCallback onAction,
            SnapshotStateList panelOrder, long surfaceColor, long surfaceColorAlt, long boundaryColor, long emphasisColor,
            long lowEmphasisColor, MutableState activePanel, MutableFloatState dragOffset) {
        this.screenInfo = screenInfo;
        this.layout = layout;
        this.useStackedLayout = useStackedLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.context = context;
        this.onEvent = onEvent;
        this.onAction = onAction;
        this.panelOrder = panelOrder;
        this.surfaceColor = surfaceColor;
        this.surfaceColorAlt = surfaceColorAlt;
        this.boundaryColor = boundaryColor;
        this.emphasisColor = emphasisColor;
        this.lowEmphasisColor = lowEmphasisColor;
        this.activePanel = activePanel;
        this.dragOffset = dragOffset;
    }

    /** Box(modifier) { content() } as the compiler inlines it. */
    public static void box(Modifier modifier, Function3 content, Composer composer) {
        ComposeInterop.startLayout(composer, BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false), modifier);
        content.invoke(BoxScopeInstance.INSTANCE, composer, 6);
        composer.endNode();
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Typography typography = ComposeInterop.typography(composer);
        Modifier area = ComposeInterop.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 12.0F);
        if (useStackedLayout) {
            ComposeInterop.startLayout(composer, ColumnKt.columnMeasurePolicy(ComposeInterop.spacedBy(12.0F),
                    Alignment.Companion.getStart(), composer, 0), area);
        } else {
            ComposeInterop.startLayout(composer, RowKt.rowMeasurePolicy(ComposeInterop.spacedBy(12.0F),
                    Alignment.Companion.getTop(), composer, 0), area);
        }
        int count = Math.max(1, panelOrder.size());
        float density = context.getResources().getDisplayMetrics().density;
        // One panel's extent along the axis, in pixels: the drag moves a panel once it passes half of it.
        float panelSize = (useStackedLayout ? screenInfo.screenHeightDp : screenInfo.screenWidthDp) * density / count;
        for (Object item : panelOrder) {
            PanelType panel = (PanelType) item;
            composer.startMovableGroup(1, panel);
            panel(panel, panelSize, typography, composer);
            composer.endMovableGroup();
        }
        composer.endNode();
        return Unit.INSTANCE;
    }

    private void panel(final PanelType panel, final float panelSize, Typography typography, Composer composer) {
        RoundedCornerShape shape = ComposeInterop.roundedShape(16.0F);
        Modifier weighted = useStackedLayout
                ? SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 1.0F)
                : SizeKt.fillMaxHeight(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 1.0F);
        long color = panel == activePanel.getValue() ? surfaceColorAlt : surfaceColor;
        Modifier framed = ComposeInterop.border(ComposeInterop.background(weighted, color, shape), 1.0F, boundaryColor, shape);
        // Keyed by the panel and its size, so the gesture restarts with a new size (rotation, panel count).
        Modifier dragged = PanelDrag.modifier(framed, new kotlin.Pair(panel, panelSize), useStackedLayout, () -> {
            activePanel.setValue(panel);
            return Unit.INSTANCE;
        }, delta -> {
            DashboardPanelsKt.onPanelDragged(panelSize, panelOrder, context, dragOffset, panel, delta);
            return Unit.INSTANCE;
        }, () -> {
            activePanel.setValue(null);
            dragOffset.setFloatValue(0.0F);
            onAction.onAction();
            return Unit.INSTANCE;
        });
        ComposeInterop.startLayout(composer, ColumnKt.columnMeasurePolicy(ComposeInterop.spacedBy(8.0F),
                Alignment.Companion.getStart(), composer, 0), ComposeInterop.padding(dragged, 12.0F));
        String remove = StringResources_androidKt.stringResource(R.string.common_remove, composer, 0);
        for (Object item : fixturesOf(panel)) {
            final CacheKeyParts fixture = (CacheKeyParts) item;
            composer.startMovableGroup(2, fixture.id);
            ComposeInterop.text(label(fixture), null, emphasisColor, 0, typography.getTitleMedium(), composer);
            ComposeInterop.text(remove, ComposeInterop.clickable(Modifier.Companion, () -> {
                onEvent.invoke(panel, fixture);
                return Unit.INSTANCE;
            }), lowEmphasisColor, 0, typography.getLabelMedium(), composer);
            composer.endMovableGroup();
        }
        ComposeInterop.text(StringResources_androidKt.stringResource(R.string.dashboard_panel_add, composer, 0), ComposeInterop.clickable(ComposeInterop.padding(Modifier.Companion, 0.0F, 8.0F), () -> {
            onEvent.invoke(panel, null);
            return Unit.INSTANCE;
        }), lowEmphasisColor, 3, typography.getTitleLarge(), composer);
        composer.endNode();
    }

    /** The panel's fixtures: the start, center and end lists (the action panel shares the start's). */
    private SnapshotStateList fixturesOf(PanelType panel) {
        switch (panel) {
            case PANEL_CENTER:
                return secondList;
            case PANEL_END:
                return thirdList;
            default:
                return firstList;
        }
    }

    private static String label(CacheKeyParts fixture) {
        String words = fixture.type.name().replace('_', ' ').toLowerCase(Locale.ROOT);
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}
