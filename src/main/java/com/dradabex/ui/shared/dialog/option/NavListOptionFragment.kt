/*
 * Puts a single delete option into the content frame supplied by the base dialog. A click asks
 * LocationProvider to remove placeId from the saved list. Only a true result dismisses the dialog,
 * shows a removed message and opens the navigation places screen.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity

/**
 * Option dialog for one saved place; placeId defaults to empty, which is passed to removal
 * unchanged. placeId is kept in the saved state, so a recreated dialog removes the same place.
 */
class NavListOptionFragment(
    private var placeId: String = "",
) : BaseDialogFragment() {

    private var frameContent: FrameLayout? = null

    private var optionDelete: LinearLayout? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("place_id", placeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved value replaces the constructor value, and a bundle without the key yields
        // placeId again. This runs before the listener is set, so clicks always use the restored
        // id.
        placeId = savedInstanceState?.getString("place_id", placeId) ?: placeId

        frameContent = view.findViewById(R.id.frame_option_content)
        // Inflating with the frame as parent but not attached gives the view FrameLayout layout
        // params, and addView then attaches it exactly once.
        val viewContent = LayoutInflater.from(context).inflate(
            R.layout.include_option_nav_list,
            frameContent,
            false
        )
        frameContent?.addView(viewContent)

        optionDelete = frameContent?.findViewById(R.id.option_nav_list_delete)

        optionDelete?.setOnClickListener {
            // On a false result nothing happens, and the dialog stays open with no message.
            if (LocationProvider.removePlaceFromSavedList(activity as MainActivity, placeId)) {
                dismissDialog()
                NotificationProvider.showMessage(
                    context,
                    (context as MainActivity).getString(R.string.common_removed)
                )
                (activity as MainActivity).navigateToNavigationPlaces()
            }
        }
    }
}
