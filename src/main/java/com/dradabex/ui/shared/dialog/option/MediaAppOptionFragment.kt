/*
 * Offers a remove option for one app in the media apps list. The package name is saved under the
 * "package_name" key and restored in onViewCreated, so a recreated dialog acts on the same app. On
 * a tap, ApplicationProvider.removeMediaAppFromList does the removal. Its boolean result decides
 * whether the dialog closes, shows the removed message and navigates to the media sources screen
 * so the list is rebuilt.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity

/**
 * The option dialog for the media apps list. The app's package name is kept in the saved state,
 * so a recreated dialog removes the same app.
 */
class MediaAppOptionFragment(private var nameOfPackage: String = "") :
    BaseDialogFragment() {

    private var frameContent: FrameLayout? = null
    private var optionDelete: LinearLayout? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("package_name", nameOfPackage)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If the bundle has no entry the current name is kept, so a first show uses the
        // constructor argument.
        nameOfPackage = savedInstanceState?.getString("package_name", nameOfPackage) ?: nameOfPackage

        frameContent = view.findViewById(R.id.frame_option_content)
        val inflaterFrameContent = LayoutInflater.from(context)
            .inflate(R.layout.include_option_media_app, frameContent, false)
        frameContent?.addView(inflaterFrameContent)

        optionDelete = frameContent?.findViewById(R.id.option_media_app_delete)

        // A false result from the removal leaves the dialog open with no feedback.
        optionDelete?.setOnClickListener {
            if (ApplicationProvider.removeMediaAppFromList(
                    activity as MainActivity,
                    nameOfPackage,
                )
            ) {
                dismissDialog()
                // notify
                NotificationProvider.showMessage(
                    context, (context as MainActivity).getString(R.string.common_removed)
                )
                // refresh
                (activity as MainActivity).navigateToMediaSources()
            }
        }
    }
}
