/*
 * Shows the account-device dialog: once the base dialog view exists, it inflates the device layout
 * and places it inside the shared option content frame.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dradabex.R
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.ui.activity.MainActivity

class AccountDeviceFragment(private val accountId: Int = -1): BaseDialogFragment() {
    private lateinit var storage: AccountPrefs
    private var frameContent: FrameLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        storage = AccountPrefs(activity as MainActivity)

        frameContent = view.findViewById(R.id.frame_option_content)
        val inflater = LayoutInflater.from(this@AccountDeviceFragment.context)
        // Passing the frame as parent with attachToRoot false gives the view the frame's layout
        // params, and the addView below attaches it.
        val contentView = inflater.inflate(R.layout.include_option_account_device, frameContent, false)
        frameContent?.addView(contentView)

    }
}
