/*
 * Feeds a RecyclerView with two sections, connected devices first and then discovered devices,
 * each preceded by a header row and left out entirely when its list is empty. getItemCount and
 * getItemViewType lay out the flat positions, onCreateViewHolder inflates a layout per row type
 * and hands the holder this adapter, and onBindViewHolder maps a position back to a list index and
 * fills name, address, status and buttons. A discovered device whose id appears in the connected
 * list is shown as already connected with its button disabled. Both lists are read live on every
 * call.
 */
package unnamed;

import com.dradabex.dto.DiscoveredDevice;
import kotlin.text.StringsKt;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradabex.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DeviceListAdapter extends RecyclerView.Adapter {
    private static final String TAG = "DeviceAdapter";

    /**
     * Held as passed in, not copied, so callers that change these lists must notify the
     * RecyclerView for rows to update.
     */
    public final List<DiscoveredDevice> discoveredDevices;
    public final List<com.dradabex.dto.ConnectedDevice> connectedDevices;
    public final PhoneStatusActions clickListener;
    public final PhoneStatusActions openListener;
    public final PhoneStatusActions mapListener;

    /**
     * Row types returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int VIEW_TYPE_DISCOVERED_DEVICE = 0;
    private static final int VIEW_TYPE_CONNECTED_DEVICE = 1;
    private static final int VIEW_TYPE_HEADER = 2;

    public DeviceListAdapter(
            ArrayList<DiscoveredDevice> discoveredDevices,
            ArrayList<com.dradabex.dto.ConnectedDevice> connectedDevices,
            PhoneStatusActions clickListener,
            PhoneStatusActions openListener,
            PhoneStatusActions mapListener) {
        super();
        this.discoveredDevices = discoveredDevices;
        this.connectedDevices = connectedDevices;
        this.clickListener = clickListener;
        this.openListener = openListener;
        this.mapListener = mapListener;
    }

    @Override
    public final int getItemCount() {
        // Each non-empty list adds its size plus one header row. Example: 2 connected and 3
        // discovered give 3 + 4 = 7 rows; both empty give 0.
        int count = 0;
        if (!connectedDevices.isEmpty()) count += connectedDevices.size() + 1; // +1 for header
        if (!discoveredDevices.isEmpty()) count += discoveredDevices.size() + 1; // +1 for header
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        // Connected rows come first: position 0 is their header and 1 through size are their
        // devices.
        if (!connectedDevices.isEmpty()) {
            if (position == 0) return VIEW_TYPE_HEADER;
            if (position < connectedDevices.size() + 1) return VIEW_TYPE_CONNECTED_DEVICE;
            // Shifts the position so the discovered section is checked from its own start. Example
            // with 2 connected: position 3 becomes 0, the discovered header.
            position -= connectedDevices.size() + 1;
        }
        if (!discoveredDevices.isEmpty()) {
            if (position == 0) return VIEW_TYPE_HEADER;
        }
        // Every remaining position is a discovered device row.
        return VIEW_TYPE_DISCOVERED_DEVICE;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // viewType is the type onCreateViewHolder was asked for, so each cast below matches the
        // holder class made for it.
        switch (holder.viewType) {
            case VIEW_TYPE_DISCOVERED_DEVICE: {
                DiscoveredDeviceViewHolder discoveredHolder = (DiscoveredDeviceViewHolder) holder;
                // Get device from discovered devices list
                int offset = !connectedDevices.isEmpty() ? connectedDevices.size() + 1 : 0;
                // The offset counts the whole connected section plus the discovered header.
                // Example: 2 connected give 3 + 1 = 4, so position 4 maps to discovered index 0;
                // with no connected devices, position 1 maps to 0.
                offset += discoveredDevices.isEmpty() ? 0 : 1; // Add 1 for header if discovered devices exist
                int deviceIndex = position - offset;

                // Positions outside the list bind nothing.
                if (deviceIndex >= 0 && deviceIndex < discoveredDevices.size()) {
                    DiscoveredDevice device = discoveredDevices.get(deviceIndex);
                    TextView statusText = discoveredHolder.statusText;
                    TextView infoText = discoveredHolder.infoText;
                    // The holder's adapter is the one onCreateViewHolder passed in, which is this
                    // adapter.
                    DeviceListAdapter adapter = discoveredHolder.adapter;
                    Button connectButton = discoveredHolder.connectButton;
                    View itemView = discoveredHolder.rootView;
                    String id = device.getDeviceId();
                    String name = device.getDeviceName();
                    String host = device.getHost();
                    int port = device.getPort();
                    Log.d(TAG,
                            new StringBuilder().append("Binding discovered device: ").append(id).append(", name: '").append(name).append("', host: ")
                                    .append(host).append(":").append(port).toString());
                    ImageView icon = discoveredHolder.icon;
                    // Reset to the off icon on every bind so a recycled holder does not keep the
                    // on icon from an earlier connected row.
                    icon.setImageResource(R.drawable.ic_server_connect_off);
                    TextView nameText = discoveredHolder.nameText;
                    // An empty device name falls back to the dradabex_server string resource.
                    if (name.length() == 0) {
                        name = itemView.getContext().getString(R.string.dradabex_server);
                    }
                    nameText.setText(name);
                    // The default port strings are parsed as base-10 integers, with 80 and 443
                    // used when a string is not a number.
                    String httpPortText = itemView.getContext().getString(R.string.default_http_port);
                    Integer httpPortValue = StringsKt.toIntOrNull(httpPortText, 10);
                    int httpPort = httpPortValue != null ? httpPortValue.intValue() : 80;
                    String httpsPortText = itemView.getContext().getString(R.string.default_https_port);
                    Integer httpsPortValue = StringsKt.toIntOrNull(httpsPortText, 10);
                    int httpsPort = httpsPortValue != null ? httpsPortValue.intValue() : 443;
                    StringBuilder builder = new StringBuilder(host);
                    // The port is shown only when it differs from both defaults. Example: host h
                    // with port 8080 shows h:8080; with port 443, just h.
                    if (port != httpPort && port != httpsPort) {
                        builder.append(":" + port);
                    }
                    // Hosts in the known private ranges get no label; others are labelled by kind.
                    boolean matchesFirstPrefix = StringsKt.startsWith(host, "", false);
                    String networkLabel = "";
                    if (!matchesFirstPrefix && !StringsKt.startsWith(host, "10.", false)) {
                        if (StringsKt.startsWith(host, "172.", false)) {
                            kotlin.ranges.IntRange privateRange = new kotlin.ranges.IntRange(16, 31);
                            String secondOctet = (String) StringsKt.split$default(host, new String[]{"."}, false, 0, 6, null).get(1);
                            Integer octetValue = StringsKt.toIntOrNull(secondOctet, 10);
                            if (octetValue != null) {
                                int value = octetValue;
                                if (16 <= value && value <= privateRange.getLast()) {
                                    networkLabel = "";
                                } else {
                                    networkLabel = StringsKt.startsWith(host, "", false) ? "Link-local" : "Network";
                                }
                            } else {
                                networkLabel = StringsKt.startsWith(host, "", false) ? "Link-local" : "Network";
                            }
                        } else {
                            networkLabel = StringsKt.startsWith(host, "", false) ? "Link-local" : "Network";
                        }
                    }
                    infoText.setText(builder.append("".concat(networkLabel)).toString());
                    CharSequence shownName = nameText.getText();
                    CharSequence shownInfo = infoText.getText();
                    Log.d(TAG, "Device name set to: '" + shownName + "', info: '" + shownInfo + "'");
                    boolean alreadyConnected = false;
                    // Linear scan of the connected list by device id; Intrinsics.areEqual treats
                    // two nulls as equal and does not throw on null.
                    Iterator<com.dradabex.dto.ConnectedDevice> iterator = adapter.connectedDevices.iterator();
                    while (iterator.hasNext()) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(iterator.next().getDeviceId(), id)) {
                            alreadyConnected = true;
                            break;
                        }
                    }
                    // An already connected device gets a disabled button with the
                    // already-connected text and the on icon; otherwise the button is enabled with
                    // the connect text.
                    if (alreadyConnected) {
                        connectButton.setText(itemView.getContext().getString(R.string.phone_connection_already_connected));
                        connectButton.setEnabled(false);
                        statusText.setText(itemView.getContext().getString(R.string.phone_connection_already_connected));
                        icon.setImageResource(R.drawable.ic_server_connect_on);
                    } else {
                        connectButton.setText(itemView.getContext().getString(R.string.common_connect));
                        connectButton.setEnabled(true);
                        statusText.setText(itemView.getContext().getString(R.string.phone_connection_discovered));
                    }
                    // Listeners are replaced on every bind so a recycled holder acts on the device
                    // and connection flag of this position.
                    connectButton.setOnClickListener(new DiscoveredDeviceActionListener(0, adapter, device, alreadyConnected));
                    discoveredHolder.secondaryButton.setOnClickListener(new ActionClickListener(2, adapter, device));
                }
                break;
            }

            case VIEW_TYPE_CONNECTED_DEVICE: {
                ConnectedDeviceViewHolder connectedHolder = (ConnectedDeviceViewHolder) holder;
                // Get device from connected devices list
                int deviceIndex = position - 1; // Subtract 1 for header
                if (deviceIndex >= 0 && deviceIndex < connectedDevices.size()) {
                    com.dradabex.dto.ConnectedDevice device = connectedDevices.get(deviceIndex);
                    DeviceListAdapter adapter = connectedHolder.adapter;
                    TextView infoText = connectedHolder.infoText;
                    View itemView = connectedHolder.rootView;
                    String id = device.getDeviceId();
                    String name = device.getDeviceName();
                    String host = device.getHost();
                    int port = device.getPort();
                    Log.d(TAG,
                            new StringBuilder().append("Binding connected device: ").append(id).append(", name: '").append(name).append("', host: ")
                                    .append(host).append(":").append(port).toString());
                    connectedHolder.icon.setImageResource(R.drawable.ic_server_connect_on);
                    TextView nameText = connectedHolder.nameText;
                    if (name.length() == 0) {
                        name = itemView.getContext().getString(R.string.dradabex_server);
                    }
                    nameText.setText(name);
                    String httpPortText = itemView.getContext().getString(R.string.default_http_port);
                    Integer httpPortValue = StringsKt.toIntOrNull(httpPortText, 10);
                    int httpPort = httpPortValue != null ? httpPortValue.intValue() : 80;
                    String httpsPortText = itemView.getContext().getString(R.string.default_https_port);
                    Integer httpsPortValue = StringsKt.toIntOrNull(httpsPortText, 10);
                    int httpsPort = httpsPortValue != null ? httpsPortValue.intValue() : 443;
                    StringBuilder builder = new StringBuilder(host);
                    if (port != httpPort && port != httpsPort) {
                        builder.append(":" + port);
                    }
                    // The info line is host, optional port, the connected label and then the
                    // relative time appended below.
                    StringBuilder infoBuilder = builder.append(""
                            + itemView.getContext().getString(R.string.common_connected));
                    // longValue() unboxes the Long, so a null last-connected time throws a
                    // NullPointerException here.
                    long connectedAt = device.getLastConnected().longValue();
                    Context context = itemView.getContext();
                    long elapsed = System.currentTimeMillis() - connectedAt;
                    // A connection time later than now is treated as zero elapsed and shows as
                    // just now.
                    if (elapsed < 0L) {
                        elapsed = 0L;
                    }
                    String timeText;
                    // Thresholds are one minute, one hour and one day in milliseconds, each amount
                    // rounded down. Example: 150,000 ms gives 2 minutes; 90,000,000 ms gives 1
                    // day.
                    if (elapsed < 60000L) {
                        timeText = context.getString(R.string.time_just_now);
                    } else if (elapsed < 3600000L) {
                        int amount = (int) (elapsed / 60000L);
                        timeText = context.getResources()
                                .getQuantityString(R.plurals.time_minutes_ago, amount, Integer.valueOf(amount));
                    } else if (elapsed < 86400000L) {
                        int amount = (int) (elapsed / 3600000L);
                        timeText = context.getResources()
                                .getQuantityString(R.plurals.time_hours_ago, amount, Integer.valueOf(amount));
                    } else {
                        int amount = (int) (elapsed / 86400000L);
                        timeText = context.getResources()
                                .getQuantityString(R.plurals.time_days_ago, amount, Integer.valueOf(amount));
                    }
                    infoText.setText(infoBuilder.append("".concat(timeText)).toString());
                    connectedHolder.statusText.setText(itemView.getContext().getString(R.string.phone_connection_active));
                    CharSequence shownName = nameText.getText();
                    CharSequence shownInfo = infoText.getText();
                    Log.d(TAG, "Device name set to: '" + shownName + "', info: '" + shownInfo + "'");
                    connectedHolder.primaryButton.setOnClickListener(new ConnectedDeviceActionListener(adapter, device, 0));
                    connectedHolder.secondaryButton.setOnClickListener(new ConnectedDeviceActionListener(adapter, device, 1));
                    // findViewById returns null when the layout has no such view, so the button is
                    // hidden only when present.
                    Button transferButton = (Button) itemView.findViewById(R.id.button_transfer_maps);
                    if (transferButton != null) {
                        transferButton.setVisibility(View.GONE);
                    }
                }
                break;
            }

            case VIEW_TYPE_HEADER:
                ((HeaderViewHolder) holder).headerText.setText(!connectedDevices.isEmpty() && position == 0 ? "Connected Devices" : "Discovered Devices");
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEW_TYPE_CONNECTED_DEVICE:
                view = Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_connected, parent, false));
                return new ConnectedDeviceViewHolder(this, view);
            case VIEW_TYPE_HEADER:
                view = Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_header, parent, false));
                return new HeaderViewHolder(view);
            case VIEW_TYPE_DISCOVERED_DEVICE:
            default:
                view = Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device_discovered, parent, false));
                return new DiscoveredDeviceViewHolder(this, view);
        }
    }
}
