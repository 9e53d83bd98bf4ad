/*
 * Shows the items that connected devices have shared through the local server, and runs an action
 * on each one: play, open, navigate, call, share, copy, message or delete. The fragment binds to
 * ServerService to get a ConnectionManager, and it collects ContentInboxRepository's flow into
 * contentItems, which feeds ContentAdapter. Status acknowledgements go to the active connections
 * through updateItemStatus. When no connection accepts one, it is queued in pendingAcknowledge and
 * retried when the service binds or a CONNECTION_CHANGED broadcast reports a connection. For media
 * items, "viewed" is marked only after an IS_PLAYING broadcast, because the clicked id is held in
 * pendingMediaViewedId until then.
 */
package com.dradabex.ui.page.phone

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.data.server.ConnectionManager
import com.dradabex.data.server.MediaDownloadManager
import com.dradabex.databinding.FragmentPhoneFilesBinding
import com.dradabex.dto.SharedItem
import com.dradabex.dto.SharedItemType
import com.dradabex.dto.TransferStatus
import com.dradabex.dto.adapter.ContentAdapter
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.extension.preference.ServerPrefs
import com.dradabex.notification.SnackbarType
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.service.location.LocationParser
import com.dradabex.service.location.ParsedLocation
import com.dradabex.service.location.ShortUrlResolver
import com.dradabex.service.location.navigation.ApiType
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.PoiType
import com.dradabex.service.location.navigation.PointEntity
import com.dradabex.service.server.ServerService
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.MediaReceiveActivity
import com.google.android.gms.maps.model.LatLng
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.collectLatest

/**
 * Displays content received from connected devices via the local server.
 */
class PhoneFilesFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws while this is
     * null, which is why the overlay helpers wrap their binding access in try/catch.
     */
    private var _binding: FragmentPhoneFilesBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in setupRecyclerView, which onViewCreated calls before any list update can reach
     * contentAdapter.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var contentAdapter: ContentAdapter
    /**
     * Created in onViewCreated before initializeServices, because onServiceConnected calls
     * setConnectionManager on it.
     */
    private lateinit var mediaDownloadManager: MediaDownloadManager
    
    // Inbox observation flag so we only start once.
    private var hasBoundInboxFlow = false
    
    // Shared service references for all file management
    private var serverPrefs: ServerPrefs? = null
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected. Every use goes
     * through ?., so a missing manager acts as an empty connection list.
     */
    private var connectionManager: ConnectionManager? = null
    /**
     * Takes bindService's return value first and is set true again on connection. onDestroyView
     * reads it to decide whether unbindService must be called.
     */
    private var isServiceBound = false
    /**
     * Each media click overwrites this, so only the most recently launched item gets marked when
     * playback reports that it has started.
     */
    private var pendingMediaViewedId: String? = null  // Track item whose media we launched & defer viewed until playback actually begins
    
    companion object {
        /**
         * Log tag used by every log call in this class except the ones in the helpers at the end,
         * which write the same text literally.
         */
        private const val TAG = "PhoneFilesFragment"
    }
    
    /**
     * Rows shown by the adapter. Every writer changes this list in place (clear/addAll/removeAt)
     * and then calls a notify method on contentAdapter.
     */
    private val contentItems = mutableListOf<SharedItem>()
    /**
     * Ids that bindInboxFlow has already auto-acknowledged. Nothing removes entries, so a repeated
     * flow emission cannot auto-ack the same PENDING media item twice while this fragment instance
     * lives.
     */
    private val autoAckedItemIds = mutableSetOf<String>()

    // Pending acknowledgements when ack cannot be sent immediately (no active connections)
    // Key: item.id -> (status, errorMessage)
    private val pendingAcknowledge: MutableMap<String, Pair<String, String?>> = mutableMapOf()

    /**
     * On connection the steps run in this order: store the manager, hand it to the downloader,
     * start the inbox collector, retry queued acks, then rescan the list. The flush and the scan
     * both read connectionManager, so it has to be stored first.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // A binder of any other type gives a null manager, but isServiceBound still becomes
            // true so that the unbind happens later.
            val binder = service as? ServerService.LocalBinder
            // Replaced on every reconnection, so the calls after this line use the live instance.
            connectionManager = binder?.getConnectionManager()
            isServiceBound = true
            // The logged boolean shows whether the cast produced a manager.
            Log.d(TAG, "PhoneContent bound to ServerService: ${connectionManager != null}")
            // Give MediaDownloadManager the live ConnectionManager reference
            connectionManager?.let {
                // Forwarded here as well as in onViewCreated, because at view creation the manager
                // is normally still null.
                mediaDownloadManager.setConnectionManager(it)
                Log.d(TAG, "Updated MediaDownloadManager with ConnectionManager reference")
            }
            // Start observing inbox as soon as we have ConnectionManager (idempotent)
            bindInboxFlow()
            // If any acks were pending while disconnected, attempt to flush now.
            flushPendingAck()
            // Scan existing local and remote items
            scanAndAckExisting("onServiceConnected")
        }
        // Only the manager reference is dropped. While it is null, acknowledgeProcessed finds no
        // connections and queues every ack until the next bind or CONNECTION_CHANGED broadcast.
        override fun onServiceDisconnected(name: ComponentName?) { 
            isServiceBound = false
            connectionManager = null
        }
    }

    /**
     * Registered in setupBroadcastReceiver and unregistered in onDestroyView. Its four branches
     * handle deferred viewed-marking, reconnection, playback errors and menu navigation.
     */
    private val connectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.dradabex.service.player.IS_PLAYING" -> {
                    // A playback-start broadcast with no media click before it does nothing.
                    val pending = pendingMediaViewedId ?: return
                    // Looks the item up by id in the current list rather than keeping a reference
                    // from the click, so a list replaced by the inbox flow in between still yields
                    // the live instance. If the item was deleted, nothing is marked, but the id is
                    // still cleared.
                    val itemToMark = contentItems.find { it.id == pending }
                    if (itemToMark != null) {
                        Log.d(TAG, "Deferred markItemAsViewed for media item id=$pending after playback start")
                        markItemAsViewed(itemToMark)
                    }
                    // Cleared whether or not the item was found, so one click leads to at most one
                    // deferred mark.
                    pendingMediaViewedId = null
                }
                "com.dradabex.server.CONNECTION_CHANGED" -> {
                    // A broadcast without the extra is treated as a disconnection.
                    val connected = intent.getBooleanExtra("connected", false)
                    if (connected) {
                        Log.d(TAG, "New connection established, attempting to flush pending acks")
                        flushPendingAck()
                        scanAndAckExisting("broadcast")
                    } else {
                        // Lost connection: show locally cached items only (no ack attempts here)
                        Log.d(TAG, "Connection lost, showing current cached content")
                        // Only visibility changes here; the list keeps whatever was last loaded.
                        updateEmptyStateIfNeeded()
                    }
                }
                "com.dradabex.service.player.PLAYBACK_ERROR" -> {
                    // Defaults fill the message when the sender leaves out either extra.
                    val errorMessage = intent.getStringExtra("error_message") ?: "Media playback failed"
                    val mediaTitle = intent.getStringExtra("media_title") ?: "Unknown media"
                    Log.e(TAG, "Media playback error: $errorMessage for media: $mediaTitle")

                    // Show user notification for play failure
                    try {
                        val userMessage = "Cannot play $mediaTitle: $errorMessage"
                        // The activity cast sits inside the try, so a fragment not attached to a
                        // MainActivity logs instead of crashing.
                        NotificationProvider.showMessage(activity as MainActivity, userMessage, SnackbarType.ERROR)
                    } catch (e: Exception) {
                        Log.e(TAG, "Failed to show error notification", e)
                    }
                }
                // Listen for menu navigation updates
                "com.dradabex.menu.MENU_UPDATE" -> {
                    // Navigate to Phone Files page when menu is opened
                    (activity as MainActivity).navigateToPhoneFiles()
                }
            }
        }
    }

    /**
     * Only inflates the binding. All wiring happens in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhoneFilesBinding.inflate(inflater, container, false)

        return binding.root
    }
    /**
     * Scan the local repository and connection manager for existing content and refresh the list.
     */
    private fun scanAndAckExisting(source: String) {
        // Despite its name, this sends no acknowledgements. It rebuilds contentItems from the
        // local repository merged with the remote lists of the active connections.
        lifecycleScope.launch {
            // The repository reads and the remote fetch run off the main thread; the list mutation
            // after this block runs back on the lifecycle scope's main dispatcher.
            val merged = withContext(Dispatchers.IO) {
                val contentRepository = com.dradabex.ui.manager.ContentRepository(requireContext())
                val localItems = contentRepository.getAllContent()
                val remote = connectionManager?.let { cm ->
                    try {
                        // The remote list is fetched with the local repository passed in. A
                        // failure here only drops the remote half.
                        cm.getAllContent(contentRepository)
                    } catch (e: Exception) {
                        Log.w(TAG, "Remote scan failed in $source", e)
                        // With no manager or a failed fetch, the merge below works on local items
                        // alone.
                        emptyList()
                    }
                } ?: emptyList()
                // Merge by id, prefer newest timestamps
                (localItems + remote)
                    .groupBy { it.id }
                    .mapNotNull { (_, variants) -> variants.maxByOrNull { it.createdAt } }
            }
            // Example: local {id a, createdAt 100} and remote {id a, createdAt 200} keep the
            // remote copy. On equal timestamps maxByOrNull keeps the first, which is the local
            // copy because local items come first in the concatenation.
            contentItems.clear()
            // Sorted newest first. The inbox collector does not sort, so whichever of the two
            // writes last decides the order shown.
            contentItems.addAll(merged.sortedByDescending { it.createdAt })
            // A full refresh, since the merged list can differ anywhere from the old one.
            contentAdapter.notifyDataSetChanged()
            // Also hides the progress overlay.
            updateEmptyStateIfNeeded()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lines below create mediaDownloadManager before initializeServices binds the service.
        // onServiceConnected is delivered on the main thread only after this method returns, so
        // contentAdapter already exists when it runs.
        super.onViewCreated(view, savedInstanceState)

        // Hide header right icon
        (activity as MainActivity?)!!.toggleAction()

        // Show progress
        LayoutProvider.highlightProgress(activity as MainActivity, binding.progressBarPhoneContent)

        // Initialize media downloader (shared logic)
        mediaDownloadManager = MediaDownloadManager(requireContext())
        // Ensure any subsequent connection updates get forwarded
        connectionManager?.let { mediaDownloadManager.setConnectionManager(it) }
        // Initialize
        initializeServices()
        // Seeds the list from the inbox cache, if it is ready, before the service connects.
        setupRecyclerView()
        // Registered before the binding can report a connection, so CONNECTION_CHANGED broadcasts
        // that follow are not missed.
        setupBroadcastReceiver()
        // Called again from onServiceConnected. The hasBoundInboxFlow flag keeps this to a single
        // collector per view.
        bindInboxFlow()
    }
    
    /**
     * Starts the service so it outlives the binding, then binds with BIND_AUTO_CREATE. The return
     * value records whether a later unbind is required.
     */
    private fun initializeServices() {
        // Kept in a field; nothing in this class reads it after creation.
        serverPrefs = ServerPrefs(requireContext())

        val appContext = requireContext()
        val intent = Intent(appContext, ServerService::class.java)
        appContext.startService(intent)
        isServiceBound = appContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }
    
    /**
     * Clicks and action buttons from the adapter route into handleItemClick and handleActionClick.
     */
    private fun setupRecyclerView() {
        recyclerView = binding.recyclerPhoneContent
            
        recyclerView.layoutManager = LinearLayoutManager(context)
        
        // The adapter gets contentItems, so the in-place mutations elsewhere followed by notify
        // calls are what it displays.
        contentAdapter = ContentAdapter(
            contentItems,
            onItemClick = { item -> 
                handleItemClick(item) 
            },
            onActionClick = { item, action -> 
                handleActionClick(item, action) 
            }
        )
        
        recyclerView.adapter = contentAdapter

        // Immediately seed from repository cache (offline last-known data)
        try {
            // get() throws while the repository is not initialised. The catch below leaves the
            // list empty, and the flow collector fills it later.
            val inbox = ContentInboxRepository.get()
            val current = inbox.current()
            contentItems.clear()
            contentItems.addAll(current)
            // The empty-state check that follows also hides the progress overlay once cached items
            // exist.
            contentAdapter.notifyDataSetChanged()
            updateEmptyStateIfNeeded()
        } catch (_: Exception) { /* inbox not ready yet; will populate in bindInboxFlow */ }
    }

    /**
     * The try swallows the exception thrown when the view, and with it the binding, is already
     * gone.
     */
    private fun hideProgressOverlay() {
        try { binding.frameProgressPhoneContent.visibility = View.GONE } catch (_: Exception) {}
    }

    /**
     * The flag makes this idempotent. It is reset in onDestroyView because the collector runs in
     * the view lifecycle scope and stops with the view.
     */
    private fun bindInboxFlow() {
        if (hasBoundInboxFlow) return
        hasBoundInboxFlow = true
        // viewLifecycleOwner is read here; it is available from onViewCreated onward, and both
        // call sites run in that window.
        viewLifecycleOwner.lifecycleScope.launch {
            // Wait until ContentInboxRepository is initialized by ServerService
            var inbox: ContentInboxRepository? = null
            // Polls get() every 200 ms until it stops throwing. The loop ends early only when the
            // coroutine is cancelled.
            while (isActive && inbox == null) {
                try { inbox = ContentInboxRepository.get() } catch (_: Exception) {
                    delay(200)
                }
            }
            // inbox is null here only after cancellation, so nothing is collected.
            if (inbox == null) return@launch
            // collectLatest would cancel a running block on a new emission, but this block never
            // suspends: downloads and acks are launched separately. Each emission is therefore
            // applied in full.
            inbox.flow.collectLatest { items ->
                // Replace list wholesale
                contentItems.clear()
                contentItems.addAll(items)
                // Unlike scanAndAckExisting, the emitted order is kept as it is.
                contentAdapter.notifyDataSetChanged()
                updateEmptyStateIfNeeded()
                // The first emission removes the loading overlay shown in onViewCreated.
                hideProgressOverlay()
                // Process newly received remote items for background media download
                try { processNewlyReceivedItems(items) } catch (e: Exception) {
                    // A scheduling failure must not stop the collector, so it is only logged.
                    Log.w(TAG, "processNewlyReceivedItems failed: ${e.message}")
                }
                // Auto-ack pending media items exactly once
                items.filter { it.type == SharedItemType.MEDIA_URL && it.status == TransferStatus.PENDING && !autoAckedItemIds.contains(it.id) }
                    .forEach { pending ->
                        autoAckedItemIds.add(pending.id)
                        // Only MEDIA_URL items still PENDING are auto-acked as COMPLETED. The id
                        // is recorded before the asynchronous ack, so a re-emission during that
                        // ack does not send it again.
                        acknowledgeProcessed(pending, status = "COMPLETED")
                    }
            }
        }
    }

    /**
     * Each call hands every MEDIA_URL item in the emitted list, not only the newly arrived ones,
     * to MediaDownloadManager.processSharedItem.
     */
    private fun processNewlyReceivedItems(items: List<SharedItem>) {
        // Only enqueue media items for background download
        lifecycleScope.launch {
            try {
                val mediaUrls = items.filter { it.type == SharedItemType.MEDIA_URL }
                // Lists without media URLs skip both repository fetches.
                if (mediaUrls.isEmpty()) return@launch
                // Fetch current local cached set & remote replicas in parallel
                val contentRepository = com.dradabex.ui.manager.ContentRepository(requireContext())
                val deferredLocal = async(Dispatchers.IO) {
                    // A failure on either side becomes an empty list, so the merge still runs with
                    // the other side.
                    try { contentRepository.getAllContent() } catch (e: Exception) { emptyList() }
                }
                val deferredRemote = async(Dispatchers.IO) {
                    try { connectionManager?.getAllContent(contentRepository) ?: emptyList() } catch (e: Exception) { emptyList() }
                }
                val localAll = deferredLocal.await()
                // Both awaits finish before merging, so the merge sees the complete set.
                val remoteAll = deferredRemote.await()
                // Same newest-createdAt-wins merge as scanAndAckExisting.
                val combined = (localAll + remoteAll)
                    .groupBy { it.id }
                    .mapNotNull { (_, list) -> list.maxByOrNull { it.createdAt } }
                // Example: for a flow item with id x, a stored copy of x with a later createdAt is
                // the one passed to the downloader, so its metadata is used.
                val metadataMap = combined.associateBy { it.id }
                mediaUrls.forEach { item ->
                    val resolved = metadataMap[item.id] ?: item
                    // The callback only logs: any outcome other than "COMPLETED" counts as a
                    // failure and does not change the list or the ack state.
                    mediaDownloadManager.processSharedItem(resolved) { resolvedItem, outcome ->
                        if (outcome == "COMPLETED") {
                            Log.d(TAG, "Background media download complete id=${resolvedItem.id}")
                        } else {
                            Log.w(TAG, "Background media download failed id=${resolvedItem.id} status=$outcome")
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w(TAG, "processNewlyReceivedItems scheduling error: ${e.message}")
            }
        }
    }
    
    private fun setupBroadcastReceiver() {
        // The four actions match the when branches in connectionReceiver.
        val filter = IntentFilter().apply {
            // Sent with a "connected" boolean extra, read in onReceive.
            addAction("com.dradabex.server.CONNECTION_CHANGED")
            // Listen for menu visibility changes
            addAction("com.dradabex.menu.MENU_UPDATE")
            // Carries "error_message" and "media_title" extras.
            addAction("com.dradabex.service.player.PLAYBACK_ERROR")
            // Used to complete deferred viewed-marking for media clicks.
            addAction("com.dradabex.service.player.IS_PLAYING")
        }

        // The app's own actions only, so the receiver is registered not exported (API 33 and
        // later).
        ApplicationProvider.registerReceiver(
            requireContext(),
            connectionReceiver,
            filter
        )
    }
    
    /**
     * Hiding the progress overlay here means any list update also removes an overlay that the
     * navigation flow is showing.
     */
    private fun updateEmptyStateIfNeeded() {
        if (contentItems.isEmpty()) {
            showEmptyState()
        } else {
            showContent()
        }
        hideProgressOverlay()
    }
    
    /**
     * Swaps the list for the no-content message.
     */
    private fun showEmptyState() {
        // Show empty state (no content received from phone)
        binding.recyclerPhoneContent.visibility = View.GONE
        binding.linearMsgNoPhoneContent.visibility = View.VISIBLE
    }
    
    /**
     * The reverse of showEmptyState; both views are always set together.
     */
    private fun showContent() {
        // Show content
        binding.linearMsgNoPhoneContent.visibility = View.GONE
        binding.recyclerPhoneContent.visibility = View.VISIBLE
    }
    
    /**
     * Media, media-URL and file-path items are marked viewed only once playback reports that it
     * started. Every other type is marked immediately. A URL item that plays a YouTube link is
     * type URL, so it is marked right away.
     */
    private fun handleItemClick(item: SharedItem) {
        Log.d(TAG, "Item clicked: ${item.title}")
        when (item.type) {
            SharedItemType.MEDIA, SharedItemType.MEDIA_URL, SharedItemType.FILE_PATH -> {
                // Defer viewed/ack until playback actually starts
                pendingMediaViewedId = item.id
            }
            else -> {
                // This call runs before the action below and on its own coroutine, so marking does
                // not wait for the action.
                markItemAsViewed(item)
            }
        }
        // Item click triggers the default action based on type
        val defaultAction = getDefaultAction(item)
        handleActionClick(item, defaultAction)
    }
    
    /**
     * Dispatches on the action string. "share", "copy", "message" and "delete" never come from
     * getDefaultAction, only from the adapter's action callback. An unrecognised string is only
     * logged.
     */
    private fun handleActionClick(item: SharedItem, action: String) {
        Log.d(TAG, "Action clicked: $action for item: ${item.title}")
        when (action) {
            "navigate" -> {
                handleNavigateAction(item)
            }
            "play" -> {
                handlePlayAction(item)
            }
            "open" -> {
                handleOpenAction(item)
            }
            "call" -> {
                handleCallAction(item)
            }
            "share" -> {
                handleShareAction(item)
            }
            "copy" -> {
                handleCopyAction(item)
            }
            "message" -> {
                handleMessageAction(item)
            }
            "delete" -> {
                handleDeleteAction(item)
            }
            else -> {
                Log.w(TAG, "Unknown action: $action")
            }
        }
    }

    /**
     * Marks an item as viewed remotely and locally.
     * Used for immediate clicks and for deferred playback events.
     */
    private fun markItemAsViewed(item: SharedItem) {
        // Tries the active connections in order and stops at the first that reports success. If
        // none succeeds, or no connection exists, neither the inbox nor the item status changes.
        lifecycleScope.launch {
            try {
                val activeConnections = connectionManager?.getActiveConnections() ?: emptyList()
                for (connection in activeConnections) {
                    try {
                        // The result is a Result; only isSuccess is checked here, not its value.
                        val result = connection.repository.markItemAsViewed(item.id)
                        if (result.isSuccess) {
                            Log.d(TAG, "Marked item ${item.id} as viewed on ${connection.device.deviceName}")
                            // Checks the status before it is overwritten below, so an already
                            // completed item is not acknowledged again.
                            if (item.status != TransferStatus.COMPLETED) {
                                // The ack runs on its own coroutine and sets the same COMPLETED
                                // status itself.
                                try { acknowledgeProcessed(item, status = "COMPLETED") } catch (e: Exception) { Log.w(TAG, "Ack processed duplicate? ${item.id}", e) }
                            }
                            // Updates the cached inbox; the repository's next emission then
                            // carries the new status.
                            try { ContentInboxRepository.get().updateStatus(item.id, TransferStatus.COMPLETED) } catch (_: Exception) {}
                            item.status = TransferStatus.COMPLETED
                            // A full refresh redraws the changed status.
                            contentAdapter.notifyDataSetChanged()
                            break
                        }
                    } catch (e: Exception) {
                        // A failure on one device moves on to the next connection.
                        Log.e(TAG, "Error marking item as viewed on ${connection.device.deviceName}", e)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error marking item as viewed", e)
            }
        }
    }
    
    private fun getDefaultAction(item: SharedItem): String {
        return when (item.type) {
            SharedItemType.URL -> {
                // A plain substring test, so these hosts anywhere in the text, query included,
                // select "play".
                if (item.content.contains("youtube.com") || item.content.contains("youtu.be") || item.content.contains("spotify.com")) {
                    "play" // Play URLs in their respective apps
                } else {
                    "open" // Open URLs in browser
                }
            }
            SharedItemType.MEDIA, SharedItemType.FILE_PATH -> "play"
            SharedItemType.MEDIA_URL -> "play"
            SharedItemType.TEXT -> "open"
            SharedItemType.CONTACT -> "call"
            SharedItemType.LOCATION -> "navigate"
        }
    }
    
    private fun handlePlayAction(item: SharedItem) {
        try {
            Log.d(TAG, "Play action for content='${item.content}', status=${item.status}, type=${item.type}")
            
            // First check if content is downloaded
            if (item.content.isBlank()) {
                // A blank path gives nothing to play. Only completed media types retry their
                // download; every other type shows the unsupported-type message.
                Log.e(TAG, "Cannot play media - empty content for ${item.id}")
                if ((item.type == SharedItemType.MEDIA_URL || item.type == SharedItemType.FILE_PATH || item.type == SharedItemType.MEDIA) && item.status == TransferStatus.COMPLETED) {
                    // Completed but local path missing -> trigger processSharedItem as retry
                    lifecycleScope.launch {
                        // runCatching catches only exceptions thrown by the processSharedItem call
                        // itself. The outcome callback is ignored.
                        runCatching { mediaDownloadManager.processSharedItem(item) { _, _ -> } }.onFailure { e ->
                            Log.e(TAG, "Retry download attempt failed for ${item.id}", e)
                        }
                    }
                    // Informs the user that a retry started; the item status stays as it was.
                    NotificationProvider.showMessage(activity as MainActivity, "Media file incomplete. Retrying\u2026", SnackbarType.ERROR)
                } else {
                    NotificationProvider.showMessage(activity as MainActivity, getString(R.string.toast_unsupported_file_type), SnackbarType.ERROR)
                }
                // Stops here so no intent is built from blank content.
                return
            }

            // Completed downloads with a content:// URI play through the lifecycle-aware path
            if ((item.type == SharedItemType.MEDIA_URL || item.type == SharedItemType.FILE_PATH || item.type == SharedItemType.MEDIA) && item.status == TransferStatus.COMPLETED && item.content.startsWith("content://")) {
                Log.d(TAG, "Using lifecycle-aware downloaded media playback for ${item.id}")
                // That path sets pendingMediaViewedId itself and sends no ack, because marking
                // happens after playback starts.
                playDownloadedMediaLifecycleAware(item)
                return
            }

            // Handle different content types (YouTube, Spotify, etc.)
            when {
                // Like getDefaultAction, this branch matches these hosts anywhere in the content.
                item.content.contains("youtube.com") || item.content.contains("youtu.be") -> {
                    // With setPackage, a missing app makes startActivity throw
                    // ActivityNotFoundException, which the catch below turns into a message plus
                    // an open attempt.
                    val intent = Intent(Intent.ACTION_VIEW, item.content.toUri()).setPackage("com.google.android.youtube")
                    startActivity(intent)
                    // Acked as soon as the external app is launched, not when playback starts.
                    if (item.status != TransferStatus.COMPLETED) acknowledgeProcessed(item, status = "COMPLETED")
                }
                item.content.contains("spotify.com") -> {
                    val intent = Intent(Intent.ACTION_VIEW, item.content.toUri()).setPackage("com.spotify.music")
                    startActivity(intent)
                    if (item.status != TransferStatus.COMPLETED) acknowledgeProcessed(item, status = "COMPLETED")
                }
                else -> playViaMediaReceiveActivity(item, item.content)
            }
        } catch (e: Exception) {
            // The catch tells the user what failed, then tries a generic view intent.
            Log.e(TAG, "Error playing media", e)
            // Checks run in order, so blank content wins over the exception type.
            val userMessage = when {
                item.content.isBlank() -> "Media file not properly downloaded"
                e is ActivityNotFoundException -> getString(R.string.toast_no_intent)
                else -> "Cannot play this media file: ${e.message}"
            }
            NotificationProvider.showMessage(activity as MainActivity, userMessage, SnackbarType.ERROR)
            // handleOpenAction acks COMPLETED or FAILED on its own; runCatching ignores any
            // exception it throws.
            if (item.content.isNotBlank()) runCatching { handleOpenAction(item) }
        }
    }

    // Use MediaReceiveActivity for local/stream playback, passing a MIME type when one can be guessed.
    private fun playViaMediaReceiveActivity(item: SharedItem, uriString: String) {
        val uri: Uri = when {
            uriString.startsWith("/") -> Uri.fromFile(File(uriString))
            uriString.startsWith("file://") -> uriString.toUri()
            uriString.startsWith("content://") -> uriString.toUri()
            uriString.startsWith("http://") || uriString.startsWith("https://") -> uriString.toUri()
            else -> {
                // Unknown scheme: parse as-is
                uriString.toUri()
            }
        }
        val mime = guessMediaMimeFromUrl(uriString)
        // Local schemes always use the internal activity, with or without a guessed type.
        if (mime != null || uriString.startsWith("content://") || uriString.startsWith("file://") || uriString.startsWith("/")) {
            // We know it's likely audio/video -> use internal activity
            val intent = Intent(requireContext(), MediaReceiveActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = uri
                // setDataAndType is needed because the data assignment above clears any type.
                // Without a guess the intent carries data only.
                if (mime != null) setDataAndType(uri, mime)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // Extra read by MediaReceiveActivity to tell internal launches apart.
                putExtra("internal_call", true)
            }
            // Launches the internal player. ActivityNotFoundException and other failures go to
            // handlePlayAction's catch.
            startActivity(intent)
            // Acks on launch. Viewed-marking for media clicks still waits for the IS_PLAYING
            // broadcast.
            if (item.status != TransferStatus.COMPLETED) acknowledgeProcessed(item, status = "COMPLETED")
        } else {
            // Unknown type: fall back to generic external view intent
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The system picks any handler for the URI; a missing one throws into
            // handlePlayAction's catch.
            startActivity(intent)
            // Acks on launch, as the internal branch does.
            if (item.status != TransferStatus.COMPLETED) acknowledgeProcessed(item, status = "COMPLETED")
        }
    }

    private fun guessMediaMimeFromUrl(url: String): String? {
        val clean = url.substringBefore('?').substringBefore('#').lowercase(Locale.ROOT)
        return when {
            clean.endsWith(".mp3") || clean.endsWith(".m4a") || clean.endsWith(".aac") || clean.endsWith(".wav") || clean.endsWith(".flac") -> "audio/*"
            clean.endsWith(".mp4") || clean.endsWith(".m4v") || clean.endsWith(".webm") || clean.endsWith(".3gp") || clean.endsWith(".mkv") -> "video/*"
            else -> null
        }
    }
    
    /**
     * A successful launch acks COMPLETED and a throw acks FAILED with the exception message. Items
     * that are already COMPLETED are not acked again either way.
     */
    private fun handleOpenAction(item: SharedItem) {
        try {
            // The raw content is used as the URI, so plain text that is not a URI may have no
            // handler and land in the catch.
            val intent = Intent(Intent.ACTION_VIEW, item.content.toUri())
            startActivity(intent)
            if (item.status != TransferStatus.COMPLETED) {
                acknowledgeProcessed(item, status = "COMPLETED")
            }
        } catch (e: Exception) { 
            Log.e(TAG, "Error opening URL", e)
            if (item.status != TransferStatus.COMPLETED) {
                acknowledgeProcessed(item, status = "FAILED", error = e.message ?: "Open failed")
            }
        }
    }
    
    private fun handleCallAction(item: SharedItem) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call. The content goes into the tel: URI unchanged.
            val intent = Intent(Intent.ACTION_DIAL, "tel:${item.content}".toUri())
            startActivity(intent)
            // Same ack rule as handleOpenAction.
            if (item.status != TransferStatus.COMPLETED) {
                acknowledgeProcessed(item, status = "COMPLETED")
            }
        } catch (e: Exception) { 
            Log.e(TAG, "Error initiating call", e)
            if (item.status != TransferStatus.COMPLETED) {
                acknowledgeProcessed(item, status = "FAILED", error = e.message ?: "Call failed")
            }
        }
    }
    
    /**
     * Sharing sends no acknowledgement and does not change the status.
     */
    private fun handleShareAction(item: SharedItem) {
        try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, item.content)
            }
            // The chooser lets the user pick a target each time.
            startActivity(Intent.createChooser(intent, "Share via"))
        } catch (e: Exception) { Log.e(TAG, "Error sharing", e) }
    }
    
    /**
     * No acknowledgement is sent for copying.
     */
    private fun handleCopyAction(item: SharedItem) {
        try {
            // If the clipboard service is unavailable, ?. skips the copy, yet the confirmation
            // below is still shown.
            ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText("Shared content", item.content))
            NotificationProvider.showMessage(activity as MainActivity, (activity as MainActivity).getString(R.string.toast_text_copied), SnackbarType.INFO)
        } catch (e: Exception) { Log.e(TAG, "Error copying", e) }
    }
    
    private fun handleMessageAction(item: SharedItem) {
        // "smsto:" carries no recipient, so the messaging app opens with only the body from the
        // "sms_body" extra.
        try { startActivity(Intent(Intent.ACTION_SENDTO).apply { data = "smsto:".toUri(); putExtra("sms_body", item.content) }) } catch (e: Exception) { Log.e(TAG, "Error messaging", e) }
    }
    
    /**
     * Deletion works local first: the file, then the inbox, then the UI row. Remote deletes run
     * only if those steps did not throw.
     */
    private fun handleDeleteAction(item: SharedItem) {
        lifecycleScope.launch {
            try {
                // 1) Delete downloaded media file if it exists and is from our app storage
                deleteLocalMediaFile(item)

                // 2) Delete locally from the inbox repository (UI source of truth)
                try { ContentInboxRepository.get().delete(item.id) } catch (_: Exception) {}

                // 3) Remove from UI list and notify adapter
                val idx = contentItems.indexOfFirst { it.id == item.id }
                // A found row is removed with an item-level notify. If it is absent, for example
                // because an inbox emission already dropped it, a full refresh keeps the adapter
                // consistent.
                if (idx != -1) {
                    contentItems.removeAt(idx)
                    contentAdapter.notifyItemRemoved(idx)
                } else {
                    contentAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error deleting item", e)
                // An exception in the local steps skips the remote deletes.
                return@launch
            }

            // 4) Fire a background delete to the active connections to keep remote in sync (best-effort)
            try {
                // Unlike markItemAsViewed, every active connection is asked to delete; success on
                // one does not stop the loop.
                val activeConnections = connectionManager?.getActiveConnections() ?: emptyList()
                for (connection in activeConnections) {
                    try {
                        // Each device's outcome is only logged; the local state stays deleted
                        // either way.
                        val result = connection.repository.deleteItem(item.id)
                        if (result.isSuccess) {
                            Log.d(TAG, "Deleted item ${item.id} on ${connection.device.deviceName}")
                        } else {
                            Log.w(TAG, "Remote delete failed for ${item.id} on ${connection.device.deviceName}")
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "Error deleting item on ${connection.device.deviceName}", e)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error deleting item", e)
            }
        }
    }

    /**
     * Delete the downloaded media file from local storage if it exists
     */
    private fun deleteLocalMediaFile(item: SharedItem) {
        try {
            val mediaUri = item.content
            // Blank content means there is nothing on disk to remove.
            if (mediaUri.isNullOrBlank()) {
                Log.d(TAG, "No content URI to delete for item: ${item.id}")
                return
            }

            // Check if this is a downloaded media file that we can delete
            when {
                // For file:// URIs that point to our downloaded media
                mediaUri.startsWith("file://") && mediaUri.contains("/data/data/com.dradabex/files/media/") &&
                    java.io.File(mediaUri.removePrefix("file://")).canonicalFile.startsWith(java.io.File("/data/data/com.dradabex/files/media").canonicalFile) -> {
                    // The prefix is removed again to turn the URI into a plain path for File.
                    val filePath = mediaUri.removePrefix("file://")
                    val file = java.io.File(filePath)
                    
                    // Three outcomes are told apart: deleted, still present after a failed delete,
                    // or never present.
                    if (file.exists() && file.delete()) {
                        Log.d(TAG, "Successfully deleted local media file: $filePath")
                    } else if (file.exists()) {
                        Log.w(TAG, "Failed to delete local media file: $filePath")
                    } else {
                        Log.d(TAG, "Local media file does not exist: $filePath")
                    }
                }
                
                // For content:// URIs pointing to our app, only log; no deletion is attempted
                mediaUri.startsWith("content://") && mediaUri.contains("com.dradabex") -> {
                    Log.d(TAG, "Content URI detected, attempting to resolve file path: $mediaUri")
                }
                
                else -> {
                    // Any other content, such as web URLs, is left untouched.
                    Log.d(TAG, "Content URI is not a local app file, skipping deletion: $mediaUri")
                }
            }
        } catch (e: Exception) {
            // The exception is swallowed so handleDeleteAction still removes the inbox entry and
            // the row.
            Log.e(TAG, "Error deleting local media file for item ${item.id}: ${e.message}", e)
            // Don't throw the exception - we still want to continue with UI cleanup
        }
    }

    // --- Acknowledgement helpers (auto processed) ---
    private fun acknowledgeProcessed(item: SharedItem, status: String = "COMPLETED", error: String? = null) {
        // Runs asynchronously, so the caller's next lines can run before the status changes. With
        // no connections, the ack is queued and only the local status is set. Otherwise every
        // connection receives it.
        lifecycleScope.launch {
            try {
                val activeConnections = connectionManager?.getActiveConnections() ?: emptyList()
                // An empty list also covers a null connectionManager.
                if (activeConnections.isEmpty()) {
                    pendingAcknowledge[item.id] = status to error
                    // Mark local repo status only
                    try { ContentInboxRepository.get().updateStatus(item.id, TransferStatus.valueOf(status)) } catch (_: Exception) {}
                    // valueOf throws for a string that is not a TransferStatus name; the catch
                    // then leaves the item unchanged.
                    try { item.status = TransferStatus.valueOf(status) } catch (_: Exception) {}
                    try { contentAdapter.notifyDataSetChanged() } catch (_: Exception) {}
                    Log.d(TAG, "Ack queued (no connections) item=${item.id} status=$status")
                    // Returns before the network loop, since there is nobody to send to.
                    return@launch
                }
                var anySuccess = false
                for (connection in activeConnections) {
                    try {
                        val result = connection.repository.updateItemStatus(item.id, status, error)
                        // Counts as delivered only when the call succeeded and returned true; a
                        // successful false is a failure.
                        if (result.isSuccess && result.getOrNull() == true) {
                            anySuccess = true
                            Log.d(TAG, "Ack sent item=${item.id} status=$status to ${connection.device.baseUrl}")
                        } else {
                            Log.w(TAG, "Ack failed (result=false) item=${item.id} status=$status on ${connection.device.baseUrl}: ${result.exceptionOrNull()?.message}")
                        }
                    } catch (e: Exception) {
                        Log.w(TAG, "Ack exception item=${item.id} status=$status on ${connection.device.baseUrl}", e)
                    }
                }
                // Example: with two connections, if one returns true, the pending entry is
                // removed. If both fail, the entry is written or overwritten for flushPendingAck
                // to retry.
                if (anySuccess) pendingAcknowledge.remove(item.id) else { pendingAcknowledge[item.id] = status to error; Log.d(TAG, "Ack queued for retry item=${item.id} status=$status") }
                // Update local repo + adapter
                try { ContentInboxRepository.get().updateStatus(item.id, TransferStatus.valueOf(status)) } catch (_: Exception) {}
                try { item.status = TransferStatus.valueOf(status) } catch (_: Exception) {}
                try { contentAdapter.notifyDataSetChanged() } catch (_: Exception) {}
            } catch (e: Exception) {
                Log.e(TAG, "Ack logic unexpected error item=${item.id} status=$status", e)
                // Even an unexpected failure leaves the ack queued for a later flush.
                pendingAcknowledge[item.id] = status to error
            }
        }
    }

    /**
     * Reads the connections once at call time and iterates a copy of the map, so removals inside
     * the loop do not disturb iteration. Unlike acknowledgeProcessed, it does not touch the local
     * status.
     */
    private fun flushPendingAck() {
        if (pendingAcknowledge.isEmpty()) return
        val activeConnections = connectionManager?.getActiveConnections() ?: emptyList()
        // With no connections the queue stays as it is until the next bind or connection
        // broadcast.
        if (activeConnections.isEmpty()) {
            Log.d(TAG, "flushPendingAck: no connections; pending=${pendingAcknowledge.size}")
            return
        }
        // Acks queued while this flush runs are not in the copy; a later flush picks them up.
        val snapshot = pendingAcknowledge.toMap()
        lifecycleScope.launch {
            for ((id, pair) in snapshot) {
                val (status, error) = pair
                var delivered = false
                // Stops at the first connection that returns true. Example: if device A fails and
                // device B accepts, the entry is removed and A is not retried.
                for (connection in activeConnections) {
                    try {
                        val result = connection.repository.updateItemStatus(id, status, error)
                        if (result.isSuccess && result.getOrNull() == true) {
                            delivered = true
                            pendingAcknowledge.remove(id)
                            Log.d(TAG, "Pending ack delivered item=$id status=$status to ${connection.device.deviceName}")
                            break
                        }
                    } catch (e: Exception) {
                        Log.w(TAG, "Pending ack retry failed item=$id status=$status on ${connection.device.baseUrl}", e)
                    }
                }
                // Undelivered entries stay queued for the next trigger.
                if (!delivered) {
                    Log.d(TAG, "Pending ack still unsent item=$id status=$status")
                }
            }
        }
    }

    /**
     * Shows the progress overlay, expands short URLs, then parses. The result takes one of four
     * routes: external maps when nothing is parsed, the place id directly, the external fallback
     * when a coordinate is missing, or coordinate-to-place resolution.
     */
    private fun handleNavigateAction(item: SharedItem) {
        // Lifecycle-aware coroutine: do NOT manually cancel; Lifecycle handles teardown.
        lifecycleScope.launch {
            // The overlay hides the list until one of the routes below turns it off again.
            setProgressOverlayVisible(true) // Phase 1 start (loading location)
            var contentToParse = item.content
            // Only text that looks like a short URL is resolved. A null or blank resolution keeps
            // the original text.
            if (ShortUrlResolver.looksLikeShortUrl(contentToParse)) {
                val resolved = withContext(Dispatchers.IO) { ShortUrlResolver.resolve(contentToParse) }
                if (!resolved.isNullOrBlank()) contentToParse = resolved
            }
            // Parsing runs on IO; it returns null when neither coordinates nor a place id could be
            // extracted.
            val parsed = withContext(Dispatchers.IO) {
                // Google geocoding runs only with a context and a configured maps key.
                LocationParser.parse(contentToParse, requireContext())
            }
            try {
                // A null parse goes straight to the maps app.
                if (parsed == null) {
                    handleParsedNull(item)
                    return@launch
                }

                // If we have a placeId, use it directly
                if (!parsed.placeId.isNullOrBlank()) {
                    handlePlaceId(parsed, item)
                    return@launch
                }

                // Missing coordinates without a place id cannot be routed in-app.
                if (parsed.latitude == null || parsed.longitude == null) {
                    setProgressOverlayVisible(false)
                    fallbackToExternal(item, "Navigation failed")
                    return@launch
                }

                // Coordinates path: resolve a placeId via the point API
                handleCoordinates(parsed, item)
            } catch (e: Exception) {
                Log.w(TAG, "In-app navigation failed during parsing/provide: ${e.message}")
                setProgressOverlayVisible(false)
                // The exception message, when present, becomes the message shown if the external
                // intent also fails.
                fallbackToExternal(item, e.message ?: "Navigation failed")
            }
        }
    }

    /**
     * Hiding the overlay always shows the recycler, even when the list is empty; the empty-state
     * message is left untouched.
     */
    private fun setProgressOverlayVisible(visible: Boolean) {
        try {
            if (visible) {
                binding.frameProgressPhoneContent.visibility = View.VISIBLE
                binding.recyclerPhoneContent.visibility = View.GONE
                // Empty state visibility will be managed via updateEmptyStateIfNeeded() when list updates.
            } else {
                binding.frameProgressPhoneContent.visibility = View.GONE
                binding.recyclerPhoneContent.visibility = View.VISIBLE
            }
        } catch (_: Exception) { }
    }

    /**
     * Tries the maps app package first, then any handler for the URI, and shows the
     * location-timeout message only when both launches fail.
     */
    private fun handleParsedNull(item: SharedItem) {
        Log.d(TAG, "LocationParser could not extract coordinates/placeId, falling back to external maps")
        setProgressOverlayVisible(false)
        try {
            val mapIntent = Intent(Intent.ACTION_VIEW, item.content.toUri()).apply { setPackage("com.google.android.apps.maps") }
            startActivity(mapIntent)
        } catch (e: Exception) {
            Log.w(TAG, "Google Maps not available or failed to open: ${e.message}")
            // A generic ACTION_VIEW for the raw content, used when the package-restricted intent
            // throws.
            try { startActivity(Intent(Intent.ACTION_VIEW, item.content.toUri())) } catch (ex: Exception) {
                Log.e(TAG, "Error opening external maps with generic intent", ex)
                try { NotificationProvider.showMessage(activity as MainActivity, getString(R.string.toast_location_timeout), SnackbarType.ERROR) } catch (_: Exception) {}
                setProgressOverlayVisible(false)
            }
        }
    }

    /**
     * The title falls back to the parsed raw URL when the item has none. The coordinates may be
     * null on this path.
     */
    private fun handlePlaceId(location: ParsedLocation, item: SharedItem) {
        val poiEntity = DestinationEntity(
            location.placeId,
            if (item.title.isNullOrBlank()) location.rawUrl else item.title,
            PoiType.NONE,
            location.latitude,
            location.longitude
        )
        setProgressOverlayVisible(false)
        // Route computation is handed off to LocationProvider; this fragment does nothing further.
        LocationProvider.provideDirectionRoutes(requireContext(), poiEntity)
    }

    /**
     * The receiver is registered before the POINT request is sent, so a quick result is not
     * missed. The place id is read from LocationPrefs rather than from the broadcast. Because the
     * deferred completes only once, any later broadcasts are ignored.
     */
    private suspend fun handleCoordinates(location: ParsedLocation, item: SharedItem) {
        // handleNavigateAction returns earlier when either coordinate is null, so both are present
        // here.
        val loc = LatLng(location.latitude!!, location.longitude!!)
        // Wraps the coordinates as the point whose place is being resolved.
        val intermediateEntity = PointEntity(loc)
        // Persist map point (phase 2 will overwrite with placeId if found)
        LocationPrefs(requireContext()).storeMapPointToSave(intermediateEntity)
        // Wait for placeId via callback
        val placeIdDeferred = CompletableDeferred<String?>()
        // Completes with null when the stored point has no place id or loading fails, so the
        // waiting call ends at once instead of running to the timeout.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context?, i: Intent?) {
                try {
                    val mapPoint = LocationPrefs(requireContext()).loadMapPointToSave()
                    if (mapPoint != null && !mapPoint.getPlaceId.isNullOrBlank()) {
                        placeIdDeferred.complete(mapPoint.getPlaceId)
                    } else {
                        placeIdDeferred.complete(null)
                    }
                } catch (_: Exception) { placeIdDeferred.complete(null) }
            }
        }
        // Registered through ApplicationProvider, the same helper used for connectionReceiver.
        ApplicationProvider.registerReceiver(
            requireContext(),
            receiver,
            IntentFilter("com.dradabex.location.service.LOC_POINT_RESULTS")
        )
        try {
            // Sends the POINT API request; its answer arrives as the LOC_POINT_RESULTS broadcast.
            LocationProvider.sendApiRequest(requireContext(), ApiType.POINT)
            // Returns null after 4000 ms. A broadcast without a place id also gives null, and both
            // cases show the timeout message.
            val placeId = withTimeoutOrNull(4000) { // wait up to 4s
                placeIdDeferred.await()
            }
            // A blank place id is treated like a timeout.
            if (!placeId.isNullOrBlank()) {
                val poiEntity = DestinationEntity(
                    placeId,
                    if (item.title.isNullOrBlank()) location.rawUrl else item.title,
                    PoiType.NONE,
                    location.latitude,
                    location.longitude
                )
                // The overlay is hidden before routing starts, as on the place-id path.
                setProgressOverlayVisible(false)
                LocationProvider.provideDirectionRoutes(requireContext(), poiEntity)
            } else {
                setProgressOverlayVisible(false)
                try { NotificationProvider.showMessage(activity as MainActivity, getString(R.string.toast_location_timeout), SnackbarType.ERROR) } catch (_: Exception) {}
            }
        } catch (e: Exception) {
            Log.w(TAG, "Point resolution failed: ${e.message}")
            // The overlay is hidden so the user can tap again.
            setProgressOverlayVisible(false) // allow user to retry / fallback
        } finally {
            // In finally so the receiver is removed on success, timeout and failure alike. The
            // catch covers a context that is no longer available.
            try { requireContext().unregisterReceiver(receiver) } catch (_: Exception) {}
        }
    }

    /**
     * Opens the content with any handler. Only if that throws is a message shown, preferring the
     * caller's text over the no-intent string.
     */
    private fun fallbackToExternal(item: SharedItem, originalMessage: String?) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, item.content.toUri()))
        } catch (ex: Exception) {
            Log.e(TAG, "Error with fallback navigation", ex)
            // Callers pass a non-null message, so the string resource is used only when null is
            // passed.
            val message = originalMessage ?: try { getString(R.string.toast_no_intent) } catch (_: Exception) { "Navigation failed" }
            try { NotificationProvider.showMessage(activity as MainActivity, message, SnackbarType.ERROR) } catch (_: Exception) {}
        }
    }
    
    /**
     * Each time the fragment resumes, pending items are fetched from every active connection into
     * the inbox, whose flow then updates the list.
     */
    override fun onResume() {
        super.onResume()
        // Best-effort background sync of pending items from active connections
        lifecycleScope.launch {
            // Skips the sync entirely while the inbox is not yet initialised.
            val inbox = runCatching { ContentInboxRepository.get() }.getOrNull() ?: return@launch
            val sync = com.dradabex.data.content.ContentSyncUseCase(inbox)
            // A null manager or no connections means no fetch. Each connection's failure is
            // ignored separately.
            connectionManager?.getActiveConnections()?.forEach { conn ->
                try { sync.fetchPending(conn.repository) } catch (_: Exception) { /* silent */ }
            }
        }
    }

    // === Lifecycle-aware media playback helpers ===
    private fun isAppForeground(): Boolean = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * Plays at once when the process is at least STARTED. Otherwise it polls every 150 ms for up
     * to 3000 ms and then plays anyway. Example: if the app reaches STARTED after about 400 ms,
     * playback is dispatched on the fourth check.
     */
    private fun playDownloadedMediaLifecycleAware(item: SharedItem) {
        // A URI that cannot be parsed is logged and nothing is played or marked.
        val uri = try { item.content.toUri() } catch (e: Exception) { Log.e(TAG, "Invalid URI for media item ${item.id}", e); return }
        // The type is resolved once, before any waiting.
        val mime = resolveMimeForSharedItem(uri)
        // Defer viewing until playback actually starts
        pendingMediaViewedId = item.id
        // The first check skips the coroutine when the app is already visible.
        if (isAppForeground()) {
            dispatchPlayback(uri, mime, item)
            return
        }
        // Wait until foreground resumed (idle window) up to timeout
        lifecycleScope.launch {
            // The timeout bounds the wait even if the app never becomes visible.
            val timeoutMs = 3000L
            val start = System.currentTimeMillis()
            var fired = false
            // The loop also ends when the lifecycle scope is cancelled; in that case the dispatch
            // after the loop still runs only if the coroutine is not cancelled during delay.
            while (!fired && System.currentTimeMillis() - start < timeoutMs && isActive) {
                if (isAppForeground()) {
                    dispatchPlayback(uri, mime, item)
                    fired = true
                } else {
                    delay(150)
                }
            }
            // After the timeout, playback is dispatched once regardless of the app state.
            if (!fired) {
                Log.w(TAG, "App never reached foreground within timeout; dispatching playback anyway")
                dispatchPlayback(uri, mime, item)
            }
        }
    }

    /**
     * Asks for playback with a playlist first; if that throws, it retries plain playback, and a
     * second failure is only logged.
     */
    private fun dispatchPlayback(uri: android.net.Uri, mime: String, item: SharedItem) {
        try {
            // The final argument is passed as false on this path.
            MediaProvider.playSharedUriWithPlaylist(requireContext(), uri, mime, false)
            Log.d(TAG, "Lifecycle-aware playback dispatched for ${item.id} mime=$mime")
        } catch (e: Exception) {
            Log.e(TAG, "Lifecycle-aware playback failed for ${item.id}", e)
            // Fall back to plain playback without playlist
            runCatching { MediaProvider.playSharedUri(requireContext(), uri, mime) }.onFailure { fallbackError ->
                Log.e(TAG, "Fallback playSharedUri failed for ${item.id}", fallbackError)
            }
        }
    }

    private fun resolveMimeForSharedItem(uri: android.net.Uri): String {
        // Try resolver first
        val resolved = runCatching { requireContext().contentResolver.getType(uri) }.getOrNull()
        // A resolver type such as "image/png" is ignored and the extension check runs instead.
        if (!resolved.isNullOrBlank() && (resolved.startsWith("audio") || resolved.startsWith("video"))) return resolved
        // Unlike guessMediaMimeFromUrl, a "#" fragment is not removed here.
        val clean = uri.toString().substringBefore('?').lowercase(Locale.ROOT)
        val audioExt = listOf(".mp3", ".m4a", ".aac", ".wav", ".flac", ".ogg", ".opus", ".wma")
        val videoExt = listOf(".mp4", ".m4v", ".webm", ".mkv", ".avi", ".mov", ".wmv", ".flv")
        if (audioExt.any { clean.endsWith(it) }) return "audio/*"
        if (videoExt.any { clean.endsWith(it) }) return "video/*"
        // The default means every item this path plays gets a media type.
        return "audio/*"
    }
    
    /**
     * Unregisters the receiver, unbinds the service, drops the binding and resets the inbox flag.
     * The order matters because requireContext and binding are only valid before the view is fully
     * torn down.
     */
    override fun onDestroyView() {
        try {
            requireContext().unregisterReceiver(connectionReceiver)
        } catch (e: Exception) {
            // Receiver might not be registered
        }
        
        if (isServiceBound) {
            // onServiceDisconnected is not called for an explicit unbind, so connectionManager
            // keeps its last value here.
            requireContext().unbindService(serviceConnection)
            // Cleared so that a repeated onDestroyView does not unbind twice.
            isServiceBound = false
        }
        
        // After this, the binding getter throws, which is why the coroutine-driven UI helpers
        // guard their binding access.
        _binding = null
        // Allows the next view's onViewCreated to start a new collector, since the old one ended
        // with the old view's lifecycle scope.
        hasBoundInboxFlow = false
        super.onDestroyView()
    }

    /**
     * Apply a new inbox list from the Flow collector: update [contentItems], notify adapter,
     * process newly received items, update empty state.
     */
    private fun applyInboxList(list: List<SharedItem>) {
        // Logs the size and every status name, joined with the default separator.
        Log.d("PhoneFilesFragment", "InboxFlow: received list size=${list.size} statuses=${list.joinToString { it.status.name }}")
        contentItems.clear()
        // Sorted newest first, unlike the bindInboxFlow collector, which keeps emission order.
        contentItems.addAll(list.sortedByDescending { it.createdAt })
        try {
            // A failure to notify is ignored so that the download scheduling and the empty-state
            // update still run.
            contentAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            // ignore
        }
        // Every MEDIA_URL item in the list is passed on, as in the collector.
        processNewlyReceivedItems(list)
        // Also hides the progress overlay.
        updateEmptyStateIfNeeded()
    }

    /**
     * Suspends until the place id is delivered through [deferred] and returns it.
     */
    private suspend fun awaitFoundPlaceId(deferred: CompletableDeferred<String?>): String? =
        deferred.await()

    /**
     * Flush pending acknowledgements to connected servers.
     * For each entry: send the status to every active connection; if any accepted it,
     * remove the entry from the pending map and update the local item status.
     */
    private suspend fun flushPendingAck(
        snapshot: Map<String, Pair<String, String?>>,
        activeConnections: List<ConnectionManager.ApiClient>
    ) {
        // For each queued item, every connection is tried, with no early stop. One true result
        // removes the entry and sets the local inbox status.
        for ((itemId, ackData) in snapshot) {
            val (status, errorMessage) = ackData
            var success = false
            for (conn in activeConnections) {
                try {
                    val result = conn.repository.updateItemStatus(itemId, status, errorMessage)
                    // getOrDefault(false) treats both a failed Result and a successful false as
                    // not delivered.
                    if (result.getOrDefault(false)) {
                        Log.d("PhoneFilesFragment", "flushPendingAck: delivered item=$itemId status=$status to ${conn.device.baseUrl}")
                        success = true
                    } else {
                        val cause = result.exceptionOrNull()?.message
                        Log.w("PhoneFilesFragment", "flushPendingAck: failed (result=false) item=$itemId status=$status on ${conn.device.baseUrl}: $cause")
                    }
                } catch (e: Exception) {
                    Log.w("PhoneFilesFragment", "flushPendingAck: exception item=$itemId status=$status on ${conn.device.baseUrl}", e)
                }
            }
            // Entries with no accepting connection stay in pendingAcknowledge.
            if (success) {
                pendingAcknowledge.remove(itemId)
                try {
                    val local = ContentInboxRepository.get()
                    // A status string that is not a TransferStatus name throws here; the catch
                    // keeps the removal done just above.
                    val tstatus = TransferStatus.valueOf(status)
                    local.updateStatus(itemId, tstatus)
                } catch (e: Exception) {
                    // ignore local update failures
                }
            }
        }
    }

    /**
     * Acknowledge an item that was handled while processing newly received items.
     */
    private fun acknowledgeHandledItem(item: SharedItem, status: String) {
        // Passes no error text, so the ack carries only the status.
        acknowledgeProcessed(item, status, null)
    }

    /**
     * Parses [contentToParse] into a location with [LocationParser], using the fragment's context.
     */
    private fun parseNavigateContent(contentToParse: String): ParsedLocation? =
        LocationParser.parse(contentToParse, requireContext())

    /** Acknowledge an item handled by the play action. */
    private fun acknowledgePlayedItem(item: SharedItem, status: String) {
        // Same as acknowledgeHandledItem: the status is forwarded with a null error.
        acknowledgeProcessed(item, status, null)
    }

    /**
     * Resolves [contentToParse] through [ShortUrlResolver] with its default settings
     * and returns the resolved URL.
     */
    private fun resolveShortUrl(contentToParse: String): String? =
        ShortUrlResolver.resolve(contentToParse)
}
