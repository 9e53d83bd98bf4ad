/*
 * Handles clicks for a settings panel, with kind choosing the action. Kinds 0 to 5 each flip one
 * of six boolean option states, and kind 6 shows the options container and sets all six to true.
 * Kind 7 toggles the container between shown and gone. Any other kind clears saved panel layout
 * preferences and opens the dashboard. Option changes update the panel state first, then the
 * optional optionsCallback, then onOptionsChanged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import com.dradabex.ui.activity.MainActivity;

import java.util.Iterator;

public final class PanelToggleClickListener implements View.OnClickListener {
    /**
     * Selects the click action; any value above 7, or any negative value, falls to the reset
     * branch.
     */
    public final int kind;
    public final PanelSettingsFragment panel;

    public PanelToggleClickListener(PanelSettingsFragment panel, int n) {
        this.kind = n;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // getValue returns an Object that is unboxed here, so the state must hold a
                // Boolean; the same pattern repeats for all six options.
                boolean current = (Boolean) this.panel.firstOptionState.getValue();
                boolean newVal = !current;
                // Example: a state of true becomes false, is stored here, and is then passed on as
                // setFirstOption(false).
                this.panel.firstOptionState.setValue(newVal);
                PanelOptionsCallback callback = this.panel.optionsCallback;
                // optionsCallback may be null; the panel state and onOptionsChanged still update
                // without it.
                if (callback != null) {
                    callback.setFirstOption(newVal);
                }
                // Called once per click, after both the state and the callback are updated.
                this.panel.onOptionsChanged();
                break;
            }
            case 1: {
                boolean current = (Boolean) this.panel.secondOptionState.getValue();
                boolean newVal = !current;
                this.panel.secondOptionState.setValue(newVal);
                PanelOptionsCallback callback = this.panel.optionsCallback;
                if (callback != null) {
                    callback.setSecondOption(newVal);
                }
                this.panel.onOptionsChanged();
                break;
            }
            case 2: {
                boolean current = (Boolean) this.panel.thirdOptionState.getValue();
                boolean newVal = !current;
                this.panel.thirdOptionState.setValue(newVal);
                PanelOptionsCallback callback = this.panel.optionsCallback;
                if (callback != null) {
                    callback.setThirdOption(newVal);
                }
                this.panel.onOptionsChanged();
                break;
            }
            case 3: {
                boolean current = (Boolean) this.panel.fourthOptionState.getValue();
                boolean newVal = !current;
                this.panel.fourthOptionState.setValue(newVal);
                PanelOptionsCallback callback = this.panel.optionsCallback;
                if (callback != null) {
                    callback.setFourthOption(newVal);
                }
                this.panel.onOptionsChanged();
                break;
            }
            case 4: {
                boolean current = (Boolean) this.panel.fifthOptionState.getValue();
                boolean newVal = !current;
                this.panel.fifthOptionState.setValue(newVal);
                PanelOptionsCallback callback = this.panel.optionsCallback;
                if (callback != null) {
                    callback.setFifthOption(newVal);
                }
                this.panel.onOptionsChanged();
                break;
            }
            case 5: {
                boolean current = (Boolean) this.panel.sixthOptionState.getValue();
                boolean newVal = !current;
                this.panel.sixthOptionState.setValue(newVal);
                PanelOptionsCallback callback = this.panel.optionsCallback;
                if (callback != null) {
                    callback.setSixthOption(newVal);
                }
                this.panel.onOptionsChanged();
                break;
            }
            case 6: {
                ((LinearLayout) this.panel.binding.optionsContainer).setVisibility(0);
                // Visibility 0 is View.VISIBLE. Each option is forced to true rather than flipped,
                // so clicking again leaves them all true.
                this.panel.firstOptionState.setValue(Boolean.TRUE);
                PanelOptionsCallback callback = this.panel.optionsCallback;
                if (callback != null) {
                    callback.setFirstOption(true);
                }
                this.panel.secondOptionState.setValue(Boolean.TRUE);
                // The callback field is read again before each option instead of being cached, so
                // each null check sees the panel's current value.
                callback = this.panel.optionsCallback;
                if (callback != null) {
                    callback.setSecondOption(true);
                }
                this.panel.thirdOptionState.setValue(Boolean.TRUE);
                callback = this.panel.optionsCallback;
                if (callback != null) {
                    callback.setThirdOption(true);
                }
                this.panel.fourthOptionState.setValue(Boolean.TRUE);
                callback = this.panel.optionsCallback;
                if (callback != null) {
                    callback.setFourthOption(true);
                }
                this.panel.fifthOptionState.setValue(Boolean.TRUE);
                callback = this.panel.optionsCallback;
                if (callback != null) {
                    callback.setFifthOption(true);
                }
                this.panel.sixthOptionState.setValue(Boolean.TRUE);
                callback = this.panel.optionsCallback;
                if (callback != null) {
                    callback.setSixthOption(true);
                }
                // One onOptionsChanged call covers all six updates.
                this.panel.onOptionsChanged();
                break;
            }
            case 7: {
                // 8 is View.GONE. A container in any other state, VISIBLE or INVISIBLE, is hidden,
                // and no option state or onOptionsChanged is touched.
                if (((LinearLayout) this.panel.binding.optionsContainer).getVisibility() == 8) {
                    ((LinearLayout) this.panel.binding.optionsContainer).setVisibility(0);
                } else {
                    ((LinearLayout) this.panel.binding.optionsContainer).setVisibility(8);
                }
                break;
            }
            default: {
                // Preferences are cleared only when a callback exists, but the dashboard is shown
                // in either case.
                PanelOptionsCallback callback = this.panel.optionsCallback;
                if (callback != null) {
                    Context context = callback.context;
                    // Falls back to DefaultPreferences.shared when the callback has no context or
                    // PreferencesProvider.forContext throws.
                    SharedPreferences prefs = DefaultPreferences.shared;
                    if (context != null) {
                        try {
                            SharedPreferences preferences = PreferencesProvider.forContext(context);
                            // getClass() throws NullPointerException on a null result, and the
                            // catch then keeps the fallback.
                            preferences.getClass();
                            prefs = preferences;
                        } catch (Exception e) {
                            // fall back to the shared preferences
                        }
                    }
                    // Removes nine keys in one edit: the order key plus two per id, for example
                    // pref_slot_fixtures_PANEL_START and pref_panel_page_index_PANEL_START.
                    Iterable panelIds = ListFactory.listOf(new String[]{"PANEL_START", "PANEL_CENTER", "PANEL_END", "ACTION_PANEL"});
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("pref_dashboard_panel_order");
                    Iterator<String> iterator = ((Iterable<String>) panelIds).iterator();
                    while (iterator.hasNext()) {
                        String panel = iterator.next();
                        editor.remove("pref_slot_fixtures_" + panel);
                        editor.remove("pref_panel_page_index_" + panel);
                    }
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads of the same preferences already see the removals.
                    editor.apply();
                }
                // getClass() throws NullPointerException if no host activity is returned, and the
                // host must also be a MainActivity or the cast fails.
                HostActivity activity = this.panel.getHostActivity();
                activity.getClass();
                ((MainActivity) activity).showDashboard();
            }
        }
    }
}
