/*
 * Shows a bottom sheet whose content frame hosts a NetworkFragment, which is placed through the
 * child fragment manager each time the sheet's view is created.
 */
package com.dradabex.ui.shared.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.dradabex.R
import com.dradabex.ui.shared.network.NetworkFragment

class StatusDialogFragment : DraggableBottomSheet() {

    override fun getDialogContentLayoutId(): Int = R.layout.dialog_connection_content

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)

        val frameNetwork = view.findViewById<FrameLayout>(R.id.frame_dialog_network)

        loadNetwork(frameNetwork)
    }

    private fun loadNetwork(frameDialogNetwork: FrameLayout) {
        try {
            // replace clears anything already in the frame, so a recreated view never holds two
            // copies. commitAllowingStateLoss avoids throwing when state is already saved.
            childFragmentManager.beginTransaction()
                .replace(frameDialogNetwork.id, NetworkFragment())
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            // A failed transaction is ignored
        }
    }
}
