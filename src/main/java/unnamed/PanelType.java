package unnamed;

/**
 * The home dashboard's panels (HomeDashboardFragment): each keeps its fixtures under
 * "pref_slot_fixtures_" + name() (PanelToggleClickListener clears the same four keys). The action
 * panel shares the start panel's list.
 */
public enum PanelType {
    PANEL_START,
    PANEL_CENTER,
    PANEL_END,
    ACTION_PANEL
}
