/*
 * Shows device details (hardware model, language, time zone, IPv4 address, memory, processor
 * count, SIM) in one of two layouts picked by a preference: a left and right table pair, or a
 * single row list. Both layouts are filled with the same values. onCreateView binds the layout,
 * creates the CarDeviceController and registers a menu-update receiver. onViewCreated fills every
 * text view from DeviceInfo, sets the units and long-press handlers, and calls updateLayoutMode to
 * show one layout and wire the FAB. onDestroyView undoes the registration and nulls the binding
 * fields, so those fields can only be used between the two calls.
 */
package unnamed;

import com.dradabex.extension.device.Device;
import com.dradabex.extension.device.DeviceInfo;
import com.dradabex.ui.activity.content.SchemeType;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.util.regex.Pattern;

/**
 * Every getActivity() cast in this class assumes the host is a MainActivity; any other host would
 * throw ClassCastException.
 */
public final class CarDeviceFragment extends Fragment {
    /**
     * Holds the three include bindings and the three scroll views; updateLayoutMode switches the
     * visibility of its scroll views.
     */
    public NavigationBinding rootBinding;
    /**
     * Row-layout binding, bound again from rowInclude's root in onCreateView; its value views
     * repeat what the left and right tables show, under different view names.
     */
    public MapFabBinding rowBinding;
    /**
     * Left table: model, language, time zone, processor count and SIM go into viewSlot1 to
     * viewSlot5, and frameSlot6 to frameSlot10 take the long presses.
     */
    public CarDataBinding2 leftBinding;
    /**
     * Right table: IPv4 address and total, used and free memory, plus three memory unit labels.
     */
    public CarDeviceBinding rightBinding;
    /**
     * Created fresh in each onCreateView; supplies the activity that updateLayoutMode reads
     * preferences from, and the isShowGiga unit choice.
     */
    public CarDeviceController unitFormatter;
    /**
     * FAB view returned by setFabOption in updateLayoutMode, kept so onDestroyView can remove its
     * click listener.
     */
    public FrameLayout modeLayout;

    /**
     * Receiver for the MENU_UPDATE broadcast, registered in each onCreateView and passed to
     * unregisterReceiver in onDestroyView, so registration follows the view's lifetime.
     */
    public final ReceiverDispatcher menuReceiver = new ReceiverDispatcher(this, 18);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws NullPointerException at once if inflater is null.
        inflater.getClass();
        // The controller is created before any view exists, so onViewCreated and updateLayoutMode
        // can rely on it being set.
        CarDeviceController carDeviceController = new CarDeviceController((MainActivity) getActivity());
        this.unitFormatter = carDeviceController;
        MainActivity activity = (MainActivity) getActivity();
        IntentFilter filter = new IntentFilter("com.dradabex.menu.MENU_UPDATE");
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(activity, this.menuReceiver, filter);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_car_unit, container, false);
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first missing view; e.g. if include_device_right is absent, the nested ifs fall through
        // with i still equal to include_device_right.
        int i = R.id.include_device_left;
        View leftView = ViewBindings.findChildViewById(view, R.id.include_device_left);
        if (leftView != null) {
            CarDataBinding2 leftInclude = CarDataBinding2.bindDevice(leftView);
            i = R.id.include_device_right;
            View rightView = ViewBindings.findChildViewById(view, R.id.include_device_right);
            if (rightView != null) {
                CarDeviceBinding rightInclude = CarDeviceBinding.bind(rightView);
                i = R.id.include_device_row;
                View rowView = ViewBindings.findChildViewById(view, R.id.include_device_row);
                if (rowView != null) {
                    MapFabBinding rowInclude = MapFabBinding.bindDeviceInfo(rowView);
                    i = R.id.scroll_car_device_left;
                    ScrollView leftScroll = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_car_device_left);
                    if (leftScroll != null) {
                        i = R.id.scroll_car_device_right;
                        ScrollView rightScroll = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_car_device_right);
                        if (rightScroll != null) {
                            i = R.id.scroll_car_device_rows;
                            ScrollView rowsScroll = (ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_car_device_rows);
                            if (rowsScroll != null) {
                                this.rootBinding = new NavigationBinding((ConstraintLayout) view, leftInclude, rightInclude, rowInclude, leftScroll, rightScroll, rowsScroll, 0);
                                // The three include bindings are bound a second time from their
                                // own root views, and these fresh bindings are the ones
                                // onViewCreated uses.
                                this.rowBinding = MapFabBinding.bindDeviceInfo(rowInclude.rootLayout);
                                this.leftBinding = CarDataBinding2.bindDevice((LinearLayout) ((CarDataBinding2) this.rootBinding.leftInclude).rootView);
                                this.rightBinding = CarDeviceBinding.bind((LinearLayout) ((CarDeviceBinding) this.rootBinding.rightInclude).container);
                                ConstraintLayout constraintLayout = (ConstraintLayout) this.rootBinding.root;
                                // getClass() serves as a null check on the root view before it is
                                // returned.
                                constraintLayout.getClass();
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; getResourceName turns i into
        // a full resource name ending in id/ and the view's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Any exception from unregistering is swallowed, so the listener removal, the field
        // clearing and the super call still run.
        try {
            MainActivity activity = (MainActivity) getActivity();
            activity.unregisterReceiver(this.menuReceiver);
        } catch (Exception ignored) {
        }
        // The FAB comes from the activity and can outlive this view, so its listener, which holds
        // this fragment, is removed.
        View view = this.modeLayout;
        if (view != null) {
            view.setOnClickListener(null);
        }
        this.modeLayout = null;
        // References are dropped because the fragment instance can outlive its view; the next
        // onCreateView and onViewCreated rebuild all of them.
        this.unitFormatter = null;
        this.rowBinding = null;
        this.leftBinding = null;
        this.rightBinding = null;
        this.rootBinding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Null check on the view passed in.
        view.getClass();
        MainActivity activity = (MainActivity) getActivity();
        activity.setBarsVisible(true);
        // The first left frame and the first row frame get the DATA scheme with identical trailing
        // arguments, so both layouts are styled alike.
        LayoutProvider2.configureWithDefaults((MainActivity) getActivity(), SchemeType.DATA, this.leftBinding.frameSlot6, (TextView) this.leftBinding.viewSlot1, null, 0, (ImageView) this.leftBinding.imageSlot, false, 176);
        LayoutProvider2.configureWithDefaults((MainActivity) getActivity(), SchemeType.DATA, this.rowBinding.statsAverageFrame, (TextView) this.rowBinding.avgSpeedValue, null, 0, this.rowBinding.accentIcon, false, 176);
        // Runs before any text is set; it needs only rootBinding and unitFormatter, both set by
        // onCreateView.
        updateLayoutMode();
        // isShowGiga picks one label for all six memory unit views, three per layout; the same
        // flag later decides whether memory values go through formatSizeValue.
        if (this.unitFormatter.isShowGiga()) {
            CharSequence text = ((MainActivity) getActivity()).getText(R.string.car_device_gb);
            // Null check on the string resource text.
            text.getClass();
            ((TextView) this.rightBinding.progressBar).setText(text);
            ((TextView) this.rightBinding.recyclerView).setText(text);
            ((TextView) this.rightBinding.listView).setText(text);
            ((TextView) this.rowBinding.engineLoadValue).setText(text);
            ((TextView) this.rowBinding.rpmValue).setText(text);
            ((TextView) this.rowBinding.speedValue).setText(text);
        } else {
            // The other branch writes the car_device_mb text into the same six views.
            CharSequence text2 = ((MainActivity) getActivity()).getText(R.string.car_device_mb);
            text2.getClass();
            ((TextView) this.rightBinding.progressBar).setText(text2);
            ((TextView) this.rightBinding.recyclerView).setText(text2);
            ((TextView) this.rightBinding.listView).setText(text2);
            ((TextView) this.rowBinding.engineLoadValue).setText(text2);
            ((TextView) this.rowBinding.rpmValue).setText(text2);
            ((TextView) this.rowBinding.speedValue).setText(text2);
        }
        ((TextView) this.leftBinding.viewSlot1).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_HARDWARE_MODEL));
        ((TextView) this.leftBinding.viewSlot2).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_LANGUAGE));
        ((TextView) this.leftBinding.viewSlot3).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TIME_ZONE));
        // The IPv4 address goes only to the right table here; the row layout receives it in
        // durationUnit further down.
        this.rightBinding.ipLayout.setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_IP_ADDRESS_IPV4));
        if (this.unitFormatter.isShowGiga()) {
            // In the large-unit branch each memory value is parsed as a double and scaled by
            // formatSizeValue, e.g. text 2048 shows as 2.0; Double.parseDouble throws
            // NumberFormatException if DeviceInfo returns non-numeric text.
            this.rightBinding.memoryLayout.setText(formatSizeValue(Double.parseDouble(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TOTAL_MEMORY))));
            this.rightBinding.memoryFreeLayout.setText(formatSizeValue(Double.parseDouble(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_USED_MEMORY))));
            this.rightBinding.footerText.setText(formatSizeValue(Double.parseDouble(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_FREE_MEMORY))));
            ((TextView) this.rowBinding.topSpeedValue).setText(formatSizeValue(Double.parseDouble(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TOTAL_MEMORY))));
            ((TextView) this.rowBinding.durationValue).setText(formatSizeValue(Double.parseDouble(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_USED_MEMORY))));
            ((TextView) this.rowBinding.distanceValue).setText(formatSizeValue(Double.parseDouble(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_FREE_MEMORY))));
        } else {
            // In the other branch the DeviceInfo text is shown exactly as returned, with no
            // parsing.
            this.rightBinding.memoryLayout.setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TOTAL_MEMORY));
            this.rightBinding.memoryFreeLayout.setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_USED_MEMORY));
            this.rightBinding.footerText.setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_FREE_MEMORY));
            ((TextView) this.rowBinding.topSpeedValue).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TOTAL_MEMORY));
            ((TextView) this.rowBinding.durationValue).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_USED_MEMORY));
            ((TextView) this.rowBinding.distanceValue).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_FREE_MEMORY));
        }
        ((TextView) this.leftBinding.viewSlot4).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_NUMBER_OF_PROCESSORS));
        ((TextView) this.leftBinding.viewSlot5).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_SIM));
        ((TextView) this.rowBinding.avgSpeedValue).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_HARDWARE_MODEL));
        ((TextView) this.rowBinding.avgSpeedUnit).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_LANGUAGE));
        ((TextView) this.rowBinding.distanceUnit).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_TIME_ZONE));
        ((TextView) this.rowBinding.durationUnit).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_IP_ADDRESS_IPV4));
        ((TextView) this.rowBinding.topSpeedUnit).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_NUMBER_OF_PROCESSORS));
        ((TextView) this.rowBinding.coolantValue).setText(DeviceInfo.getDeviceInfo(requireContext(), Device.DEVICE_SIM));
        // Scaling runs after every value is set, so each view is scaled for its final text. Every
        // view that received a DeviceInfo value is scaled, in both layouts and whether visible or
        // not. The six unit labels are not scaled.
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.leftBinding.viewSlot1);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.leftBinding.viewSlot2);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.leftBinding.viewSlot3);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.leftBinding.viewSlot4);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.leftBinding.viewSlot5);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), this.rightBinding.footerText);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), this.rightBinding.memoryFreeLayout);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), this.rightBinding.memoryLayout);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), this.rightBinding.ipLayout);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.rowBinding.avgSpeedValue);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.rowBinding.avgSpeedUnit);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.rowBinding.distanceUnit);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.rowBinding.topSpeedUnit);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.rowBinding.coolantValue);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.rowBinding.distanceValue);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.rowBinding.durationValue);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.rowBinding.topSpeedValue);
        LayoutProvider2.autoScaleText((MainActivity) getActivity(), (TextView) this.rowBinding.durationUnit);
        // Each long-press frame gets a MainLongClickListener with its own index, 0 through 17 with
        // none repeated; frameSlot7 takes 17 instead of following the sequence.
        this.leftBinding.frameSlot6.setOnLongClickListener(new MainLongClickListener(this, 0));
        this.leftBinding.frameSlot7.setOnLongClickListener(new MainLongClickListener(this, 17));
        this.leftBinding.frameSlot8.setOnLongClickListener(new MainLongClickListener(this, 1));
        ((FrameLayout) this.leftBinding.frameSlot9).setOnLongClickListener(new MainLongClickListener(this, 2));
        ((FrameLayout) this.leftBinding.frameSlot10).setOnLongClickListener(new MainLongClickListener(this, 3));
        ((FrameLayout) this.rightBinding.infoFrame).setOnLongClickListener(new MainLongClickListener(this, 4));
        ((FrameLayout) this.rightBinding.cardView).setOnLongClickListener(new MainLongClickListener(this, 5));
        ((FrameLayout) this.rightBinding.secondaryButton).setOnLongClickListener(new MainLongClickListener(this, 6));
        ((FrameLayout) this.rightBinding.primaryButton).setOnLongClickListener(new MainLongClickListener(this, 7));
        // Row-layout frames take indices 8 to 16, separate from those of the table frames.
        this.rowBinding.statsAverageFrame.setOnLongClickListener(new MainLongClickListener(this, 8));
        this.rowBinding.statsDateFrame.setOnLongClickListener(new MainLongClickListener(this, 9));
        this.rowBinding.statsDistanceFrame.setOnLongClickListener(new MainLongClickListener(this, 10));
        this.rowBinding.statsDurationFrame.setOnLongClickListener(new MainLongClickListener(this, 11));
        this.rowBinding.statsTimeFrame.setOnLongClickListener(new MainLongClickListener(this, 12));
        this.rowBinding.statsTopSpeedFrame.setOnLongClickListener(new MainLongClickListener(this, 13));
        this.rowBinding.logDateFrame.setOnLongClickListener(new MainLongClickListener(this, 14));
        this.rowBinding.coolantRowFrame.setOnLongClickListener(new MainLongClickListener(this, 15));
        this.rowBinding.engineLoadRowFrame.setOnLongClickListener(new MainLongClickListener(this, 16));
    }

    /**
     * Divides by 1024, then rounds to three, two and finally one decimal place in turn. Because
     * rounding happens in steps, a value can round up where a single rounding would not: 1074.7 /
     * 1024 ≈ 1.04951 gives 1.05, then 1.05, then 1.1, while one rounding to a tenth gives 1.0.
     * String.valueOf on the double keeps the decimal point, so 2048 gives "2.0".
     */
    public static String formatSizeValue(double value) {
        return String.valueOf(Math.round((Math.round(
                        (Math.round(
                                (value / 1024.0d) * 1000.0d) / 1000.0d) * 100.0d) / 100.0d) * 10.0d) / 10.0d);
    }

    /**
     * Shows either both table scroll views or the row scroll view, never a mix, and points the FAB
     * at the other mode.
     */
    public final void updateLayoutMode() {
        // Preferences are read through the controller's activity, not through getActivity().
        MainActivity activity = this.unitFormatter.activity;
        SharedPreferences preferences;
        try {
            preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            // a missing preferences instance also falls back
            preferences.getClass();
        } catch (Exception e) {
            // Every exception type ends up here, not only the null case, so the lookup below
            // always has a SharedPreferences to read.
            preferences = DefaultPreferences.fallback;
        }
        // Defaults to true, so with no stored value the table layout is shown.
        boolean useTableLayout = preferences.getBoolean("pref_app_car_device_layout_table", true);
        // 8 is View.GONE and 0 is View.VISIBLE; GONE views take no layout space, so the visible
        // layout fills the screen.
        if (useTableLayout) {
            ((ScrollView) this.rootBinding.rowScroll).setVisibility(8);
            ((ScrollView) this.rootBinding.leftScroll).setVisibility(0);
            ((ScrollView) this.rootBinding.rightScroll).setVisibility(View.VISIBLE);
            // The FAB is set to the opposite mode: ROW while the table is shown, TABLE while rows
            // are shown.
            this.modeLayout = ((MainActivity) getActivity()).setFabOption(com.dradabex.ui.activity.content.OptionType.ROW);
        } else {
            ((ScrollView) this.rootBinding.rowScroll).setVisibility(View.VISIBLE);
            ((ScrollView) this.rootBinding.leftScroll).setVisibility(8);
            ((ScrollView) this.rootBinding.rightScroll).setVisibility(8);
            this.modeLayout = ((MainActivity) getActivity()).setFabOption(com.dradabex.ui.activity.content.OptionType.TABLE);
        }
        // A null FAB is tolerated; the listener is attached only when a view came back, and
        // onDestroyView checks the same field.
        FrameLayout frameLayout = this.modeLayout;
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new ActionClickListener3(this, 8));
        }
    }
}
