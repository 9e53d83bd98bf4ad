package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity

/**************************************************************************************************
 *  * 媒体应用的底部选项菜单，包括：删除
 * Bottom option dialog for a media source app
 * Including: delete from the list
 * The app's package name is kept in the saved state, so a recreated dialog removes the same app.
 *************************************************************************************************/
class SourcesOptionFragment(private var nameOfPackage: String = "") : BaseDialogFragment() {

    private var frameContent: FrameLayout? = null
    private var optionDelete: LinearLayout? = null

    /**
     * The host activity must be a MainActivity, because the click handler casts both activity and
     * context to it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("package_name", nameOfPackage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameOfPackage = savedInstanceState?.getString("package_name", nameOfPackage) ?: nameOfPackage

        // 设置内容过程和填充该布局
        // Set up content frame and inflate the layout
        frameContent = view.findViewById(R.id.frame_option_content)
        // The inflated option view is attached to frameContent here, so the lookup of the delete
        // row below only finds it after this call.
        inflateOptionContent(R.layout.include_option_media_app, frameContent).also { option ->
            frameContent?.addView(option)
        }

        // 设置选项布局和每个元素的值
        // Set up option layout and set value for each element
        optionDelete = frameContent?.findViewById(R.id.option_media_app_delete)
        optionDelete?.setOnClickListener {
            // The dialog closes and navigates only when the removal reports success; on false it
            // stays open with no message.
            val result = ApplicationProvider.removeMediaAppFromList(activity as MainActivity, nameOfPackage)
            if (result){
                dismissDialog()
                NotificationProvider.showMessage(context, (context as MainActivity).getString(R.string.common_removed))
                (activity as MainActivity).navigateToMediaSources()
            }
        }
    }
}
