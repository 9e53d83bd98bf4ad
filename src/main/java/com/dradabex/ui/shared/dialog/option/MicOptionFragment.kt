/*
 * Offers play and delete for one recorded file from a bottom sheet, passing the path to
 * MediaProvider. onViewCreated restores the path, builds AppPrefs over the host MainActivity,
 * inflates include_option_mic and wires both rows. Play hands the path on and dismisses the sheet.
 * Delete's boolean result picks between two outcomes: a cleared message followed by reopening the
 * mic screen, or a denied message that leaves the user where they were.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.extension.preference.AppPrefs
import com.dradabex.provider.MediaProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity

/**
 * Options for one recorded file: play it or delete it. filePath is expected to be non-null for
 * delete; it is kept in the saved state, so a recreated dialog acts on the same file.
 */
class MicOptionFragment(private var filePath: String? = null) : BaseDialogFragment()
{
    private lateinit var storage: AppPrefs

    private var frameContent: FrameLayout? = null
    private var optionPlay: LinearLayout? = null
    private var optionDelete: LinearLayout? = null

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        outState.putString("file_path", filePath)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The saved value wins on recreation; a missing or null key keeps the constructor path.
        filePath = savedInstanceState?.getString("file_path", filePath) ?: filePath
        storage = AppPrefs(activity as MainActivity)

        frameContent = view.findViewById(R.id.frame_option_content)
        val contentView = inflateOptionContent(R.layout.include_option_mic, frameContent)
        frameContent?.addView(contentView)

        optionDelete = frameContent?.findViewById(R.id.option_record_list_delete)
        optionPlay = frameContent?.findViewById(R.id.option_record_list_play)

        optionPlay?.setOnClickListener {
            // The path is passed as is, so a null path reaches playlistRecords unchanged.
            MediaProvider.playlistRecords((activity as MainActivity), filePath)
            dismissDialog()
        }
        optionDelete?.setOnClickListener {
            // Both branches dismiss the sheet before showing a toast, and only success navigates
            // back to the mic list.
            if (MediaProvider.removeRecordedFile((activity as MainActivity), filePath!!)) {
                dismissDialog()
                NotificationProvider.showMessage(context, (activity as MainActivity).getString(R.string.toast_media_record_clear_file))
                (context as MainActivity).navigateToMediaMic()
            } else {
                dismissDialog()
                NotificationProvider.showMessage(context, (activity as MainActivity).getString(R.string.toast_media_record_clear_file_denied))
            }
        }
    }
}
