/*
 * Deletes one stored log entry from a bottom sheet. onViewCreated restores the entry name, builds
 * CarPrefs over the host MainActivity, inflates include_option_logs into the frame and wires the
 * delete row. A click removes the entry under the app's internal files directory, then dismisses
 * the sheet, confirms and reopens the car logs screen. Any exception instead dismisses the sheet
 * and reports its message through showError.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import java.io.File

/**
 * Bottom-sheet style dialog offering one action, deleting a stored log entry; fileNameToDelete
 * names the entry inside the current account's folder, and is kept in the saved state so a
 * recreated dialog deletes the same entry.
 */
class LogsOptionFragment(private var fileNameToDelete: String? = null) : BaseDialogFragment()
{
    private lateinit var storage: CarPrefs

    private var frameContent: FrameLayout? = null
    private var optionDelete: LinearLayout? = null

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        outState.putString("file_name", fileNameToDelete)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // A saved value wins on recreation; with no bundle, or a missing or null key, the current
        // field is kept.
        fileNameToDelete = savedInstanceState?.getString("file_name", fileNameToDelete) ?: fileNameToDelete
        storage = CarPrefs(activity as MainActivity)

        frameContent = view.findViewById(R.id.frame_option_content)
        val contentView = inflateOptionContent(R.layout.include_option_logs, frameContent)
        frameContent?.addView(contentView)

        optionDelete = frameContent?.findViewById(R.id.option_history_delete)

        optionDelete?.setOnClickListener {
            try {
                val accountName = storage.loadAccountHistoryUser()

                // Android internal storage
                val assetDir = context?.applicationContext?.filesDir
                // Example: account acc1 and name trip.log resolve to filesDir/acc1/trip.log; the
                // leading slash is joined under filesDir, not treated as a root.
                val folder = File(assetDir, "/$accountName/$fileNameToDelete")
                if (folder.exists()) folder.delete()

                dismissDialog()
                NotificationProvider.showMessage(context, getContext()?.getString(R.string.common_done))
                (context as MainActivity).navigateToCarLogs()
            } catch (ex: Exception) {
                dismissDialog()
                NotificationProvider.showError(activity as MainActivity, 90, ex.localizedMessage)
            }
        }
    }
}
