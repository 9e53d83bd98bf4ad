/*
 * Shows a draggable bottom sheet of options for one fixture, picked by the FixtureType passed in
 * at construction. Once the sheet's view exists, the matching show*Options method inflates its own
 * include layout into the sheet's frame and wires the click listeners. A type with no builder
 * closes the sheet at once. Most options write a preference, launch another screen or send a
 * broadcast with a fixed action string, and then dismiss. Many handlers cast the host activity to
 * MainActivity, so the sheet expects to be shown from that activity.
 */
package com.dradabex.ui.shared.dialog

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.dradabex.R
import com.dradabex.application.BasicEntity
import com.dradabex.extension.device.AudioHelper
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.extension.preference.WeatherPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MapProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.FixtureType
import com.dradabex.ui.activity.content.MediaType

import java.util.Date

/**
 * The sheet's content depends only on fixtureType. Its default, NONE, falls to the else branch of
 * loadOptionView, so a sheet built without an argument dismisses itself as soon as its view is
 * created.
 */
@Suppress("DEPRECATION")
class FixtureDialogFragment (
    private val fixtureType: FixtureType = FixtureType.NONE,
) : DraggableBottomSheet() {
    /**
     * This layout must contain frame_fixture_content, which onDialogViewCreated looks up as the
     * container for the option layout.
     */
    override val dialogContentLayoutId: Int
        get() = R.layout.dialog_fixture_content

    /**
     * Runs the base sheet's setup before it fills the frame with the options for fixtureType.
     */
    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)
        val dialogContainerLayout = view.findViewById<FrameLayout>(R.id.frame_fixture_content)
        loadOptionView(dialogContainerLayout)
    }

    /**
     * Each listed type maps to exactly one builder, and that builder adds its layout to the given
     * frame. Any other type, such as NONE, dismisses instead.
     */
    private fun loadOptionView(layout: FrameLayout) {
        when (fixtureType) {
            FixtureType.VOLUME -> showVolumeOptions(layout)
            FixtureType.CALENDAR -> showCalendarOptions(layout)
            FixtureType.MEDIA -> showMediaOptions(layout)
            FixtureType.SPEEDOMETER -> showSpeedometerOptions(layout)
            FixtureType.VOICE_SEARCH -> showVoiceOptions(layout)
            FixtureType.ROUTE_OPTION -> showRouteOptions(layout)
            FixtureType.RECORD -> showRecordOptions(layout)
            FixtureType.EXTERNAL_WIDGET -> showWidgetOptions(layout)
            FixtureType.BASIC_APP -> showBasicAppOptions(layout)
            FixtureType.APP_CONNECT -> showConnectAppOptions(layout)
            FixtureType.CAR_MODEL -> showCarDisplayOptions(layout)
            FixtureType.WEATHER -> showWeatherOptions(layout)
            else -> this.dismiss()
        }
    }

    private fun showVoiceOptions(layout: FrameLayout) {
        // The view is inflated with attachToRoot false and then added by hand, so it takes layout
        // params from the frame and is attached only once. The findViewById calls that follow
        // search the frame and find views inside this layout.
        val voiceFixtureLayout = LayoutInflater.from(context).inflate(R.layout.include_dialog_fixture_voice, layout, false)
        layout.addView(voiceFixtureLayout)

        val voiceSettingOption = layout.findViewById<LinearLayout>(R.id.option_voice_setting)
        // The sheet is dismissed before the launch attempts. One intent is reused for every
        // candidate, and only its component changes between tries.
        voiceSettingOption.setOnClickListener {
            this.dismiss()
            val intent = Intent(Intent.ACTION_MAIN)
            // This is needed because the intent is given an explicit component below and is
            // started with NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val name: ComponentName = ComponentName(
                "com.google.android.googlequicksearchbox",
                "com.google.android.apps.gsa.settingsui.VoiceSearchPreferences"
            )
            val name2: ComponentName = ComponentName(
                "com.google.android.voicesearch",
                "com.google.android.voicesearch.VoiceSearchPreferences"
            )
            val name3: ComponentName = ComponentName(
                "com.google.android.googlequicksearchbox",
                "com.google.android.voicesearch.VoiceSearchPreferences"
            )
            val name4: ComponentName = ComponentName(
                "com.google.android.googlequicksearchbox",
                "com.google.android.apps.gsa.velvet.ui.settings.VoiceSearchPreferences"
            )
            // Order matters, because the first component that starts ends the loop. For example,
            // if the first throws and the second starts, the loop breaks with index 1. If all four
            // throw, the loop ends with index 4, nothing opens and no message is shown.
            val comps: Array<ComponentName> = arrayOf(name, name2, name3, name4)
            val count = comps.size
            var index = 0

            // Try each known voice search settings screen until one can be opened
            while (index < count) {
                val name1 = comps[index]
                try {
                    intent.setComponent(name1)
                    startActivity(intent)
                    break
                } catch (e: Exception) {
                    // Any exception counts as failure for that candidate and moves on to the next
                    // one.
                    ++index
                    continue
                }
            }
        }
    }

    private fun showRecordOptions(layout: FrameLayout) {
        val audioFixtureLayout = LayoutInflater.from(context).inflate(R.layout.include_dialog_fixture_record, layout, false)
        layout.addView(audioFixtureLayout)

        val viewText = layout.findViewById<TextView>(R.id.text_option_record_view)
        val viewOption = layout.findViewById<LinearLayout>(R.id.option_record_view)
        val playOption = layout.findViewById<LinearLayout>(R.id.option_record_play)

        // Starts at 0, so if the adapter lookup throws, the label shows 0 and the play option
        // stays hidden.
        var records = 0

        try {
            // The item count of the record adapter is taken as the number of recordings.
            records = MediaProvider.getRecordAdapter((activity as MainActivity)).itemCount
        } catch (e: Exception) {}

        // Playback is offered only when at least one recording exists. Hiding it with GONE also
        // removes its space from the sheet.
        if (records > 0) {
            playOption.visibility = View.VISIBLE
            playOption.setOnClickListener {
                MediaProvider.playlistRecords((activity as MainActivity))
                this.dismiss()
            }
        } else {
            playOption.visibility = View.GONE
        }

        // The count goes into the string resource as a text argument. For example, 3 recordings
        // pass "3".
        viewText.text = (activity as MainActivity).getString(R.string.option_record_view, records.toString())

        viewOption.setOnClickListener {
            (activity as MainActivity).navigateToMediaMic()
            this.dismiss()
        }
    }

    private fun showRouteOptions(layout: FrameLayout) {
        val routeFixtureLayout = LayoutInflater.from(context).inflate(R.layout.include_dialog_fixture_route, layout, false)
        layout.addView(routeFixtureLayout)

        val fixtureHomeOption = layout.findViewById<LinearLayout>(R.id.option_route_home)
        val fixtureWorkOption = layout.findViewById<LinearLayout>(R.id.option_route_work)

        // Home and work share the same call. Only the isWork flag tells them apart: false for
        // home, true for work.
        fixtureHomeOption.setOnClickListener {
            MapProvider.shortcutNavigation((activity as MainActivity), isWork = false)
            this.dismiss()
        }

        fixtureWorkOption.setOnClickListener {
            MapProvider.shortcutNavigation((activity as MainActivity), isWork = true)
            this.dismiss()
        }
    }

    private fun showWeatherOptions(layout: FrameLayout) {
        val weatherFixtureLayout = LayoutInflater.from(context).inflate(R.layout.include_dialog_fixture_weather, layout, false)
        layout.addView(weatherFixtureLayout)

        val weatherInfoOption = layout.findViewById<LinearLayout>(R.id.option_weather_info)
        weatherInfoOption.setOnClickListener {
            val weatherPref = WeatherPrefs(context)
            val weatherFixtureIcon = weatherPref.loadWeatherFixtureIcon()
            // Flips the stored flag: true becomes false, and false becomes true.
            if (weatherFixtureIcon) {
                weatherPref.storeWeatherFixtureIcon(false)
            } else {
                weatherPref.storeWeatherFixtureIcon(true)
            }
            // Sent after the flag is stored. It carries no extras, so a receiver learns only that
            // a switch was asked for.
            val intent = Intent("com.dradabex.service.weather.WEATHER_SWITCH")
            (activity as MainActivity).sendBroadcast(intent)
            this.dismiss()
        }
    }

    /**
     * Sends the CAR_UPDATE action with no extras. Both car display options call it.
     */
    private fun broadcastToCarFixture() {
        val intent = Intent("com.dradabex.fixture.CAR_UPDATE")
        (activity as MainActivity).sendBroadcast(intent)
    }

    private fun showCarDisplayOptions(layout: FrameLayout) {
        val carDisplayLayout = LayoutInflater.from(context).inflate(R.layout.include_dialog_fixture_car, layout, false)
        layout.addView(carDisplayLayout)

        val carPref = CarPrefs((activity as MainActivity))

        val logoOption = layout.findViewById<LinearLayout>(R.id.option_car_logo)
        val modelOption = layout.findViewById<LinearLayout>(R.id.option_car_model)

        // Exactly one option is shown at a time. When the stored show-logo value is true, only the
        // model option is visible; otherwise only the logo option is.
        val isLogoDefault = carPref.loadCarDisplayShowLogo()
        if (isLogoDefault) {
            logoOption.visibility = View.GONE
            modelOption.visibility = View.VISIBLE
        } else {
            logoOption.visibility = View.VISIBLE
            modelOption.visibility = View.GONE
        }

        // Both options end the same way, with a CAR_UPDATE broadcast and a dismiss. The method
        // itself writes nothing to CarPrefs.
        logoOption.setOnClickListener {
            broadcastToCarFixture()
            this.dismiss()
        }

        modelOption.setOnClickListener {
            broadcastToCarFixture()
            this.dismiss()
        }
    }

    private fun showConnectAppOptions(layout: FrameLayout) {
        val connectAppLayout = LayoutInflater.from(context).inflate(R.layout.include_dialog_fixture_connect, layout, false)
        layout.addView(connectAppLayout)

        val removeOption = layout.findViewById<LinearLayout>(R.id.option_connect_remove)
        removeOption.setOnClickListener {
            val appPref = AppPrefs((activity as MainActivity))
            // The connect app is cleared, the removed message shown and CONNECT_UPDATE sent only
            // when a connect app is stored. With nothing stored, a tap just closes the sheet.
            if (appPref.loadConnectApp() != null) {
                appPref.storeConnectApp(null)
                NotificationProvider.showMessage((activity as MainActivity), (activity as MainActivity).getText(R.string.common_removed).toString())
                val intent = Intent("com.dradabex.fixture.CONNECT_UPDATE")
                (activity as MainActivity).sendBroadcast(intent)
            }
            this.dismiss()
        }
    }

    private fun showVolumeOptions(layout: FrameLayout) {
        val volumeLayout = LayoutInflater.from(context).inflate(R.layout.include_dialog_fixture_volume, layout, false)
        layout.addView(volumeLayout)

        val muteOption = layout.findViewById<LinearLayout>(R.id.option_volume_mute)
        val volumeOption = layout.findViewById<LinearLayout>(R.id.option_volume_setting)

        muteOption.setOnClickListener {
            // Mutes by setting the current volume to 0 through AudioHelper.
            AudioHelper.setCurrentVolume(0)
            this.dismiss()
        }

        volumeOption.setOnClickListener {
            // If no activity handles the sound settings action, the exception is swallowed and the
            // sheet still closes.
            val intent = Intent(Settings.ACTION_SOUND_SETTINGS)
            try {
                (activity as MainActivity).startActivity(intent)
            } catch (e: Exception) { }

            this.dismiss()
        }
    }

    private fun showCalendarOptions(layout: FrameLayout) {
        val calendarLayout = LayoutInflater.from(context).inflate(R.layout.include_dialog_fixture_calendar, layout, false)
        layout.addView(calendarLayout)

        val addEventOption = layout.findViewById<LinearLayout>(R.id.option_calendar_event)
        addEventOption.setOnClickListener {
            // An ACTION_EDIT intent with the event item type asks a calendar app to open a new
            // event.
            val intent = Intent(Intent.ACTION_EDIT)
            intent.type = "vnd.android.cursor.item/event"
            intent.putExtra(CalendarContract.Events.TITLE, "")
            intent.putExtra(CalendarContract.Events.DESCRIPTION, "")
            // Begin and end come from two separate Date() calls, so the prefilled event lasts zero
            // or a few milliseconds, starting now.
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, Date().time)
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, Date().time)
            // Like the sound settings launch, a missing calendar app is ignored and the sheet
            // still closes.
            try {
                startActivity(intent)
            } catch (e: Exception) { }

            this.dismiss()
        }
    }

    private fun showSpeedometerOptions(layout: FrameLayout) {
        val speedometerLayout = LayoutInflater.from(context).inflate(R.layout.include_dialog_fixture_speedometer, layout, false)
        layout.addView(speedometerLayout)

        val distanceResetOption = layout.findViewById<LinearLayout>(R.id.option_reset_distance)
        val timeResetOption = layout.findViewById<LinearLayout>(R.id.option_reset_time)
        val allResetOption = layout.findViewById<LinearLayout>(R.id.option_reset_all)

        // Each reset dismisses first and then broadcasts. The broadcasts still go through the
        // activity after the dismiss call.
        distanceResetOption.setOnClickListener {
            this.dismiss()
            val intent = Intent("com.dradabex.location.service.LOC_DISTANCE_RESET")
            (activity as MainActivity).sendBroadcast(intent)
        }

        timeResetOption.setOnClickListener {
            this.dismiss()
            val intent = Intent("com.dradabex.location.service.LOC_TIME_RESET")
            (activity as MainActivity).sendBroadcast(intent)
        }

        // The reset-all option sends the same two actions as the single options, distance first
        // and then time.
        allResetOption.setOnClickListener {
            this.dismiss()
            val intent = Intent("com.dradabex.location.service.LOC_DISTANCE_RESET")
            (activity as MainActivity).sendBroadcast(intent)
            val intentTime = Intent("com.dradabex.location.service.LOC_TIME_RESET")
            (activity as MainActivity).sendBroadcast(intentTime)
        }
    }

    /**
     * Sends WIDGET_UPDATE with no extras. The remove option relies on this broadcast alone and
     * changes no preference here.
     */
    private fun broadcastToWidgetFixture() {
        val intent = Intent("com.dradabex.fixture.WIDGET_UPDATE")
        (activity as MainActivity).sendBroadcast(intent)
    }

    private fun showWidgetOptions(layout: FrameLayout) {
        val externalWidgetLayout = LayoutInflater.from(context).inflate(R.layout.include_dialog_fixture_widget, layout, false)
        layout.addView(externalWidgetLayout)

        val removeOption = layout.findViewById<LinearLayout>(R.id.option_widget_remove)
        removeOption.setOnClickListener {
            broadcastToWidgetFixture()
            this.dismiss()
        }
    }

    private fun broadcastToBasicFixture() {
        val intent = Intent("com.dradabex.fixture.BASIC_UPDATE")
        (activity as MainActivity).sendBroadcast(intent)
    }

    private fun showBasicAppOptions(layout: FrameLayout) {
        val basicFixtureLayout = LayoutInflater.from(context).inflate(R.layout.include_dialog_fixture_basic, layout, false)
        layout.addView(basicFixtureLayout)

        val appPref = AppPrefs((activity as MainActivity))
        // fixtureId names the fixture slot being edited. It is used both to load the current basic
        // app and to store the new one, so both refer to the same slot.
        val fixtureId: Int = appPref.loadFixtureUpdateId()
        val basicEntity = appPref.loadFixtureBasic(fixtureId)
        val basicAppSpinner = layout.findViewById<Spinner>(R.id.spinner_basic_app_select)
        // A tap anywhere on the row opens the spinner's dropdown.
        layout.findViewById<LinearLayout>(R.id.linear_basic_app_select)
            .setOnClickListener {
                basicAppSpinner.performClick()
            }
        val spinnerActionArray = resources.getStringArray(R.array.option_basic_app_type)
        // The closed spinner uses the item layout from LayoutProvider, while the open list uses
        // item_spinner_list. Entries come from the option_basic_app_type array, in order.
        val spinnerAdapter = ArrayAdapter(basicFixtureLayout.context, LayoutProvider.getSpinnerItem(), spinnerActionArray)
        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner_list)
        basicAppSpinner?.adapter = spinnerAdapter

        // Spinner positions are zero-based while basic app ids start at 1
        val fixtureIndex = if (basicEntity != null) basicEntity.id - 1 else 0
        // The spinner still reports this initial position once laid out, so the listener skips a
        // position equal to the last one it saw.
        basicAppSpinner?.setSelection(fixtureIndex)
        // lastPosition is captured by the listener and updated there, so it tracks the last item
        // handled across selections.
        var lastPosition = fixtureIndex

        basicAppSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == lastPosition) return
                lastPosition = position
                // For example, position 4 maps to id 5, which assumes array order matches the ids.
                val selectedAppId = position + 1
                // The default apps are included in the search, and the list is reloaded on each
                // selection.
                val entities = ApplicationProvider.loadBasicApps((activity as MainActivity), includeDefault = true)
                var entity: BasicEntity? = null
                if (entities.isNotEmpty()) {
                    // If several entries share the id, the last one wins. If none matches, entity
                    // stays null and null is stored for the slot.
                    for (ent in entities) {
                        if (ent.id == selectedAppId) {
                            entity = ent
                        }
                    }
                }
                // The selection is saved, and fixtures are told to refresh, on every pick of a
                // different item.
                appPref.storeFixtureBasic(entity, fixtureId)
                broadcastToBasicFixture()
            }

        }
    }

    /**
     * The stored media fixture type picks the layout. Any other type adds nothing and leaves the
     * sheet open with an empty frame.
     */
    private fun showMediaOptions(layout: FrameLayout) {
        val mediaPref = MediaPrefs(context)
        when (mediaPref.loadMediaFixtureType()) {
            MediaType.LOCAL_MEDIA -> showLocalMediaOptions(layout)
            MediaType.SPOTIFY -> showSpotifyOptions(layout)
            else -> { }
        }
    }

    /**
     * Sends MEDIA_UPDATE with no extras after a local media preference changes.
     */
    private fun broadcastToMediaFixture() {
        val intent = Intent("com.dradabex.fixture.MEDIA_UPDATE")
        (activity as MainActivity).sendBroadcast(intent)
    }

    private fun showSpotifyOptions(layout: FrameLayout) {
        // Uses the fragment's own layoutInflater, unlike the other builders, which use
        // LayoutInflater.from(context).
        val spotifyLayout = layoutInflater.inflate(R.layout.include_dialog_fixture_spotify, layout, false)
        layout.addView(spotifyLayout)

        val openMediaOption = layout.findViewById<LinearLayout>(R.id.option_media_music)
        openMediaOption.setOnClickListener {
            // Hands off to MediaProvider.switchPlayer, the same call as the option in the local
            // media layout.
            MediaProvider.switchPlayer((activity as MainActivity))
            this.dismiss()
        }
    }

    private fun showLocalMediaOptions(layout: FrameLayout) {
        val deviceLayout = LayoutInflater.from(context).inflate(R.layout.include_dialog_fixture_media, layout, false)
        layout.addView(deviceLayout)

        val mediaPref = MediaPrefs(context)

        val spotifyOption = layout.findViewById<LinearLayout>(R.id.option_media_spotify)
        val albumOption = layout.findViewById<LinearLayout>(R.id.option_media_album_art)
        val videoOption = layout.findViewById<LinearLayout>(R.id.option_media_allow_video)

        val txtAlbum = layout.findViewById<TextView>(R.id.text_option_allow_album_art)
        val txtVideo = layout.findViewById<TextView>(R.id.text_option_allow_video)

        // Each toggle's label and handler are chosen once, from the value stored when the sheet is
        // built. For example, with album art on, the label reads hide and a tap stores false.
        // Because the sheet then closes, the label never has to be refreshed.
        if (mediaPref.loadWidgetAlbumArt()) {
            txtAlbum.text = (activity as MainActivity).getText(R.string.option_media_hide_album_art)
            albumOption.setOnClickListener {
                mediaPref.storeWidgetAlbumArt(false)
                this.broadcastToMediaFixture()
                this.dismiss()
            }
        } else {
            txtAlbum.text = (activity as MainActivity).getText(R.string.option_media_show_album_art)
            albumOption.setOnClickListener {
                mediaPref.storeWidgetAlbumArt(true)
                this.broadcastToMediaFixture()
                this.dismiss()
            }
        }

        // The same pattern applies to the video mini player: the current value picks the label,
        // and a tap stores its opposite, broadcasts and closes.
        if (mediaPref.loadVideoMiniPlayer()) {
            txtVideo.text = (activity as MainActivity).getText(R.string.option_media_disable_video)
            videoOption.setOnClickListener {
                mediaPref.storeVideoMiniPlayer(false)
                this.broadcastToMediaFixture()
                this.dismiss()
            }
        } else {
            txtVideo.text = (activity as MainActivity).getText(R.string.option_media_allow_video)
            videoOption.setOnClickListener {
                mediaPref.storeVideoMiniPlayer(true)
                this.broadcastToMediaFixture()
                this.dismiss()
            }
        }

        // Lets the user switch player from the local media sheet, using the same call as the
        // option in showSpotifyOptions.
        spotifyOption.setOnClickListener {
            MediaProvider.switchPlayer((activity as MainActivity))
            this.dismiss()
        }
    }
}
