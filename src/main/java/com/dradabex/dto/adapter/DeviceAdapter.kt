/*
 * Turns two device lists into one scrolling RecyclerView list with a connected section first and a
 * discovered section second. Each section gets a header row only when its list is non-empty.
 * getItemCount, getItemViewType and onBindViewHolder each work out the same section layout from
 * the two list sizes on every call, so any change to how sections are laid out must be made in all
 * three. Button taps go back to the caller through the three callbacks; onDeleteClick takes Any
 * and receives either a DiscoveredDevice or a ConnectedDevice.
 */
package com.dradabex.dto.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.dto.ConnectedDevice
import com.dradabex.dto.DiscoveredDevice
import com.dradabex.extension.calendar.CalendarDate

/**
 * Adapter for device list with different view types for headers, connected devices, and discovered devices
 */
class DeviceAdapter(
    private val discoveredDevices: List<DiscoveredDevice>,
    private val connectedDevices: List<ConnectedDevice>,
    private val onConnectClick: (DiscoveredDevice) -> Unit,
    private val onDisconnectClick: (ConnectedDevice) -> Unit,
    private val onDeleteClick: (Any) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    /**
     * Both sections share the single header type; only the bound title tells them apart.
     */
    companion object {
        private const val TAG = "DeviceAdapter"
        private const val TYPE_DISCOVERED = 0
        private const val TYPE_CONNECTED = 1
        private const val TYPE_HEADER = 2
    }
    
    /**
     * Walks the sections in display order and advances currentPos past each one. With 2 connected
     * and 3 discovered devices, position 0 is a header, 1–2 are connected, 3 is a header and 4–6
     * are discovered.
     */
    override fun getItemViewType(position: Int): Int {
        var currentPos = 0
        
        // Check if we're in the connected devices section
        if (connectedDevices.isNotEmpty()) {
            // The header takes the first slot of a section, so the section's devices start one
            // position later.
            if (position == currentPos) return TYPE_HEADER
            currentPos++
            if (position < currentPos + connectedDevices.size) return TYPE_CONNECTED
            currentPos += connectedDevices.size
        }
        
        // Check if we're in the discovered devices section
        if (discoveredDevices.isNotEmpty()) {
            if (position == currentPos) return TYPE_HEADER
            currentPos++
            if (position < currentPos + discoveredDevices.size) return TYPE_DISCOVERED
        }
        
        // Only reached for positions at or beyond getItemCount, since every position below the
        // count is matched above.
        return TYPE_DISCOVERED // fallback
    }
    
    /**
     * Each non-empty list adds one header plus its devices, so 2 connected and 3 discovered gives
     * 7, and two empty lists give 0 rows with no headers.
     */
    override fun getItemCount(): Int {
        var count = 0
        
        // Connected devices section: header + devices
        if (connectedDevices.isNotEmpty()) {
            count += 1 + connectedDevices.size // header + connected devices
        }
        
        // Discovered devices section: header + devices
        if (discoveredDevices.isNotEmpty()) {
            count += 1 + discoveredDevices.size // header + discovered devices
        }
        
        return count
    }
    
    /**
     * Any view type other than header or connected gets the discovered layout, which matches the
     * fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_device_header, parent, false)
                HeaderViewHolder(view)
            }
            TYPE_CONNECTED -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_device_connected, parent, false)
                ConnectedDeviceViewHolder(view)
            }
            else -> { // TYPE_DISCOVERED
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_device_discovered, parent, false)
                DiscoveredDeviceViewHolder(view)
            }
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_HEADER -> {
                val headerHolder = holder as HeaderViewHolder
                val title = when {
                    // The connected header can only be at position 0, and only when connected
                    // devices exist. Any other header is the discovered one, including a header at
                    // position 0 when the connected list is empty.
                    connectedDevices.isNotEmpty() && position == 0 -> "Connected Devices"
                    else -> "Discovered Devices"
                }
                headerHolder.bind(title)
            }
            TYPE_CONNECTED -> {
                val connectedHolder = holder as ConnectedDeviceViewHolder
                // The connected section always starts at position 0, so the first connected device
                // is at position 1.
                val deviceIndex = position - 1 // -1 for header
                // If the index falls outside the list, bind is not called and the holder keeps
                // whatever it showed before.
                if (deviceIndex >= 0 && deviceIndex < connectedDevices.size) {
                    connectedHolder.bind(connectedDevices[deviceIndex])
                }
            }
            TYPE_DISCOVERED -> {
                val discoveredHolder = holder as DiscoveredDeviceViewHolder
                // Rebuilds the start offset of the discovered devices. With 2 connected and 3
                // discovered, the offset is 3 + 1 = 4, so position 6 maps to index 2.
                var currentPos = 0
                
                // Skip connected devices section if it exists
                if (connectedDevices.isNotEmpty()) {
                    currentPos += 1 + connectedDevices.size // header + devices
                }
                
                // Skip discovered devices header if it exists
                if (discoveredDevices.isNotEmpty()) {
                    currentPos += 1
                }
                
                val deviceIndex = position - currentPos
                if (deviceIndex >= 0 && deviceIndex < discoveredDevices.size) {
                    discoveredHolder.bind(discoveredDevices[deviceIndex])
                }
            }
        }
    }
    
    /**
     * ViewHolder for discovered (not paired) devices
     */
    inner class DiscoveredDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        
        private val iconDevice: ImageView = itemView.findViewById(R.id.icon_device)
        private val textDeviceName: TextView = itemView.findViewById(R.id.text_device_name)
        private val textDeviceInfo: TextView = itemView.findViewById(R.id.text_device_info)
        private val textDiscoveryStatus: TextView = itemView.findViewById(R.id.text_discovery_status)
        private val buttonConnect: Button = itemView.findViewById(R.id.button_connect)
        private val buttonForget: Button = itemView.findViewById(R.id.button_forget)
        
        /**
         * Resets the icon, texts, button state and listeners on every call, because a recycled
         * holder may still show another device.
         */
        fun bind(device: DiscoveredDevice) {
            Log.d(TAG, "Binding discovered device: ${device.deviceId}, name: '${device.deviceName}', host: ${device.host}:${device.port}")
            
            // Set device icon with disconnected state
            iconDevice.setImageResource(R.drawable.ic_server_connect_off)
            
            // Device name
            textDeviceName.text = device.deviceName.ifEmpty { 
                // An empty name falls back to a generic label from resources, so the row never
                // shows a blank title.
                itemView.context.getString(R.string.dradabex_server)
            }
            
            // Device info (IP and ports)
            val httpPort = itemView.context.getString(R.string.default_http_port).toIntOrNull() ?: 80
            // The standard ports come from string resources. A value that does not parse as a
            // number falls back to 80 or 443.
            val httpsPort = itemView.context.getString(R.string.default_https_port).toIntOrNull() ?: 443
            val portInfo = buildString {
                append(device.host)
                when (device.port) {
                    httpPort, httpsPort -> {
                        // Don't show port for standard HTTP/HTTPS ports
                    }
                    else -> {
                        append(":${device.port}")
                    }
                }
                // Show basic network info
                append(" \u2022 ${getNetworkType(device.host)}")
            }
            textDeviceInfo.text = portInfo
            
            // Log the final UI state
            val finalDeviceName = textDeviceName.text
            val finalDeviceInfo = textDeviceInfo.text
            Log.d(TAG, "Device name set to: '$finalDeviceName', info: '$finalDeviceInfo'")
            
            // Check if device is already connected
            val isConnected = connectedDevices.any { it.deviceId == device.deviceId }
            
            // A discovered device whose deviceId also appears in the connected list gets the
            // connected icon, status text and a disabled button. It still shows in the discovered
            // section as well.
            if (isConnected) {
                // Device is connected - Replace button with Connected status
                buttonConnect.text = itemView.context.getString(R.string.phone_connection_already_connected)
                buttonConnect.isEnabled = false
                iconDevice.setImageResource(R.drawable.ic_server_connect_on)
                textDiscoveryStatus.text = itemView.context.getString(R.string.phone_connection_already_connected)
            } else {
                // Device is not connected - Show Connect button
                buttonConnect.text = itemView.context.getString(R.string.common_connect)
                buttonConnect.isEnabled = true
                textDiscoveryStatus.text = itemView.context.getString(R.string.phone_connection_discovered)
            }
            
            // isConnected is captured when the row is bound, so a tap uses that state even if the
            // lists change before the row is bound again.
            buttonConnect.setOnClickListener {
                if (!isConnected) {
                    onConnectClick(device)
                }
            }
            
            // Forget passes the DiscoveredDevice itself to the shared delete callback.
            buttonForget.setOnClickListener {
                onDeleteClick(device)
            }
        }
        
        private fun getNetworkType(host: String): String {
            return when {
                host.startsWith("192.168.") -> "Wi-Fi"
                host.startsWith("10.") -> "Wi-Fi"
                host.startsWith("172.") && host.split(".")[1].toIntOrNull() in 16..31 -> "Wi-Fi"
                // The 169.254. prefix is the IPv4 link-local range.
                host.startsWith("169.254.") -> "Link-local"
                else -> "Network"
            }
        }
    }
    
    /**
     * ViewHolder for connected devices
     */
    inner class ConnectedDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        
        private val iconDevice: ImageView = itemView.findViewById(R.id.icon_device)
        private val textDeviceName: TextView = itemView.findViewById(R.id.text_device_name)
        private val textDeviceInfo: TextView = itemView.findViewById(R.id.text_device_info)
        private val textConnectionStatus: TextView = itemView.findViewById(R.id.text_connection_status)
        private val buttonDisconnect: Button = itemView.findViewById(R.id.button_disconnect)
        private val buttonForget: Button = itemView.findViewById(R.id.button_forget)
        
        /**
         * Like the discovered bind, this sets every view and listener again, so a reused holder
         * shows only this device.
         */
        fun bind(device: ConnectedDevice) {
            Log.d(TAG, "Binding connected device: ${device.deviceId}, name: '${device.deviceName}', host: ${device.host}:${device.port}")
            
            // Set device icon
            iconDevice.setImageResource(R.drawable.ic_server_connect_on)
            
            // Device name - ensure it's not empty
            textDeviceName.text = device.deviceName.ifEmpty { 
                itemView.context.getString(R.string.dradabex_server)
            }
            
            // Device info (IP, port, last connected)
            val httpPort = itemView.context.getString(R.string.default_http_port).toIntOrNull() ?: 80
            // The same rule hides the port when it matches either standard port, here followed by
            // a "connected" segment.
            val httpsPort = itemView.context.getString(R.string.default_https_port).toIntOrNull() ?: 443
            val infoText = buildString {
                append("${device.host}")
                when (device.port) {
                    httpPort, httpsPort -> {
                        // Don't show port for standard HTTP/HTTPS ports
                    }
                    else -> {
                        append(":${device.port}")
                    }
                }
                
                // Add "Connected" status
                append(" \u2022 ${itemView.context.getString(R.string.common_connected)}")
                
                // A null lastConnected leaves out the time segment, so the info line then ends
                // after the connected status.
                device.lastConnected?.let { lastConnected ->
                    append(" \u2022 ${CalendarDate.formatEvent(itemView.context, lastConnected)}")
                }
            }
            textDeviceInfo.text = infoText
            
            // Connection status - Always show as active since device is in connected state
            textConnectionStatus.text = itemView.context.getString(R.string.phone_connection_active)
            
            // Log the final UI state
            val finalDeviceName = textDeviceName.text
            // These values are read back from the views after they are set, so the log shows
            // exactly what was displayed.
            val finalDeviceInfo = textDeviceInfo.text
            Log.d(TAG, "Device name set to: '$finalDeviceName', info: '$finalDeviceInfo'")
            
            // Disconnect and forget pass the ConnectedDevice itself, unlike the discovered row,
            // which passes a DiscoveredDevice to the same delete callback.
            buttonDisconnect.setOnClickListener {
                onDisconnectClick(device)
            }
            
            // Forget calls the same delete callback as the discovered row's forget button.
            buttonForget.setOnClickListener {
                onDeleteClick(device)
            }
            
            // Hide the transfer button
            itemView.findViewById<Button>(R.id.button_transfer_maps)?.visibility = View.GONE
        }
    }
    
    /**
     * ViewHolder for section headers
     */
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created and reused on every bind, as in the two device
         * holders.
         */
        private val textHeader: TextView = itemView.findViewById(R.id.text_header)
        
        fun bind(title: String) {
            textHeader.text = title
        }
    }
}
