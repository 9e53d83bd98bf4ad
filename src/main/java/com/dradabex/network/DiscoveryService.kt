/*
 * Finds servers on the local network through DNS-SD discovery, checks each one, and connects to a
 * chosen one over HTTP. Found services go into a queue and are resolved one at a time. Each
 * resolved service must pass a name-prefix, port-range, host and TCP-connect check before it is
 * named, added to a list held in a StateFlow, and sent through the discovery flow. Lost services
 * are removed from that same list by service name. The discovery listener and the isDiscovering
 * flag are shared by startDiscovery and stopDiscovery, and closing the collected flow calls
 * stopDiscovery; connectToDevice then pings a chosen entry to build a connected-device record.
 */
package com.dradabex.network

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import com.dradabex.R
import com.dradabex.dto.ConnectedDevice
import com.dradabex.dto.ConnectionResult
import com.dradabex.dto.DiscoveredDevice
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Runs one discovery session at a time. The resource-backed settings below are read on first use,
 * so the Context must be able to supply them when discovery or validation first runs.
 */
class DiscoveryService(private val context: Context) {
    
    companion object {
        private const val TAG = "DiscoveryService"
    }
    
    // Configuration values from resources using lazy initialization
    private val serviceType: String by lazy { context.getString(R.string.server_service_type) }
    /**
     * A service whose name does not start with this value is rejected. The same value is also
     * stripped when a display name is parsed from the service name.
     */
    private val servicePrefix: String by lazy { context.getString(R.string.server_service_prefix) }
    /**
     * Inclusive bounds: a resolved port is accepted only when minValidPort <= port <=
     * maxValidPort.
     */
    private val minValidPort: Int by lazy { context.resources.getInteger(R.integer.server_min_valid_port) }
    private val maxValidPort: Int by lazy { context.resources.getInteger(R.integer.server_max_valid_port) }
    /**
     * Timeout in milliseconds for the TCP connect in isServerActuallyRunning.
     */
    private val connectionTimeout: Int by lazy { context.resources.getInteger(R.integer.server_connection_timeout) }
    
    private val nsdManager: NsdManager by lazy {
        context.getSystemService(Context.NSD_SERVICE) as NsdManager
    }
    
    /**
     * Latest snapshot of accepted devices. Each update replaces it with a fresh copy of the
     * session list, so readers hold copies rather than the list being changed.
     */
    private val _discoveredDevices = MutableStateFlow<List<DiscoveredDevice>>(emptyList())
    val discoveredDevices: StateFlow<List<DiscoveredDevice>> = _discoveredDevices
    
    /**
     * Read-only to callers; startDiscovery also uses it as the guard against starting a second
     * session.
     */
    private val _isDiscovering = MutableStateFlow(false)
    val isDiscovering: StateFlow<Boolean> = _isDiscovering
    
    /**
     * Set by startDiscovery and cleared by stopDiscovery, which uses it to know which listener to
     * hand back to NsdManager.
     */
    private var discoveryListener: NsdManager.DiscoveryListener? = null
    
    /**
     * Pending resolve requests, served first-in first-out, each paired with its own listener.
     * isResolving is true while one request is out with NsdManager, and both fields are only
     * changed inside synchronized(resolveQueue).
     */
    private val resolveQueue = ArrayDeque<Pair<NsdServiceInfo, NsdManager.ResolveListener>>()
    private var isResolving = false
    
    /**
     * Start discovering nearby servers
     * @return Flow of discovered devices
     */
    fun startDiscovery(): Flow<List<DiscoveredDevice>> = callbackFlow {
        // compareAndSet does the check and the set as one atomic step, so two callers cannot both
        // start NsdManager discovery.
        if (!_isDiscovering.compareAndSet(false, true)) {
            Log.w("DiscoveryService", "Discovery already in progress")
            // A second collector gets the current snapshot once and then waits. Its close block is
            // empty, so cancelling it does not stop the running session.
            trySend(_discoveredDevices.value)
            awaitClose { }
            return@callbackFlow
        }
        
        // Session-local list behind the emitted snapshots; it starts empty for each new session.
        val discoveredDevicesList = mutableListOf<DiscoveredDevice>()
        
        discoveryListener = object : NsdManager.DiscoveryListener {
            override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
                Log.e("DiscoveryService", "Discovery start failed: $errorCode")
                _isDiscovering.value = false
            }
            
            override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
                Log.e("DiscoveryService", "Discovery stop failed: $errorCode")
                _isDiscovering.value = false
            }
            
            override fun onDiscoveryStarted(serviceType: String?) {
                Log.d("DiscoveryService", "Discovery started for: $serviceType")
                _isDiscovering.value = true
            }
            
            override fun onDiscoveryStopped(serviceType: String?) {
                Log.d("DiscoveryService", "Discovery stopped for: $serviceType")
                _isDiscovering.value = false
            }
            
            // Each find is only queued for resolving; the device is added later, and only if
            // resolving succeeds and the service passes validation.
            override fun onServiceFound(serviceInfo: NsdServiceInfo?) {
                if (serviceInfo == null) return
                
                Log.d("DiscoveryService", "Service found: ${serviceInfo.serviceName}")
                
                // Resolve the service to get detailed information
                resolveService(serviceInfo) { resolvedService ->
                    val deviceName = extractDeviceName(resolvedService)
                    // host falls back to an empty string when the address is missing, although a
                    // service with no host address has already been rejected by
                    // isValidDradaBexService before this callback runs.
                    val device = DiscoveredDevice(
                        deviceId = resolvedService.serviceName,
                        deviceName = deviceName,
                        host = resolvedService.host?.hostAddress ?: "",
                        port = resolvedService.port
                    )
                    
                    // Avoid duplicates based on deviceId
                    if (discoveredDevicesList.none { it.deviceId == device.deviceId }) {
                        // Duplicates are detected by service name only. A second find for a listed
                        // name is dropped, but once onServiceLost has removed that name, a later
                        // find adds it again.
                        discoveredDevicesList.add(device)
                        _discoveredDevices.value = discoveredDevicesList.toList()
                        trySend(discoveredDevicesList.toList())
                        Log.d("DiscoveryService", "Added device: ${device.deviceName} (${device.host}:${device.port})")
                    }
                }
            }
            
            override fun onServiceLost(serviceInfo: NsdServiceInfo?) {
                if (serviceInfo == null) return
                
                Log.d("DiscoveryService", "Service lost: ${serviceInfo.serviceName}")
                
                // Remove from discovered devices
                discoveredDevicesList.removeAll { it.deviceId == serviceInfo.serviceName }
                // Publishes the list even when nothing matched the lost name, so collectors can
                // receive an unchanged snapshot.
                _discoveredDevices.value = discoveredDevicesList.toList()
                trySend(discoveredDevicesList.toList())
            }
        }
        
        // Start discovery
        try {
            // discoverServices works asynchronously: success arrives later through
            // onDiscoveryStarted, while an exception thrown here ends the flow with that error.
            nsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener)
        } catch (e: Exception) {
            Log.e("DiscoveryService", "Failed to start discovery", e)
            _isDiscovering.value = false
            close(e)
        }
        
        // Runs when the collector cancels or the flow is closed, so ending collection also stops
        // NsdManager discovery and resets the flag.
        awaitClose {
            stopDiscovery()
        }
    }
    
    /**
     * Stop discovery for servers
     */
    fun stopDiscovery() {
        // When no listener is registered, NsdManager is left alone but the flag is still cleared
        // below.
        discoveryListener?.let { listener ->
            try {
                nsdManager.stopServiceDiscovery(listener)
                Log.d("DiscoveryService", "Discovery stopped")
            } catch (e: Exception) {
                Log.e("DiscoveryService", "Error stopping discovery", e)
            }
            // Cleared even when stopServiceDiscovery throws, so the next startDiscovery registers
            // a fresh listener.
            discoveryListener = null
        }
        _isDiscovering.value = false
    }
    
    /**
     * Resolve a service to get its IP address and port
     */
    private fun resolveService(serviceInfo: NsdServiceInfo, onResolved: (NsdServiceInfo) -> Unit) {
        // Both outcomes call resolveNextService, so the queue keeps moving after a failure as well
        // as after a success.
        val resolveListener = object : NsdManager.ResolveListener {
            override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
                Log.e("DiscoveryService", "Resolve failed for ${serviceInfo?.serviceName}: $errorCode")
                resolveNextService()
            }
            
            override fun onServiceResolved(resolvedServiceInfo: NsdServiceInfo?) {
                // The next queued request is started before this result is checked, so the
                // validation and naming below run while that resolve is pending.
                resolveNextService()
                if (resolvedServiceInfo != null) {
                                    Log.d("DiscoveryService", "Service resolved: ${resolvedServiceInfo.serviceName} at ${resolvedServiceInfo.host?.hostAddress}:${resolvedServiceInfo.port}")
                    
                    // Validate this is actually a Car Penguin server
                    if (isValidDradaBexService(resolvedServiceInfo)) {
                        Log.d("DiscoveryService", "Valid Car Penguin service confirmed: ${resolvedServiceInfo.serviceName}")
                        onResolved(resolvedServiceInfo)
                    } else {
                        Log.w("DiscoveryService", "Invalid Car Penguin service rejected: ${resolvedServiceInfo.serviceName}")
                    }
                }
            }
        }
        
        // Only the caller that flips isResolving from false to true starts the chain. Other
        // callers just enqueue and return, and the running chain reaches their item in turn.
        synchronized(resolveQueue) {
            resolveQueue.addLast(serviceInfo to resolveListener)
            if (isResolving) return
            isResolving = true
        }
        resolveNextService()
    }
    
    private fun resolveNextService() {
        // Taking an item and clearing isResolving when the queue is empty happen under one lock.
        // An enqueue therefore cannot slip between them and be left unserved.
        val next = synchronized(resolveQueue) {
            val item = resolveQueue.removeFirstOrNull()
            if (item == null) isResolving = false
            item
        } ?: return
        try {
            nsdManager.resolveService(next.first, next.second)
        } catch (e: Exception) {
            Log.e("DiscoveryService", "Failed to resolve service: ${next.first.serviceName}", e)
            // If the resolve call throws at once, the chain moves on to the next item. Each
            // consecutive throwing request adds one level of recursion.
            resolveNextService()
        }
    }
    
    /**
     * Validate that this is actually a Car Penguin server
     */
    private fun isValidDradaBexService(serviceInfo: NsdServiceInfo): Boolean {
        // The checks run from cheapest to costliest, and the first failure returns false. The
        // network connect is therefore only tried once name, port and host have passed; for
        // example, port 80 with a range of 8000 to 9000 is rejected without any connect.
        val serviceName = serviceInfo.serviceName
        
        // Check if service name starts with our Car Penguin prefix
        if (!serviceName.startsWith(servicePrefix)) {
            Log.d("DiscoveryService", "Service name doesn't match Car Penguin format: $serviceName")
            return false
        }
        
        // Validate port is in expected range
        if (serviceInfo.port < minValidPort || serviceInfo.port > maxValidPort) {
            Log.d("DiscoveryService", "Service port outside valid range: ${serviceInfo.port}")
            return false
        }
        
        // Validate service has proper host address
        val host = serviceInfo.host?.hostAddress
        if (host.isNullOrEmpty()) {
            Log.d("DiscoveryService", "Service has invalid host address")
            return false
        }
        
        // Confirm the server accepts connections
        return isServerActuallyRunning(host, serviceInfo.port)
    }
    
    /**
     * Extract device name from service info
     */
    private fun extractDeviceName(serviceInfo: NsdServiceInfo): String {
        // Try to get device name from TXT record first
        serviceInfo.attributes?.let { attributes ->
            // Try different possible keys for device name
            attributes["device_name"]?.let { nameBytes ->
                val name = String(nameBytes, Charsets.UTF_8).trim()
                // Keys are tried in order, device_name and then name. A value that is blank after
                // trimming falls through to the next source.
                if (name.isNotEmpty()) {
                    Log.d("DiscoveryService", "Device name from TXT record: $name")
                    return name
                }
            }
            attributes["name"]?.let { nameBytes ->
                val name = String(nameBytes, Charsets.UTF_8).trim()
                if (name.isNotEmpty()) {
                    Log.d("DiscoveryService", "Device name from 'name' TXT record: $name")
                    return name
                }
            }
        }
        
        // Try to parse device name from service name
        val serviceName = serviceInfo.serviceName
        // Parsing only applies to names that carry the prefix; other names go straight to the ping
        // lookup.
        if (serviceName.startsWith(servicePrefix)) {
            // Try different parsing strategies based on the service name format
            val deviceName = when {
                // Format: "<prefix> (Device Name)"
                serviceName.contains(" (") && serviceName.endsWith(")") -> {
                    // For a name such as "<prefix> (Kitchen)", this takes the text after the first
                    // " (" and drops the final ")", giving "Kitchen".
                    serviceName.substringAfter(" (").removeSuffix(")")
                }
                // Fallback: remove prefix and replace hyphens with spaces
                else -> {
                    // With a prefix P and the name "P-Living-Room", remaining is "-Living-Room".
                    // The substring from P.length + 1 skips that one character and gives "Living
                    // Room".
                    val remaining = serviceName.substring(servicePrefix.length)
                    if (remaining.contains("-")) {
                        serviceName.substring(servicePrefix.length + 1).replace("-", " ")
                    } else {
                        // If no hyphen found, use the whole service name
                        serviceName
                    }
                }
            }
            
            // Rejects a result that is empty or equal to the bare prefix, letting the ping lookup
            // and the fallbacks try instead.
            if (deviceName.isNotEmpty() && deviceName != servicePrefix) {
                Log.d("DiscoveryService", "Device name parsed from service name: $deviceName")
                return deviceName.trim()
            }
        }
        
        // Try to get more meaningful device name from the server itself
        val host = serviceInfo.host?.hostAddress
        // The ping lookup is only tried when a host address exists. Otherwise the fallback below
        // uses the service name.
        if (host != null) {
            val deviceName = getDeviceNameFromPing(host, serviceInfo.port)
            if (deviceName != null) {
                Log.d("DiscoveryService", "Device name from ping response: $deviceName")
                return deviceName
            }
        }
        
        // Final fallback: use host IP or service name
        val fallback = host ?: serviceName
        Log.d("DiscoveryService", "Using fallback device name: $fallback")
        return fallback
    }
    
    /**
     * Get device name from ping response
     */
    private fun getDeviceNameFromPing(host: String, port: Int): String? {
        // Returns null on a non-200 status, a missing key, or any network or parse error. The
        // disconnect in finally also covers paths that have already disconnected.
        var deviceName: String? = null
        var connection: HttpURLConnection? = null
        try {
            val url = URL("http://$host:$port/ping")
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // One-second connect and read limits, separate from the resource-configured
            // connectionTimeout.
            connection.connectTimeout = 1000
            connection.readTimeout = 1000
            
            if (connection.responseCode == 200) {
                val response = connection.inputStream.bufferedReader().readText()
                connection.disconnect()
                
                // Try to parse device name from JSON response
                // This is a simple parsing - in a real app you might use a proper JSON parser
                try {
                    if (response.contains("\"deviceName\"")) {
                        // Skips the 12-character quoted key plus two more characters, so the
                        // value's opening quote must follow a colon directly. In
                        // {"deviceName":"Den"}, start lands on D and end on the closing quote,
                        // giving Den.
                        val start = response.indexOf("\"deviceName\"") + 14
                        val end = response.indexOf("\"", start)
                        // end is -1 when no closing quote follows, which fails this check and
                        // leaves deviceName null.
                        if (end >= start) {
                            deviceName = response.substring(start, end)
                        }
                    }
                } catch (e: Exception) {
                    Log.w("DiscoveryService", "Error parsing ping response for device name", e)
                }
            } else {
                connection.disconnect()
            }
        } catch (e: Exception) {
            Log.w("DiscoveryService", "Error getting device name from ping: ${e.message}")
        } finally {
            connection?.disconnect()
        }
        return deviceName
    }
    
    /**
     * Check if the server is actually running by trying to connect to it
     */
    private fun isServerActuallyRunning(host: String, port: Int): Boolean {
        return try {
            val socket = Socket()
            // Only opens and closes a TCP connection with no data exchanged, so any listener on
            // that port passes.
            socket.connect(InetSocketAddress(host, port), connectionTimeout)
            socket.close()
            Log.d("DiscoveryService", "Server at $host:$port is responsive")
            true
        } catch (e: Exception) {
            Log.d("DiscoveryService", "Server at $host:$port is not responsive: ${e.message}")
            false
        }
    }
    
    /**
     * Connect to a specific device by host and port
     */
    suspend fun connectToDevice(device: DiscoveredDevice): ConnectionResult {
        // The returned record takes deviceId and deviceName from the server's ping reply, not from
        // the discovery entry; host and port come from the entry.
        val baseUrl = "http://${device.host}:${device.port}"
        
        return try {
            val apiClient = ApiClient.create(baseUrl)
            val pingResponse = apiClient.ping()
            
            // Success needs both isSuccessful and a non-null body. Either one missing gives a
            // failed result with a fixed message.
            if (pingResponse.isSuccessful && pingResponse.body() != null) {
                val pingData = pingResponse.body()!!
                val connectedDevice = ConnectedDevice(
                    deviceId = pingData.deviceId,
                    deviceName = pingData.deviceName,
                    host = device.host,
                    port = device.port,
                    baseUrl = baseUrl,
                    capabilities = pingData.capabilities,
                    isConnected = true,
                    lastConnected = System.currentTimeMillis()
                )
                
                Log.d("DiscoveryService", "Successfully connected to ${device.deviceName}")
                ConnectionResult(true, connectedDevice)
            } else {
                Log.w("DiscoveryService", "Failed to ping device ${device.deviceName}")
                ConnectionResult(false, null, "Failed to ping device")
            }
        } catch (e: Exception) {
            Log.e("DiscoveryService", "Error connecting to device ${device.deviceName}", e)
            // Exceptions from creating the client or making the call become a failed result
            // carrying the exception message, which may be null.
            ConnectionResult(false, null, e.message)
        }
    }
    
    /**
     * Get current list of discovered devices
     */
    fun getCurrentDevices(): List<DiscoveredDevice> {
        // Returns the latest snapshot without collecting any flow.
        return _discoveredDevices.value
    }
    
}
