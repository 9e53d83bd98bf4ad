/*
 * Reacts to a developer-settings switch: the kind chosen at construction picks which of three
 * boolean states on the fragment receives the new value. Each branch then passes the value on to a
 * helper or the host activity before returning UnitResult.INSTANCE.
 */
package unnamed;

import com.dradabex.ui.activity.MainActivity;

public final class SwitchChangeHandler implements UnaryCallback {
    public final int kind;
    public final DeveloperSettingsFragment viewModel;

    // kind 0 -> simulationState
    // kind 1 -> subscriberSimulationState, then refreshes the activity's helper
    // kind 2 -> obd2SimulationState, then toggles the navigation simulation
    public SwitchChangeHandler(DeveloperSettingsFragment viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                // The argument is unboxed to boolean, so it must be a non-null Boolean; null or
                // any other type throws.
                boolean isChecked = (boolean) o;
                viewModel.simulationState.setValue(isChecked);

                ActivityHolder activityHolder = viewModel.activityHolder;
                // Without an activity holder the value is only stored in the state, not forwarded.
                if (activityHolder != null) {
                    activityHolder.setSimulationEnabled(isChecked);
                }
                return UnitResult.INSTANCE;
            }
            case 1: {
                boolean isChecked = (boolean) o;
                viewModel.subscriberSimulationState.setValue(isChecked);

                if (viewModel.contextHolder != null) {
                    viewModel.contextHolder.setSubscriberSimulationEnabled(isChecked);
                }

                HostActivity hostActivity = viewModel.getHostActivity();
                // A host that isn't a MainActivity skips the refresh instead of failing.
                MainActivity mainActivity = hostActivity instanceof MainActivity
                        ? (MainActivity) hostActivity
                        : null;
                if (mainActivity != null) {
                    ActionBarHelper actionBarHelper = mainActivity.getBillingManager2();
                    if (actionBarHelper != null) {
                        actionBarHelper.refresh();
                    }
                }

                return UnitResult.INSTANCE;
            }
            // Every kind other than 0 and 1 lands here, and the host must be a MainActivity, since
            // it is cast without a check.
            default: {
                boolean isChecked = (boolean) o;
                viewModel.obd2SimulationState.setValue(isChecked);

                HostActivity hostActivity = viewModel.getHostActivity();
                ((MainActivity) hostActivity).toggleNavigationSimulation();
                return UnitResult.INSTANCE;
            }
        }
    }
}
