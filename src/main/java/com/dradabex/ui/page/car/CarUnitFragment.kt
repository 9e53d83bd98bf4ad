/*
 * Shows device information (hardware model, language, time zone, IPv4 address, memory totals,
 * processor count, SIM) in one of two arrangements: a two-column table built from the left and
 * right includes, or a single list built from the row include. A stored preference picks which
 * arrangement is visible, and a button supplied by the host activity flips it. onCreateView must
 * run first: it creates the preference store, registers the broadcast receiver and binds the three
 * includes. onViewCreated then relies on those to set visibility, fill both arrangements with
 * values, size the text and attach long-press dialogs. onDestroyView unregisters the receiver and
 * drops every held reference.
 */
package com.dradabex.ui.page.car

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentCarUnitBinding
import com.dradabex.databinding.IncludeUnitLeftBinding
import com.dradabex.databinding.IncludeUnitRightBinding
import com.dradabex.databinding.IncludeUnitRowBinding
import com.dradabex.extension.device.Device
import com.dradabex.extension.device.DeviceInfo
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.SchemeType
import kotlin.math.roundToInt

/**
 * Every use of the host below is a cast to MainActivity, so hosting this fragment in any other
 * activity throws ClassCastException at the first such call.
 */
class CarUnitFragment : Fragment() {

    /**
     * These backing fields are set in onCreateView and cleared in onDestroyView, so they are
     * non-null only while the view exists.
     */
    private var _binding: FragmentCarUnitBinding? = null
    private var _rowBinding: IncludeUnitRowBinding? = null
    private var _leftBinding: IncludeUnitLeftBinding? = null
    private var _rightBinding: IncludeUnitRightBinding? = null
    /**
     * Kept so that onDestroyView can remove the click listener it gets from handleLayout.
     */
    private var frameFabOption: FrameLayout? = null
    private var storage: CarPrefs? = null

    /**
     * These accessors throw NullPointerException if they are read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!
    private val rowBinding get() = _rowBinding!!
    private val leftBinding get() = _leftBinding!!
    private val rightBinding get() = _rightBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The store must exist before onViewCreated, because handleLayout and readSystemRuntime
        // dereference it with !!.
        storage = CarPrefs(activity as MainActivity)
        // Registration happens once per view creation and is paired with the unregister call in
        // onDestroyView.
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentCarUnitBinding.inflate(inflater, container, false)
        // Each included layout is bound through its own binding class so that its child views can
        // be reached with typed fields.
        _rowBinding = IncludeUnitRowBinding.bind(binding.includeDeviceRow.root)
        _leftBinding = IncludeUnitLeftBinding.bind(binding.includeDeviceLeft.root)
        _rightBinding = IncludeUnitRightBinding.bind(binding.includeDeviceRight.root)
        return binding.root
    }

    /**
     * The filter holds a single action, the same one that mReceiver's when branch handles.
     */
    private fun registerServiceReceiver(ctx: Context) {
        val filter = IntentFilter()
            filter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(ctx, mReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()

        // The same decoration is applied to the first cell of both the table and the row
        // arrangement, so both look alike whichever one is shown.
        LayoutProvider.setDecoration(activity as MainActivity,
            SchemeType.DATA,
            leftBinding.frameCarDeviceData01,
            leftBinding.textCarDeviceData01,
            null, 0,
            leftBinding.imgViewDeviceColumnAccent,
            false)
        LayoutProvider.setDecoration(activity as MainActivity,
            SchemeType.DATA,
            rowBinding.frameCarDeviceData01Row,
            rowBinding.textCarDeviceData01Row,
            null, 0,
            rowBinding.imgViewDeviceRowAccent,
            false)

        // Order matters only in that all five steps need the bindings and storage from
        // onCreateView. handleLayout sets visibility first, and the rest fill and style both
        // arrangements, hidden or not.
        handleLayout()
        readSystemRuntime()
        setColumnDataSize()
        setRowDataSize()
        setDataInfo()
    }

    /**
     * Returning true from each long-click listener marks the event as consumed. Each listener
     * passes its cell's TextView to the activity's dialog. The nine table cells and the nine row
     * cells get the same treatment.
     */
    private fun setDataInfo() {
        leftBinding.frameCarDeviceData01.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(leftBinding.textCarDeviceData01)
            true
        }
        leftBinding.frameCarDeviceData02.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(leftBinding.textCarDeviceData02)
            true
        }
        leftBinding.frameCarDeviceData03.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(leftBinding.textCarDeviceData03)
            true
        }
        leftBinding.frameCarDeviceData08.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(leftBinding.textCarDeviceData08)
            true
        }
        leftBinding.frameCarDeviceData09.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(leftBinding.textCarDeviceData09)
            true
        }
        rightBinding.frameCarDeviceData07.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(rightBinding.textCarDeviceData07)
            true
        }
        rightBinding.frameCarDeviceData06.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(rightBinding.textCarDeviceData06)
            true
        }
        rightBinding.frameCarDeviceData05.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(rightBinding.textCarDeviceData05)
            true
        }
        rightBinding.frameCarDeviceData04.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(rightBinding.textCarDeviceData04)
            true
        }

        rowBinding.frameCarDeviceData01Row.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(rowBinding.textCarDeviceData01Row)
            true
        }
        rowBinding.frameCarDeviceData02Row.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(rowBinding.textCarDeviceData02Row)
            true
        }
        rowBinding.frameCarDeviceData03Row.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(rowBinding.textCarDeviceData03Row)
            true
        }
        rowBinding.frameCarDeviceData04Row.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(rowBinding.textCarDeviceData04Row)
            true
        }
        rowBinding.frameCarDeviceData05Row.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(rowBinding.textCarDeviceData05Row)
            true
        }
        rowBinding.frameCarDeviceData06Row.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(rowBinding.textCarDeviceData06Row)
            true
        }
        rowBinding.frameCarDeviceData07Row.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(rowBinding.textCarDeviceData07Row)
            true
        }
        rowBinding.frameCarDeviceData08Row.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(rowBinding.textCarDeviceData08Row)
            true
        }
        rowBinding.frameCarDeviceData09Row.setOnLongClickListener {
            (activity as MainActivity).showDataInfoDialog(rowBinding.textCarDeviceData09Row)
            true
        }
    }

    /**
     * Applies the activity's data text size to the nine value views of the table arrangement.
     */
    private fun setColumnDataSize() {
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textCarDeviceData01)
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textCarDeviceData02)
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textCarDeviceData03)
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textCarDeviceData08)
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.textCarDeviceData09)
        LayoutProvider.setDataSize(activity as MainActivity, rightBinding.textCarDeviceData07)
        LayoutProvider.setDataSize(activity as MainActivity, rightBinding.textCarDeviceData06)
        LayoutProvider.setDataSize(activity as MainActivity, rightBinding.textCarDeviceData05)
        LayoutProvider.setDataSize(activity as MainActivity, rightBinding.textCarDeviceData04)
    }

    /**
     * Same nine values as setColumnDataSize, but for the row arrangement, so switching layouts
     * keeps text sizes consistent.
     */
    private fun setRowDataSize() {
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textCarDeviceData01Row)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textCarDeviceData02Row)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textCarDeviceData03Row)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textCarDeviceData08Row)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textCarDeviceData09Row)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textCarDeviceData07Row)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textCarDeviceData06Row)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textCarDeviceData05Row)
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.textCarDeviceData04Row)
    }

    /**
     * Fills both arrangements at once, so switchView only has to change visibility and never
     * reloads data. The unit labels and the memory values both follow the same stored flag, so a
     * label and its number always agree.
     */
    private fun readSystemRuntime() {
        if (storage!!.loadCarDeviceShowGiga()) {
            val unitGB = (activity as MainActivity).getText(R.string.car_device_gb)
            rightBinding.textCarDeviceUnit01.text = unitGB
            rightBinding.textCarDeviceUnit02.text = unitGB
            rightBinding.textCarDeviceUnit03.text = unitGB
            rowBinding.textCarDeviceUnit01Row.text = unitGB
            rowBinding.textCarDeviceUnit02Row.text = unitGB
            rowBinding.textCarDeviceUnit03Row.text = unitGB
        } else {
            val unitMB = (activity as MainActivity).getText(R.string.car_device_mb)
            rightBinding.textCarDeviceUnit01.text = unitMB
            rightBinding.textCarDeviceUnit02.text = unitMB
            rightBinding.textCarDeviceUnit03.text = unitMB
            rowBinding.textCarDeviceUnit01Row.text = unitMB
            rowBinding.textCarDeviceUnit02Row.text = unitMB
            rowBinding.textCarDeviceUnit03Row.text = unitMB
        }
        // The table's left column carries model, language and time zone here, then processor count
        // and SIM further down. The right column carries IP address and the three memory figures.
        leftBinding.textCarDeviceData01.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_HARDWARE_MODEL)
        leftBinding.textCarDeviceData02.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_LANGUAGE)
        leftBinding.textCarDeviceData03.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TIME_ZONE)

        rightBinding.textCarDeviceData04.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_IP_ADDRESS_IPV4)
        if (storage!!.loadCarDeviceShowGiga()) {
            rightBinding.textCarDeviceData05.text = convertToGb(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TOTAL_MEMORY).toDouble())
            rightBinding.textCarDeviceData06.text = convertToGb(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_USED_MEMORY).toDouble())
            rightBinding.textCarDeviceData07.text = convertToGb(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_FREE_MEMORY).toDouble())

            rowBinding.textCarDeviceData05Row.text = convertToGb(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TOTAL_MEMORY).toDouble())
            rowBinding.textCarDeviceData06Row.text = convertToGb(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_USED_MEMORY).toDouble())
            rowBinding.textCarDeviceData07Row.text = convertToGb(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_FREE_MEMORY).toDouble())
        } else {
            // With the flag off, the strings from DeviceInfo are shown unchanged next to the MB
            // unit label.
            rightBinding.textCarDeviceData05.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TOTAL_MEMORY)
            rightBinding.textCarDeviceData06.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_USED_MEMORY)
            rightBinding.textCarDeviceData07.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_FREE_MEMORY)

            rowBinding.textCarDeviceData05Row.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TOTAL_MEMORY)
            rowBinding.textCarDeviceData06Row.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_USED_MEMORY)
            rowBinding.textCarDeviceData07Row.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_FREE_MEMORY)
        }
        leftBinding.textCarDeviceData08.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_NUMBER_OF_PROCESSORS)
        leftBinding.textCarDeviceData09.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_SIM)

        // The row arrangement gets the same fields, each read again from DeviceInfo rather than
        // copied from the table views.
        rowBinding.textCarDeviceData01Row.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_HARDWARE_MODEL)
        rowBinding.textCarDeviceData02Row.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_LANGUAGE)
        rowBinding.textCarDeviceData03Row.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TIME_ZONE)

        rowBinding.textCarDeviceData04Row.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_IP_ADDRESS_IPV4)
        rowBinding.textCarDeviceData08Row.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_NUMBER_OF_PROCESSORS)
        rowBinding.textCarDeviceData09Row.text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_SIM)
    }

    private fun convertToGb(megaBytes: Double): String {
        // The value is rounded once, to tenths, so the result always has one decimal place.
        // For 1500 MB: 1500 / 1024 = 1.4648 gives "1.5". For 2048 MB the result is "2.0".
        // roundToInt rounds a half upward.
        val result = (megaBytes / 1024 * 10.0).roundToInt() / 10.0
        // Double.toString is independent of locale, so the decimal separator is always a period,
        // for example "1.5".
        return result.toString()
    }

    /**
     * A true preference means table mode: both column scrolls are visible and the row scroll is
     * gone. The activity's option button is then set to offer ROW, the layout not currently shown,
     * and the else branch mirrors this.
     */
    private fun handleLayout() {
        if (storage!!.loadCarDeviceTableLayout()) {
            binding.scrollCarDeviceRows.visibility = View.GONE
            binding.scrollCarDeviceLeft.visibility = View.VISIBLE
            binding.scrollCarDeviceRight.visibility = View.VISIBLE
            frameFabOption = (activity as MainActivity).setFabOption(OptionType.ROW)
        } else {
            binding.scrollCarDeviceRows.visibility = View.VISIBLE
            binding.scrollCarDeviceLeft.visibility = View.GONE
            binding.scrollCarDeviceRight.visibility = View.GONE
            frameFabOption = (activity as MainActivity).setFabOption(OptionType.TABLE)
        }
        // setOnClickListener replaces any earlier listener on the view, so repeated calls from
        // switchView do not stack click handlers.
        frameFabOption?.setOnClickListener { switchView() }
    }

    /**
     * Flips the stored flag and then re-runs handleLayout, which reads the flag back. Visibility
     * and the option button therefore come from storage rather than from local state.
     */
    private fun switchView() {
        if (storage!!.loadCarDeviceTableLayout()) {
            storage?.storeCarDeviceTableLayout(false)
        } else {
            storage?.storeCarDeviceTableLayout(true)
        }
        handleLayout()
    }

    override fun onDestroyView() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, which is why the call is wrapped.
        try {
            (activity as MainActivity).unregisterReceiver(mReceiver)
        } catch (e: Exception) {
            // receiver may already be unregistered
        }
        // Detaching the listener stops the activity-owned view from keeping a lambda that refers
        // to this fragment after its view is gone.
        frameFabOption?.setOnClickListener(null)
        frameFabOption = null
        // References are cleared before super.onDestroyView. After this point any binding accessor
        // or storage!! throws until onCreateView runs again.
        storage = null
        _rowBinding = null
        _leftBinding = null
        _rightBinding = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Created when the fragment is constructed, and held in a val, so the same instance is passed
     * to both the register and the unregister calls.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context?, intent: Intent) {
            // Only the menu-update action does anything; any other action falls through the when
            // with no effect.
            when (intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> {
                    (activity as MainActivity).navigateToCarUnit()
                }
            }
        }
    }
}
