/*
 * Shows a disclosure as a DraggableBottomSheet whose content layout comes from
 * getDialogContentLayoutId. Cancel only dismisses the sheet. OK requests fine location permission
 * with request code 10 when LocationProvider reports it missing, and otherwise opens the
 * navigation map.
 */
package com.dradabex.ui.shared.dialog

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.dradabex.R
import com.dradabex.provider.LocationProvider
import com.dradabex.ui.activity.MainActivity

class DisclosureDialogFragment : DraggableBottomSheet() {
    override fun getDialogContentLayoutId(): Int = R.layout.dialog_disclosure_content

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)

        // Both buttons are looked up inside the included disclosure view, not in the sheet root.
        val disclosure = view.findViewById<View>(R.id.include_dialog_disclosure)
        val cancelText = disclosure.findViewById<TextView>(R.id.text_disclosure_cancel)
        val okText = disclosure.findViewById<TextView>(R.id.text_disclosure_ok)

        cancelText.setOnClickListener { dismiss() }

        okText.setOnClickListener {
            if (!LocationProvider.checkPermissionForLocation(activity as MainActivity)) {
                ActivityCompat.requestPermissions(
                    activity as MainActivity, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), 10
                )
            } else {
                (activity as MainActivity).navigateToNavigationMap()
            }
            // This runs on both paths, so the sheet closes without waiting for the permission
            // result.
            dismiss()
        }
    }
}
