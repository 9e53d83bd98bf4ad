package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The home dashboard's content (HomeDashboardFragment's compose view, kind 0): the panels
 * (DashboardPanelsKt.DashboardPanels) over the fragment's start, center and end fixture lists.
 * A panel's add action opens the add-fixture sheet for it (SwitchTask kind 26, whose result the
 * fragment adds); its remove action takes that fixture out of the panel and saves the panel; the
 * end of a panel drag saves every panel's fixtures.
 */
public final class HomeDashboardContent implements Function2 {
    public final HomeDashboardFragment fragment;
    public final int kind;
    public final Function2 onEvent;
    public final ActionCallback onAction;

    public HomeDashboardContent(HomeDashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
        this.onEvent = (panelArg, fixture) -> {
            PanelType panel = (PanelType) panelArg;
            if (fixture == null) {
                new SwitchTask(26, panel, fragment).invoke();
            } else if (fragment.getSlotFixtures(panel).remove(fixture)) {
                fragment.saveSlotFixtures(panel);
            }
            return Unit.INSTANCE;
        };
        this.onAction = () -> {
            for (PanelType panel : new PanelType[]{PanelType.PANEL_START, PanelType.PANEL_CENTER, PanelType.PANEL_END}) {
                fragment.saveSlotFixtures(panel);
            }
        };
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Integer) changedArg) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        DashboardPanelsKt.DashboardPanels(fragment.slotFixturesStart, fragment.slotFixturesCenter, fragment.slotFixturesEnd,
                onAction, onEvent, composer, 0);
        return Unit.INSTANCE;
    }
}
