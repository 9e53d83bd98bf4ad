/*
 * Shows a bottom sheet that asks the user to confirm deleting one offline map region, then deletes
 * it through OfflineMapsSessionService in a coroutine tied to the view's lifecycle. The message
 * and region come from the params given to the constructor. When the view is created, the confirm
 * row is wired to the deletion. The outcome, whether deleted, not deleted or an exception, becomes
 * a snackbar on MainActivity. Whatever the outcome, a "confirm_result" fragment result is then
 * posted to the parent fragment manager and the sheet closes.
 */
package com.dradabex.ui.shared.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dradabex.R
import com.dradabex.notification.SnackbarType
import com.dradabex.offlinemaps.api.OfflineMapsSessionService
import com.dradabex.offlinemaps.storage.OfflineMapDeleteParams
import com.dradabex.provider.NotificationProvider
import com.dradabex.ui.activity.MainActivity
import kotlinx.coroutines.launch

/**
 * The region to delete and the message text come from the constructor, so this fragment keeps no
 * arguments of its own to rebuild from: rebuilt by the system without them, it closes.
 */
open class OfflineMapDialogFragment(
    private val params: OfflineMapDeleteParams? = null
) : DraggableBottomSheet() {

    override fun getDialogContentLayoutId(): Int = R.layout.dialog_offline_map_content

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)
        // The click listener is only set after this guard, so params is non-null whenever
        // deleteOfflineMapRegion runs and its params!! holds.
        if (params == null) { dismiss(); return }

        val inflater = LayoutInflater.from(context)
        // The sheet's root view is passed as the parent only to supply layout params; attachToRoot
        // is false because the view is added explicitly on the next line.
        val dialogLayout =
            inflater.inflate(R.layout.include_dialog_offline_map, view as ViewGroup, false)

        (view as FrameLayout).addView(dialogLayout)

        // The lookups run on the root after the included layout is added, so they find views
        // inside it.
        val messageTextView = view.findViewById<TextView>(R.id.text_offline_map_dialog)
        messageTextView.text = params.message

        val confirmOption = view.findViewById<LinearLayout>(R.id.option_offline_map_confirm)

        confirmOption.setOnClickListener {
            deleteOfflineMapRegion()
        }
    }

    private fun deleteOfflineMapRegion() {
        // The view lifecycle scope cancels the deletion if the sheet's view is destroyed before it
        // completes.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val ctx = requireContext()

                val result = OfflineMapsSessionService().deleteRegion(
                    ctx,
                    params!!.regionId,
                    params.regionVersion
                )

                // A reported non-deletion gets its own message, separate from the error shown when
                // deleteRegion throws.
                if (result.deleted) {
                    NotificationProvider.showMessage(
                        activity as MainActivity,
                        (activity as MainActivity).getString(R.string.offline_map_deleted),
                        SnackbarType.CONFIRM
                    )
                } else {
                    NotificationProvider.showMessage(
                        activity as MainActivity,
                        (activity as MainActivity).getString(R.string.offline_map_failed_delete)
                    )
                }
            } catch (e: Exception) {
                NotificationProvider.showMessage(
                    activity as MainActivity,
                    String.format(
                        (activity as MainActivity).getString(R.string.offline_map_error_deleting),
                        e.message
                    )
                )
            } finally {
                // This runs in finally, so a listener for "confirm_result" is told about the
                // attempt after success, failure or an exception alike, and only then is the sheet
                // dismissed.
                parentFragmentManager.setFragmentResult("confirm_result", Bundle().apply {
                    putString("confirm_action", "DELETE_OFFLINE_MAP_REGION")
                })
                dismiss()
            }
        }
    }
}
