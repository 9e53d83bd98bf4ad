/*
 * Shows device information read through DeviceInfo (hardware model, language, time zone, IPv4
 * address, total, used and free memory, processor count, SIM) in one of two arrangements: a single
 * scrolling list of rows, or a pair of left and right columns, chosen by a flag stored in
 * CarPrefs. onCreateView creates the preferences object, registers a broadcast receiver and
 * inflates the binding. onViewCreated then decorates the first item, wires the activity's option
 * button, applies the layout choice, fills every text view, sizes the texts and attaches
 * long-press handlers. Both arrangements are filled together, so switching only changes
 * visibility. onDestroyView unregisters the receiver and clears the view references.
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
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.FragmentCarDeviceBinding
import com.dradabex.extension.device.Device
import com.dradabex.extension.device.DeviceInfo
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.ModuleType
import com.dradabex.ui.activity.content.OptionType
import com.dradabex.ui.activity.content.PageType
import com.dradabex.ui.activity.content.SchemeType
import kotlin.math.roundToInt

/**
 * fragment page to manage car device data
 *
 * @see Fragment
 */
class CarDeviceFragment : Fragment() {

    /* create objects */
    private var storage: CarPrefs? = null

    /* create visuals */
    private var _binding: FragmentCarDeviceBinding? = null
    /**
     * The non-null getter throws NullPointerException if read before onCreateView sets _binding or
     * after onDestroyView clears it, so it may only be used while the view exists; the three
     * getters below follow the same rule.
     */
    private val binding get() = _binding!!

    /**
     * Holds binding.scrollCarDeviceRows, the container of the row arrangement; every id ending in
     * _row is looked up inside it.
     */
    private var _rowBinding: View? = null
    private val rowBinding get() = _rowBinding!!

    /**
     * Container of the left column, holding data items 01, 02, 03, 08 and 09.
     */
    private var _leftBinding: View? = null
    private val leftBinding get() = _leftBinding!!

    /**
     * Container of the right column, holding data items 04 to 07 and the three memory unit labels.
     */
    private var _rightBinding: View? = null
    private val rightBinding get() = _rightBinding!!

    /**
     * Looked up on the activity rather than in this fragment's layout; onDestroyView does not
     * clear it.
     */
    private var frameFabOption: FrameLayout? = null

    /**
     * define receiver
     */
    private val mReceiver: BroadcastReceiver = object: BroadcastReceiver() {
        // The filter registered below adds only the menu-update action, and the when has no else
        // branch, so any other action is ignored. The only reaction is the activity's
        // navigateToCarDevice.
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.dradabex.menu.MENU_UPDATE" -> (activity as MainActivity).navigateToCarDevice()
            }
        }
    }

    /**
     * set layout
     *
     * @param inflater :  the layout inflater
     * @param container : the view group container
     * @param savedInstanceState : bundle for saved instance state
     * @return View
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The preferences object must exist before onViewCreated, because readSystemRuntime,
        // handleLayout and switchView dereference it with !!. The receiver is registered on each
        // view creation and unregistered in onDestroyView, keeping the two calls paired.
        storage = CarPrefs(context as MainActivity)
        registerServiceReceiver(activity as MainActivity)
        _binding = FragmentCarDeviceBinding.inflate(inflater, container, false)
        // The three container references are taken right after inflation, so the helpers called
        // from onViewCreated can search them with findViewById.
        _rowBinding = binding.scrollCarDeviceRows
        _leftBinding = binding.scrollCarDeviceLeft
        _rightBinding = binding.scrollCarDeviceRight

        return binding.root
    }

    /**
     * register receiver
     *
     * @param context : the context
     */
    private fun registerServiceReceiver(context: Context) {
        // Registration goes through ApplicationProvider, while onDestroyView unregisters the same
        // mReceiver object directly on the activity.
        val filter = IntentFilter()
        filter.addAction("com.dradabex.menu.MENU_UPDATE")
        ApplicationProvider.registerReceiver(context, mReceiver, filter)
    }

    /**
     * view created with decorations and read data from system
     *
     * @param view : the view
     * @param savedInstanceState : bundle for saved instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).toggleAction()

        // Only the first item of the column arrangement and the first item of the row arrangement
        // get the DATA scheme decoration, each with its own accent image.
        LayoutProvider.setDecoration(activity as MainActivity, SchemeType.DATA, leftBinding.findViewById(R.id.frame_car_device_data01), leftBinding.findViewById(R.id.text_car_device_data01), null, 0, leftBinding.findViewById(R.id.img_view_device_column_accent))

        LayoutProvider.setDecoration(activity as MainActivity, SchemeType.DATA, rowBinding.findViewById(R.id.frame_car_device_data01_row), rowBinding.findViewById(R.id.text_car_device_data01_row), null, 0, rowBinding.findViewById(R.id.img_view_device_row_accent))

        // The option button belongs to the activity. Here it is made visible, and its click now
        // toggles this page's arrangement, replacing any listener set on it before.
        frameFabOption = (activity as MainActivity).findViewById(R.id.frame_fab_option)
        frameFabOption?.visibility = View.VISIBLE
        frameFabOption?.setOnClickListener { switchView() }

        // handleLayout sets visibility and the option type first, then readSystemRuntime writes
        // all texts, and the sizing and long-press listeners follow. The navbar highlight is
        // switched on last and switched off again in onDestroyView.
        handleLayout()
        readSystemRuntime()
        setColumnDataSize()
        setRowDataSize()
        setDataInfo()
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.CAR, PageType.CAR_DEVICE,true)
    }

    /**
     * set listener for data
     */
    private fun setDataInfo() {
        // Each long press hands the item's text view to the activity's showData and returns true,
        // so the press counts as consumed. The column arrangement has nine items split between the
        // left and right containers, and the row arrangement has nine items 01 to 09 in one
        // container.
        leftBinding.findViewById<FrameLayout>(R.id.frame_car_device_data01).setOnLongClickListener {
            (activity as MainActivity).showData(leftBinding.findViewById(R.id.text_car_device_data01))
            true
        }
        leftBinding.findViewById<FrameLayout>(R.id.frame_car_device_data02).setOnLongClickListener {
            (activity as MainActivity).showData(leftBinding.findViewById(R.id.text_car_device_data02))
            true
        }
        leftBinding.findViewById<FrameLayout>(R.id.frame_car_device_data03).setOnLongClickListener {
            (activity as MainActivity).showData(leftBinding.findViewById(R.id.text_car_device_data03))
            true
        }
        leftBinding.findViewById<FrameLayout>(R.id.frame_car_device_data08).setOnLongClickListener {
            (activity as MainActivity).showData(leftBinding.findViewById(R.id.text_car_device_data08))
            true
        }
        leftBinding.findViewById<FrameLayout>(R.id.frame_car_device_data09).setOnLongClickListener {
            (activity as MainActivity).showData(leftBinding.findViewById(R.id.text_car_device_data09))
            true
        }
        rightBinding.findViewById<FrameLayout>(R.id.frame_car_device_data07).setOnLongClickListener {
            (activity as MainActivity).showData(rightBinding.findViewById(R.id.text_car_device_data07))
            true
        }
        rightBinding.findViewById<FrameLayout>(R.id.frame_car_device_data06).setOnLongClickListener {
            (activity as MainActivity).showData(rightBinding.findViewById(R.id.text_car_device_data06))
            true
        }
        rightBinding.findViewById<FrameLayout>(R.id.frame_car_device_data05).setOnLongClickListener {
            (activity as MainActivity).showData(rightBinding.findViewById(R.id.text_car_device_data05))
            true
        }
        rightBinding.findViewById<FrameLayout>(R.id.frame_car_device_data04).setOnLongClickListener {
            (activity as MainActivity).showData(rightBinding.findViewById(R.id.text_car_device_data04))
            true
        }
        rowBinding.findViewById<FrameLayout>(R.id.frame_car_device_data01_row).setOnLongClickListener {
            (activity as MainActivity).showData(rowBinding.findViewById(R.id.text_car_device_data01_row))
            true
        }
        rowBinding.findViewById<FrameLayout>(R.id.frame_car_device_data02_row).setOnLongClickListener {
            (activity as MainActivity).showData(rowBinding.findViewById(R.id.text_car_device_data02_row))
            true
        }
        rowBinding.findViewById<FrameLayout>(R.id.frame_car_device_data03_row).setOnLongClickListener {
            (activity as MainActivity).showData(rowBinding.findViewById(R.id.text_car_device_data03_row))
            true
        }
        rowBinding.findViewById<FrameLayout>(R.id.frame_car_device_data04_row).setOnLongClickListener {
            (activity as MainActivity).showData(rowBinding.findViewById(R.id.text_car_device_data04_row))
            true
        }
        rowBinding.findViewById<FrameLayout>(R.id.frame_car_device_data05_row).setOnLongClickListener {
            (activity as MainActivity).showData(rowBinding.findViewById(R.id.text_car_device_data05_row))
            true
        }
        rowBinding.findViewById<FrameLayout>(R.id.frame_car_device_data06_row).setOnLongClickListener {
            (activity as MainActivity).showData(rowBinding.findViewById(R.id.text_car_device_data06_row))
            true
        }
        rowBinding.findViewById<FrameLayout>(R.id.frame_car_device_data07_row).setOnLongClickListener {
            (activity as MainActivity).showData(rowBinding.findViewById(R.id.text_car_device_data07_row))
            true
        }
        rowBinding.findViewById<FrameLayout>(R.id.frame_car_device_data08_row).setOnLongClickListener {
            (activity as MainActivity).showData(rowBinding.findViewById(R.id.text_car_device_data08_row))
            true
        }
        rowBinding.findViewById<FrameLayout>(R.id.frame_car_device_data09_row).setOnLongClickListener {
            (activity as MainActivity).showData(rowBinding.findViewById(R.id.text_car_device_data09_row))
            true
        }
    }

    /**
     * set data size for columns
     */
    private fun setColumnDataSize() {
        // Sizing is applied to the nine data text views of each arrangement; the unit labels are
        // not passed to setDataSize.
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.findViewById(R.id.text_car_device_data01))
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.findViewById(R.id.text_car_device_data02))
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.findViewById(R.id.text_car_device_data03))
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.findViewById(R.id.text_car_device_data08))
        LayoutProvider.setDataSize(activity as MainActivity, leftBinding.findViewById(R.id.text_car_device_data09))
        LayoutProvider.setDataSize(activity as MainActivity, rightBinding.findViewById(R.id.text_car_device_data07))
        LayoutProvider.setDataSize(activity as MainActivity, rightBinding.findViewById(R.id.text_car_device_data06))
        LayoutProvider.setDataSize(activity as MainActivity, rightBinding.findViewById(R.id.text_car_device_data05))
        LayoutProvider.setDataSize(activity as MainActivity, rightBinding.findViewById(R.id.text_car_device_data04))
    }

    /**
     * set data size for rows
     */
    private fun setRowDataSize() {
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.findViewById(R.id.text_car_device_data01_row))
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.findViewById(R.id.text_car_device_data02_row))
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.findViewById(R.id.text_car_device_data03_row))
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.findViewById(R.id.text_car_device_data08_row))
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.findViewById(R.id.text_car_device_data09_row))
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.findViewById(R.id.text_car_device_data07_row))
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.findViewById(R.id.text_car_device_data06_row))
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.findViewById(R.id.text_car_device_data05_row))
        LayoutProvider.setDataSize(activity as MainActivity, rowBinding.findViewById(R.id.text_car_device_data04_row))
    }

    /**
     * get data from system
     */
    private fun readSystemRuntime() {
        /* define memory unit and show it */
        if (storage!!.loadCarDeviceShowGiga()) {
            // Both branches write the same six unit labels, three per arrangement, and differ only
            // in the string resource. The memory branch further down reads the same preference, so
            // the labels match the number format shown.
            val unit = (activity as MainActivity).getText(R.string.car_device_gb)
            rightBinding.findViewById<TextView>(R.id.text_car_device_unit01).text = unit
            rightBinding.findViewById<TextView>(R.id.text_car_device_unit02).text = unit
            rightBinding.findViewById<TextView>(R.id.text_car_device_unit03).text = unit
            rowBinding.findViewById<TextView>(R.id.text_car_device_unit01_row).text = unit
            rowBinding.findViewById<TextView>(R.id.text_car_device_unit02_row).text = unit
            rowBinding.findViewById<TextView>(R.id.text_car_device_unit03_row).text = unit

        } else {
            val unit = (activity as MainActivity).getText(R.string.car_device_mb)
            rightBinding.findViewById<TextView>(R.id.text_car_device_unit01).text = unit
            rightBinding.findViewById<TextView>(R.id.text_car_device_unit02).text = unit
            rightBinding.findViewById<TextView>(R.id.text_car_device_unit03).text = unit
            rowBinding.findViewById<TextView>(R.id.text_car_device_unit01_row).text = unit
            rowBinding.findViewById<TextView>(R.id.text_car_device_unit02_row).text = unit
            rowBinding.findViewById<TextView>(R.id.text_car_device_unit03_row).text = unit
        }

        /* fill column data */
        leftBinding.findViewById<TextView>(R.id.text_car_device_data01).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_HARDWARE_MODEL)
        leftBinding.findViewById<TextView>(R.id.text_car_device_data02).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_LANGUAGE)
        leftBinding.findViewById<TextView>(R.id.text_car_device_data03).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TIME_ZONE)

        // The IPv4 address is the only right-column item that is not a memory value.
        rightBinding.findViewById<TextView>(R.id.text_car_device_data04).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_IP_ADDRESS_IPV4)

        /* fill memory data for columns and rows in the chosen unit */
        if(storage!!.loadCarDeviceShowGiga()) {
            rightBinding.findViewById<TextView>(R.id.text_car_device_data05).text = convertToGb(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TOTAL_MEMORY).toDouble())
            rightBinding.findViewById<TextView>(R.id.text_car_device_data06).text = convertToGb(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_USED_MEMORY).toDouble())
            rightBinding.findViewById<TextView>(R.id.text_car_device_data07).text = convertToGb(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_FREE_MEMORY).toDouble())
            rowBinding.findViewById<TextView>(R.id.text_car_device_data05_row).text = convertToGb(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TOTAL_MEMORY).toDouble())
            rowBinding.findViewById<TextView>(R.id.text_car_device_data06_row).text = convertToGb(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_USED_MEMORY).toDouble())
            rowBinding.findViewById<TextView>(R.id.text_car_device_data07_row).text = convertToGb(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_FREE_MEMORY).toDouble())
        } else {
            // Otherwise the strings from DeviceInfo are shown unchanged, next to the megabyte
            // label set above.
            rightBinding.findViewById<TextView>(R.id.text_car_device_data05).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TOTAL_MEMORY)
            rightBinding.findViewById<TextView>(R.id.text_car_device_data06).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_USED_MEMORY)
            rightBinding.findViewById<TextView>(R.id.text_car_device_data07).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_FREE_MEMORY)
            rowBinding.findViewById<TextView>(R.id.text_car_device_data05_row).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TOTAL_MEMORY)
            rowBinding.findViewById<TextView>(R.id.text_car_device_data06_row).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_USED_MEMORY)
            rowBinding.findViewById<TextView>(R.id.text_car_device_data07_row).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_FREE_MEMORY)
        }

        // The processor count and SIM fill the last two items of the left column.
        leftBinding.findViewById<TextView>(R.id.text_car_device_data08).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_NUMBER_OF_PROCESSORS)
        leftBinding.findViewById<TextView>(R.id.text_car_device_data09).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_SIM)

        /* fill row data */
        rowBinding.findViewById<TextView>(R.id.text_car_device_data01_row).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_HARDWARE_MODEL)
        // The row arrangement repeats the column values with the same item numbers. Rows 05 to 07
        // are already set by the memory branch above.
        rowBinding.findViewById<TextView>(R.id.text_car_device_data02_row).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_LANGUAGE)
        rowBinding.findViewById<TextView>(R.id.text_car_device_data03_row).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TIME_ZONE)
        rowBinding.findViewById<TextView>(R.id.text_car_device_data04_row).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_IP_ADDRESS_IPV4)
        rowBinding.findViewById<TextView>(R.id.text_car_device_data08_row).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_NUMBER_OF_PROCESSORS)
        rowBinding.findViewById<TextView>(R.id.text_car_device_data09_row).text = DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_SIM)

    }

    /**
     * convert memory in mb to gb
     *
     * @param megaBytes : megabyte data
     * @return String
     */
    private fun convertToGb(megaBytes: Double) : String {
        // The initial 0.0 is always overwritten on the next statement.
        var inGb = 0.0
        // Rounds the megabyte value divided by 1024 once, to one decimal. For example, 3000 MB
        // gives 2.9296875, then 2.9.
        inGb = ((megaBytes / 1024) * 10).roundToInt().toDouble() / 10
        // Double.toString always keeps a fractional digit, so 2048 MB gives "2.0" rather than "2".
        return inGb.toString()
    }

    /**
     * handle layout and adjust fab option
     */
    private fun handleLayout() {
        // True selects the column arrangement: the row container is hidden, both column containers
        // are shown, and the option type is set to ROW. False does the reverse, with the option
        // type set to TABLE.
        if(storage!!.loadCarDeviceTableLayout()) {
            LayoutProvider.setFabOption(activity as MainActivity, OptionType.ROW)
            binding.scrollCarDeviceRows.visibility = View.GONE
            binding.scrollCarDeviceLeft.visibility = View.VISIBLE
            binding.scrollCarDeviceRight.visibility = View.VISIBLE
        } else {
            LayoutProvider.setFabOption(activity as MainActivity, OptionType.TABLE)
            binding.scrollCarDeviceRows.visibility = View.VISIBLE
            binding.scrollCarDeviceLeft.visibility = View.GONE
            binding.scrollCarDeviceRight.visibility = View.GONE
        }
    }

    /**
     * switch between row and tab view
     */
    private fun switchView() {
        // The stored flag is inverted, and handleLayout then reapplies visibility and the option
        // type. Texts are not reread, because readSystemRuntime already filled both arrangements.
        val tableLayout = storage!!.loadCarDeviceTableLayout()
        if(tableLayout) {
            storage?.storeCarDeviceTableLayout(false)
        } else if(!tableLayout) {
            storage?.storeCarDeviceTableLayout(true)
        }
        handleLayout()
    }

    /**
     * remove receiver and clean up objects
     */
    override fun onDestroyView() {
        // The receiver is unregistered and the navbar highlight is cleared while activity is still
        // reachable. After that the references are nulled, so any later use of the binding getters
        // throws.
        super.onDestroyView()
        (activity as MainActivity).unregisterReceiver(mReceiver)
        LayoutProvider.setHighlightNavbar(activity as MainActivity, ModuleType.CAR, PageType.CAR_DEVICE,false)

        storage = null
        _binding = null
        _rowBinding = null
        _leftBinding = null
        _rightBinding = null
    }

}
