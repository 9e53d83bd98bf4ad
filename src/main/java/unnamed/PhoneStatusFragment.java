/*
 * Shows the phone connection screen and keeps it in step with a background service. onCreateView
 * builds the view binding. onViewCreated starts and binds ServerService, wires the device list and
 * buttons, and registers one receiver for menu, connection, discovery and forget broadcasts. The
 * two device lists feed both the adapter and the status text and icon, and refreshDevices swaps in
 * a fresh ConnectedDevicesLoader coroutine on the lifecycle scope. onDestroyView undoes this setup
 * in reverse. The update methods dereference binding, so they may only run between onCreateView
 * and onDestroyView.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.R;
import com.dradabex.service.server.ServerService;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PhoneStatusFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; the update methods call getClass on it as
     * a null check, so calling them while it is null throws NullPointerException.
     */
    public NavigationLayoutBinding binding;
    /**
     * onStart binds again only while this is false; onDestroyView resets it.
     */
    public boolean serviceBound;
    /**
     * Set after every bindService call, so onDestroyView still unbinds when no connection callback
     * has arrived yet.
     */
    private boolean bindRequested;
    public long lastRefreshTime;
    public final long scanIntervalMs = 10000L;
    public final long retryDelayMs = 5000L;
    public final long autoConnectTimeoutMs = 300000L;
    public String lastStatus;
    public CoroutineJob refreshJob;
    public ConnectionSource serviceBinder;
    public boolean showRefreshButton;
    public AutoConnectStore autoConnectManager;

    /**
     * The same list object is passed to DeviceListAdapter in onViewCreated; its size takes
     * priority in updateConnectionStatus.
     */
    public final ArrayList connectedDevices = new ArrayList();
    /**
     * Also passed to the adapter; its size is used only when no device is connected.
     */
    public final ArrayList discoveredDevices = new ArrayList();
    public List pendingDevices = CollectionsKt.emptyList();
    public final BoundedQueue retryQueue = new BoundedQueue(4);

    public DeviceListAdapter deviceAdapter;
    /**
     * Registered in onViewCreated and unregistered in onDestroyView; both calls use this one
     * instance.
     */
    public final BroadcastRouter statusReceiver = new BroadcastRouter(this,22);
    public long lastConnectAttempt;
    public int statusCode;
    /**
     * Both bindService calls and the unbindService call use this instance; unbinding needs the
     * same connection object that was bound.
     */
    public final ServiceConnectionImpl serviceConnection = new ServiceConnectionImpl(this,1);

    /**
     * Static entry point taking the fragment explicitly. It does nothing once the fragment is
     * detached or its view is gone, so no coroutine starts without a binding. It cancels the
     * previous job before launching, so only the newest launched job is kept and cancellable
     * through refreshJob.
     */
    public static final void refreshDevices(PhoneStatusFragment phoneStatusFragment) {
        if (phoneStatusFragment.isAdded() && phoneStatusFragment.binding != null) {
            CancellableJob coroutineJob = phoneStatusFragment.refreshJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            phoneStatusFragment.refreshJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(phoneStatusFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectedDevicesLoader(phoneStatusFragment, null, 1));
        }
    }

    /**
     * Shows the refresh button (0, VISIBLE) when showRefreshButton is set, otherwise removes it
     * from layout (8, GONE); binding must be non-null.
     */
    public static final void updateRefreshButtonVisibility(PhoneStatusFragment phoneStatusFragment) {
        NavigationLayoutBinding navigationLayoutBinding = phoneStatusFragment.binding;
        navigationLayoutBinding.getClass();
        ((MaterialButton) navigationLayoutBinding.refreshButton).setVisibility(phoneStatusFragment.showRefreshButton ? 0 : 8);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // getClass here only forces a NullPointerException if the inflater is null.
        layoutInflater.getClass();
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflatedView = layoutInflater.inflate(R.layout.fragment_phone_status, viewGroup, false);
        // i always holds the ID currently being checked, so the exception below can name the first
        // missing view.
        int i = R.id.button_connection_refresh;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflatedView, R.id.button_connection_refresh);
        if (materialButton != null) {
            i = R.id.button_global_transfer_maps;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflatedView, R.id.button_global_transfer_maps);
            if (materialButton2 != null) {
                i = R.id.card_connection;
                // The card and, further down, the linear layout are only checked for presence;
                // neither is kept in the binding.
                if ((CardView) ViewBindings.findChildViewById(inflatedView, R.id.card_connection) != null) {
                    // The inflated root itself is the ConstraintLayout that the binding holds and
                    // the method returns.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflatedView;
                    i = R.id.frame_connection_status;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflatedView, R.id.frame_connection_status);
                    if (frameLayout != null) {
                        i = R.id.image_connection_status;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflatedView, R.id.image_connection_status);
                        if (imageView != null) {
                            i = R.id.linear_connection;
                            if ((LinearLayout) ViewBindings.findChildViewById(inflatedView, R.id.linear_connection) != null) {
                                i = R.id.recycler_connection_devices;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflatedView, R.id.recycler_connection_devices);
                                if (recyclerView != null) {
                                    i = R.id.text_auto_connect_status;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.text_auto_connect_status);
                                    if (textView != null) {
                                        i = R.id.text_connection_status;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflatedView, R.id.text_connection_status);
                                        if (textView2 != null) {
                                            // Arguments go in the binding's constructor order:
                                            // root, refresh button, transfer button, status frame,
                                            // status icon, device list, auto-connect text, status
                                            // text.
                                            this.binding = new NavigationLayoutBinding(constraintLayout, materialButton, materialButton2, frameLayout, imageView, recyclerView, textView, textView2);
                                            constraintLayout.getClass();
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is absent; for example, a layout without the status text
        // view fails naming that ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // The job is cancelled before binding is nulled below, so a cancelled refreshJob cannot
        // reach the cleared binding.
        CancellableJob coroutineJob = this.refreshJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        FragmentActivity activity = getActivity();
        // Requires the fragment to still have its activity; the cast fails if the host is not
        // MainActivity.
        activity.getClass();
        ((MainActivity) activity).unregisterReceiver(this.statusReceiver);
        // Unbind whenever a bind was requested or the connection callback has marked the service
        // bound. The binder reference is dropped with it so nothing keeps calling a disconnected service.
        if (this.serviceBound || this.bindRequested) {
            requireContext().unbindService(this.serviceConnection);
            this.bindRequested = false;
            this.serviceBound = false;
            this.serviceBinder = null;
        }
        // Recreated in onViewCreated, so it only lives as long as the view.
        this.autoConnectManager = null;
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // After a stop and restart the flag may be false again, so the service is re-bound; flag 1
        // is Context.BIND_AUTO_CREATE.
        if (!this.serviceBound) {
            Context context = requireContext();
            context.bindService(new Intent(context, ServerService.class), this.serviceConnection, 1);
            this.bindRequested = true;
            Log.d("PhoneStatusFragment", "Re-binding to ServerService in onStart");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Null checks on the view and host activity; the cast below requires the host to be
        // MainActivity.
        view.getClass();
        FragmentActivity activity = getActivity();
        activity.getClass();
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.setBarsVisible(true);
        Context context = requireContext();
        // Needed before updateAutoConnectStatus at the end of this method; without it that method
        // reports auto-connect as disabled.
        this.autoConnectManager = new AutoConnectStore(context);
        Context serviceContext = requireContext();
        Intent intent = new Intent(serviceContext, ServerService.class);
        // Starting the service as well as binding keeps it running when the fragment later
        // unbinds, since a started service outlives its bindings.
        serviceContext.startService(intent);
        // The log records the boolean that bindService returns, which is false when the bind could
        // not be requested.
        Log.d("PhoneStatusFragment", "Binding to ServerService initiated: " + serviceContext.bindService(intent, this.serviceConnection, 1));
        this.bindRequested = true;
        // Three PhoneStatusActions, told apart by their second argument, are passed as the
        // adapter's callbacks in this order.
        final PhoneStatusActions phoneStatusActions = new PhoneStatusActions(this, 0);
        final PhoneStatusActions phoneStatusActions2 = new PhoneStatusActions(this, 1);
        final PhoneStatusActions phoneStatusActions3 = new PhoneStatusActions(this, 2);
        this.deviceAdapter = new DeviceListAdapter(this.discoveredDevices, this.connectedDevices, phoneStatusActions, phoneStatusActions2, phoneStatusActions3);
        NavigationLayoutBinding navigationLayoutBinding = this.binding;
        navigationLayoutBinding.getClass();
        ((RecyclerView) navigationLayoutBinding.deviceList).setLayoutManager(new LinearLayoutManager(((RecyclerView) navigationLayoutBinding.deviceList).getContext(), 1, false));
        NavigationLayoutBinding navigationLayoutBinding2 = this.binding;
        navigationLayoutBinding2.getClass();
        RecyclerView recyclerView = (RecyclerView) navigationLayoutBinding2.deviceList;
        DeviceListAdapter deviceListAdapter = this.deviceAdapter;
        if (deviceListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deviceAdapter");
            throw null;
        }
        recyclerView.setAdapter(deviceListAdapter);
        // One filter covers all four broadcast actions, so a single receiver handles menu updates,
        // connection changes, discoveries and forgotten devices.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dradabex.menu.MENU_UPDATE");
        intentFilter.addAction("com.dradabex.server.CONNECTION_CHANGED");
        intentFilter.addAction("com.dradabex.server.DEVICES_DISCOVERED");
        intentFilter.addAction("com.dradabex.action.DEVICE_FORGOTTEN");
        FragmentActivity activity2 = getActivity();
        activity2.getClass();
        MediaAppLauncherHolder.registerReceiver((MainActivity) activity2, this.statusReceiver, intentFilter);
        NavigationLayoutBinding navigationLayoutBinding3 = this.binding;
        navigationLayoutBinding3.getClass();
        ((MaterialButton) navigationLayoutBinding3.transferMapsButton).setOnClickListener(new PhoneStatusClickListener(this,1));
        NavigationLayoutBinding navigationLayoutBinding4 = this.binding;
        navigationLayoutBinding4.getClass();
        ((MaterialButton) navigationLayoutBinding4.refreshButton).setVisibility(8);
        NavigationLayoutBinding navigationLayoutBinding5 = this.binding;
        navigationLayoutBinding5.getClass();
        ((MaterialButton) navigationLayoutBinding5.refreshButton).setOnClickListener(new PhoneStatusClickListener(this,0));
        // Renders whatever the two lists and the auto-connect store hold at this point.
        updateConnectionStatus();
        updateAutoConnectStatus();
    }

    /**
     * With no store, as before onViewCreated or after onDestroyView, the text shows the disabled
     * string.
     */
    public final void updateAutoConnectStatus() {
        boolean z;
        AutoConnectStore autoConnectStore = this.autoConnectManager;
        if (autoConnectStore != null) {
            z = autoConnectStore.isAutoConnectEnabled();
        } else {
            z = false;
        }
        NavigationLayoutBinding navigationLayoutBinding = this.binding;
        navigationLayoutBinding.getClass();
        ((TextView) navigationLayoutBinding.autoConnectStatusText).setText(z ? getString(R.string.phone_connection_auto_enabled) : getString(R.string.phone_connection_auto_disabled));
    }

    /**
     * Connected devices take priority over discovered ones. For example, 2 connected and 5
     * discovered shows the connected string with "2" and the connected icon. 0 connected and 3
     * discovered shows the found string with "3", and 0 and 0 shows disconnected.
     */
    public final void updateConnectionStatus() {
        int size = this.connectedDevices.size();
        int size2 = this.discoveredDevices.size();
        NavigationLayoutBinding navigationLayoutBinding = this.binding;
        if (size > 0) {
            navigationLayoutBinding.getClass();
            TextView textView = (TextView) navigationLayoutBinding.statusText;
            String format = getString(R.string.phone_connection_connected_devices);
            format.getClass();
            // The count is passed as a string in a one-element array, so the format resource must
            // hold exactly one placeholder that accepts it.
            textView.setText(String.format(format, Arrays.copyOf(new Object[]{String.valueOf(size)}, 1)));
            NavigationLayoutBinding navigationLayoutBinding2 = this.binding;
            navigationLayoutBinding2.getClass();
            ((ImageView) navigationLayoutBinding2.statusIcon).setImageResource(R.drawable.ic_server_connected);
        } else if (size2 > 0) {
            navigationLayoutBinding.getClass();
            TextView textView2 = (TextView) navigationLayoutBinding.statusText;
            String format2 = getString(R.string.phone_connection_devices_found);
            format2.getClass();
            textView2.setText(String.format(format2, Arrays.copyOf(new Object[]{String.valueOf(size2)}, 1)));
            NavigationLayoutBinding navigationLayoutBinding3 = this.binding;
            navigationLayoutBinding3.getClass();
            ((ImageView) navigationLayoutBinding3.statusIcon).setImageResource(R.drawable.ic_server_found);
        } else {
            navigationLayoutBinding.getClass();
            ((TextView) navigationLayoutBinding.statusText).setText(getString(R.string.phone_connection_status_disconnected));
            NavigationLayoutBinding navigationLayoutBinding4 = this.binding;
            navigationLayoutBinding4.getClass();
            ((ImageView) navigationLayoutBinding4.statusIcon).setImageResource(R.drawable.ic_server_disconnected);
        }
    }

    /**
     * The list is hidden (GONE) only when both lists are empty; any entry in either list makes it
     * visible.
     */
    public final void updateDeviceList() {
        if (this.connectedDevices.isEmpty() && this.discoveredDevices.isEmpty()) {
            NavigationLayoutBinding navigationLayoutBinding = this.binding;
            navigationLayoutBinding.getClass();
            ((RecyclerView) navigationLayoutBinding.deviceList).setVisibility(8);
        } else {
            NavigationLayoutBinding navigationLayoutBinding2 = this.binding;
            navigationLayoutBinding2.getClass();
            ((RecyclerView) navigationLayoutBinding2.deviceList).setVisibility(0);
        }
        FragmentActivity activity = getActivity();
        activity.getClass();
        Context context = (MainActivity) activity;
        NavigationLayoutBinding navigationLayoutBinding3 = this.binding;
        navigationLayoutBinding3.getClass();
        MaterialButton materialButton = (MaterialButton) navigationLayoutBinding3.transferMapsButton;
        // The transfer button is enabled and restyled every time, whatever the lists contain.
        materialButton.setEnabled(true);
        materialButton.setClickable(true);
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, resourceId gives the resolved background resource and, below,
        // data gives the color value resolved from the theme.
        context.getTheme().resolveAttribute(R.attr.selector_filter_corner, typedValue, true);
        materialButton.setBackgroundResource(typedValue.resourceId);
        TypedValue typedValue2 = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.color_on_filter, typedValue2, true);
        materialButton.setTextColor(typedValue2.data);
    }

}
