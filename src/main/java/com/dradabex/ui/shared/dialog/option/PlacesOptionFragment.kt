/*
 * Removes one saved place from a bottom sheet through LocationProvider. onViewCreated restores
 * placeId, inflates include_option_places into the frame and wires the delete row. On success the
 * sheet dismisses, shows a removed message and reopens the places screen.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.provider.LocationProvider
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity

/**
 * Options for a saved place; the default empty placeId matches no saved entry. placeId is kept in
 * the saved state, so a recreated dialog removes the same place.
 */
class PlacesOptionFragment(private var placeId: String = "") : BaseDialogFragment()
{
    private var frameContent: FrameLayout? = null
    private var optionDelete: LinearLayout? = null

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)
        outState.putString("place_id", placeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The saved value wins on recreation; otherwise the constructor id is kept.
        placeId = savedInstanceState?.getString("place_id", placeId) ?: placeId

        frameContent = view.findViewById(R.id.frame_option_content)
        val contentView = inflateOptionContent(R.layout.include_option_places, frameContent)
        frameContent?.addView(contentView)

        // The row is looked up in the inflated content, so the id must exist in
        // include_option_places; otherwise the row stays null and no listener is set.
        optionDelete = frameContent?.findViewById(R.id.option_nav_list_delete)

        optionDelete?.setOnClickListener {
            // When removal returns false nothing happens: the sheet stays open and no message is
            // shown.
            if (LocationProvider.removePlaceFromSavedList((activity as MainActivity), placeId)) {
                dismissDialog()
                NotificationProvider.showMessage(context, (context as MainActivity).getString(R.string.common_removed))
                (activity as MainActivity).navigateToNavigationPlaces()
            }
        }
    }
}
