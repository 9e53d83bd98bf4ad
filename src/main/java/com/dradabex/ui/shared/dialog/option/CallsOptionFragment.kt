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
 * sysTime identifies which recent-call entry the delete option removes; it is kept in the saved
 * state, so a recreated sheet removes the same entry.
 */
class CallsOptionFragment(private var sysTime: Long = -1L) : BaseDialogFragment() {

    private var frameContent: FrameLayout? = null

    private var optionDelete: LinearLayout? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("sys_time", sysTime)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sysTime = savedInstanceState?.getLong("sys_time", sysTime) ?: sysTime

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
