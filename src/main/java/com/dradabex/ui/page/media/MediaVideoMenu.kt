/*
 * Lets the user choose the folder that video scanning reads from, and shows the chosen folder name
 * and the last scan time. A click on the folder row checks whether any activity can handle a
 * document-tree request. If one can, the system folder picker opens and its result reaches
 * handleVideoFolderSelection; if none can, or launching throws, a path-entry dialog feeds
 * handleLegacyFolderSelection instead. Both handlers run the same steps in order: validate, clear
 * the video cache, store the URI and name in MediaPrefs, refresh the label, show a message, then
 * rescan. MediaPrefs is created in onCreateView and dropped in onDestroyView, so stores and loads
 * are skipped through ?. while no view exists.
 */
package com.dradabex.ui.page.media

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.DocumentsContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import com.dradabex.R
import com.dradabex.databinding.MenuMediaVideoBinding
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.service.player.cache.VideoCacheManager
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.VideoFolderDialogFragment
import com.dradabex.ui.shared.menu.BaseMenu
import java.io.File

open class MediaVideoMenu : BaseMenu() {

    // View Binding
    private var _binding: MenuMediaVideoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding: MenuMediaVideoBinding get() = _binding!!
    private var folderNameTextView: TextView? = null

    private var storage: MediaPrefs? = null

    // Folder picker using Storage Access Framework with fallback
    private val selectVideoFolderLauncher: ActivityResultLauncher<Uri?> = registerForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) { uri: Uri? ->
        uri?.let { handleVideoFolderSelection(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the host activity is not MainActivity.
        val context = activity as MainActivity
        storage = MediaPrefs(context)

        _binding = MenuMediaVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Find views
        folderNameTextView = binding.root.findViewById(R.id.text_video_folder_name)

        // Initialize display
        updateFolderDisplay()
        // Runs once per view creation, and nothing else in this class calls updateLastScanTime.
        updateLastScanTime()

        // Set up click listeners
        binding.linearMediaListMoviesFolder.setOnClickListener { selectVideoFolder() }
        binding.linearSettingVideoRescan.setOnClickListener { rescan() }
    }

    /**
     * Picks between the system folder picker and the manual path dialog.
     */
    private fun selectVideoFolder() {
        // Check if DocumentsUI is available
        if (hasDocumentUISupport()) {
            trySAFPicker()
        } else {
            Log.d("MediaVideoMenu", "DocumentsUI not available, using fallback")
            showManualPathDialog()
        }
    }
    
    private fun hasDocumentUISupport(): Boolean {
        // Resolves a bare ACTION_OPEN_DOCUMENT_TREE intent against the package manager. A null
        // ResolveInfo means no installed activity can serve it, and any exception is treated the
        // same way, returning false.
        return try {
            // Check if DocumentsUI can handle ACTION_OPEN_DOCUMENT_TREE
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            val packageManager = requireContext().packageManager
            val resolveInfo = intent.resolveActivity(packageManager)
            resolveInfo != null
        } catch (_: Exception) {
            false
        }
    }
    
    private fun trySAFPicker() {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
                // EXTRA_INITIAL_URI exists only from API 26, so on older versions no starting
                // location is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    putExtra(DocumentsContract.EXTRA_INITIAL_URI, 
                        "content://com.android.externalstorage.documents/document/primary%3AMovies".toUri())
                }
            }
            // The intent only carries the start location, because the launcher builds its own
            // request from the Uri passed here. That Uri is the preset location on API 26 and
            // above, and null below, which lets the picker open at its default.
            selectVideoFolderLauncher.launch(intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI))
        } catch (e: Exception) {
            // Launch failures drop to the manual dialog, so the user can still choose a folder.
            Log.e("MediaVideoMenu", "SAF picker failed, falling back to manual path", e)
            showManualPathDialog()
        }
    }
    
    private fun showManualPathDialog() {
        // The dialog hands back a raw filesystem path string, which is checked only in
        // handleLegacyFolderSelection.
        val dialog = VideoFolderDialogFragment { selectedPath ->
            handleLegacyFolderSelection(selectedPath)
        }
        dialog.show(parentFragmentManager, "VideoFolderDialog")
    }
    
    private fun handleLegacyFolderSelection(folderPath: String) {
        try {
            val folder = File(folderPath)
            
            // Rejects paths that are missing or that name a regular file. It shows the selection
            // prompt and leaves the stored settings unchanged.
            if (!folder.exists() || !folder.isDirectory) {
                ContextProvider.getActivity(requireContext())?.let { NotificationProvider.showMessage(it, getString(R.string.toast_media_video_folder_select)) }
                return
            }
            
            val folderName = folder.name
            
            // Clear video cache when selecting new folder
            VideoCacheManager(requireContext()).clearCache()
            Log.d("MediaVideoMenu", "Cleared video cache for new folder selection")
            
            // Save as file URI and folder name to storage
            storage?.storeVideoFolderUri("file://$folderPath")
            storage?.storeVideoFolderName(folderName)
            
            Log.d("MediaVideoMenu", "Video folder selected (legacy): $folderName, Path: $folderPath")
            
            // Update folder display
            updateFolderDisplay()

            ContextProvider.getActivity(requireContext())?.let { NotificationProvider.showMessage(it, getString(R.string.setting_video_folder_selected, folderName)) }
            
            // Trigger rescan for video list
            rescan()
            
        } catch (e: Exception) {
            // Any failure, including a throw from cache clearing, storage or rescan, shows the
            // same prompt as an invalid path, and steps already done are not undone.
            Log.e("MediaVideoMenu", "Error handling legacy folder selection", e)
            ContextProvider.getActivity(requireContext())?.let { NotificationProvider.showMessage(it, getString(R.string.toast_media_video_folder_select)) }
        }
    }

    /**
     * Reached only from a picker result with a non-null tree URI, so a cancelled picker never gets
     * here. A persistable read grant is taken first so that the stored tree URI stays usable
     * later; if that throws, nothing is stored and the error prompt is shown.
     */
    private fun handleVideoFolderSelection(treeUri: Uri) {
        try {
            // Get MainActivity context
            val mainActivity = ContextProvider.getActivity(requireContext()) ?: run {
                Log.e("MediaVideoMenu", "MainActivity not available")
                return
            }
            
            // Take persistable permission to access the folder
            mainActivity.contentResolver.takePersistableUriPermission(
                treeUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            
            // Get the selected folder name for display
            val documentFile = DocumentFile.fromTreeUri(mainActivity, treeUri)
            // DocumentFile may yield null or a null name, and then the placeholder text is both
            // shown and stored.
            val folderName = documentFile?.name ?: "Unknown Folder"
            
            // Clear video cache when selecting new folder
            VideoCacheManager(mainActivity).clearCache()
            Log.d("MediaVideoMenu", "Cleared video cache for new folder selection")
            
            // Save the URI and folder name to storage
            storage?.storeVideoFolderUri(treeUri.toString())
            storage?.storeVideoFolderName(folderName)
            
            Log.d("MediaVideoMenu", "Video folder selected: $folderName, URI: $treeUri")
            
            // Update folder display
            updateFolderDisplay()

            NotificationProvider.showMessage(mainActivity, getString(R.string.setting_video_folder_selected, folderName))
            
            // Trigger rescan for video list
            rescan()
            
        } catch (e: Exception) {
            Log.e("MediaVideoMenu", "Error handling folder selection", e)
            ContextProvider.getActivity(requireContext())?.let { NotificationProvider.showMessage(it, getString(R.string.toast_media_video_folder_select)) }
        }
    }

    private fun updateFolderDisplay() {
        val savedFolderName = storage?.loadVideoFolderName()
            
        // A null or empty stored name falls back to the select-folder label, so an unset
        // preference shows the prompt text.
        folderNameTextView?.text = savedFolderName?.takeIf { it.isNotEmpty() } ?: getString(R.string.setting_video_select_folder_button)
    }

    private fun updateLastScanTime() {
        // A null storage yields 0L, and how that value is displayed is left to
        // MediaProvider.formatLastScanTime.
        val lastScanTime = storage?.loadVideoLastScanTime() ?: 0L
        val formattedTime = MediaProvider.formatLastScanTime(lastScanTime, requireContext())
        
        // Update the last scan time display in the settings panel
        val lastScanTextView = binding.root.findViewById<TextView>(R.id.text_video_last_scan_time)
        // findViewById returns null when the layout has no such id, so the assignment is
        // null-safe.
        lastScanTextView?.text = formattedTime
    }

    private fun rescan() {
        // This cast throws when the fragment is detached and activity is null; inside the
        // selection handlers that throw is caught by their catch blocks.
        MediaProvider.rescan(activity as MainActivity)
    }

    override fun onDestroyView() {
        folderNameTextView = null
        storage = null // Clear storage reference
        // Clearing the view references lets the view hierarchy be released while the fragment
        // instance itself may live on, for example in the back stack.
        _binding = null
        super.onDestroyView()
    }
}
