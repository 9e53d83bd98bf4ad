package com.dradabex.provider

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.dradabex.ui.activity.content.FixtureType
import com.dradabex.ui.shared.fixture.BasicFixture
import com.dradabex.ui.shared.fixture.CalendarFixture
import com.dradabex.ui.shared.fixture.CarFixture
import com.dradabex.ui.shared.fixture.ConnectFixture
import com.dradabex.ui.shared.fixture.MediaFixture
import com.dradabex.ui.shared.fixture.RecordFixture
import com.dradabex.ui.shared.fixture.RouteFixture
import com.dradabex.ui.shared.fixture.SpeedometerFixture
import com.dradabex.ui.shared.fixture.VoiceFixture
import com.dradabex.ui.shared.fixture.VolumeFixture
import com.dradabex.ui.shared.fixture.WeatherFixture
import com.dradabex.ui.shared.fixture.WidgetFixture

class CustomProvider {
    /**
     * Same as setFixture but marks the fixture as shown on the dashboard through
     * "arg_is_dashboard".
     */
    private fun setDashboardFixture(fragment: Fragment,
                            container: Int,
                            type: FixtureType,
                            externalWidget: Int = -1,
                            basicId: Int = -1) {
        setFixture(fragment, container, type, externalWidget, basicId, true)
    }

    // Places a fixture fragment into the fragment's child fragment manager,
    // choosing the fixture by its type.
    private fun setFixture(fragment: Fragment,
                            container: Int,
                            type: FixtureType,
                            externalWidget: Int = -1,
                            basicId: Int = -1,
                            isDashboard: Boolean = false) {
        // One Bundle is shared by whichever fixture is built below; only "arg_is_dashboard" is put
        // in it, so fixtures read every other input from their constructor.
        val bundle = Bundle()
        bundle.putBoolean("arg_is_dashboard", isDashboard)
        val ft: FragmentTransaction = fragment.childFragmentManager.beginTransaction()
        when (type) {
            // commitAllowingStateLoss lets the replace go through even after the host has saved
            // its state; the new fixture can then be lost if that state is restored.
            FixtureType.SPEEDOMETER -> ft.replace(container, SpeedometerFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.MEDIA -> ft.replace(container, MediaFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.RECORD -> ft.replace(container, RecordFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.VOICE_SEARCH -> ft.replace(container, VoiceFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.CALENDAR -> ft.replace(container, CalendarFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.VOLUME -> ft.replace(container, VolumeFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.CAR_MODEL -> ft.replace(container, CarFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.APP_CONNECT -> ft.replace(container, ConnectFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.WEATHER -> ft.replace(container, WeatherFixture().apply {
                arguments = bundle
            }).commitAllowingStateLoss()
            // basicId goes to BasicFixture and externalWidget to WidgetFixture; each keeps -1 when
            // the caller passes nothing.
            FixtureType.BASIC_APP -> ft.replace(container, BasicFixture(basicId).apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.EXTERNAL_WIDGET -> ft.replace(container, WidgetFixture(externalWidget).apply { arguments = bundle }).commitAllowingStateLoss()
            FixtureType.ROUTE_OPTION -> ft.replace(container, RouteFixture().apply { arguments = bundle }).commitAllowingStateLoss()
            else -> {}
        }
    }
}
