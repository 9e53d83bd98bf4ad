/*
 * Handles one tap from MainActivity on a feature tile, with type selecting the feature.
 * permissionState holds a Boolean grant flag, or for type 2 a String. When the check passes the
 * feature is opened; otherwise permission is requested or a selection dialog is shown.
 */
package unnamed;

import android.os.Build;

import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;

public final class PermissionRequestAction implements Function0 {
    public final int type;
    public final MainActivity activity;
    /**
     * getValue returns a Boolean for types 0, 1 and default, and a String for type 2.
     */
    public final CategoryToggle permissionState;

    public PermissionRequestAction(MainActivity mainActivity, CategoryToggle headerPermissionState, int i) {
        this.type = i;
        this.activity = mainActivity;
        this.permissionState = headerPermissionState;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ToggleValue permissionState = this.permissionState;
        MainActivity mainActivity = this.activity;
        switch (this.type) {
            // When the flag is false the calendar case does nothing, and no permission is
            // requested.
            case 0:
                if (((Boolean) permissionState.getValue()).booleanValue()) {
                    new PlayerController(FixtureType.CALENDAR).show(mainActivity.getSupportFragmentManager(), "fixture_calendar");
                }
                break;
            case 1:
                if (((Boolean) permissionState.getValue()).booleanValue()) {
                    NavigationManager navigationManager = mainActivity.navigationManager;
                    // navigationManager must already be set on the activity; the flow stops
                    // otherwise.
                    if (navigationManager != null) {
                        navigationManager.setCurrentPage(PageType.APP_AGENDA, false);
                        navigationManager.showFragment(new AppAgendaFragment(), false);
                    } else {
                        ObjectUtils.throwUninitialized("navigationManager");
                        throw null;
                    }
                } else {
                    // Request code 11 identifies the calendar permission result when it comes back
                    // to the activity.
                    PermissionHelper.requestPermissions(mainActivity, new String[]{"android.permission.READ_CALENDAR"}, 11);
                }
                break;
            case 2:
                // A non-null String means a connect app is already chosen.
                if (((String) permissionState.getValue()) != null) {
                    new PlayerController(FixtureType.APP_CONNECT).show(mainActivity.getSupportFragmentManager(), "fixture_connect");
                } else {
                    AppPreferences.setSelectionMode(mainActivity, MediaAppType.SELECT_CONNECT_APP);
                    mainActivity.showAppDialog();
                }
                break;
            default:
                if (((Boolean) permissionState.getValue()).booleanValue()) {
                    mainActivity.showMediaPlayer();
                } else {
                    // API 33 and newer use the narrower audio permission; older versions ask for
                    // external storage. Request code 14 tags the result.
                    PermissionHelper.requestPermissions(mainActivity, new String[]{Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO"
                            : "android.permission.READ_EXTERNAL_STORAGE"}, 14);
                }
                break;
        }
        return unit;
    }
}
