/*
 * Runs one UI action on MainActivity, chosen by actionId, and returns Unit.INSTANCE once the
 * action has been started. Most ids open a dialog on the activity's support fragment manager:
 * either a FixtureContentDialog for a FixtureType under a fixed tag, or a BackupOptionDialog
 * option. The others show the media player, open LocalPlaybackState, or go to the weather page
 * through the activity's navigationManager. Several ids lead to the same action, and any id
 * outside 0 to 12 falls through to the weather dialog.
 */
package unnamed;

import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.activity.content.PageType;

import java.util.List;

public final class FixtureActionRunner implements Function0 {

  /**
   * Selects the branch in invoke; 0 and 7, 2 and 6, and 10 and 11 behave identically.
   */
  public final int actionId;

  public final MainActivity activity;

  public FixtureActionRunner(int actionId, MainActivity activity) {
    this.actionId = actionId;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {

    FragmentManager fragmentManager;
    FixtureContentDialog contentDialog;
    String tag;

    // Every branch that returns gives back this same Unit value, so the caller learns nothing from
    // the result.
    Unit result = Unit.INSTANCE;
    final MainActivity activity = this.activity;

    switch (this.actionId) {
      case 0:
        /*
         * Media player
         * */
        activity.showMediaPlayer();
        return result;

      case 1:
        /*
         * MediaPlayerOption
         * player fixture
         * */

        fragmentManager = activity.getSupportFragmentManager();
        // Cases 1, 2, 6 and 8 differ only in the option tag passed here.
        BackupOptionDialog.showOption(activity, fragmentManager, "player_fixture_option");

        return result;

      case 2:
        /*
         * MediaPlayerOption
         * media fixture
         * */
        fragmentManager = activity.getSupportFragmentManager();
        BackupOptionDialog.showOption(activity, fragmentManager, "media_player_option");

        return result;
      case 3:
        /*
         * Record
         * */
        if (activity != null) {
          new FixtureContentDialog(FixtureType.RECORD).show(activity.getSupportFragmentManager(), "fixture_record");
        }
        return result;

      case 4:
        /*
         * RouteOption
         * */
        contentDialog = new FixtureContentDialog(FixtureType.ROUTE_OPTION);
        fragmentManager = activity.getSupportFragmentManager();
        tag = "fixture_route";
        contentDialog.show(fragmentManager, tag);

        return result;
      case 5:
        /*
         * Speedometer
         * */
        List list = SpeedometerFrame.speedLimits;
        contentDialog = new FixtureContentDialog(FixtureType.SPEEDOMETER);
        fragmentManager = activity.getSupportFragmentManager();
        tag = "fixture_speedometer";
        contentDialog.show(fragmentManager, tag);

        return result;

      case 6:
        /*
         * MediaPlayerOption
         * media fixture
         * */
        fragmentManager = activity.getSupportFragmentManager();
        BackupOptionDialog.showOption(activity, fragmentManager, "media_player_option");
        return result;

      case 7:
        /*
         * Media player
         * */
        activity.showMediaPlayer();
        return result;

      case 8:
        /*
         * MediaPlayerOption
         * spotify fixture
         * */
        fragmentManager = activity.getSupportFragmentManager();
        BackupOptionDialog.showOption(activity, fragmentManager, "spotify_fixture_option");

        return result;

      case 9:
        LocalPlaybackState.open(activity);
        return result;

      case 10:
        /*
         * Volume Option
         * */

        contentDialog = new FixtureContentDialog(FixtureType.VOLUME);
        fragmentManager = activity.getSupportFragmentManager();
        tag = "fixture_volume";
        contentDialog.show(fragmentManager, tag);

        return result;

        // Same dialog and tag as case 10.
        case 11:
            /*
             * Volume Option
             * */
            new FixtureContentDialog(FixtureType.VOLUME).show(activity.getSupportFragmentManager(), "fixture_volume");

            return result;

      case 12:
        /*
         * navigating to the weather page
         * */
        DispatchHolder navigationManager = activity.navigationManager;

        // When navigationManager is still null, the helper reports the uninitialized property;
        // throw null is reached only if that helper returns, and it raises NullPointerException.
        if (navigationManager != null) {
          // The page is recorded as SERVICE_TEMP before the WeatherFragment is shown.
          navigationManager.recordNavigation(PageType.SERVICE_TEMP, false);
          navigationManager.showPageFragment(new WeatherFragment(), false);
        } else {
          ObjectsUtil.throwUninitializedProperty("navigationManager");
          throw null;
        }

        return result;

      default:
        /*
         * Weather
         * */
        contentDialog = new FixtureContentDialog(FixtureType.WEATHER);
        fragmentManager = activity.getSupportFragmentManager();
        tag = "fixture_weather";
        contentDialog.show(fragmentManager, tag);

        return result;
    }
  }
}
