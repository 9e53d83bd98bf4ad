/*
 * Shows the phone's connection state and its list of discovered and connected devices, and shows a
 * map-transfer button when connected devices offer offline maps. It binds to ServerService to get
 * a ConnectionManager and collects its connectedDevices flow. It also listens for broadcasts about
 * menu changes, connection changes, discovered devices and forgotten devices. User actions go to
 * the service as startService intents with action strings. connectedDevices and discoveredDevices
 * are shared with DeviceAdapter and are only changed in place. Each connected-devices emission
 * refreshes the status text and list visibility, then runs a throttled, backed-off check of the
 * connected devices' maps.
 */
package com.dradabex.ui.page.phone

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.R
import com.dradabex.data.server.ConnectionManager
import com.dradabex.databinding.FragmentPhoneStatusBinding
import com.dradabex.dto.ConnectedDevice
import com.dradabex.dto.DiscoveredDevice
import com.dradabex.dto.adapter.DeviceAdapter
import com.dradabex.extension.preference.ServerPrefs
import com.dradabex.offlinemaps.api.OfflineMapsSessionService
import com.dradabex.offlinemaps.control.ConnectedDevicesRegistry
import com.dradabex.offlinemaps.inventory.OfflineMapInventoryService
import com.dradabex.offlinemaps.transfer.MapTransferRepository
import com.dradabex.offlinemaps.transfer.RemoteOfflineMapDataSource
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.service.server.ServerService
import com.dradabex.ui.activity.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class PhoneStatusFragment : Fragment() {

    companion object {
        private const val TAG = "PhoneStatusFragment"
    }

    private var _binding: FragmentPhoneStatusBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so coroutine and callback paths
     * check isAdded and _binding before touching views.
     */
    private val binding get() = _binding!!

    private lateinit var deviceAdapter: DeviceAdapter
    /**
     * DeviceAdapter is built over this list object, so it is only cleared, added to or removed
     * from, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private val connectedDevices = mutableListOf<ConnectedDevice>()
    private val discoveredDevices = mutableListOf<DiscoveredDevice>()
    /**
     * Snapshot of the discovered list as last shown, compared against each DEVICES_DISCOVERED
     * payload so an identical broadcast skips the adapter refresh.
     */
    private var previousDiscoveredDevices = listOf<DiscoveredDevice>()
    private var hasAvailableMaps = false
    /**
     * Region/version signature of the last remote map set that was fully analysed; an equal
     * signature skips the inventory analysis.
     */
    private var remoteSignature: String? = null
    private val remoteMapDataSource = RemoteOfflineMapDataSource()
    /**
     * Time the last map detection was started; with mapDetectionThrottleMs, at most one detection
     * starts per 10 seconds.
     */
    private var lastMapDetectionAt: Long = 0
    private val mapDetectionThrottleMs = 10_000L
    /**
     * Consecutive map-detection failures; drives the exponential backoff that sets nextRetryAt and
     * is reset to 0 on any successful pass.
     */
    private var failureCount = 0
    private var nextRetryAt = 0L
    private val baseBackoffMs = 5_000L
    private val maxBackoffMs = 300_000L
    /**
     * Job collecting the ConnectionManager flow; cancelled before each relaunch so only one
     * collector runs at a time.
     */
    private var connectedDevicesJob: kotlinx.coroutines.Job? = null

    /**
     * Set only by the service callbacks and onDestroyView; onStart rebinds while it is false.
     */
    private var isServiceBound = false
    /**
     * Set whenever bindService is called, so onDestroyView unbinds only when a bind was requested.
     */
    private var isBindRequested = false
    private var serverPrefs: ServerPrefs? = null

    // Direct ConnectionManager access
    private var connectionManager: ConnectionManager? = null

    /**
     * Handles the four actions added in registerServiceReceiver; each branch updates the shared
     * lists or status views.
     */
    private val connectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.dradabex.menu.MENU_UPDATE" -> {
                    Log.d(TAG, "Menu update broadcast received")
                    // Re-reads the saved auto-connect flag for the label, then tells the service
                    // the setting may have changed.
                    updateAutoConnectionStatus()
                    notifyAutoConnectChanged()
                }

                "com.dradabex.server.CONNECTION_CHANGED" -> {
                    // These extras are only logged; the connected list is rebuilt from
                    // ConnectionManager, not from the broadcast.
                    val deviceId = intent.getStringExtra("device_id")
                    val isConnected = intent.getBooleanExtra("connected", false)
                    Log.d(TAG, "Connection changed: $deviceId - $isConnected")
                    loadConnectedDevices()
                    updateConnectionStatus()
                }

                "com.dradabex.server.DEVICES_DISCOVERED" -> {
                    Log.d(TAG, "Devices discovered broadcast received")
                    // A missing extra becomes an empty list, which clears a previously shown
                    // discovered list.
                    val deviceDataList =
                        intent.getStringArrayListExtra("discovered_devices")
                            ?: emptyList()
                    handleDiscoveredDevicesUpdate(deviceDataList)
                }

                "com.dradabex.action.DEVICE_FORGOTTEN" -> {
                    val deviceId = intent.getStringExtra("device_id")
                    if (deviceId != null) {
                        Log.d(TAG, "Device forgotten confirmed by service: $deviceId")
                        // Both removals always run because they are separate ifs, so a device
                        // present in both lists leaves both.
                        var listChanged = false
                        if (discoveredDevices.removeAll { it.deviceId == deviceId }) {
                            listChanged = true
                        }
                        if (connectedDevices.removeAll { it.deviceId == deviceId }) {
                            listChanged = true
                        }
                        if (listChanged) {
                            // Keeps the snapshot equal to what is shown, so the next discovery
                            // broadcast is compared against the trimmed list.
                            previousDiscoveredDevices = discoveredDevices.toList()
                            deviceAdapter.notifyDataSetChanged()
                            updateConnectionStatus()
                            updateDeviceListVisibility()
                        }
                        // Restarts the flow collector even when nothing was removed locally, e.g.
                        // when forgetDevice already removed it.
                        loadConnectedDevices() // Always refresh the connected list
                    }
                }
            }
        }
    }

    /**
     * ServiceConnection implementation for ServerService binding.
     * Provides direct access to ConnectionManager instance.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder that is not a LocalBinder leaves connectionManager null;
            // loadConnectedDevices then returns without collecting.
            val binder = service as? ServerService.LocalBinder
            connectionManager = binder?.getConnectionManager()
            isServiceBound = true
            Log.d(
                TAG,
                "Bound to ServerService. Shared ConnectionManager available: ${connectionManager != null}"
            )

            // Load connected devices via direct ConnectionManager access
            loadConnectedDevices()

        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Leaves isServiceBound false so the next onStart binds again.
            isServiceBound = false
            connectionManager = null
            Log.d(TAG, "ServerService disconnected")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPhoneStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).toggleAction()

        // Order matters: the adapter must exist before registerServiceReceiver, because every
        // broadcast branch can reach deviceAdapter.
        initializeServices()
        setupRecyclerView()
        registerServiceReceiver()
        setupRefreshButton()
        setupTransferButton()
        updateConnectionStatus()
        updateAutoConnectionStatus()
    }

    private fun initializeServices() {
        // Initialize server preferences
        serverPrefs = ServerPrefs(requireContext())

        // Bind to ServerService for direct shared ConnectionManager access
        val intent = Intent(requireContext(), ServerService::class.java)
        // startService keeps the service running apart from this binding, and BIND_AUTO_CREATE
        // creates it if needed for the bind.
        requireContext().startService(intent)
        val bindResult = requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        Log.d(TAG, "Binding to ServerService initiated: $bindResult")
        isBindRequested = true
    }

    private fun setupRecyclerView() {
        // The three row callbacks map to the connect, disconnect and forget requests sent to
        // ServerService.
        deviceAdapter = DeviceAdapter(
            discoveredDevices = discoveredDevices,
            connectedDevices = connectedDevices,
            onConnectClick = { device ->
                connectToDevice(device)
            },
            onDisconnectClick = { device ->
                disconnectFromDevice(device)
            },
            onDeleteClick = { device ->
                forgetDevice(device)
            }
        )

        binding.recyclerConnectionDevices.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = deviceAdapter
        }
    }

    private fun registerServiceReceiver() {
        // These strings must match the branches of connectionReceiver's when; an action listed
        // only here reaches no branch.
        val filter = IntentFilter().apply {
            addAction("com.dradabex.menu.MENU_UPDATE")
            addAction("com.dradabex.server.CONNECTION_CHANGED")
            addAction("com.dradabex.server.DEVICES_DISCOVERED")
            addAction("com.dradabex.action.DEVICE_FORGOTTEN")
        }
        // Registered on the activity, and unregistered in onDestroyView through the same activity.
        ApplicationProvider.registerReceiver(
            context = activity as MainActivity,
            broadcast = connectionReceiver,
            filter = filter
        )
    }

    private fun setupRefreshButton() {
        // The refresh button stays disabled until updateDeviceListVisibility re-enables it.
        binding.buttonConnectionRefresh.setOnClickListener {
            refreshDeviceList()
        }
    }

    private fun setupTransferButton() {
        // Initialize as hidden
        binding.buttonGlobalTransferMaps.visibility = View.GONE
        
        // Set up click listener to navigate to Setting Data
        binding.buttonGlobalTransferMaps.setOnClickListener {
            (activity as MainActivity).navigateToSettingData()
        }
    }

    private fun connectToDevice(device: DiscoveredDevice) {
        Log.d(TAG, "Requesting connection to device: ${device.deviceName}")
        // Runs before the "connecting" text is set, so that text is what stays shown.
        updateConnectionStatus()

        binding.textConnectionStatus.text =
            String.format(
                getString(R.string.phone_connection_connecting_to),
                device.deviceName
            )

        // Send connection request to ServerService
        val connectionData = "${device.deviceId}|${device.deviceName}|${device.host}|${device.port}"
        val intent = Intent(requireContext(), ServerService::class.java).apply {
            action = "connect_to_device"
            putExtra("device_data", connectionData)
        }
        (activity as MainActivity).startService(intent)
        
        // Refresh connected devices after a short delay
        lifecycleScope.launch {
            delay(2000) // Wait 2 seconds
            loadConnectedDevices()
        }
    }

    /**
     * Sends only the device id; the list changes later, when the ConnectionManager flow emits or
     * CONNECTION_CHANGED arrives.
     */
    private fun disconnectFromDevice(device: ConnectedDevice) {
        Log.d(TAG, "Requesting disconnection from device: ${device.deviceName}")

        // Send disconnection request to ServerService
        val intent = Intent(requireContext(), ServerService::class.java).apply {
            action = "disconnect_device"
            putExtra("device_id", device.deviceId)
        }
        (activity as MainActivity).startService(intent)

        // Show disconnection message
        NotificationProvider.showMessage(
            context = activity as MainActivity,
            bodyString = String.format(
                getString(R.string.toast_connection_disconnecting_from),
                device.deviceName
            )
        )
    }

    private fun forgetDevice(device: Any) { // Can be DiscoveredDevice or ConnectedDevice
        // Any argument that is neither device type returns here without sending anything.
        val deviceId = when (device) {
            is DiscoveredDevice -> device.deviceId
            is ConnectedDevice -> device.deviceId
            else -> return
        }
        
        Log.d(TAG, "Requesting to forget device: $deviceId")

        // Send forget request to ServerService
        val intent = Intent(requireContext(), ServerService::class.java).apply {
            action = "forget_device"
            putExtra("device_id", deviceId)
        }
        (activity as MainActivity).startService(intent)

        // Show message
        NotificationProvider.showMessage(
            context = activity as MainActivity,
            bodyString = getString(R.string.toast_connection_forgotten)
        )
        
        // Remove from local lists immediately
        var listChanged = false
        if (discoveredDevices.removeAll { it.deviceId == deviceId }) {
            listChanged = true
        }
        if (connectedDevices.removeAll { it.deviceId == deviceId }) {
            listChanged = true
        }

        if (listChanged) {
            previousDiscoveredDevices = discoveredDevices.toList()
            deviceAdapter.notifyDataSetChanged()
            updateConnectionStatus()
            updateDeviceListVisibility()
        }
    }

    private fun refreshDeviceList() {
        Log.d(TAG, "Refreshing device list")
        // The status text stays "refreshing" until a discovery broadcast or connected-devices
        // emission calls updateConnectionStatus.
        binding.textConnectionStatus.text = getString(R.string.phone_connection_refreshing)

        // Disabled here and re-enabled by updateDeviceListVisibility, so the button stays off
        // until the service answers through one of those paths.
        LayoutProvider.disableMaterialButton(
            context = activity as MainActivity,
            binding.buttonConnectionRefresh
        )

        // Request fresh device discovery from ServerService
        val intent = Intent(requireContext(), ServerService::class.java).apply {
            action = "get_discovered_devices"
        }
        (activity as MainActivity).startService(intent)

        // Force reconnect
        val reconnectIntent = Intent(requireContext(), ServerService::class.java).apply {
            action = "com.dradabex.server.FORCE_RECONNECT"
        }
        (activity as MainActivity).startService(reconnectIntent)
    }

    private fun loadConnectedDevices() {
        // Reached from broadcasts, the service callback and the delayed coroutine, any of which
        // can fire after the view is destroyed.
        if (!isAdded || _binding == null) return

        // Cancel any existing connected devices job before starting a new one
        connectedDevicesJob?.cancel()

        // collect suspends for as long as the flow emits, so this job stays active until cancelled
        // here again or in onDestroyView.
        connectedDevicesJob = lifecycleScope.launch {

            try {

                Log.d(TAG, "Loading connected devices from ConnectionManager")

                // Get ConnectedDevice objects directly from ConnectionManager

                val manager = connectionManager ?: return@launch // Exit if manager is null

                // Returns silently when the service is not bound yet; onServiceConnected calls
                // this method again once it is.
                val host =
                    manager?.connectedDevices ?: return@launch // Exit launch block if flow is null

                // The guard below uses return@collect, which skips only that emission; collection
                // goes on.
                host.collect { devices ->

                    if (!isAdded || _binding == null) return@collect

                    Log.d(TAG, "ConnectionManager reports ${devices.size} connected devices")

                    // The registry gets every emission, even when the id comparison below finds no
                    // change.
                    ConnectedDevicesRegistry.update(devices)


                    // Sorted ids make the check order-insensitive: [b, a] then [a, b] counts as
                    // unchanged. A renamed device with the same id is also seen as unchanged.
                    val previousIds = connectedDevices.map { it.deviceId }.sorted()

                    val newIds = devices.map { it.deviceId }.sorted()

                    val devicesChanged = previousIds != newIds


                    if (devicesChanged) {

                        Log.d(TAG, "Connected devices changed: ${devices.size} devices")

                        connectedDevices.clear()

                        connectedDevices.addAll(devices)

                        deviceAdapter.notifyDataSetChanged()

                    } else {

                        Log.d(TAG, "Connected devices unchanged: ${devices.size} devices")

                    }

                    // These run on every emission, which re-enables the refresh button and keeps
                    // the status text current.
                    updateConnectionStatus()

                    updateDeviceListVisibility()

                    // Called on every emission, but its own throttle and backoff decide whether a
                    // fetch actually starts.
                    detectAvailableMaps()

                }

            } catch (e: CancellationException) {

                Log.d(TAG, "Connected devices job cancelled")

            } catch (e: Exception) {

                if (!isAdded || _binding == null) return@launch

                Log.e(TAG, "Error loading connected devices", e)

            }

        }

    }

    /**
     * Connected devices take priority over discovered ones: 1 connected and 3 discovered shows the
     * connected text with "1".
     */
    private fun updateConnectionStatus() {
        val connectedCount = connectedDevices.size
        val discoveredCount = discoveredDevices.size

        when {
            connectedCount > 0 -> {
                binding.textConnectionStatus.text =
                    String.format(
                        getString(R.string.phone_connection_connected_devices),
                        connectedCount.toString()
                    )
                binding.imageConnectionStatus.setImageResource(R.drawable.ic_server_connected)
            }

            discoveredCount > 0 -> {
                binding.textConnectionStatus.text =
                    String.format(
                        getString(R.string.phone_connection_devices_found),
                        discoveredCount.toString()
                    )
                binding.imageConnectionStatus.setImageResource(R.drawable.ic_server_found)
            }

            else -> {
                binding.textConnectionStatus.text = getString(
                    R.string.phone_connection_status_disconnected
                )
                binding.imageConnectionStatus.setImageResource(R.drawable.ic_server_disconnected)
            }
        }
    }

    private fun updateAutoConnectionStatus() {
        // With no preferences loaded, auto-connect reads as disabled.
        val enabled = serverPrefs?.loadAutoConnectEnabled() ?: false
        binding.textAutoConnectStatus.text = if (enabled) {
            getString(R.string.phone_connection_auto_enabled)
        } else {
            getString(R.string.phone_connection_auto_disabled)
        }
    }

    private fun notifyAutoConnectChanged(
    ) {
        val intent = Intent(
            requireContext(),
            ServerService::class.java
        ).apply {
            action = "auto_connect_changed"
        }
        (activity as MainActivity).startService(
            intent
        )
    }

    private fun updateDeviceListVisibility() {
        // Show/hide device list based on content
        val hasDevices = connectedDevices.isNotEmpty() || discoveredDevices.isNotEmpty()
        binding.recyclerConnectionDevices.visibility =
            if (hasDevices) View.VISIBLE else View.GONE

        // Also ends the refresh button's disabled state set by refreshDeviceList.
        LayoutProvider.enableMaterialButton(
            context = activity as MainActivity,
            binding.buttonConnectionRefresh
        )
    }

    private fun handleDiscoveredDevicesUpdate(deviceDataList: List<String>) {
        Log.d(TAG, "Handling discovered devices update: ${deviceDataList.size} devices")

        // Convert device data strings to List<DiscoveredDevice>
        val newDevices = deviceDataList.mapNotNull { deviceData ->
            try {
                // Entries with fewer than 4 fields are dropped, fields past the fourth are
                // ignored, and a non-numeric port falls back to 8080; e.g. "id|name|host|x" gets
                // port 8080.
                val parts = deviceData.split("|")
                if (parts.size >= 4) {
                    DiscoveredDevice(
                        deviceId = parts[0],
                        deviceName = parts[1],
                        host = parts[2],
                        port = parts[3].toIntOrNull() ?: 8080
                    )
                } else null
            } catch (e: Exception) {
                Log.e(TAG, "Error parsing device data: $deviceData", e)
                null
            }
        }

        // Compared against the snapshot, not discoveredDevices, which forgetDevice and the
        // forgotten branch may already have trimmed.
        val devicesChanged = areDeviceListsDifferent(previousDiscoveredDevices, newDevices)

        if (devicesChanged) {
            Log.d(TAG, "Discovered devices list changed - updating UI")
            Log.d(
                TAG,
                "Previous: ${previousDiscoveredDevices.map { "${it.deviceId}:${it.deviceName}" }}"
            )
            Log.d(TAG, "New: ${newDevices.map { "${it.deviceId}:${it.deviceName}" }}")
            // The snapshot is a separate list from discoveredDevices, so in-place changes to the
            // adapter's list do not alter it.
            previousDiscoveredDevices = newDevices.toList()
            discoveredDevices.clear()
            discoveredDevices.addAll(newDevices)
            deviceAdapter.notifyDataSetChanged()
        } else {
            Log.d(TAG, "Discovered devices list unchanged - skipping UI update")
        }

        // Runs even when unchanged, so a refresh always ends with the button enabled and the
        // status text recomputed.
        updateDeviceListVisibility()
        updateConnectionStatus()
    }

    /**
     * Compare two device lists to determine if they've changed.
     * Comparison is based on device ID, name, and connection details.
     */
    private fun areDeviceListsDifferent(
        oldList: List<DiscoveredDevice>,
        newList: List<DiscoveredDevice>
    ): Boolean {
        // Quick size check
        if (oldList.size != newList.size) return true

        // If both lists are empty, they're the same
        if (oldList.isEmpty()) return false

        // Create maps for efficient lookup
        val oldMap = oldList.associateBy { it.deviceId }
        val newMap = newList.associateBy { it.deviceId }

        // Check if device IDs match
        if (oldMap.keys != newMap.keys) return true

        // Check if device details have changed
        for (deviceId in oldMap.keys) {
            // Cannot be null here because both key sets were just found equal.
            val oldDevice = oldMap[deviceId]!!
            val newDevice = newMap[deviceId]!!

            if (oldDevice.deviceName != newDevice.deviceName ||
                oldDevice.host != newDevice.host ||
                oldDevice.port != newDevice.port
            ) {
                return true
            }
        }

        return false
    }

    private fun detectAvailableMaps() {
        // Throttle detection and respect the retry backoff
        val now = System.currentTimeMillis()
        // The throttle is checked before the backoff, and the start time is stored before
        // launching, so calls in the next 10 seconds return even while this fetch is still
        // running.
        if (now - lastMapDetectionAt < mapDetectionThrottleMs) return
        if (now < nextRetryAt) return
        lastMapDetectionAt = now
        lifecycleScope.launch {
            try {
                if (!isAdded || _binding == null) return@launch

                // With no connected devices, the button hides without touching the backoff or the
                // stored signature.
                if (connectedDevices.isEmpty()) {
                    hasAvailableMaps = false
                    updateTransferButtonVisibility()
                    return@launch
                }

                val aggregated = mutableListOf<OfflineMapInventoryService.AvailableMapInfo>()
                // Iterates a copy because the fetch suspends and the flow collector may replace
                // connectedDevices meanwhile.
                for (device in connectedDevices.toList()) {
                    val maps = remoteMapDataSource.fetchAvailableMapsIfSupported(device)
                    if (maps.isNotEmpty()) aggregated.addAll(maps)
                }

                // No maps counts as success: the backoff resets, and remoteSignature is kept.
                if (aggregated.isEmpty()) {
                    hasAvailableMaps = false
                    updateTransferButtonVisibility()
                    failureCount = 0
                    nextRetryAt = 0L
                    return@launch
                }

                // Keeps the highest version per region; entries r1 v2, r1 v3 and r2 v1 become r1
                // v3 and r2 v1.
                val latestByRegion = aggregated
                    .groupBy { it.regionId }
                    .mapValues { entry -> entry.value.maxBy { it.version } }
                    .values
                    .toList()

                // Sorted by region so device order does not matter; the example above gives
                // "r1:3|r2:1".
                val signature = latestByRegion
                    .sortedBy { it.regionId }
                    .joinToString("|") { "${it.regionId}:${it.version}" }
                // Same remote set as last analysed: the earlier hasAvailableMaps result stands and
                // the button is just re-applied.
                if (signature == remoteSignature) {
                    updateTransferButtonVisibility()
                    return@launch
                }

                val inventoryService = OfflineMapInventoryService(
                    requireContext(),
                    OfflineMapsSessionService()
                )
                val statuses = inventoryService.analyzeTransferOpportunities(latestByRegion)
                // Only these two statuses count as something to receive; other statuses leave the
                // button hidden.
                val hasIncoming = statuses.any {
                    it.status == OfflineMapInventoryService.TransferStatus.AVAILABLE_FOR_TRANSFER ||
                        it.status == OfflineMapInventoryService.TransferStatus.UPDATE_AVAILABLE
                }

                // The latest version per region is stored as incoming candidates whether or not
                // any of them needs a transfer.
                MapTransferRepository.setIncomingCandidates(latestByRegion)
                hasAvailableMaps = hasIncoming
                // Stored only after analysis succeeds, so a failed analysis is attempted again
                // for the same signature.
                remoteSignature = signature
                failureCount = 0
                nextRetryAt = 0L
            } catch (e: Exception) {
                Log.e(TAG, "Error detecting available maps", e)
                hasAvailableMaps = false
                failureCount += 1
                // Doubles from 5 s per failure: 1 gives 5000 ms, 4 gives 40000 ms, 7 gives 320000
                // ms capped to 300000. The shift is capped at 30 to keep 1 shl n within Int.
                val backoff = (baseBackoffMs * (1 shl (failureCount - 1).coerceAtMost(30))).coerceAtMost(maxBackoffMs)
                nextRetryAt = System.currentTimeMillis() + backoff
            } finally {
                // Also runs after the early returns above, so the button is always updated while
                // the view exists.
                if (isAdded && _binding != null) {
                    updateTransferButtonVisibility()
                }
            }
        }
    }

    private fun updateTransferButtonVisibility() {
        // Reads hasAvailableMaps, which only detectAvailableMaps sets.
        binding.buttonGlobalTransferMaps.visibility =
            if (hasAvailableMaps) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Cancels the collector before the binding and views are cleared, since its emissions
        // touch both.
        connectedDevicesJob?.cancel()
        (activity as MainActivity).unregisterReceiver(connectionReceiver)

        // Unbind from ServerService
        if (isBindRequested) {
            // Resetting these flags lets the next onStart bind again if the view is recreated.
            requireContext().unbindService(serviceConnection)
            isBindRequested = false
            isServiceBound = false
            connectionManager = null
        }

        serverPrefs = null
        _binding = null
        super.onDestroyView()
    }

    /**
     * Binds again whenever no connection is live, e.g. after onServiceDisconnected or after
     * onDestroyView reset the flags.
     */
    override fun onStart() {
        super.onStart()
        // Re-bind to ServerService when fragment becomes visible
        if (!isServiceBound) {
            val intent = Intent(requireContext(), ServerService::class.java)
            requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
            isBindRequested = true
            Log.d(TAG, "Re-binding to ServerService in onStart")
        }
    }

}
