/*
 * Routes a tap to the main activity according to the action id fixed at construction. The handled
 * ids either reset the stored home type and show the home dash, navigate to a home screen, close
 * the task, or open a URL taken from a string resource in an ACTION_VIEW intent. A failure to
 * start the URL intent is logged and swallowed, so a tap never crashes the listener.
 */
package unnamed;

import com.dradabex.application.LatestEntity;
import com.dradabex.contact.RecentEntity;
import com.dradabex.notification.NotifyEntity;
import com.google.gson.reflect.TypeToken;
import com.dradabex.extension.preference.NotifyPrefs;
import android.util.Log;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

public final class ActionClickListener
  implements View.OnClickListener
{
  /**
   * Chooses the branch in onClick; it never changes after construction.
   */
  public final int actionId;
  public final MainActivity activity;
  
  public ActionClickListener(int id, MainActivity activity)
  {
    actionId = id;
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Action ids 0, 2, 4 and 6 to 9 are handled by the switch; any other id falls through to
    // opening the download URL.
    SharedPreferences prefs = DefaultPreferences.fallback;
    Intent intent;
    switch (actionId) {
      case 0:
        if (activity != null) {
          try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
          } catch (Exception exception) {}
        }
        
        SharedPreferences.Editor editor = prefs.edit();
        // Home type 0 is stored before navigating, so the home dash reads the reset value.
        editor.putInt("pref_user_home_type", 0);
        // apply updates memory at once and writes to disk in the background, so the value is
        // already visible to the navigation that follows.
        editor.apply();
        activity.navigateToHomeDash();
        return;
      case 2:
        activity.navigateToHomeDash();
        return;
      case 8:
        // Case 8 opens the app website; cases 7 and 9 follow the same pattern with other string
        // resources.
        intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(activity.getString(R.string.app_website)));
        try {
          activity.startActivity(intent);
        } catch (Exception exception) {
          Log.e("DeviceProvider", "Error opening URL: " + activity.getString(R.string.app_website), exception);
        } 
        return;
      case 6:
        // Ends the activity and also removes its task from the recent apps list.
        activity.finishAndRemoveTask();
        return;
      case 7:
        intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(activity.getString(R.string.app_powered_website)));
        try {
          activity.startActivity(intent);
        } catch (Exception exception) {
          Log.e("DeviceProvider", "Error opening URL: " + activity.getString(R.string.app_powered_website), exception);
        } 
        return;
      case 4:
        activity.navigateToHomeRecap();
        return;
      case 9:
        intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(activity.getString(R.string.app_privacy)));
        try {
          activity.startActivity(intent);
        } catch (Exception exception) {
          Log.e("DeviceProvider", "Error opening URL: " + activity.getString(R.string.app_privacy), exception);
        } 
        return;
    } 
    // Reached by ids such as 1, 3 or 5, and by any other unlisted id, and opens the download URL.
    intent = new Intent("android.intent.action.VIEW");
    intent.setData(Uri.parse(activity.getString(R.string.app_download_url)));
    try {
      activity.startActivity(intent);
    } catch (Exception exception) {
      Log.e("DeviceProvider", "Error opening URL: " + activity.getString(R.string.app_download_url), exception);
    } 
  }
}
