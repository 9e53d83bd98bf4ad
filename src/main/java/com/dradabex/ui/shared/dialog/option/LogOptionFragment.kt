/*
 * Offers a delete option for one navigation log file stored directly in the app's files directory.
 * The file name is held only in the constructor property, and nothing is written to the
 * saved-state bundle. A tap deletes the file if it exists, closes the dialog, shows the
 * log-cleared message and reopens the navigation trips screen. Any exception closes the dialog and
 * shows an error.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import java.io.File

/**
 * The option dialog for navigation log files.
 */
class LogOptionFragment(private val fileNameToDelete: String? = null) :
    BaseDialogFragment() {

    private var frameContent: FrameLayout? = null
    private var optionDelete: LinearLayout? = null

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        frameContent = view.findViewById(R.id.frame_option_content)
        val inflaterFrameContent = LayoutInflater.from(context)
            .inflate(R.layout.include_option_log, frameContent, false)
        frameContent?.addView(inflaterFrameContent)

        optionDelete = frameContent?.findViewById(R.id.option_log_delete)

        optionDelete?.setOnClickListener {
            try {
                val filePathMatrix = context?.applicationContext?.filesDir
                // fileNameToDelete!! throws when no name was given, and the catch below turns that
                // into an error message. The name is resolved against filesDir, so log1 becomes
                // filesDir/log1.
                val fileUri = File(
                    filePathMatrix, fileNameToDelete!!
                )
                if (fileUri.exists()) fileUri.delete()
                dismissDialog()
                // notify
                NotificationProvider.showMessage(
                    this.context, context?.getString(R.string.toast_nav_log_clear_file)
                )
                // refresh
                (context as MainActivity).navigateToNavigationTrips()
            } catch (e: Exception) {
                dismissDialog()
                NotificationProvider.showError(
                    activity as MainActivity, 90, e.localizedMessage
                )
            }
        }
    }
}
