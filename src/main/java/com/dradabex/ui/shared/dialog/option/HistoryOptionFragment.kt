/*
 * Offers a delete option for one saved history file and removes that file from the current
 * account's folder in app storage. The file name comes from the constructor or, after recreation,
 * from the "file_name" entry written in onSaveInstanceState. A tap reads the account user from
 * CarPrefs, deletes the file if it is present, closes the dialog, shows a done message and reopens
 * the car logs screen so the list reflects the deletion. Any exception along the way closes the
 * dialog and shows an error instead.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import java.io.File

/**
 * The option dialog for history list. The file name is kept in the saved state, so a recreated
 * dialog deletes the same file.
 */
class HistoryOptionFragment(
    private var fileNameToDelete: String? = null
) : BaseDialogFragment() {

    private var frameContent: FrameLayout? = null
    private var optionDelete: LinearLayout? = null
    private var storage: CarPrefs? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("file_name", fileNameToDelete)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // getString returns the saved name, or the current name when the key is missing; a null
        // result also falls back to the current name.
        fileNameToDelete = savedInstanceState?.getString("file_name", fileNameToDelete) ?: fileNameToDelete
        storage = CarPrefs(activity as MainActivity)

        frameContent = view.findViewById(R.id.frame_option_content)
        val inflaterFrameContent = LayoutInflater.from(context)
            .inflate(R.layout.include_option_history, frameContent, false)
        frameContent?.addView(inflaterFrameContent)

        optionDelete = frameContent?.findViewById(R.id.option_history_delete)

        optionDelete?.setOnClickListener {
            try {
                val userName = storage!!.loadAccountHistoryUser()
                val filePathMatrix = context?.applicationContext?.filesDir
                val fileUri = File(filePathMatrix, "/$userName/$fileNameToDelete")
                // A missing file is not treated as an error: the flow still reports done and
                // refreshes.
                if (fileUri.exists()) fileUri.delete()
                dismissDialog()
                // notify
                NotificationProvider.showMessage(
                    this.context, context?.getString(R.string.common_done)
                )
                // refresh
                (context as MainActivity).navigateToCarLogs()
            } catch (e: Exception) {
                dismissDialog()
                NotificationProvider.showError(
                    activity as MainActivity, 90, e.localizedMessage
                )
            }
        }
    }
}
