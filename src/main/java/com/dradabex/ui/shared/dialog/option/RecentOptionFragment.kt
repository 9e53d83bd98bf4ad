/*
 * Removes one app from the recent-apps list from a bottom sheet through ApplicationProvider.
 * onViewCreated restores the package name, inflates include_option_recent into the frame and wires
 * the delete row. On success the sheet dismisses, shows a removed message and reopens the recent
 * apps screen.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.provider.ApplicationProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity

/**
 * Options for one recently used app, identified by its package name, which is kept in the saved
 * state so a recreated sheet acts on the same app.
 */
class RecentOptionFragment(private var packageName: String = "") : BaseDialogFragment()
{
    private var frameContent: FrameLayout? = null
    private var optionDelete: LinearLayout? = null

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        outState.putString("package_name", packageName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The saved value wins on recreation; otherwise the constructor name is kept, and the
        // default empty name is passed on as is.
        packageName = savedInstanceState?.getString("package_name", packageName) ?: packageName

        frameContent = view.findViewById(R.id.frame_option_content)
        val contentView = inflateOptionContent(R.layout.include_option_recent, frameContent)
        frameContent?.addView(contentView)

        optionDelete = frameContent?.findViewById(R.id.option_app_latest_delete)

        optionDelete?.setOnClickListener {
            // A false result leaves the sheet open with no message; only success dismisses it,
            // shows the toast and navigates.
            if (ApplicationProvider.removeLatestApp((activity as MainActivity), packageName)) {
                dismissDialog()
                NotificationProvider.showMessage(context, (context as MainActivity).getString(R.string.common_removed))
                (activity as MainActivity).navigateToAppsRecent()
            }
        }
    }
}
