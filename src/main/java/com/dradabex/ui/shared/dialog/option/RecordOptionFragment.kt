/*
 * Shows play and delete options for one recorded file inside the base dialog's content frame.
 * filePath is written to the saved state and read back in onViewCreated, before either click
 * listener is installed. Play hands the path to MediaProvider's playlist and closes the dialog.
 * Delete asks MediaProvider to remove the file and closes the dialog in both outcomes, showing a
 * success or denied message.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity

class RecordOptionFragment(
    private var filePath: String? = null,
) : BaseDialogFragment() {

    private var storage: AppPrefs? = null

    private var frameContent: FrameLayout? = null
    private var optionDelete: LinearLayout? = null
    private var optionPlay: LinearLayout? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("file_path", filePath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored value wins over the constructor value, and a missing key falls back to it. A
        // null path stays null.
        filePath = savedInstanceState?.getString("file_path", filePath) ?: filePath

        storage = AppPrefs(activity as MainActivity)

        frameContent = view.findViewById(R.id.frame_option_content)
        val viewContent = LayoutInflater.from(context).inflate(
            R.layout.include_option_record,
            frameContent,
            false
        )
        frameContent?.addView(viewContent)

        optionDelete = frameContent?.findViewById(R.id.option_record_list_delete)
        optionPlay = frameContent?.findViewById(R.id.option_record_list_play)

        optionPlay?.setOnClickListener {
            // The path is passed as is, including null, and the dialog closes after playback is
            // requested.
            MediaProvider.playlistRecords(activity as MainActivity, filePath)
            dismissDialog()
        }

        optionDelete?.setOnClickListener {
            // Only a true result leads to the mic media screen, so a failed removal leaves the
            // current screen in place.
            if (MediaProvider.removeRecordedFile(activity as MainActivity, filePath!!)) {
                dismissDialog()
                NotificationProvider.showMessage(
                    context,
                    (activity as MainActivity).getString(R.string.toast_media_record_clear_file)
                )
                (context as MainActivity).navigateToMediaMic()
            } else {
                // The dialog is closed on failure too, so both outcomes end with only a toast
                // explaining the result.
                dismissDialog()
                NotificationProvider.showMessage(
                    context,
                    (activity as MainActivity).getString(R.string.toast_media_record_clear_file_denied)
                )
            }
        }
    }
}
