package unnamed

import android.content.ComponentName
import android.content.Intent
import android.provider.CalendarContract
import android.provider.Settings
import android.view.View
import com.dradabex.R
import com.dradabex.extension.device.AudioHelper
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.preference.WeatherPrefs
import com.dradabex.provider.MapProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import java.util.Date

/**
 * A click on one option of a fixture's option sheet, `FixtureOptionClickListener(dialog, option)`.
 * The options do what the twin FixtureDialogFragment.kt's option listeners do:
 * 0 voice search settings, 1 reset all, 2 weather icon switch, 3 car logo, 4 car model, 5 remove
 * the connected app, 6 remove the widget, 7 play the records, 8 view the records, 9 mute,
 * 10 sound settings, 11 new calendar event, 12 route home, 13 route work, 14 reset distance,
 * 15 reset time.
 */
class FixtureOptionClickListener(private val dialog: FixtureContentDialog, private val option: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        val activity = dialog.activity as MainActivity
        when (option) {
            0 -> {
                dialog.dismiss()
                // One intent, its component changed on each attempt; the first settings screen
                // that starts wins, and if none starts nothing opens.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val comps = arrayOf(
                    ComponentName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.settingsui.VoiceSearchPreferences"),
                    ComponentName("com.google.android.voicesearch", "com.google.android.voicesearch.VoiceSearchPreferences"),
                    ComponentName("com.google.android.googlequicksearchbox", "com.google.android.voicesearch.VoiceSearchPreferences"),
                    ComponentName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.velvet.ui.settings.VoiceSearchPreferences")
                )
                for (component in comps) {
                    try {
                        intent.component = component
                        dialog.startActivity(intent)
                        break
                    } catch (e: Exception) {
                        continue
                    }
                }
            }
            1 -> {
                dialog.dismiss()
                // The distance reset goes first, then the time reset.
                activity.sendBroadcast(Intent("com.dradabex.location.service.LOC_DISTANCE_RESET"))
                activity.sendBroadcast(Intent("com.dradabex.location.service.LOC_TIME_RESET"))
            }
            2 -> {
                // Each tap flips the stored weather icon flag and tells the weather service.
                val weatherPref = WeatherPrefs(dialog.context)
                weatherPref.storeWeatherFixtureIcon(!weatherPref.loadWeatherFixtureIcon())
                activity.sendBroadcast(Intent("com.dradabex.service.weather.WEATHER_SWITCH"))
                dialog.dismiss()
            }
            3, 4 -> {
                activity.sendBroadcast(Intent("com.dradabex.fixture.CAR_UPDATE"))
                dialog.dismiss()
            }
            5 -> {
                // Removal and its broadcast happen only when a connected app is stored; the sheet
                // closes either way.
                val appPref = AppPrefs(activity)
                if (appPref.loadConnectApp() != null) {
                    appPref.storeConnectApp(null)
                    NotificationProvider.showMessage(activity, activity.getText(R.string.common_removed).toString())
                    activity.sendBroadcast(Intent("com.dradabex.fixture.CONNECT_UPDATE"))
                }
                dialog.dismiss()
            }
            6 -> {
                activity.sendBroadcast(Intent("com.dradabex.fixture.WIDGET_UPDATE"))
                dialog.dismiss()
            }
            7 -> {
                MediaProvider.playlistRecords(activity)
                dialog.dismiss()
            }
            8 -> {
                activity.navigateToMediaMic()
                dialog.dismiss()
            }
            9 -> {
                AudioHelper.setCurrentVolume(0)
                dialog.dismiss()
            }
            10 -> {
                // Best effort: with no sound settings screen the sheet still closes.
                try {
                    activity.startActivity(Intent(Settings.ACTION_SOUND_SETTINGS))
                } catch (e: Exception) {
                }
                dialog.dismiss()
            }
            11 -> {
                // A new event editor, empty title and description, starting and ending now.
                val intent = Intent(Intent.ACTION_EDIT)
                intent.type = "vnd.android.cursor.item/event"
                intent.putExtra(CalendarContract.Events.TITLE, "")
                intent.putExtra(CalendarContract.Events.DESCRIPTION, "")
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, Date().time)
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, Date().time)
                dialog.startActivity(intent)
                dialog.dismiss()
            }
            12 -> {
                MapProvider.shortcutNavigation(activity, isWork = false)
                dialog.dismiss()
            }
            13 -> {
                MapProvider.shortcutNavigation(activity, isWork = true)
                dialog.dismiss()
            }
            14 -> {
                dialog.dismiss()
                activity.sendBroadcast(Intent("com.dradabex.location.service.LOC_DISTANCE_RESET"))
            }
            15 -> {
                dialog.dismiss()
                activity.sendBroadcast(Intent("com.dradabex.location.service.LOC_TIME_RESET"))
            }
        }
    }
}
