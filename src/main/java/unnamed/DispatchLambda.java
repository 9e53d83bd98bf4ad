/*
 * Single zero-argument callback whose behaviour is chosen by kind: 1 records a fixture update and
 * shows the basic-app fixture dialog, 3 launches an app for a feature, and 13 chooses between the
 * navigation map, the route screen and a saved-location step. The arg fields are cast to different
 * types for each kind, so every construction must pair the kind with matching arguments. Any other
 * kind throws NoWhenBranchMatchedException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.FixtureType;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;



public final class DispatchLambda implements Function0 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * This constructor fixes kind at 13 and stores the activity and the two states as the
     * arguments.
     */
    public DispatchLambda(final CoroutineScope scope,
                          final MainActivity arg0,
                          final MutableState arg1,
                          final MutableState arg2) {
        this.kind = 13;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public Object invoke() {
        return switch (this.kind) {
            case 1 -> {
                final LauncherPreferences repo = (LauncherPreferences) this.arg0;
                final BasicFixtureState liquid = (BasicFixtureState) this.arg1;
                final MainActivity mainActivity = (MainActivity) this.arg2;
                // The id is saved before the dialog is shown under the tag fixture_basic.
                repo.setAppFixtureUpdateId(liquid.fixtureId);
                final FixtureContentDialog dialog = new FixtureContentDialog(FixtureType.BASIC_APP);
                dialog.show(mainActivity.getSupportFragmentManager(), "fixture_basic");
                yield Unit.INSTANCE;
            }
            case 3 -> {
                final MainActivity activity = (MainActivity) this.arg0;
                final String featureName = (String) this.arg1;
                final MutableState route = (MutableState) this.arg2;
                final String pkg = (String) route.getValue();
                // Nothing is launched while the state holds null.
                if (pkg != null) {
                    com.dradabex.provider.ApplicationProvider.INSTANCE.launchApp(activity, featureName, pkg);
                }
                yield Unit.INSTANCE;
            }
            case 13 -> {
                final MainActivity activity = (MainActivity) this.arg0;
                final MutableState destinationState = (MutableState) this.arg1;
                final MutableState routeState = (MutableState) this.arg2;
                // Both states must hold non-null Booleans, because unboxing a null here would
                // throw NullPointerException.
                final boolean preferPartialRoute =
                        (Boolean) destinationState.getValue();
                final boolean showOverview =
                        (Boolean) routeState.getValue();

                // Example: when showOverview is false, the map opens whatever the other value is.
                // When showOverview and preferPartialRoute are both true, isDestinationSaved is
                // called with false; if it returns true the route screen opens, otherwise
                // goToSavedLocation runs with false.
                if (!showOverview) {
                    activity.navigateToNavigationMap();
                } else {
                    if (preferPartialRoute) {
                        if (MapHelper.isDestinationSaved(activity, false)) {
                            activity.navigateToNavigationRoute();
                        } else {
                            MapHelper.goToSavedLocation(activity, false);
                        }
                    } else {
                        // This branch mirrors the one above but passes true to both helpers, so
                        // the flag given is always the negation of preferPartialRoute.
                        if (MapHelper.isDestinationSaved(activity, true)) {
                            activity.navigateToNavigationRoute();
                        } else {
                            MapHelper.goToSavedLocation(activity, true);
                        }
                    }
                }
                yield Unit.INSTANCE;
            }

            default -> throw new kotlin.NoWhenBranchMatchedException();
        };
    }


    public DispatchLambda(final Object arg0,
                          final Object arg1,
                          final Object arg2,
                          final int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
