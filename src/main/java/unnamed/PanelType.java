package unnamed;

import com.dradabex.ui.activity.content.FixtureType;

import java.util.List;

/**
 * The home dashboard's panels (HomeDashboardFragment): each keeps its fixtures under
 * "pref_slot_fixtures_" + name() (PanelToggleClickListener clears the same four keys). The action
 * panel shares the start panel's list.
 */
public enum PanelType {
    PANEL_START,
    PANEL_CENTER,
    PANEL_END,
    ACTION_PANEL;

    /**
     * The panel's fixtures before the user changed them: the app's default dashboard (speedometer,
     * voice search, media - the first toggle template's default fixtures 2, 3, 1). Narrow shapes
     * show only the start and end panels; the action panel shares the start panel's list.
     */
    public final List defaultFixtures(ScreenShape shape) {
        switch (this) {
            case PANEL_START:
                return kotlin.collections.CollectionsKt.listOf(new CacheKeyParts("default_start", FixtureType.SPEEDOMETER, 0));
            case PANEL_CENTER:
                return kotlin.collections.CollectionsKt.listOf(new CacheKeyParts("default_center", FixtureType.VOICE_SEARCH, 0));
            case PANEL_END:
                return kotlin.collections.CollectionsKt.listOf(new CacheKeyParts("default_end", FixtureType.MEDIA, 0));
            default:
                return PANEL_START.defaultFixtures(shape);
        }
    }
}
