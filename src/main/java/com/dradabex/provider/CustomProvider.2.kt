package com.dradabex.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.extension.preference.CustomizePrefs
import com.dradabex.ui.activity.content.FixtureType

/**
 * Stateless holder; every value it uses comes from CustomizePrefs on each call.
 */
object CustomProvider {

	// Reads the saved toggle-bar choices and places each fixture into its dashboard frame.
	fun createCustomizeToggleBar(context: Context, fragment: Fragment) {

		// Preferences are read fresh on every call, so a changed choice takes effect the next time
		// the bar is built.
		val customizePrefs = CustomizePrefs(context)

		// Only the values 0, 1 and 2 select a stored toggle. Any other value falls through to the
		// else branches below, and each of those has its own fallback.
		val toggleTemplate = customizePrefs.loadToggleAction()
		// Fixture codes run from 1 to 12 and are decoded the same way for every frame in the when
		// blocks below. The slot number in each name (1 to 4) matches the x1 to x4 suffix of the
		// frame it fills.
		val toggleOptions1 = when (toggleTemplate) {
			0 -> customizePrefs.loadToggle1Fixture1()
			1 -> customizePrefs.loadToggle2Fixture1()
			2 -> customizePrefs.loadToggle3Fixture1()
			else -> customizePrefs.loadToggle2Fixture1()
		}
		// The second slot follows the same toggle-to-getter mapping and fallback as the first.
		val toggleOptions2 = when (toggleTemplate) {
			0 -> customizePrefs.loadToggle1Fixture2()
			1 -> customizePrefs.loadToggle2Fixture2()
			2 -> customizePrefs.loadToggle3Fixture2()
			else -> customizePrefs.loadToggle2Fixture2()
		}
		// The third slot follows the same toggle-to-getter mapping and fallback as the first.
		val toggleOptions3 = when (toggleTemplate) {
			0 -> customizePrefs.loadToggle1Fixture3()
			1 -> customizePrefs.loadToggle2Fixture3()
			2 -> customizePrefs.loadToggle3Fixture3()
			else -> customizePrefs.loadToggle2Fixture3()
		}
		// The fourth slot is read for every toggle, but only layout 3 has a fourth frame to place
		// it in.
		val toggleOptions4 = when (toggleTemplate) {
			0 -> customizePrefs.loadToggle1Fixture4()
			1 -> customizePrefs.loadToggle2Fixture4()
			2 -> customizePrefs.loadToggle3Fixture4()
			else -> customizePrefs.loadToggle2Fixture4()
		}
		// Widget ids: the tens digit follows the toggle (2, 3, 4), the units digit the frame (1 to 4).
		val toggleOptionsMediaWidget1 = when (toggleTemplate) {
			// The units digit follows the slot, not the layout. For example, toggle 1 placing an
			// external widget in slot 2 passes 32, whatever the chosen layout.
			0 -> 21
			1 -> 31
			2 -> 41
			else -> 0
		}
		// The second frame's widget id is 22, 32 or 42, or 0 when the toggle is out of range.
		val toggleOptionsMediaWidget2 = when (toggleTemplate) {
			0 -> 22
			1 -> 32
			2 -> 42
			else -> 0
		}
		// The third frame's widget id is 23, 33 or 43, or 0 when the toggle is out of range.
		val toggleOptionsMediaWidget3 = when (toggleTemplate) {
			0 -> 23
			1 -> 33
			2 -> 43
			else -> 0
		}
		// The fourth widget id is used only by layout 3, the only layout with an x4 frame.
		val toggleOptionsMediaWidget4 = when (toggleTemplate) {
			0 -> 24
			1 -> 34
			2 -> 44
			else -> 0
		}
		// The fallback here is toggle 1's layout, while the fixture lookups above fall back to
		// toggle 2. For an out-of-range toggle value, the layout and the fixtures come from
		// different toggles.
		val customTemplate = when (toggleTemplate) {
			0 -> customizePrefs.loadToggle1Template()
			1 -> customizePrefs.loadToggle2Template()
			2 -> customizePrefs.loadToggle3Template()
			else -> customizePrefs.loadToggle1Template()
		}

		// The layout decides how many frames are filled. Layouts 0 and 1 fill three frames, layout
		// 2 fills two, layout 3 fills four and layout 4 fills one. Saved fixtures for slots beyond
		// a layout's frame count are read but never placed.
		when (customTemplate) {
			// Layout 0 fills frames frame_actions_1_x1 to x3 from slots 1 to 3.
			0 -> {
				// The first slot uses widget id toggleOptionsMediaWidget1 for codes 8 and 11.
				when (toggleOptions1) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.APP_CONNECT
					)
					// Code 8 hands the slot's widget id to setFixture as fixtureAction.
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget1
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					// Code 11 hands the same widget id as code 8, but through fixtureValue rather
					// than fixtureAction.
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget1
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x1,
						fixtureType = FixtureType.WEATHER
					)
				}
				// The second slot uses widget id toggleOptionsMediaWidget2 for codes 8 and 11.
				when (toggleOptions2) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget2
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget2
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x2,
						fixtureType = FixtureType.WEATHER
					)
				}
				// The third slot uses widget id toggleOptionsMediaWidget3 for codes 8 and 11.
				when (toggleOptions3) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget3
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget3
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_1_x3,
						fixtureType = FixtureType.WEATHER
					)
				}
			}

			// Layout 1 fills frames frame_actions_2_x1 to x3, with the same slot-to-frame order as
			// layout 0.
			1 -> {
				// The first slot goes to frame_actions_2_x1.
				when (toggleOptions1) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget1
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget1
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x1,
						fixtureType = FixtureType.WEATHER
					)
				}
				// The second slot goes to frame_actions_2_x2.
				when (toggleOptions2) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget2
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget2
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x2,
						fixtureType = FixtureType.WEATHER
					)
				}
				// The third slot goes to frame_actions_2_x3.
				when (toggleOptions3) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget3
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget3
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_2_x3,
						fixtureType = FixtureType.WEATHER
					)
				}
			}

			// Layout 2 has only two frames, so slots 3 and 4 are ignored.
			2 -> {
				// The first slot goes to frame_actions_3_x1.
				when (toggleOptions1) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget1
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget1
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x1,
						fixtureType = FixtureType.WEATHER
					)
				}
				// The second slot goes to frame_actions_3_x2.
				when (toggleOptions2) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget2
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget2
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_3_x2,
						fixtureType = FixtureType.WEATHER
					)
				}
			}

			// Layout 3 is the only layout that fills four frames, frame_actions_4_x1 to x4.
			3 -> {
				// The first slot goes to frame_actions_4_x1.
				when (toggleOptions1) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget1
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget1
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x1,
						fixtureType = FixtureType.WEATHER
					)
				}
				// The second slot goes to frame_actions_4_x2.
				when (toggleOptions2) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget2
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget2
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x2,
						fixtureType = FixtureType.WEATHER
					)
				}
				// The third slot goes to frame_actions_4_x3.
				when (toggleOptions3) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget3
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget3
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x3,
						fixtureType = FixtureType.WEATHER
					)
				}
				// The fourth slot goes to frame_actions_4_x4, and codes 8 and 11 receive
				// toggleOptionsMediaWidget4, for example 44 under toggle 2.
				when (toggleOptions4) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget4
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget4
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_4_x4,
						fixtureType = FixtureType.WEATHER
					)
				}
			}

			// Layout 4 has a single frame, so only the first slot is placed.
			4 -> {
				// The first slot goes to frame_actions_5_x1, using toggleOptionsMediaWidget1 for
				// codes 8 and 11.
				when (toggleOptions1) {
					1 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.MEDIA
					)
					2 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.SPEEDOMETER
					)
					3 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.VOICE_SEARCH
					)
					4 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.CALENDAR
					)
					5 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.VOLUME
					)
					6 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.RECORD
					)
					7 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.APP_CONNECT
					)
					8 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.EXTERNAL_WIDGET,
						fixtureAction = toggleOptionsMediaWidget1
					)
					9 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.CAR_MODEL
					)
					10 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.ROUTE_OPTION
					)
					11 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.BASIC_APP,
						fixtureValue = toggleOptionsMediaWidget1
					)
					12 -> setFixture(
						fragment = fragment,
						frameId = R.id.frame_actions_5_x1,
						fixtureType = FixtureType.WEATHER
					)
				}
			}
		}
	}

}
