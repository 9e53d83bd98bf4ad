/*
 * Shows a confirmation dialog inside the shared option frame and, when its action row is tapped,
 * runs the single operation selected by a ConfirmType, then dismisses itself. Most operations
 * clear stored data through provider or preference classes, post a snackbar through
 * NotificationProvider and broadcast a menu update intent. Cache clearing works differently: a
 * coroutine on the activity's lifecycle scope sweeps the cache, external cache, temp and offline
 * map temp directories on the IO dispatcher, adds up the freed bytes and files, and ends by
 * setting a fragment result under "confirm_result". The type and message are written to the saved
 * state and read back in onViewCreated, so a recreated dialog keeps the same action.
 */
package com.dradabex.ui.shared.dialog.option.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dradabex.R
import com.dradabex.data.content.ContentInboxRepository
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.extension.preference.LocationPrefs
import com.dradabex.notification.SnackbarType
import com.dradabex.provider.AccountProvider
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.BaseDialogFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A null confirmType or NONE reaches the click handler's else branch, which returns without
 * running anything and leaves the dialog open.
 */
class ConfirmFragment(
    private val confirmType: ConfirmType? = ConfirmType.NONE, 
    private val message: String = ""
) : BaseDialogFragment() {

    // Copies of the constructor values that survive recreation through the saved state.
    private var currentType: ConfirmType? = confirmType
    /**
     * An empty message leaves the text from the included layout unchanged.
     */
    private var currentMessage: String = message

    // Context kept for cache clearing that continues after the dialog is dismissed.
    private var appContext: Context? = null

    /**
     * These keys must match the ones read in onViewCreated. The type is stored by its enum name,
     * and a null type stores a null string.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("confirm_type", currentType?.name)
        outState.putString("confirm_message", currentMessage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved values are restored only when a state bundle exists, and before the click
        // listener reads them. The stored name is mapped back with valueOf.
        savedInstanceState?.let { state ->
            currentType = state.getString("confirm_type")?.let { ConfirmType.valueOf(it) }
            currentMessage = state.getString("confirm_message") ?: ""
        }
        
        // Include the layout into the main option container
        val mainLayout = view.findViewById<FrameLayout>(R.id.frame_option_content)
        // The inflated confirm layout is attached to the frame by hand, and the views below are
        // then looked up inside that frame.
        val contentView = inflateOptionContent(R.layout.include_option_confirm, mainLayout)
        mainLayout.addView(contentView)

        // Setup the action and text
        val optionConfirmAction = mainLayout.findViewById<LinearLayout>(R.id.option_confirm_action)
        val optionConfirmText = mainLayout.findViewById<TextView>(R.id.text_option_confirm)

        if (currentMessage.isNotEmpty()) optionConfirmText.text = currentMessage
        optionConfirmAction.setOnClickListener {
            // clearAppCache and removePhoneContents only launch coroutines and return at once, so
            // dismissDialog runs before their work finishes. Every other branch finishes its work
            // before the dismiss.
            when (currentType) {
                ConfirmType.REMOVE_ALL_LOGS -> removeAllLog()
                ConfirmType.REMOVE_ALL_RECORDS -> removeAllRecord()
                ConfirmType.REMOVE_ALL_NAV_LIST -> removeAllNavList()
                ConfirmType.REMOVE_ALL_MEDIA_APPS -> removeAllMediaApps()
                ConfirmType.AUTO_DETECT_MEDIA_APPS -> autoDetectMediaApps()
                ConfirmType.RESET_STATS -> resetNavStats()
                ConfirmType.ENABLE_GPS -> enableGps()
                ConfirmType.REMOVE_ALL_ACCOUNTS -> removeAllAccounts()
                ConfirmType.REMOVE_ALL_SHORTCUTS -> removeAllShortcuts()
                ConfirmType.REMOVE_HISTORY -> removeAccountHistory()
                ConfirmType.REMOVE_RECENT_CALLS -> removeRecentCalls()
                ConfirmType.REMOVE_LATEST_APPS -> removeLatestApps()
                ConfirmType.REMOVE_PHONE_CONTENTS -> removePhoneContents()
                ConfirmType.CLEAR_APP_CACHE -> clearAppCache()
                else -> return@setOnClickListener
            }

            // Dismiss option
            dismissDialog()
        }
    }

    /**
     * The fragment manager and application context are captured before the launch because the
     * fragment may be detached by the time the coroutine runs. clearOfflineMapsTempFiles reads
     * appContext for this reason instead of relying on requireContext.
     */
    private fun clearAppCache() {
        // The work runs on the activity scope, so it continues after this dialog is dismissed.
        val mainActivity = activity as MainActivity
        val fragmentManager = parentFragmentManager
        appContext = mainActivity.applicationContext
        mainActivity.lifecycleScope.launch {
            try {
                // Clear cache directory
                val cacheDir = mainActivity.cacheDir
                var totalClearedSize = 0L
                var totalFilesCleared = 0
                
                if (cacheDir.exists()) {
                    // With preserveStructure true, subdirectories are kept and only the files
                    // inside them are deleted and counted.
                    val (size, files) = withContext(Dispatchers.IO) { clearDirectory(cacheDir, true) }
                    totalClearedSize += size
                    totalFilesCleared += files
                }

                // Clear external cache directory
                val externalCacheDir = mainActivity.externalCacheDir
                if (externalCacheDir != null && externalCacheDir.exists()) {
                    val (size, files) = withContext(Dispatchers.IO) { clearDirectory(externalCacheDir, true) }
                    totalClearedSize += size
                    totalFilesCleared += files
                }

                // Clear temp directory
                val tempDir = File(mainActivity.filesDir, "temp")
                if (tempDir.exists()) {
                    // With preserveStructure false, each subdirectory of temp is deleted as a
                    // whole and counts as one entry.
                    val (size, files) = withContext(Dispatchers.IO) { clearDirectory(tempDir, false) }
                    totalClearedSize += size
                    totalFilesCleared += files
                }

                // Clear offline maps temp files
                val offlineMapsTemp = withContext(Dispatchers.IO) { clearOfflineMapsTempFiles() }
                if (offlineMapsTemp != null) {
                    totalClearedSize += offlineMapsTemp.first
                    totalFilesCleared += offlineMapsTemp.second
                }

                // The choice depends on bytes only. Deleting three zero-length files gives a file
                // count of 3 but a size of 0, so the "already clean" text is shown.
                val message = if (totalClearedSize > 0) {
                    String.format(
                        mainActivity.getString(R.string.offline_map_cache_cleared_details),
                        totalFilesCleared.toString(),
                        formatFileSize(totalClearedSize)
                    )
                } else {
                    mainActivity.getString(R.string.offline_map_cache_already_clean)
                }
                
                NotificationProvider.showMessage(mainActivity, message)
            } catch (e: Exception) {
                // If the exception has no message, the common_failed string fills the placeholder
                // instead.
                val errorMessage = String.format(
                    mainActivity.getString(R.string.notify_error),
                    e.message ?: mainActivity.getString(R.string.common_failed)
                )
                NotificationProvider.showMessage(mainActivity, errorMessage)
            } finally {
                // Set result
                fragmentManager.setFragmentResult("confirm_result", Bundle().apply {
                    putString("confirm_action", ConfirmType.CLEAR_APP_CACHE.name)
                })
            }
        }
    }

    /**
     * Returns the freed bytes and the number of deleted entries. A missing path or a plain file
     * gives (0, 0). Example: a folder holding a.txt (100 bytes) and sub/ with b (50) and c (30)
     * returns (180, 3) with sub kept when preserving, and (180, 2) with sub deleted otherwise.
     * Failed deletions add nothing to either total.
     */
    private fun clearDirectory(directory: File, preserveStructure: Boolean): Pair<Long, Int> {
        if (!directory.exists() || !directory.isDirectory) {
            return Pair(0L, 0)
        }

        var totalSize = 0L
        var fileCount = 0

        try {
            // listFiles returns null on an I/O error, and the folder is then treated as empty.
            directory.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    if (preserveStructure) {
                        // Just clear contents, keep directory
                        val (size, count) = clearDirectory(file, true)
                        totalSize += size
                        fileCount += count
                    } else {
                        // Delete the whole subdirectory
                        val dirSize = calculateDirectorySize(file)
                        if (file.deleteRecursively()) {
                            totalSize += dirSize
                            fileCount++
                        }
                    }
                } else {
                    // The length is read before deleting, because a deleted file reports a length
                    // of 0.
                    val fileSize = file.length()
                    if (file.delete()) {
                        totalSize += fileSize
                        fileCount++
                    }
                }
            }
        } catch (e: Exception) {
            // An exception stops the loop, and the totals gathered up to that point are still
            // returned.
            Log.w("ConfirmFragment", "Error clearing directory: ${directory.path}", e)
        }

        return Pair(totalSize, fileCount)
    }

    /**
     * Recursive sum of file lengths. Directory entries add nothing themselves, and a missing path
     * gives 0.
     */
    private fun calculateDirectorySize(directory: File): Long {
        var totalSize = 0L
        if (directory.exists() && directory.isDirectory) {
            directory.listFiles()?.forEach { file ->
                totalSize += if (file.isDirectory) calculateDirectorySize(file) else file.length()
            }
        }
        return totalSize
    }

    /**
     * Called on the IO dispatcher. It returns (0, 0) when the folder is absent and null only when
     * an exception was caught, which lets the caller tell the two cases apart.
     */
    private fun clearOfflineMapsTempFiles(): Pair<Long, Int>? {
        return try {
            val offlineMapsTempDir = File((appContext ?: requireContext()).filesDir, "offline_maps_temp")
            if (offlineMapsTempDir.exists()) {
                clearDirectory(offlineMapsTempDir, false)
            } else {
                Pair(0L, 0)
            }
        } catch (e: Exception) {
            Log.w("ConfirmFragment", "Error clearing offline maps temp files", e)
            null
        }
    }

    /**
     * Divides by 1024 until the value is below 1024 or the unit is TB. Example: 512 gives "512 B",
     * 1536 gives "1.5 KB", and 1048576 gives "1.0 MB". String.format uses the default locale, so
     * the decimal separator can be a comma.
     */
    private fun formatFileSize(bytes: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var size = bytes.toDouble()
        var unitIndex = 0

        while (size >= 1024 && unitIndex < units.size - 1) {
            size /= 1024
            unitIndex++
        }

        return if (unitIndex == 0) {
            "${size.toInt()} ${units[unitIndex]}"
        } else {
            // Byte values are shown as whole numbers, and larger units always carry one decimal.
            String.format("%.1f %s", size, units[unitIndex])
        }
    }

    private fun removePhoneContents() {
        val mainActivity = activity as MainActivity
        // Uses the activity captured above instead of the fragment's activity, which may be gone
        // once the dialog is dismissed. The snackbar and menu broadcast run only after clearAll
        // returns.
        mainActivity.lifecycleScope.launch {
            ContentInboxRepository.get().clearAll()
            NotificationProvider.showMessage(
                mainActivity,
                mainActivity.getString(R.string.toast_all_clear),
                SnackbarType.CONFIRM
            )
            menuUpdated(mainActivity)
        }
    }

    private fun removeLatestApps() {
        // Remove the latest apps launched
        val accountCurrentUser = AccountPrefs(context).loadAccountCurrentUser()
        ApplicationProvider.removeAccountLatest(activity as MainActivity, accountCurrentUser)
        // Show message
        NotificationProvider.showMessage(
            activity as MainActivity,
            (activity as MainActivity).getString(R.string.toast_all_clear),
            SnackbarType.CONFIRM
        )
        // Notify menu updated
        menuUpdated()
    }

    private fun removeRecentCalls() {
        // Remove the phone calls history
        val accountCurrentUser = AccountPrefs(context).loadAccountCurrentUser()
        PhoneProvider.removeAccountCalls(activity as MainActivity, accountCurrentUser)
        // Show message
        NotificationProvider.showMessage(
            activity as MainActivity,
            (activity as MainActivity).getString(R.string.toast_all_clear),
            SnackbarType.CONFIRM
        )
        // Notify menu updated
        menuUpdated()
    }

    private fun removeAccountHistory() {
        // Remove the current history account
        val accountHistoryUser = CarPrefs(activity as MainActivity).loadAccountHistoryUser()
        AccountProvider.deleteAccountDirectory(activity as MainActivity, accountHistoryUser)
        // Show message
        NotificationProvider.showMessage(
            activity as MainActivity,
            (activity as MainActivity).getString(R.string.toast_all_clear),
            SnackbarType.CONFIRM
        )
        // Notify menu updated
        menuUpdated()
    }

    private fun removeAllAccounts() {
        // Remove all accounts
        AccountProvider.removeAllAccounts(activity as MainActivity)
        // Show message
        NotificationProvider.showMessage(
            activity as MainActivity,
            (activity as MainActivity).getString(R.string.toast_all_clear),
            SnackbarType.CONFIRM
        )
        // Notify menu updated
        menuUpdated()
    }

    private fun removeAllLog() {
        // Remove all the logs
        val logCleared = LocationProvider.clearAllLogs(activity as MainActivity)
        // When the provider reports false, no message appears and no menu update is broadcast.
        if (logCleared) {
            // Show message
            NotificationProvider.showMessage(
                activity as MainActivity,
                (activity as MainActivity).getString(R.string.toast_nav_log_clear),
                SnackbarType.CONFIRM
            )
            // Notify menu updated
            menuUpdated()
        }
    }

    private fun removeAllRecord() {
        // Remove all the recordings
        val recordCleared = MediaProvider.clearAllRecording(activity as MainActivity)
        // On false, the denied message is shown with the default snackbar type and no menu update
        // is sent.
        if (recordCleared) {
            // Show message
            NotificationProvider.showMessage(
                activity as MainActivity,
                (activity as MainActivity).getString(R.string.toast_media_record_clear),
                SnackbarType.CONFIRM
            )
            // Notify menu updated
            menuUpdated()
        } else {
            NotificationProvider.showMessage(
                activity as MainActivity,
                (activity as MainActivity).getString(R.string.toast_media_record_clear_file_denied),

            )
        }
    }

    private fun removeAllNavList() {
        // Remove all the saved locations
        LocationPrefs(activity as MainActivity).storeMapSavedLocations(null)
        // Show message
        NotificationProvider.showMessage(
            activity as MainActivity,
            (activity as MainActivity).getString(R.string.toast_all_clear),
            SnackbarType.CONFIRM
        )
        // Notify menu updated
        menuUpdated()
    }

    private fun removeAllMediaApps() {
        // Remove all the media apps list
        AppPrefs(activity as MainActivity).storeMediaAppList(null)
        // Show message
        NotificationProvider.showMessage(
            activity as MainActivity,
            (activity as MainActivity).getString(R.string.toast_all_clear)
        )
        // Notify menu updated
        menuUpdated()
    }

    private fun removeAllShortcuts() {
        // Remove all the basic apps
        val prefAppsBasic = AppPrefs(activity as MainActivity)
        // Each of the fifteen slots is cleared through its own setter, so a new slot also needs a
        // line here.
        prefAppsBasic.storeBasicAppOne(null)
        prefAppsBasic.storeBasicAppTwo(null)
        prefAppsBasic.storeBasicAppThree(null)
        prefAppsBasic.storeBasicAppFour(null)
        prefAppsBasic.storeBasicAppFive(null)
        prefAppsBasic.storeBasicAppSix(null)
        prefAppsBasic.storeBasicAppSeven(null)
        prefAppsBasic.storeBasicAppEight(null)
        prefAppsBasic.storeBasicAppNine(null)
        prefAppsBasic.storeBasicAppTen(null)
        prefAppsBasic.storeBasicAppEleven(null)
        prefAppsBasic.storeBasicAppTwelve(null)
        prefAppsBasic.storeBasicAppThirteen(null)
        prefAppsBasic.storeBasicAppFourteen(null)
        prefAppsBasic.storeBasicAppFifteen(null)
        // Show message
        NotificationProvider.showMessage(
            activity as MainActivity,
            (activity as MainActivity).getString(R.string.toast_all_clear)
        )
        // Notify menu updated
        menuUpdated()
    }

    private fun resetNavStats() {
        // Reset navigation stats
        val resetIntent: Intent = Intent("com.dradabex.location.service.LOC_STATS_RESET")
        (activity as MainActivity).sendBroadcast(resetIntent)
        // Show message
        NotificationProvider.showMessage(
            activity as MainActivity,
            (activity as MainActivity).getString(R.string.toast_nav_stats_reset),
            SnackbarType.CONFIRM
        )
        // Notify menu updated
        menuUpdated()
    }

    private fun menuUpdated() {
        // Overload for synchronous branches that can still read the fragment's activity.
        menuUpdated(activity as MainActivity)
    }

    /**
     * Takes the activity explicitly so coroutines can call it after the fragment is detached.
     */
    private fun menuUpdated(mainActivity: MainActivity) {
        // Notify menu updated
        val intent = Intent("com.dradabex.menu.MENU_UPDATE")
        mainActivity.sendBroadcast(intent)
    }

    /**
     * Only opens the system location settings screen. Unlike the other actions, it shows no
     * snackbar and sends no menu update.
     */
    private fun enableGps() {
        // Open GPS settings
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        (activity as MainActivity).startActivity(intent)
    }

    private fun autoDetectMediaApps() {
        // The detection message and menu update follow without any check of what the provider
        // found.
        ApplicationProvider.autoPopulateMediaApps(activity as MainActivity)
        NotificationProvider.showMessage(activity as MainActivity, (activity as MainActivity).getString(R.string.toast_media_apps_detected))
        menuUpdated()
    }
}
