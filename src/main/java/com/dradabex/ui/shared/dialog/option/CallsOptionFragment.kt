package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.provider.NotificationProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.ui.activity.MainActivity

/**
 * sysTime identifies which recent-call entry the delete option removes.
 */
class CallsOptionFragment(private val sysTime: Long) : BaseDialogFragment() {

    private var frameContent: FrameLayout? = null

    private var optionDelete: LinearLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        frameContent = view.findViewById(R.id.frame_option_content)
        val optionLayout = inflateOptionContent(R.layout.include_option_calls, frameContent)
        frameContent?.addView(optionLayout)

        optionDelete = frameContent?.findViewById(R.id.option_phone_recent_delete)

        optionDelete?.setOnClickListener {
            // remove call from recent calls log
            val removed = PhoneProvider.removeRecentCall((activity as MainActivity), sysTime)

            // Only a successful removal closes the dialog, confirms it and refreshes the calls
            // screen; on failure the sheet stays open with no message.
            if (removed) {
                dismissDialog()
                // Casts context rather than activity; this holds only while the dialog is attached
                // to MainActivity.
                NotificationProvider.showMessage(context, (context as MainActivity).getString(R.string.common_removed))                 // notify complete to user
                (activity as MainActivity).navigateToPhoneCalls()
            }
        }
    }
}
