/*
 * Offers a remove option for one app in the latest apps list. The package name is passed in the
 * constructor, saved under "package_name" and restored in onViewCreated, so removal targets the
 * same app after recreation. On a tap, ApplicationProvider.removeLatestApp does the removal and
 * reports success as a boolean. Only on true does the dialog close, show a removed message and
 * navigate to the recent apps screen so the shorter list is shown.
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
 * The option dialog for the latest apps list. The app's package name is kept in the saved state,
 * so a recreated dialog acts on the same app.
 */
class LatestOptionFragment(private var packageName: String = "") :
    BaseDialogFragment() {

    private var frameContent: FrameLayout? = null
    private var optionDelete: LinearLayout? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("package_name", packageName)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        packageName = savedInstanceState?.getString("package_name", packageName) ?: packageName

        frameContent = view.findViewById(R.id.frame_option_content)
        val inflaterFrameContent = LayoutInflater.from(context)
            .inflate(R.layout.include_option_latest, frameContent, false)
        frameContent?.addView(inflaterFrameContent)

        optionDelete = frameContent?.findViewById(R.id.option_app_latest_delete)

        // When removal returns false nothing else happens: the dialog stays open and no message is
        // shown.
        optionDelete?.setOnClickListener {
            if (ApplicationProvider.removeLatestApp(
                    activity as MainActivity, packageName
                )
            ) {
                dismissDialog()
                // notify
                NotificationProvider.showMessage(
                    context, (context as MainActivity).getString(R.string.common_removed)
                )
                // refresh
                (activity as MainActivity).navigateToAppsRecent()
            }
        }
    }
}
