/*
 * Screen that drives an OBD2 vehicle connection over Bluetooth and shows setup status until the
 * car is connected. onCreateView inflates the layout, checks that every required view exists, and
 * hosts two Compose contents. onViewCreated wires the buttons, registers a broadcast receiver for
 * the three OBD2 actions, copies the current phase and car data from Obd2StateHolder, and then
 * starts the OBD2 service, either in simulation mode or after a Bluetooth permission check.
 * Compose snapshot state fields hold the picker flag, the latest data and the connected flag.
 * updateUi maps connectionState, simulationMode, hasPermission and bondedDevices onto view
 * visibility and strings, and every service start passes through the unlock gate in
 * startServiceCompat.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.compose.runtime.MutableState;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBindings;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradabex.R;
import com.dradabex.service.obd2.Obd2Service;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class CarEngineFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. updateUi returns early while it is null,
     * but onViewCreated dereferences it, so that method must run only between those two calls.
     */
    public MapLayoutBinding binding;
    /**
     * True once BLUETOOTH_CONNECT is granted, and always true below SDK 31. It stays false in
     * simulation mode, because that branch returns before the check runs.
     */
    public boolean hasPermission;
    /**
     * Set only from the pref_user_obd2_simulation preference in onViewCreated, and never reset in
     * this class.
     */
    public boolean simulationMode;

    /**
     * Sorted DeviceEntry list written by loadBondedDevices. It becomes an empty list whenever the
     * permission, the adapter or the bonded set is missing, and updateUi then reports that no
     * devices are bonded.
     */
    public List bondedDevices = CollectionsKt.emptyList();
    /**
     * Copied from Obd2StateHolder's phase in onViewCreated. updateUi uses it to decide progress
     * visibility and to pick the subtitle.
     */
    public ConnectionPhase connectionState = ConnectionPhase.DISCONNECTED;

    /**
     * Snapshot flag that the permission callback sets to true, and only when at least one paired
     * device was found.
     */
    public final MutableState pendingPermission;
    public final androidx.compose.runtime.MutableIntState stateHolder;
    /**
     * Holds the car data snapshot taken in onViewCreated; it is null until then.
     */
    public final MutableState latestData;
    /**
     * Drives the title text and the setup card visibility. This is separate from connectionState,
     * which drives the progress bar, so the two can disagree if only one of them is updated.
     */
    public final MutableState isConnected;
    /**
     * Registered in the constructor because activity-result launchers must be registered before
     * the fragment is created.
     */
    public final ActivityResultLauncher permissionLauncher;

    /**
     * One instance per fragment, so the object that onDestroyView unregisters is the same one
     * onViewCreated registered.
     */
    public final ReceiverDispatcher obd2Receiver;

    public CarEngineFragment() {
        // With structuralEqualityPolicy, writing an equal value does not notify observers, so
        // repeated writes of Boolean.TRUE cause no recomposition.
        pendingPermission = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        stateHolder = androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
        latestData = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        isConnected = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

        androidx.activity.result.contract.ActivityResultContracts.RequestPermission contract = new androidx.activity.result.contract.ActivityResultContracts.RequestPermission();
        permissionLauncher = (ActivityResultLauncher) registerForActivityResult(contract, granted -> {
            // Bluetooth granted: the paired devices are read and, when there are some, the picker opens.
            hasPermission = Boolean.TRUE.equals(granted);
            if (hasPermission) {
                loadBondedDevices();
                if (!bondedDevices.isEmpty()) {
                    pendingPermission.setValue(Boolean.TRUE);
                }
            }
            // Runs on grant and on denial alike. A denial leaves hasPermission false, so the
            // subtitle switches to the permission-required text.
            updateUi();
        });
        obd2Receiver = new ReceiverDispatcher(this, 14);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Null check on the inflater; a null inflater throws NullPointerException here.
        inflater.getClass();

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_car_engine, container, false);

        // id records the first required view found missing. Each lookup runs only if all earlier
        // ones succeeded, so the thrown message names exactly one view.
        int id;
        MaterialButton clusterBtn = (MaterialButton) ViewBindings.findChildViewById(root, R.id.button_car_engine_launch_cluster);
        if (clusterBtn == null) {
            id = R.id.button_car_engine_launch_cluster;
        } else {
            MaterialButton selectBtn = (MaterialButton) ViewBindings.findChildViewById(root, R.id.button_car_engine_select);
            if (selectBtn == null) {
                id = R.id.button_car_engine_select;
            } else {
                CardView clusterCard = (CardView) ViewBindings.findChildViewById(root, R.id.card_car_engine_cluster);
                if (clusterCard == null) {
                    id = R.id.card_car_engine_cluster;
                } else {
                    CardView setupCard = (CardView) ViewBindings.findChildViewById(root, R.id.card_car_engine_setup);
                    if (setupCard == null) {
                        id = R.id.card_car_engine_setup;
                    } else {
                        ComposeView countersCompose = (ComposeView) ViewBindings.findChildViewById(root, R.id.compose_car_engine_counters);
                        if (countersCompose == null) {
                            id = R.id.compose_car_engine_counters;
                        } else {
                            ComposeView devicePickerCompose = (ComposeView) ViewBindings.findChildViewById(root, R.id.compose_car_engine_device_picker);
                            if (devicePickerCompose == null) {
                                id = R.id.compose_car_engine_device_picker;
                            } else {
                                // The root is cast rather than looked up, so a layout whose root
                                // is not a ConstraintLayout throws ClassCastException here.
                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                ImageView adapterIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.image_no_adapter);
                                if (adapterIcon == null) {
                                    id = R.id.image_no_adapter;
                                } else {
                                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_car_engine_connecting);
                                    if (progress == null) {
                                        id = R.id.progress_car_engine_connecting;
                                    } else {
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(root, R.id.scroll_car_engine);
                                        if (scrollView == null) {
                                            id = R.id.scroll_car_engine;
                                        } else {
                                            TextView clusterHeadline = (TextView) ViewBindings.findChildViewById(root, R.id.text_car_engine_cluster_headline);
                                            if (clusterHeadline == null) {
                                                id = R.id.text_car_engine_cluster_headline;
                                            } else {
                                                TextView setupHeadline = (TextView) ViewBindings.findChildViewById(root, R.id.text_car_engine_setup_headline);
                                                if (setupHeadline == null) {
                                                    id = R.id.text_car_engine_setup_headline;
                                                } else {
                                                    TextView setupHint = (TextView) ViewBindings.findChildViewById(root, R.id.text_car_engine_setup_hint);
                                                    if (setupHint == null) {
                                                        id = R.id.text_car_engine_setup_hint;
                                                    } else {
                                                        binding = new MapLayoutBinding(rootLayout, clusterBtn, selectBtn, setupCard, countersCompose, devicePickerCompose, adapterIcon, progress, setupHeadline, setupHint);

                                                        // Disposes each composition when the view tree's
                                                        // lifecycle is destroyed, so Compose content is torn
                                                        // down with the fragment's view rather than with the
                                                        // fragment.
                                                        ViewCompositionStrategy compositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE;

                                                        devicePickerCompose.setViewCompositionStrategy(compositionStrategy);
                                                        MapLayoutBinding b = binding;
                                                        b.getClass();

                                                        // Each content lambda receives this fragment and a
                                                        // selector: 0 here and 1 for the second Compose host
                                                        // below.
                                                        ComposeContentLambda content1 = new ComposeContentLambda(this, 0);
                                                        ((ComposeView) b.recyclerMapList).setContent((Function2) ComposableLambdaKt.composableLambdaInstance(941646182, true, content1));

                                                        b = binding;
                                                        b.getClass();
                                                        ((ComposeView) b.progressText).setViewCompositionStrategy(compositionStrategy);
                                                        b = binding;
                                                        b.getClass();

                                                        ComposeContentLambda content2 = new ComposeContentLambda(this, 1);
                                                        ((ComposeView) b.progressText).setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-584636657, true, content2));

                                                        b = binding;
                                                        b.getClass();
                                                        ConstraintLayout result = (ConstraintLayout) b.root;
                                                        result.getClass();
                                                        return result;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the recorded id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    public final void onDestroyView() {
        // Both the MainActivity cast and the unregister call sit inside the try. Any exception is
        // swallowed, such as the IllegalArgumentException for a receiver that is not registered,
        // so teardown still reaches super.
        try {
            FragmentActivity host = requireActivity();
            host.getClass();
            MainActivity main = (MainActivity) host;
            ReceiverDispatcher receiver = obd2Receiver;
            main.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
        // Cleared before super, so any later updateUi call sees null and returns without touching
        // views.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        view.getClass();

        FragmentActivity host = requireActivity();
        host.getClass();
        MainActivity main = (MainActivity) host;
        // The host is cast to MainActivity, so hosting this fragment in any other activity throws
        // ClassCastException.
        main.setBarsVisible(true);

        FragmentActivity host2 = requireActivity();
        host2.getClass();
        MainActivity main2 = (MainActivity) host2;
        MapLayoutBinding b = binding;
        b.getClass();
        LayoutProvider2 provider = LayoutProvider2.INSTANCE;
        ProgressBar progress = (ProgressBar) b.failedText;
        provider.tintProgressBar(main2, progress);

        b = binding;
        b.getClass();
        MaterialButton selectBtn = (MaterialButton) b.progressIndicator;
        // The select button gets ClickActionListener with selector 0, and the cluster button below
        // gets selector 1.
        selectBtn.setOnClickListener(new ClickActionListener(this, 0));

        b = binding;
        b.getClass();
        MaterialButton clusterBtn = (MaterialButton) b.fragmentContainer;
        clusterBtn.setOnClickListener(new ClickActionListener(this, 1));

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dradabex.obd2.OBD2_CONNECTED");
        filter.addAction("com.dradabex.obd2.OBD2_DISCONNECTED");
        filter.addAction("com.dradabex.obd2.OBD2_DATA_UPDATE");

        Context ctx = requireContext();
        // Registered through ApplicationProvider with the fragment's context. onDestroyView
        // removes it through the host activity instead.
        com.dradabex.provider.ApplicationProvider.INSTANCE.registerReceiver(ctx, obd2Receiver, filter);

        // A receiver only sees future broadcasts, so the current phase and data are read from the
        // shared holder first. This lets the screen start in the right state.
        connectionState = (ConnectionPhase) Obd2StateHolder.INSTANCE.getPhase().getValue();

        Object dataValue = Obd2StateHolder.INSTANCE.getCarData().getValue();
        latestData.setValue(dataValue);
        // True only when the copied phase is exactly CONNECTED.
        isConnected.setValue(connectionState == ConnectionPhase.CONNECTED);

        Context context = requireContext();
        SharedPreferences prefs;
        // If the helper returns null or throws, the code falls back to
        // DefaultPreferences.fallback, so a failed lookup does not abort view setup.
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
            if (prefs == null) {
                prefs = DefaultPreferences.fallback;
            }
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }

        // Simulation mode starts the service without any Bluetooth permission check or device
        // listing, then refreshes the UI and returns.
        boolean simEnabled = prefs.getBoolean("pref_user_obd2_simulation", false);
        if (simEnabled) {
            simulationMode = true;
            Intent serviceIntent = new Intent(requireContext(), Obd2Service.class);
            startServiceCompat(serviceIntent);
            updateUi();
            return;
        }

        Context ctx2 = requireContext();
        int sdk = Build.VERSION.SDK_INT;
        boolean hasBluetooth;
        // BLUETOOTH_CONNECT is a runtime permission only from SDK 31 onward, so older versions
        // treat it as granted. A result of 0 is PackageManager.PERMISSION_GRANTED.
        if (sdk >= 31) {
            int result = ContextCompat.checkSelfPermission(ctx2, "android.permission.BLUETOOTH_CONNECT");
            hasBluetooth = result == 0;
        } else {
            hasBluetooth = true;
        }
        hasPermission = hasBluetooth;

        // Without permission the service is not started and no devices are loaded; the subtitle
        // then asks for permission.
        if (hasBluetooth) {
            loadBondedDevices();
            Intent serviceIntent = new Intent(requireContext(), Obd2Service.class);
            startServiceCompat(serviceIntent);
        }

        updateUi();
    }

    /**
     * Rebuilds bondedDevices from the adapter's paired devices. Every early exit stores an empty
     * list, which replaces any earlier result.
     */
    public final void loadBondedDevices() {
        Context context = requireContext();
        List result = CollectionsKt.emptyList();

        int sdk = Build.VERSION.SDK_INT;
        boolean canProceed = true;
        // The permission is checked again here, so the adapter is never queried on SDK 31 and up
        // without BLUETOOTH_CONNECT, whichever caller runs this.
        if (sdk >= 31) {
            int check = ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT");
            if (check != 0) canProceed = false;
        }
        if (!canProceed) {
            bondedDevices = result;
            return;
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing adapter and a switched-off adapter both end the same way as having no paired
        // devices.
        if (adapter == null || !adapter.isEnabled()) {
            bondedDevices = result;
            return;
        }

        Set bonded = adapter.getBondedDevices();

        if (bonded == null) {
            bondedDevices = result;
            return;
        }

        // Because bonded is a Collection, the capacity is its size; the default of 10 applies only
        // to other iterables.
        ArrayList mapped = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(bonded, 10));
        Iterator iterator = bonded.iterator();
        while (iterator.hasNext()) {
            BluetoothDevice device = (BluetoothDevice) iterator.next();
            String name = device.getName();
            // A device with no readable name is listed under its address, so that entry carries
            // the address as both its name and its address.
            if (name == null) {
                name = device.getAddress();
            }
            String deviceName = name;
            deviceName.getClass();

            String deviceAddress = device.getAddress();
            deviceAddress.getClass();

            DeviceEntry entry = new DeviceEntry(deviceName, deviceAddress);
            mapped.add(entry);
        }

        // The mapped entries are sorted with EntityComparator, and the sorted copy becomes the
        // stored list.
        EntityComparator comparator = new EntityComparator(24);
        result = CollectionsKt.sortedWith(mapped, comparator);
        bondedDevices = result;
    }

    /**
     * Starts the given intent as a foreground service when the unlock check passes. If the system
     * rejects the start, it logs the failure instead of throwing.
     */
    public final void startServiceCompat(Intent intent) {
        Context context = requireContext();
        AdUnlockState checker = new AdUnlockState(context);
        // Without premium, the service only starts while a temporary unlock is active
        if (!AdUnlockState.isTrialActive(checker)) {
            SharedPreferences sp = (SharedPreferences) checker.preferences;
            // Worked example with unlockDuration 600 and now 1000: an expiry of 1500 is 500 ahead,
            // so the start proceeds. An expiry of 2000 is too far ahead and 900 has already
            // passed, so both return without starting. A missing key reads as 0 and also returns.
            long expiry = sp.getLong("temporary_ad_unlock_expiry", 0L);
            long now = System.currentTimeMillis();
            long window = checker.unlockDuration;
            if (expiry <= now || expiry - now > window) {
                return;
            }
        }

        Context context2 = requireContext();
        try {
            // The system can refuse a foreground service start, for example while the app is in
            // the background. The catch keeps that refusal from crashing the screen.
            ContextCompat.startForegroundService(context2, intent);
            return;
        } catch (Exception exception) {
            ComponentName componentName = intent.getComponent();
            // Uses the short class name, which becomes "null" in the message when the intent has
            // no component.
            String shortName = componentName != null ? componentName.getShortClassName() : null;
            String tag = "ForegroundServiceCompat";
            StringBuilder msg = new StringBuilder();
            msg.append("startForegroundService rejected for ");
            msg.append(shortName);
            String message = msg.toString();
            Log.w(tag, message, exception);
            // Reporting is guarded too, so a failure to record the exception never escapes this
            // method.
            try {
                FirebaseCrashlytics.getInstance().recordException(exception);
                return;
            } catch (Throwable ignored) {
                return;
            }
        }
    }

    public final void updateUi() {
        MapLayoutBinding b = binding;
        // Null while no view exists, so calls made before onCreateView or after onDestroyView do
        // nothing.
        if (b == null) {
            return;
        }

        // Progress is shown while connecting or discovering PIDs, and in simulation mode until connected
        boolean show;
        ConnectionPhase discovering = ConnectionPhase.DISCOVERING_PIDS;
        // Example: with simulation on and phase DISCONNECTED, show is true. With simulation off
        // and phase CONNECTION_FAILED, show is false.
        if ((!simulationMode || connectionState == ConnectionPhase.CONNECTED)
                && connectionState != ConnectionPhase.CONNECTING && connectionState != discovering) {
            show = false;
        } else {
            show = true;
        }

        TextView titleView = (TextView) b.failedLayout;
        boolean isConnectedBool = (Boolean) isConnected.getValue();
        // Title and card follow isConnected, while the progress bar, buttons and subtitle follow
        // connectionState.
        int titleRes = isConnectedBool ? R.string.car_engine_connected_status : R.string.car_engine_setup_title;
        titleView.setText(titleRes);

        boolean connected2 = (Boolean) isConnected.getValue();
        ((CardView) b.progressParent).setVisibility(connected2 ? View.GONE : View.VISIBLE);
        ProgressBar progressBar = (ProgressBar) b.failedText;
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);

        MaterialButton selectBtn = (MaterialButton) b.progressIndicator;
        // The select button and the icon are hidden whenever progress is shown, so neither ever
        // appears alongside the progress bar.
        selectBtn.setVisibility(show ? View.GONE : View.VISIBLE);

        ImageView iconView = (ImageView) b.errorText;
        iconView.setVisibility(show ? View.GONE : View.VISIBLE);

        TextView subtitleView = (TextView) b.failedButton;

        ConnectionPhase cs = connectionState;

        int subRes;
        // When not busy, the subtitle is chosen in order: failure, then missing permission, then
        // no paired devices, then the select hint. For example, not simulating, DISCONNECTED,
        // permission granted and no devices gives the no-bonded-devices text.
        if (show) {
            subRes = (cs == discovering) ? R.string.car_engine_discovering_pids : R.string.car_engine_connecting;
        } else {
            ConnectionPhase failed = ConnectionPhase.CONNECTION_FAILED;
            if (cs == failed) {
                subRes = R.string.car_engine_connection_failed;
            } else if (!hasPermission) {
                subRes = R.string.car_engine_permission_required_desc;
            } else if (bondedDevices.isEmpty()) {
                subRes = R.string.car_engine_no_bonded_devices;
            } else {
                subRes = R.string.car_engine_select_device_hint;
            }
        }
        subtitleView.setText(subRes);
    }
}
