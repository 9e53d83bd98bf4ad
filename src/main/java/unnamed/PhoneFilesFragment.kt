/*
 * Shows the inbox of shared items as a vertical card list and turns each card action into an
 * Android intent, media playback, navigation or transfer-status update. onViewCreated starts and
 * binds ServerService, builds the adapter over the shared items list, fills that list from
 * ContentInboxRepository, and then registers statusReceiver; onDestroyView unregisters the
 * receiver, unbinds when isServiceBound is set, and drops the binding. Card actions reach
 * onActionClicked, which dispatches on an action string; opening, dialing and media launches
 * report COMPLETED or FAILED through updateTransferStatus unless the item is already COMPLETED.
 * Media playback takes a MIME type from the content resolver or from the file extension, and it is
 * deferred while the process is below STARTED. Companion helpers take the fragment as a parameter
 * and handle file deletion, maps fallbacks, flushing queued acknowledgements, and point navigation
 * that waits up to 4 seconds for a broadcast result.
 */
package unnamed

import kotlin.Triple
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.dto.SharedItem
import com.dradabex.dto.SharedItemType
import com.dradabex.dto.TransferStatus
import com.dradabex.notification.SnackbarType
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.service.location.navigation.PoiType
import com.dradabex.service.location.navigation.PointEntity
import com.dradabex.service.server.ServerService
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.MediaReceiveActivity
import com.google.android.gms.maps.model.LatLng
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Fragment that displays shared content as individual content cards.
 */
class PhoneFilesFragment : Fragment() {

    /**
     * View binding. It is assigned in onCreateView and set to null in onDestroyView, so every
     * binding!! access is valid only between those two callbacks and throws NullPointerException
     * outside them.
     */
    var binding: PhoneFilesBinding? = null
    lateinit var recyclerView: RecyclerView
    /**
     * Assigned in setupRecyclerView. loadInitialContent notifies this adapter, so
     * setupRecyclerView must run before it.
     */
    lateinit var contentAdapter: SharedContentAdapter
    /**
     * Optional connection source. When set, onViewCreated hands it to serviceHelper.
     * flushPendingAck reads connections from it and treats null the same as having no connections.
     */
    var connectionManager: ConnectionSource? = null

    // Whether ServerService is bound
    var isServiceBound = false

    // Track first entry to launch the one-time setup
    var initialized = false

    // Centralized service helper
    var serviceHelper: ContextHolder? = null

    // Service connection for direct service access
    val serviceConnection = ServiceConnectionImpl(this, 0)

    // Item id of the last playback request
    var pendingItemId: String? = null

    // Items shown in the list
    val items = ArrayList<SharedItem>()

    val trackedItemIds = LinkedHashSet<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned root itself.
        val binding = PhoneFilesBinding.inflate(inflater, container, false)
        // Kept in a field so that the other methods can reach the views after this callback
        // returns.
        this.binding = binding
        return binding.root
    }

    /**
     * The order of steps matters here: the service bind and the adapter come first, then the
     * initial data, and only then the receiver, so broadcasts never reach a list that has not been
     * built yet.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setBarsVisible(true)

        // Apply consistent progress bar color
        LayoutProvider2.tintIndeterminate(activity as MainActivity,
            binding!!.progressBar
        )

        // Initialize service helper
        serviceHelper = ContextHolder(requireContext(), 10)

        // Apply any connection already known
        connectionManager?.let { cm ->
            serviceHelper?.setConnectionSource(cm)
        }

        // Start and bind ServerService for transfer capabilities
        val context = requireContext()
        // The same explicit intent is used for both start and bind.
        val serverIntent = Intent(context, ServerService::class.java)
        // Starting the service as well as binding it lets it keep running after onDestroyView
        // unbinds it, until something stops it.
        context.startService(serverIntent)
        // BIND_AUTO_CREATE creates the service if it is not already running. The connection
        // callback lives in serviceConnection.
        context.bindService(serverIntent, serviceConnection, Context.BIND_AUTO_CREATE)

        // Must precede loadInitialContent, because that method calls notifyDataSetChanged on
        // contentAdapter.
        setupRecyclerView()

        // Load initial data first before registering observers
        loadInitialContent()

        // Register for connection changes
        registerConnectionReceiver()

        // One-time setup on first entry
        if (!initialized) {
            // The flag is an instance field, so it survives view recreation on the same fragment
            // instance, for example when returning from the back stack, and the setup task is
            // launched once per instance.
            initialized = true
            // Runs in lifecycleScope, so it is cancelled if the fragment is destroyed before the
            // task finishes.
            lifecycleScope.launch(block = SetupTask(this, null, 20))
        }
    }

    override fun onStart() {
        super.onStart()
        // Unlike the one-time setup, this task is launched on every onStart.
        lifecycleScope.launch { CoroutineTask(this@PhoneFilesFragment as Fragment, 4).invoke(this) }
    }

    private fun setupRecyclerView() {
        recyclerView = binding!!.recyclerView
        // Vertical content (different layout)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter receives the same items list instance, so the list changes only by mutating
        // items and then notifying the adapter.
        contentAdapter = SharedContentAdapter(
            items = items,
            onActionClick = SwitchLambda(this, 10),
            onItemClick = ListCallback(this, 19)
        )
        recyclerView.adapter = contentAdapter
    }

    /**
     * Load initial content data directly from repository
     */
    private fun loadInitialContent() {
        // Any failure, including the missing-repository case below, is swallowed. The list then
        // keeps its previous contents and updateEmptyState is not called.
        try {
            // Get repository directly
            val contentInboxRepository = ContentInboxRepository.instance
                ?: throw IllegalArgumentException("ContentInboxRepository not initialized")

            // Update UI with initial content
            items.clear()
            // The list is cleared first, so reloading replaces the repository items rather than
            // appending duplicates.
            items.addAll(contentInboxRepository.getItems())
            contentAdapter.notifyDataSetChanged()

            // Update empty state UI
            updateEmptyState()

        } catch (e: Exception) {

        }
    }

    /**
     * Listen for service connection changes
     */
    private fun registerConnectionReceiver() {
        // Register receiver for connection, menu and player updates
        val filter = IntentFilter().apply {
            // The same receiver handles connection changes as well as menu and player events.
            addAction("com.dradabex.server.CONNECTION_CHANGED")
            addAction("com.dradabex.menu.MENU_UPDATE")
            addAction("com.dradabex.service.player.PLAYBACK_ERROR")
            addAction("com.dradabex.service.player.IS_PLAYING")
        }
        // Registered through BlendModes with the same statusReceiver instance that onDestroyView
        // later unregisters.
        BlendModes.registerReceiver(requireContext(), statusReceiver, filter, 4)
    }

    /**
     * Created once with the fragment. Registration and unregistration must both use this exact
     * instance.
     */
    val statusReceiver = BroadcastRouter(this, 21)

    /**
     * Callers pass the status as an enum name, such as TransferStatus.COMPLETED.name. The update
     * runs in lifecycleScope and is cancelled with the fragment.
     */
    fun updateTransferStatus(item: SharedItem, status: String, errorMessage: String?) {
        lifecycleScope.launch(block = UpdateStatusTask(this, item, status, errorMessage, null))
    }

    /**
     * Dispatches on the action string. Unknown strings only log a warning, and each branch catches
     * its own exceptions, except navigate and delete, which run in coroutines.
     */
    fun onActionClicked(item: SharedItem, action: String) {
        Log.d("PhoneFilesFragment", "Action clicked: $action for item: ${item.title}")

        when (action) {
            "open" -> openItem(item)
            "call" -> {
                try {
                    // ACTION_DIAL opens the dialer pre-filled with item.content as the number; it
                    // does not place the call.
                    val intent = Intent(Intent.ACTION_DIAL, "tel:${item.content}".toUri())
                    startActivity(intent)
                    // Only update status if not already completed (preserve previous state)
                    if (item.status != TransferStatus.COMPLETED) {
                        // A COMPLETED item keeps its status whether the dial succeeds or fails.
                        // Other items become COMPLETED here or FAILED in the catch.
                        updateTransferStatus(item, TransferStatus.COMPLETED.name, null)
                    }
                } catch (e: Exception) {
                    Log.e("PhoneFilesFragment", "Error initiating call", e)
                    // Only update status if not already completed (preserve previous state)
                    if (item.status != TransferStatus.COMPLETED) {
                        updateTransferStatus(item, TransferStatus.FAILED.name, e.message ?: "Call failed")
                    }
                }
            }
            "navigate" -> {
                // Navigation work is moved into a lifecycleScope coroutine, so this click handler
                // returns at once.
                lifecycleScope.launch { CoroutineTask(this@PhoneFilesFragment, item, 2).invoke(this) }
            }
            "play" -> {
                try {
                    val content = item.content
                    val status = item.status
                    val type = item.type
                    Log.d("PhoneFilesFragment", "Play action for content='$content', status=$status, type=$type")

                    // Validate we have valid content to play
                    if (content.isBlank()) {
                        // Blank content cannot be played. The branch below chooses between a retry
                        // and an unsupported-type message, and then returns.
                        Log.e("PhoneFilesFragment", "Cannot play media - empty content for ${item.id}")

                        // Only allow replay if we have the actual media URI/path from a completed transfer
                        val canReplay = (item.type == SharedItemType.MEDIA_URL ||
                                        item.type == SharedItemType.FILE_PATH ||
                                        item.type == SharedItemType.MEDIA) &&
                                       item.status == TransferStatus.COMPLETED

                        if (canReplay) {
                            // Retry fetching the media
                            lifecycleScope.launch { CoroutineTask(this@PhoneFilesFragment, item, 3).invoke(this) }
                            AppNotifyHelper.saveSnackbar(activity as MainActivity, "Media file incomplete. Retrying…", SnackbarType.ERROR)
                        } else {
                            AppNotifyHelper.saveSnackbar(activity as MainActivity, getString(R.string.toast_unsupported_file_type), SnackbarType.ERROR)
                        }
                        // Returning here skips the dispatch below, so blank content never reaches
                        // playMedia or an external app.
                        return
                    }

                    // Downloaded media: completed MEDIA_URL, FILE_PATH or MEDIA items with a content URI
                    val isDownloadedMedia = (item.type == SharedItemType.MEDIA_URL ||
                                            item.type == SharedItemType.FILE_PATH ||
                                            item.type == SharedItemType.MEDIA) &&
                                           item.status == TransferStatus.COMPLETED &&
                                           content.startsWith("content://")

                    when {
                        isDownloadedMedia -> {
                            // Use lifecycle-aware playback for downloaded media
                            Log.d("PhoneFilesFragment", "Using lifecycle-aware downloaded media playback for ${item.id}")
                            playMedia(item)
                        }
                        // Specifically handle YouTube URLs
                        content.contains("youtube.com") || content.contains("youtu.be") -> {
                            val youtubeIntent = Intent(Intent.ACTION_VIEW, content.toUri())
                                .setPackage("com.google.android.youtube")
                            startActivity(youtubeIntent)
                            // Only update status if not already completed (preserve previous state)
                            if (item.status != TransferStatus.COMPLETED) {
                                updateTransferStatus(item, TransferStatus.COMPLETED.name, null)
                            }
                        }
                        // Handle Spotify URLs
                        content.contains("spotify.com") -> {
                            val spotifyIntent = Intent(Intent.ACTION_VIEW, content.toUri())
                                .setPackage("com.spotify.music")
                            startActivity(spotifyIntent)
                            // Only update status if not already completed (preserve previous state)
                            if (item.status != TransferStatus.COMPLETED) {
                                updateTransferStatus(item, TransferStatus.COMPLETED.name, null)
                            }
                        }
                        else -> {
                            // Everything else is opened by its URI
                            openMediaIntent(item, content)
                        }
                    }
                } catch (e: Exception) {
                    // Reached when a launch in the try block throws.
                    Log.e("PhoneFilesFragment", "Error playing media", e)

                    // Pick an error message for the failure
                    val errorMessage = when {
                        // The message is chosen in priority order: blank content first, then a
                        // missing handler app, and otherwise the exception text.
                        item.content.isBlank() -> "Media file not properly downloaded"
                        e is ActivityNotFoundException -> getString(R.string.toast_no_intent)
                        else -> "Cannot play this media file: ${e.message}"
                    }
                    AppNotifyHelper.saveSnackbar(activity as MainActivity, errorMessage, SnackbarType.ERROR)

                    // Fall back to opening the content
                    if (item.content.isNotBlank()) {
                        try {
                            openItem(item)
                        } catch (_: Throwable) { }
                    }
                }
            }
            "delete" -> {
                // Deletion runs in a lifecycleScope coroutine and is cancelled along with the
                // fragment.
                lifecycleScope.launch(block = SharedItemCoroutine(this, item, null))
            }
            "copy" -> {
                try {
                    // Copies item.content as plain text, then shows the copied confirmation as an
                    // INFO snackbar.
                    requireContext().getSystemService(ClipboardManager::class.java)
                        ?.setPrimaryClip(ClipData.newPlainText("Shared content", item.content))
                    val message =  (activity as MainActivity)
                        .getString(R.string.toast_text_copied)
                    AppNotifyHelper.saveSnackbar(activity as MainActivity, message, SnackbarType.INFO)
                } catch (e: Exception) {
                    Log.e("PhoneFilesFragment", "Error copying", e)
                }
            }
            "share" -> {
                try {
                    // Shares item.content as plain text through the system chooser.
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(Intent.EXTRA_TEXT, item.content)
                    }
                    startActivity(Intent.createChooser(shareIntent, "Share via"))
                } catch (e: Exception) {
                    Log.e("PhoneFilesFragment", "Error sharing", e)
                }
            }
            "message" -> {
                try {
                    // The "smsto:" URI has no recipient, so the user picks one, and the body
                    // travels in the sms_body extra.
                    val smsIntent = Intent(Intent.ACTION_SENDTO).apply {
                        data = "smsto:".toUri()
                        putExtra("sms_body", item.content)
                    }
                    startActivity(smsIntent)
                } catch (e: Exception) {
                    Log.e("PhoneFilesFragment", "Error messaging", e)
                }
            }
            else -> Log.w("PhoneFilesFragment", "Unknown action: $action")
        }
    }

    /**
     * Opens item.content with ACTION_VIEW. It also serves as the fallback from the play branch,
     * and it marks non-COMPLETED items as COMPLETED on success or FAILED on error.
     */
    fun openItem(item: SharedItem) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, item.content.toUri())
            startActivity(intent)
            // Only update status if not already completed (preserve previous play status)
            if (item.status != TransferStatus.COMPLETED) {
                updateTransferStatus(item, TransferStatus.COMPLETED.name, null)
            }
        } catch (e: Exception) {
            Log.e("PhoneFilesFragment", "Error opening URL", e)
            // Only update status if not already completed
            if (item.status != TransferStatus.COMPLETED) {
                updateTransferStatus(item, TransferStatus.FAILED.name, e.message ?: "Open failed")
            }
        }
    }

    /**
     * Queued acknowledgement statuses keyed by item id, kept in insertion order. flushPendingAck
     * sends a snapshot of this map but does not remove entries itself.
     */
    val pendingAcks = LinkedHashMap<String, TransferStatus>()

    /**
     * Parses item.content into a URI and a MIME type, records the item as pending, and then either
     * plays now or defers playback until the process is started.
     */
    fun playMedia(item: SharedItem) {
        // The third element of the Triple (the item id) is not used, and a parse failure returns
        // from playMedia entirely.
        val (uri, mimeType, _) = try {
            val parsed = Uri.parse(item.content)
            // The resolver can throw for unknown providers; that is treated the same as having no
            // type.
            val resolverMime = try { requireContext().contentResolver.getType(parsed) } catch (_: Throwable) { null }
            val inferredMime = when {
                !resolverMime.isNullOrBlank() &&
                    (resolverMime.startsWith("audio") || resolverMime.startsWith("video")) -> resolverMime
                else -> parsed.toString().substringBefore('?').lowercase().let { p ->
                    val audioExt = listOf(".mp3",".m4a",".aac",".wav",".flac",".ogg",".opus",".wma")
                    val videoExt = listOf(".mp4",".m4v",".webm",".mkv",".avi",".mov",".wmv",".flv")
                    val useAudio = audioExt.any { p.endsWith(it) }
                    val useVideo = videoExt.any { p.endsWith(it) }
                    when {
                        useAudio -> "audio/*"
                        useVideo -> "video/*"
                        else -> "audio/*" // default to audio if unknown in MEDIA context
                    }
                }
            }
            Triple(parsed, inferredMime, item.id)
        } catch (e: Exception) {
            Log.e("PhoneFilesFragment", "Invalid URI for media item ${item.id}", e)
            return
        }

        // Set before dispatch, so it holds this id even if playback is deferred.
        pendingItemId = item.id
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        // The process lifecycle is at least STARTED only while some activity of the app is
        // visible. Otherwise playback waits in a lifecycleScope task.
        if (lifecycle.currentState >= Lifecycle.State.STARTED) {
            playLifecycleAware(uri, mimeType, item)
        } else {
            lifecycleScope.launch(block = DeferredPlaybackTask(this, uri, mimeType, item, null))
        }
    }

    /**
     * Builds a URI from the content and sends it either to a generic viewer or to
     * MediaReceiveActivity, depending on the detected MIME type and on whether the content is
     * local.
     */
    fun openMediaIntent(item: SharedItem, content: String) {
        val mediaUri = when {
            content.startsWith("/") -> {
                val f = File(content)
                Uri.fromFile(f)
            }
            content.startsWith("file://") || content.startsWith("content://") ||
                content.startsWith("http://") || content.startsWith("https://") -> content.toUri()
            else -> {
                content.toUri()
            }
        }

        val cleaned = content.substringBefore('?').substringBefore('#').lowercase()
        val mime = when {
            cleaned.endsWith(".mp3") || cleaned.endsWith(".m4a") || cleaned.endsWith(".aac") ||
                cleaned.endsWith(".wav") || cleaned.endsWith(".flac") -> "audio/*"
            cleaned.endsWith(".mp4") || cleaned.endsWith(".m4v") || cleaned.endsWith(".webm") ||
                cleaned.endsWith(".3gp") || cleaned.endsWith(".mkv") -> "video/*"
            else -> null
        }

        // Local media and recognised media types are routed to MediaReceiveActivity
        val isAppMedia = content.startsWith("file://") || content.startsWith("content://") ||
                        content.startsWith("/")

        if (mime == null && !isAppMedia) {
            val intent = Intent(Intent.ACTION_VIEW, mediaUri)
            startActivity(intent)

            // Only update status if not already completed (preserve previous state)
            if (item.status != TransferStatus.COMPLETED) {
                updateTransferStatus(item, TransferStatus.COMPLETED.name, null)
            }
        } else {
            // Local content with an unknown type still goes to MediaReceiveActivity, but with no
            // MIME type set.
            val intent = Intent(requireContext(), MediaReceiveActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                data = mediaUri
                if (mime != null) {
                    // setDataAndType replaces the data set just above and also records the type.
                    // The plain data setter would clear any type.
                    setDataAndType(mediaUri, mime)
                }
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra("internal_call", true)
            }

            startActivity(intent)

            // Only update status if not already completed (preserve previous state)
            if (item.status != TransferStatus.COMPLETED) {
                updateTransferStatus(item, TransferStatus.COMPLETED.name, null)
            }
        }
    }

    /**
     * Switches between the progress frame and the list. Errors such as a null binding after the
     * view has been destroyed are swallowed, which lets companion coroutines call this late.
     */
    fun showProgress(show: Boolean) {
        try {
            if (show) {
                binding!!.progressFrame.visibility = View.VISIBLE
                binding!!.recyclerView.visibility = View.GONE
            } else {
                binding!!.progressFrame.visibility = View.GONE
                binding!!.recyclerView.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Shows either the empty-state view or the list, based only on whether items is empty. Unlike
     * the progress update below, this part is unguarded and requires a live binding.
     */
    fun updateEmptyState() {
        if (items.isEmpty()) {
            binding!!.recyclerView.visibility = View.GONE
            binding!!.emptyState.visibility = View.VISIBLE
        } else {
            binding!!.emptyState.visibility = View.GONE
            binding!!.recyclerView.visibility = View.VISIBLE
        }

        // Also hide progress frame when we update empty state
        try {
            binding!!.progressFrame.visibility = View.GONE
        } catch (e: Exception) {

        }
    }

    /**
     * Unregistering a receiver that was never registered throws IllegalArgumentException, which is
     * swallowed here.
     */
    override fun onDestroyView() {
        try {
            requireContext().unregisterReceiver(statusReceiver)
        } catch (e: Exception) {
            // Receiver not registered, ignore
        }
        // Unbinds only when isServiceBound is set, then clears the flag so that a second call does
        // not unbind again.
        if (isServiceBound) {
            requireContext().unbindService(serviceConnection)
            isServiceBound = false
        }
        super.onDestroyView()
        // Cleared after super.onDestroyView, so later binding!! accesses throw until onCreateView
        // runs again.
        binding = null
    }

    /**
     * Tries MediaProvider.playFromUri first and, if it throws, tries playSharedUri with the same
     * URI and MIME type. A failed fallback is only logged.
     */
    fun playLifecycleAware(uri: Uri, mime: String?, item: SharedItem) {
        try {
            MediaProvider.playFromUri(requireContext(), uri, mime, false)
            Log.d("PhoneFilesFragment", "Lifecycle-aware playback dispatched for ${item.id} mime=$mime")
        } catch (e: Exception) {
            Log.e("PhoneFilesFragment", "Lifecycle-aware playback failed for ${item.id}", e)
            val result = runCatching {
                MediaProvider.playSharedUri(requireContext(), uri, mime)
            }
            result.exceptionOrNull()?.let { fb ->
                Log.e("PhoneFilesFragment", "Fallback playSharedUri failed for ${item.id}", fb)
            }
        }
    }

    companion object {
        fun deleteLocalMediaFile(fragment: PhoneFilesFragment, item: SharedItem) {
            try {
                val content = item.content
                if (content.isBlank()) {
                    Log.d("PhoneFilesFragment", "No content URI to delete for item: ${item.id}")
                    return
                }

                // Only delete files in our app's private media directory
                if (content.startsWith("file://") && content.contains("/data/data/com.dradabex/files/media/")) {
                    val filePath = content.removePrefix("file://")
                    val file = File(filePath)
                    if (file.exists()) {
                        // File.delete returns false instead of throwing, so both outcomes are only
                        // logged.
                        val deleted = file.delete()
                        if (deleted) {
                            Log.d("PhoneFilesFragment", "Successfully deleted local media file: $filePath")
                        } else {
                            Log.w("PhoneFilesFragment", "Failed to delete local media file: $filePath")
                        }
                    } else {
                        Log.d("PhoneFilesFragment", "Local media file does not exist: $filePath")
                    }
                } else if (content.startsWith("content://") && content.contains("com.dradabex")) {
                    // Content URIs are not deleted
                    Log.d("PhoneFilesFragment", "Content URI detected, attempting to resolve file path: $content")
                } else {
                    Log.d("PhoneFilesFragment", "Content URI is not a local app file, skipping deletion: $content")
                }

            } catch (e: Exception) {
                Log.e("PhoneFilesFragment", "Error deleting local media file for item ${item.id}: ${e.message}", e)
            }
        }

        /**
         * Makes a single ACTION_VIEW attempt with item.content. If that fails, it shows the
         * caller's errorMessage. The snackbar cast fails when the fragment has no MainActivity,
         * and that failure is ignored.
         */
        fun openWithFallback(fragment: PhoneFilesFragment, item: SharedItem, errorMessage: String) {
            try {
                // Try with general Maps intent
                val generalIntent = Intent(Intent.ACTION_VIEW, item.content.toUri())
                fragment.startActivity(generalIntent)
            } catch (fallbackError: Exception) {
                Log.e("PhoneFilesFragment", "Error with fallback navigation", fallbackError)
                try {
                    AppNotifyHelper.saveSnackbar(fragment.activity as MainActivity, errorMessage, SnackbarType.ERROR)
                } catch (_: Exception) { }
            }
        }

        fun flushPendingAck(fragment: PhoneFilesFragment) {
            // Returns early when nothing is queued, so a connection lookup only happens when there
            // is work to send.
            if (fragment.pendingAcks.isEmpty()) return
            // Keep pending items while no connections are ready
            val cm = fragment.connectionManager
            // A null connection manager and an empty list are treated alike, and both leave the
            // queue intact for a later flush.
            val connections = cm?.getConnections().orEmpty()
            if (connections.isEmpty()) {
                Log.v("PhoneFilesFragment", "flushPendingAck: no connections; pending=${fragment.pendingAcks.size}")
                return
            }

            // Copy pending items for this flush
            val toFlush = fragment.pendingAcks.toMap()
            fragment.lifecycleScope.launch(block = SendPendingAcksTask(toFlush, connections, fragment, null))
        }

        /**
         * Resolve a POINT location and start navigation
         */
        suspend fun resolveLocationAndNavigate(fragment: PhoneFilesFragment, locationResult: LocationPair, sharedItem: SharedItem) {
            // Persist precise coordinates for service resolution
            val point = PointEntity(LatLng(locationResult.latitude!!, locationResult.longitude!!))
            // Latitude and longitude must be non-null, because the !! above throws before anything
            // is saved. The saved point is what the location service resolves.
            NavigationPreferences(fragment.requireContext()).setCoordinateToSave(point)

            // Prepare a one-shot deferred to capture navId reliably
            val completion = expel()

            // Receiver that completes the deferred with the point result
            val receiver = LocationBroadcastReceiver(1, fragment, completion)

            // Register receiver for the point result
            val filter = IntentFilter("com.dradabex.location.service.LOC_POINT_RESULTS")
            // Registered before the request is sent, so a fast reply cannot arrive before anything
            // is listening for it.
            BlendModes.registerReceiver(fragment.requireContext(), receiver, filter, 4)

            var navId: String? = null
            try {
                // Each outcome (success, timeout or exception) hides the progress view, and the
                // finally block always unregisters the receiver.
                LocationUtils.sendLocationRequest(
                    fragment.requireContext(),
                    NavigationAction.POINT
                )

                // Wait for the result with timeout
                navId = withTimeoutOrNull(4000) { completion.await() }

                // navId is null when the 4000 ms timeout expires, and a blank result is treated
                // the same way. Both show the location-timeout snackbar.
                if (!navId.isNullOrBlank()) {
                    // Create the destination
                    val destination = DestinationEntity(
                        address = navId,
                        name = sharedItem.title.ifBlank { locationResult.defaultTitle },
                        poiType = PoiType.NONE,
                        latitude = locationResult.latitude,
                        longitude = locationResult.longitude
                    )
                    fragment.showProgress(false)

                    LocationUtils.stopNavigation(fragment.requireContext(), destination)

                } else {
                    fragment.showProgress(false)
                    try {
                        AppNotifyHelper.saveSnackbar(
                            fragment.activity as MainActivity,
                            fragment.getString(R.string.toast_location_timeout),
                            SnackbarType.ERROR
                        )
                    } catch (_: Exception) { }
                }
            } catch (e: Exception) {
                // A failure logs a warning and hides progress without showing a message to the
                // user.
                Log.w("PhoneFilesFragment", "Point resolution failed: ${e.message}")
                fragment.showProgress(false)
            } finally {
                // Runs on every path, including timeout, so the receiver never outlives this call.
                // The catch covers a receiver that is already gone or a detached fragment.
                try { fragment.requireContext().unregisterReceiver(receiver) } catch (_: Exception) {}
            }
        }

        /**
         * Open external maps application as fallback
         */
        fun openInMapsApp(fragment: PhoneFilesFragment, sharedItem: SharedItem) {
            // Called when no coordinates could be parsed. It hides progress and then tries the
            // maps app, then any viewer, and finally a snackbar.
            Log.d("PhoneFilesFragment", "LocationParser could not extract coordinates/placeId, falling back to external maps")

            fragment.showProgress(false)

            // Try to open with Google Maps explicitly
            try {
                val mapsIntent = Intent(Intent.ACTION_VIEW, sharedItem.content.toUri()).apply {
                    // Pinning the package makes startActivity throw when the maps app is absent,
                    // which leads to the generic attempt below.
                    setPackage("com.google.android.apps.maps")
                }
                fragment.startActivity(mapsIntent)
            } catch (e: Exception) {
                // Google Maps not available or failed, try with generic intent
                Log.d("PhoneFilesFragment", "Google Maps not available or failed to open: ${e.message}")
                try {
                    val generalIntent = Intent(Intent.ACTION_VIEW, sharedItem.content.toUri())
                    fragment.startActivity(generalIntent)
                } catch (fallbackError: Exception) {
                    Log.e("PhoneFilesFragment", "Error opening external maps with generic intent", fallbackError)
                    try {
                        // Reuses the location-timeout string as the error shown when no app can
                        // open the content.
                        AppNotifyHelper.saveSnackbar(fragment.activity as MainActivity, fragment.getString(R.string.toast_location_timeout), SnackbarType.ERROR)
                    } catch (_: Exception) { }
                    fragment.showProgress(false)
                }
            }
        }
    }
}
