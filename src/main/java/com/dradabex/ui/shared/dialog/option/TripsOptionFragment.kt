/*
 * Shows a bottom sheet with one delete action for a trip log file. The click handler deletes the
 * named file from the app's internal files directory, closes the sheet, shows a confirmation and
 * returns to the trips list. Any exception along the way closes the sheet and reports the error
 * instead.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import java.io.File

/**************************************************************************************************
 *  * 行程日志的底部选项菜单，包括：删除
 * Bottom option dialog for a trip log file
 *************************************************************************************************/
class TripsOptionFragment(
    private val fileNameToDelete: String? = null
) : BaseDialogFragment() {

    private var frameContent: FrameLayout? = null
    private var optionDelete: LinearLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置内容过程和填充该布局
        // Set up content frame and inflate the layout
        frameContent = view.findViewById(R.id.frame_option_content)
        inflateOptionContent(R.layout.include_option_log, frameContent).also { option ->
            frameContent?.addView(option)
        }

        // 设置选项布局和每个元素的值
        // Set up option layout and set value for each element
        optionDelete = frameContent?.findViewById(R.id.option_log_delete)
        optionDelete?.setOnClickListener {
            try {
                // If fileNameToDelete is null, the !! throws here, so the click goes straight to
                // the catch branch without touching any file.
                val file = File(context?.applicationContext?.filesDir, fileNameToDelete!!)
                // A missing file is skipped without notice, and the confirmation and navigation
                // below run either way.
                if (file.exists()) file.delete()
                dismissDialog().also {
                    NotificationProvider.showMessage(context, context?.getString(R.string.toast_nav_log_clear_file))
                    (context as MainActivity).navigateToNavigationTrips()
                }
            }catch (e: Exception){
                // On failure no navigation happens, and only the exception's localized message is
                // reported.
                dismissDialog().also {
                    NotificationProvider.showError(activity as MainActivity, 90, e.localizedMessage)
                }
            }
        }
    }
}
