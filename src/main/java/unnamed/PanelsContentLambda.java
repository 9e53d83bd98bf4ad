package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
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
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dradabex.R;
import com.dradabex.ui.shared.fixture.BasicFixture;
import com.dradabex.ui.shared.fixture.CalendarFixture;
import com.dradabex.ui.shared.fixture.CarFixture;
import com.dradabex.ui.shared.fixture.ConnectFixture;
import com.dradabex.ui.shared.fixture.MediaFixture;
import com.dradabex.ui.shared.fixture.RecordFixture;
import com.dradabex.ui.shared.fixture.RouteFixture;
import com.dradabex.ui.shared.fixture.SpeedometerFixture;
import com.dradabex.ui.shared.fixture.VoiceFixture;
import com.dradabex.ui.shared.fixture.VolumeFixture;
import com.dradabex.ui.shared.fixture.WeatherFixture;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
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
    /** The fixture containers, 16 a row (FixtureScreens.containerIds). */
    static final int[] containerIds = {
            R.id.fixture_container_0, R.id.fixture_container_1, R.id.fixture_container_2, R.id.fixture_container_3,
            R.id.fixture_container_4, R.id.fixture_container_5, R.id.fixture_container_6, R.id.fixture_container_7,
            R.id.fixture_container_8, R.id.fixture_container_9, R.id.fixture_container_10, R.id.fixture_container_11,
            R.id.fixture_container_12, R.id.fixture_container_13, R.id.fixture_container_14, R.id.fixture_container_15,
            R.id.fixture_container_16, R.id.fixture_container_17, R.id.fixture_container_18, R.id.fixture_container_19,
            R.id.fixture_container_20, R.id.fixture_container_21, R.id.fixture_container_22, R.id.fixture_container_23,
            R.id.fixture_container_24, R.id.fixture_container_25, R.id.fixture_container_26, R.id.fixture_container_27,
            R.id.fixture_container_28, R.id.fixture_container_29, R.id.fixture_container_30, R.id.fixture_container_31,
            R.id.fixture_container_32, R.id.fixture_container_33, R.id.fixture_container_34, R.id.fixture_container_35,
            R.id.fixture_container_36, R.id.fixture_container_37, R.id.fixture_container_38, R.id.fixture_container_39,
            R.id.fixture_container_40, R.id.fixture_container_41, R.id.fixture_container_42, R.id.fixture_container_43,
            R.id.fixture_container_44, R.id.fixture_container_45, R.id.fixture_container_46, R.id.fixture_container_47,
            R.id.fixture_container_48, R.id.fixture_container_49, R.id.fixture_container_50, R.id.fixture_container_51,
            R.id.fixture_container_52, R.id.fixture_container_53, R.id.fixture_container_54, R.id.fixture_container_55,
            R.id.fixture_container_56, R.id.fixture_container_57, R.id.fixture_container_58, R.id.fixture_container_59,
            R.id.fixture_container_60, R.id.fixture_container_61, R.id.fixture_container_62, R.id.fixture_container_63
    };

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
        // The column scrolls once its fixtures would get under 96dp each (a fixture's name, Remove and
        // gaps take 64dp, Add 44dp); fewer fixtures share the panel's height. (Its extent is not read
        // here: a read in composition recomposes after each layout.)
        ScrollState scroll = ScrollKt.rememberScrollState(0, composer, 0, 1);
        Modifier scrolled = ScrollKt.verticalScroll(ComposeInterop.padding(dragged, 12.0F), scroll, true, null, false);
        ComposeInterop.startLayout(composer, ColumnKt.columnMeasurePolicy(ComposeInterop.spacedBy(8.0F),
                Alignment.Companion.getStart(), composer, 0), ComposeInterop.heightIn(scrolled, fixturesOf(panel).size() * (96.0F + 64.0F) + 44.0F));
        String remove = StringResources_androidKt.stringResource(R.string.common_remove, composer, 0);
        for (Object item : fixturesOf(panel)) {
            final CacheKeyParts fixture = (CacheKeyParts) item;
            composer.startMovableGroup(2, fixture.id);
            ComposeInterop.text(label(fixture), null, emphasisColor, 0, typography.getTitleMedium(), composer);
            fixture(panel, fixturesOf(panel).indexOf(fixture), fixture, composer);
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

    /**
     * Hosts the fixture's fragment as FixtureScreens.ShowFixtureTab hosts a fixture tab: in a container
     * (containerIds[row * 16 + column]; the panel is the row, the fixture's place in it the column)
     * sharing the panel's height with its other fixtures, added to the dashboard fragment's child
     * fragment manager under "<panel>_<id>" and removed on release. A new place gives a new container
     * and fragment.
     */
    private void fixture(PanelType panel, int column, CacheKeyParts fixture, Composer composer) {
        final int containerId = containerIds[panel.ordinal() * 16 + Math.min(column, 15)];
        final FragmentManager fragments = FragmentManager.findFragment((View) composer.consume(
                AndroidCompositionLocals_androidKt.getLocalView())).getChildFragmentManager();
        final String tag = panel.name() + "_" + fixture.id;
        composer.startMovableGroup(3, containerId);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = fixtureFragment(fixture);
            composer.updateRememberedValue(remembered);
        }
        final Fragment fragment = (Fragment) remembered;
        if (fragment != null) {
            AndroidView_androidKt.AndroidView((Function1) hostContext -> {
                FrameLayout container = new FrameLayout((Context) hostContext);
                container.setId(containerId);
                fragments.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
                return container;
            }, SizeKt.fillMaxWidth(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), 1.0F), null, (Function1) view -> {
                fragments.beginTransaction().remove(fragment).commitAllowingStateLoss();
                return Unit.INSTANCE;
            }, AndroidView_androidKt.getNoOpUpdate(), composer, 0, 0);
        }
        composer.endMovableGroup();
    }

    /**
     * The fixture's fragment as CustomProvider.setDashboardFixture makes it (marked "arg_is_dashboard"); null
     * for a type it has none for.
     */
    static Fragment fixtureFragment(CacheKeyParts fixture) {
        Fragment fragment;
        switch (fixture.type) {
            case SPEEDOMETER: fragment = new SpeedometerFixture(); break;
            case MEDIA: fragment = new MediaFixture(); break;
            case RECORD: fragment = new RecordFixture(); break;
            case VOICE_SEARCH: fragment = new VoiceFixture(); break;
            case CALENDAR: fragment = new CalendarFixture(); break;
            case VOLUME: fragment = new VolumeFixture(); break;
            case CAR_MODEL: fragment = new CarFixture(); break;
            case APP_CONNECT: fragment = new ConnectFixture(); break;
            case WEATHER: fragment = new WeatherFixture(); break;
            case BASIC_APP: fragment = new BasicFixture(fixture.variant); break;
            case EXTERNAL_WIDGET: fragment = new WidgetFixtureFragment(fixture.variant); break;
            case ROUTE_OPTION: fragment = new RouteFixture(); break;
            default: return null;
        }
        Bundle arguments = new Bundle();
        arguments.putBoolean("arg_is_dashboard", true);
        fragment.setArguments(arguments);
        return fragment;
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
