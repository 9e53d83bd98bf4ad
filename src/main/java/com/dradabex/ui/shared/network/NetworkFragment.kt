/*
 * Shows a panel of device feature buttons in which wifi, bluetooth and GPS reflect saved state,
 * while camera, sound, screen and setting get fixed themed icons. onCreateView loads the
 * preferences, registers a receiver for three custom device actions and inflates the binding, and
 * then onViewCreated decorates every button and routes its click to DeviceProvider. Each icon is
 * found by resolving a theme attribute to a drawable resource id, which goes to
 * LayoutProvider.setDecoration. A matching broadcast re-runs one status method, and onDestroyView
 * unregisters the receiver before dropping the binding.
 */
package com.dradabex.ui.shared.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dradabex.R
import com.dradabex.databinding.FragmentNetworkBinding
import com.dradabex.extension.bluetooth.BluetoothStatus
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.DeviceProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.SchemeType

class NetworkFragment : Fragment() {

    /**
     * Holds the inflated layout only between onCreateView and onDestroyView, and is null outside
     * that window.
     */
    private var _binding: FragmentNetworkBinding? = null
    /**
     * Throws a NullPointerException if read while _binding is null, so every status method must
     * run only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Is assigned in onCreateView, and the status methods dereference it with !!, so they depend
     * on onCreateView having run first.
     */
    private var config: ConfigPrefs? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        config = ConfigPrefs(activity as MainActivity)

        // Is registered here, before the binding is inflated, and is removed again in
        // onDestroyView.
        registerServiceReceiver(activity as MainActivity)

        _binding = FragmentNetworkBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Listens only for the three custom actions below, which correspond to the three state-driven
     * buttons.
     */
    private fun registerServiceReceiver(context: Context) {
        val intentFilter = IntentFilter()

        intentFilter.addAction("com.dradabex.device.WIFI_CHANGE")
        intentFilter.addAction("com.dradabex.device.BLUETOOTH_CHANGE")
        intentFilter.addAction("com.dradabex.device.GPS_CHANGE")

        // Registration goes through ApplicationProvider, while the matching removal in
        // onDestroyView calls unregisterReceiver on the activity.
        ApplicationProvider.registerReceiver(context, infoReceiver, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Paints the three state-driven buttons from saved preferences before the click listeners
        // are attached.
        setDynamicButtons()
        setStaticButtons()

        // Each click only hands the hosting MainActivity to the matching DeviceProvider call, and
        // the fragment does no state handling here.
        binding.frameNetworkFeatureWifi.setOnClickListener {
            DeviceProvider.accessDeviceWifi(activity as MainActivity)
        }

        binding.frameNetworkFeatureBluetooth.setOnClickListener {
            DeviceProvider.accessDeviceBluetooth(activity as MainActivity)
        }

        binding.frameNetworkFeatureGps.setOnClickListener {
            DeviceProvider.accessDeviceGps(activity as MainActivity)
        }

        binding.frameNetworkFeatureSetting.setOnClickListener {
            DeviceProvider.accessDeviceSetting(activity as MainActivity)
        }

        binding.frameNetworkFeatureCamera.setOnClickListener {
            DeviceProvider.accessDeviceCamera(activity as MainActivity)
        }

        binding.frameNetworkFeatureSound.setOnClickListener {
            DeviceProvider.accessDeviceSound(activity as MainActivity)
        }

        binding.frameNetworkFeatureScreen.setOnClickListener {
            DeviceProvider.accessDeviceScreen(activity as MainActivity)
        }
    }

    private fun setStaticButtons() {
        // With resolveRefs set to true, resourceId holds the drawable the theme attribute finally
        // points to, so the icon follows the active theme.
        val drawableAttrCamera = TypedValue()
        (activity as MainActivity).theme.resolveAttribute(R.attr.ic_car_display_camera, drawableAttrCamera, true)

        val drawableAttrScreen = TypedValue()
        (activity as MainActivity).theme.resolveAttribute(R.attr.ic_car_display_screen, drawableAttrScreen, true)

        val drawableAttrSound = TypedValue()
        (activity as MainActivity).theme.resolveAttribute(R.attr.ic_car_display_sound, drawableAttrSound, true)

        val drawableAttrSetting = TypedValue()
        (activity as MainActivity).theme.resolveAttribute(R.attr.ic_car_display_setting, drawableAttrSetting, true)

        // These four calls use the seven-argument form without an enabled flag, unlike the three
        // status buttons.
        LayoutProvider.setDecoration(
            activity as MainActivity,
            SchemeType.GADGET,
            binding.frameNetworkFeatureSetting,
            binding.textNetworkFeatureSetting,
            binding.iconNetworkFeatureSetting,
            drawableAttrSetting.resourceId,
            binding.imageViewDisplaySettingAccent
        )

        LayoutProvider.setDecoration(
            activity as MainActivity,
            SchemeType.GADGET,
            binding.frameNetworkFeatureCamera,
            binding.textNetworkFeatureCamera,
            binding.iconNetworkFeatureCamera,
            drawableAttrCamera.resourceId,
            binding.imageViewDisplayCameraAccent
        )

        LayoutProvider.setDecoration(
            activity as MainActivity,
            SchemeType.GADGET,
            binding.frameNetworkFeatureScreen,
            binding.textNetworkFeatureScreen,
            binding.iconNetworkFeatureScreen,
            drawableAttrScreen.resourceId,
            binding.imageViewDisplayScreenAccent
        )

        LayoutProvider.setDecoration(
            activity as MainActivity,
            SchemeType.GADGET,
            binding.frameNetworkFeatureSound,
            binding.textNetworkFeatureSound,
            binding.iconNetworkFeatureSound,
            drawableAttrSound.resourceId,
            binding.imageViewDisplaySoundAccent
        )
    }

    /**
     * Also runs on its own from the receiver, one status method at a time, so each method rebuilds
     * its button completely.
     */
    private fun setDynamicButtons() {
        setStatusWifi()
        setStatusBluetooth()
        setStatusGps()
    }

    private fun setStatusWifi() {
        val drawableRedundant = TypedValue()

        // Any value other than true picks the off icon in the when below.
        val isWifiEnable = config!!.loadConfigWifi()

        when (isWifiEnable) {
            true -> (activity as MainActivity).theme.resolveAttribute(R.attr.ic_connect_wifi, drawableRedundant, true)
            else -> (activity as MainActivity).theme.resolveAttribute(R.attr.ic_connect_wifi_off, drawableRedundant, true)
        }

        // The same flag goes in as the last argument, so the icon and the enabled state come from
        // one read.
        LayoutProvider.setDecoration(
            activity as MainActivity,
            SchemeType.GADGET,
            binding.frameNetworkFeatureWifi,
            binding.textNetworkFeatureWifi,
            binding.iconNetworkFeatureWifi,
            drawableRedundant.resourceId,
            binding.imageViewDisplayWifiAccent,
            isWifiEnable
        )
    }

    private fun setStatusBluetooth() {
        // A null stored bluetooth state hides the whole button and skips decoration, for example
        // when no state has been saved.
        if (config!!.loadConfigBluetooth() == null) {
            binding.frameNetworkFeatureBluetooth.visibility = View.GONE
            return
        }
        // Is set again explicitly because an earlier call may have set GONE on the same frame.
        binding.frameNetworkFeatureBluetooth.visibility = View.VISIBLE

        val drawableRedundant = TypedValue()

        // Reads the preference a second time, and the !! relies on the null check above.
        val isBluetoothEnable = config!!.loadConfigBluetooth()!!

        // Maps three states to three icons, DISABLED to the off icon, ENABLED to the plain icon
        // and CONNECTED to the on icon.
        when (isBluetoothEnable.status) {
            BluetoothStatus.DISABLED -> (activity as MainActivity).theme.resolveAttribute(
                R.attr.ic_connect_bluetooth_off,
                drawableRedundant,
                true
            )

            BluetoothStatus.ENABLED -> (activity as MainActivity).theme.resolveAttribute(
                R.attr.ic_connect_bluetooth,
                drawableRedundant,
                true
            )

            BluetoothStatus.CONNECTED -> (activity as MainActivity).theme.resolveAttribute(
                R.attr.ic_connect_bluetooth_on,
                drawableRedundant,
                true
            )
        }

        // The flag is true for both ENABLED and CONNECTED. For example, CONNECTED gives
        // ic_connect_bluetooth_on together with true.
        LayoutProvider.setDecoration(
            activity as MainActivity,
            SchemeType.GADGET,
            binding.frameNetworkFeatureBluetooth,
            binding.textNetworkFeatureBluetooth,
            binding.iconNetworkFeatureBluetooth,
            drawableRedundant.resourceId,
            binding.imageViewDisplayBluetoothAccent,
            isBluetoothEnable.status == BluetoothStatus.ENABLED || isBluetoothEnable.status == BluetoothStatus.CONNECTED
        )
    }

    private fun setStatusGps() {
        val drawableRedundant = TypedValue()

        val isGpsEnable = config!!.loadConfigGps()

        // Follows the same pattern as wifi, where true selects the on icon and anything else
        // selects the off icon.
        when (isGpsEnable) {
            true -> (activity as MainActivity).theme.resolveAttribute(R.attr.ic_connect_gps_on, drawableRedundant, true)
            else -> (activity as MainActivity).theme.resolveAttribute(R.attr.ic_connect_gps_off, drawableRedundant, true)
        }

        LayoutProvider.setDecoration(
            activity as MainActivity,
            SchemeType.GADGET,
            binding.frameNetworkFeatureGps,
            binding.textNetworkFeatureGps,
            binding.iconNetworkFeatureGps,
            drawableRedundant.resourceId,
            binding.imageViewDisplayGpsAccent,
            isGpsEnable
        )
    }

    // Refreshes the matching status button when a device state broadcast arrives
    private val infoReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Unmatched actions fall through with no effect, and each handler reads the binding,
            // so it needs the view to still exist.
            when (intent.action) {
                "com.dradabex.device.WIFI_CHANGE" -> setStatusWifi()

                "com.dradabex.device.BLUETOOTH_CHANGE" -> setStatusBluetooth()

                "com.dradabex.device.GPS_CHANGE" -> setStatusGps()
            }
        }
    }

    override fun onDestroyView() {
        (activity as MainActivity).unregisterReceiver(infoReceiver)
        // Is cleared only after the receiver is removed, so a status handler cannot run against a
        // null binding after this point.
        _binding = null

        super.onDestroyView()
    }
}
