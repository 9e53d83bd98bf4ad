package com.dradabex.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.extension.preference.CustomizePrefs
import com.dradabex.ui.activity.content.FixtureType

/**
 * Maps the saved dashboard template and per-slot fixture codes onto the frames of that template's
 * layout. The same fixture code means the same FixtureType in every slot and every template, so a
 * new code has to be added to every slot block or it will show in some slots and not others.
 */
object CustomProvider {

    // Builds the dashboard for the saved template by placing each saved fixture into its frame.
    // setFixture gets the slot number as its fourth argument for EXTERNAL_WIDGET and as its
    // fifth (i2) for BASIC_APP.
    fun createCustomizeDashboard(context: Context, fragment: Fragment)
    {
        // Prefs are read fresh on each call, so calling this again after the user saves a new
        // layout picks up the new template and fixtures.
        val prefs = CustomizePrefs(context)

        // Only template codes 0 to 11 have a branch. Any other value matches nothing and places no
        // fixtures at all.
        val savedTemplate = prefs.loadDashboardTemplate()
        // Templates differ in slot count: template 0 has 7 slots, templates 1 to 3 have 8,
        // template 4 has 5, template 5 has 5, and templates 6 to 11 have 6. Fixture prefs past a
        // template's slot count are never read for that template.
        when(savedTemplate) {
            // Template 0 uses the unprefixed frame ids (frame_dashboard_1x1 and so on). Every
            // other template uses ids carrying its own number plus one, for example template 1
            // uses frame_dashboard_02_*.
            0 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                // Fixture codes run from 0 to 12. Code 0 and any value outside that range leave
                // this frame empty, because the when has no else branch.
                when(fix1) {
                    // Code 0 is an explicit empty slot, so no setFixture call is made and the
                    // frame keeps whatever it already holds.
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.APP_CONNECT)
                    // The trailing number is the slot index (1 for fixture 1), not a position in
                    // the layout. The same number is passed for BASIC_APP below, so the two types
                    // share one numbering per slot.
                    8 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.ROUTE_OPTION)
                    // The slot index goes in as the named argument i2 here, while EXTERNAL_WIDGET
                    // passes it positionally. Swapping the two forms would route the number to a
                    // different parameter of setFixture.
                    11 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.APP_CONNECT)
                    // Slot 2 passes 2, matching loadFixture2. The number follows the pref slot, so
                    // it stays 2 in every template whatever frame slot 2 lands in.
                    8 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.APP_CONNECT)
                    // Slot 4 of template 0 is the first frame of the second row (2x1). The slot
                    // index passed is still 4, the pref number, not a row or column.
                    8 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_2x1, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_2x2, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_2x3, FixtureType.WEATHER)
                }

                // 7
                val fix7 = prefs.loadFixture7()
                // The seventh slot of template 0 goes to frame_dashboard_3x, the only frame of
                // this template outside the 1xN and 2xN naming.
                when(fix7) {
                    0 -> {
                    }
                    // With 7 slots, template 0 reads loadFixture1 to loadFixture7 only. A saved
                    // loadFixture8 value is ignored while this template is active.
                    1 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.EXTERNAL_WIDGET, 7)
                    9 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.BASIC_APP, i2 = 7)
                    12 -> setFixture(fragment, R.id.frame_dashboard_3x, FixtureType.WEATHER)
                }

            }
            // Template 1 has 8 slots laid out as 1x1 to 1x4 then 2x1 to 2x4, so slot N maps to row
            // (N-1)/4+1 and column (N-1)%4+1. For example, slot 6 maps to 2x2.
            1 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_1x4, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_2x1, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_2x2, FixtureType.WEATHER)
                }

                // 7
                val fix7 = prefs.loadFixture7()
                when(fix7) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.EXTERNAL_WIDGET, 7)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.BASIC_APP, i2 = 7)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_2x3, FixtureType.WEATHER)
                }

                // 8
                val fix8 = prefs.loadFixture8()
                // Slot 8 exists only in templates 1, 2 and 3, so these are the only branches that
                // read loadFixture8.
                when(fix8) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.APP_CONNECT)
                    // The index 8 is the largest slot number ever passed to EXTERNAL_WIDGET or
                    // BASIC_APP in this method.
                    8 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.EXTERNAL_WIDGET, 8)
                    9 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.BASIC_APP, i2 = 8)
                    12 -> setFixture(fragment, R.id.frame_dashboard_02_2x4, FixtureType.WEATHER)
                }
            }
            // Template 2 follows the same slot-to-frame order as template 1, using the
            // frame_dashboard_03_* ids.
            2 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_1x4, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_2x1, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_2x2, FixtureType.WEATHER)
                }

                // 7
                val fix7 = prefs.loadFixture7()
                when(fix7) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.EXTERNAL_WIDGET, 7)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.BASIC_APP, i2 = 7)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_2x3, FixtureType.WEATHER)
                }

                // 8
                val fix8 = prefs.loadFixture8()
                when(fix8) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.EXTERNAL_WIDGET, 8)
                    9 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.BASIC_APP, i2 = 8)
                    12 -> setFixture(fragment, R.id.frame_dashboard_03_2x4, FixtureType.WEATHER)
                }
            }
            // Template 3 follows the same slot-to-frame order as template 1, using the
            // frame_dashboard_04_* ids.
            3 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_1x4, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_2x1, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_2x2, FixtureType.WEATHER)
                }

                // 7
                val fix7 = prefs.loadFixture7()
                when(fix7) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.EXTERNAL_WIDGET, 7)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.BASIC_APP, i2 = 7)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_2x3, FixtureType.WEATHER)
                }

                // 8
                val fix8 = prefs.loadFixture8()
                when(fix8) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.EXTERNAL_WIDGET, 8)
                    9 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.BASIC_APP, i2 = 8)
                    12 -> setFixture(fragment, R.id.frame_dashboard_04_2x4, FixtureType.WEATHER)
                }
            }
            // Template 4 has 5 slots. Slot 1 fills the single first-row frame 05_1x, and slots 2
            // to 5 fill 05_2x1 to 05_2x4.
            4 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.APP_CONNECT)
                    // Slot 1 here occupies the whole first row (05_1x), yet the index passed is
                    // still 1, the same as for a 1x1 frame in other templates.
                    8 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_05_1x, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_05_2x1, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_05_2x2, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_05_2x3, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_05_2x4, FixtureType.WEATHER)
                }
            }
            // Template 5 has 5 slots. Slots 1 to 4 fill 06_1x1 to 06_1x4, and slot 5 fills the
            // single second-row frame 06_2x.
            5 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_06_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_06_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_06_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_06_1x4, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                // Slot 5 is the last slot read for template 5, and it fills the full-row frame
                // 06_2x.
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_06_2x, FixtureType.WEATHER)
                }
            }
            // Template 6 has 6 slots: 07_1x1 to 07_1x3, then 07_2x1 to 07_2x3.
            6 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_07_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_07_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_07_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_07_2x1, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_07_2x2, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_07_2x3, FixtureType.WEATHER)
                }
            }
            // Template 7 has 6 slots in the same 3-by-2 order as template 6, using the
            // frame_dashboard_08_* ids.
            7 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_08_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_08_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_08_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_08_2x1, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_08_2x2, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_08_2x3, FixtureType.WEATHER)
                }
            }
            // Template 8 has 6 slots. Slots 1 to 5 fill 09_1x1, 09_1x2, 09_1x3, 09_2x1 and 09_2x2,
            // and slot 6 fills 09_1x4, so the slot order does not follow the row order of the
            // frame names.
            8 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_09_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_09_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_09_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_09_2x1, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_09_2x2, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                // Slot 6 of template 8 goes to the first-row frame 09_1x4, not to a second-row
                // frame. The index passed below is still 6.
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_09_1x4, FixtureType.WEATHER)
                }
            }
            // Template 9 has 6 slots placed out of name order: slot 1 goes to 10_1x1, slot 2 to
            // 10_2x1, slots 3 to 5 go to 10_1x2 to 10_1x4, and slot 6 goes to 10_2x2.
            9 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_10_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                // Slot 2 of template 9 fills the second-row frame 10_2x1 directly under slot 1,
                // with index 2.
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_10_2x1, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                // Slot 3 of template 9 returns to the first row at 10_1x2. A mapping keyed on
                // frame-name order would put the wrong pref here.
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_10_1x2, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_10_1x3, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_10_1x4, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                // Slot 6 of template 9 fills 10_2x2, the last frame of this template.
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_10_2x2, FixtureType.WEATHER)
                }
            }
            // Template 10 has 6 slots in 3-by-2 order: 11_1x1 to 11_1x3, then 11_2x1 to 11_2x3.
            10 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_11_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_11_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_11_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_11_2x1, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_11_2x2, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_11_2x3, FixtureType.WEATHER)
                }
            }
            // Template 11 has 6 slots in the same 3-by-2 order as template 10, using the
            // frame_dashboard_12_* ids. It is the highest template code handled.
            11 -> {
                // 1
                val fix1 = prefs.loadFixture1()
                when(fix1) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.EXTERNAL_WIDGET, 1)
                    9 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.BASIC_APP, i2 = 1)
                    12 -> setFixture(fragment, R.id.frame_dashboard_12_1x1, FixtureType.WEATHER)
                }

                // 2
                val fix2 = prefs.loadFixture2()
                when(fix2) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.EXTERNAL_WIDGET, 2)
                    9 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.BASIC_APP, i2 = 2)
                    12 -> setFixture(fragment, R.id.frame_dashboard_12_1x2, FixtureType.WEATHER)
                }

                // 3
                val fix3 = prefs.loadFixture3()
                when(fix3) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.EXTERNAL_WIDGET, 3)
                    9 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.BASIC_APP, i2 = 3)
                    12 -> setFixture(fragment, R.id.frame_dashboard_12_1x3, FixtureType.WEATHER)
                }

                // 4
                val fix4 = prefs.loadFixture4()
                when(fix4) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.EXTERNAL_WIDGET, 4)
                    9 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.BASIC_APP, i2 = 4)
                    12 -> setFixture(fragment, R.id.frame_dashboard_12_2x1, FixtureType.WEATHER)
                }

                // 5
                val fix5 = prefs.loadFixture5()
                when(fix5) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.EXTERNAL_WIDGET, 5)
                    9 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.BASIC_APP, i2 = 5)
                    12 -> setFixture(fragment, R.id.frame_dashboard_12_2x2, FixtureType.WEATHER)
                }

                // 6
                val fix6 = prefs.loadFixture6()
                when(fix6) {
                    0 -> {
                    }
                    1 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.MEDIA)
                    2 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.SPEEDOMETER)
                    3 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.VOICE_SEARCH)
                    4 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.CALENDAR)
                    5 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.VOLUME)
                    6 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.RECORD)
                    7 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.APP_CONNECT)
                    8 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.EXTERNAL_WIDGET, 6)
                    9 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.CAR_MODEL)
                    10 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.ROUTE_OPTION)
                    11 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.BASIC_APP, i2 = 6)
                    12 -> setFixture(fragment, R.id.frame_dashboard_12_2x3, FixtureType.WEATHER)
                }
            }
        }
    }
}
