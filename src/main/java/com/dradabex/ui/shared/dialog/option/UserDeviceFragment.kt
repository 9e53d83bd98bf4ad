/*
 * Shows a bottom sheet that holds the account device layout. Once the view exists, that layout is
 * inflated and added to the base dialog's option content frame.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.dradabex.R
import com.dradabex.extension.preference.AccountPrefs
import com.dradabex.ui.activity.MainActivity

/**************************************************************************************************
 *  * 账户设备信息的底部菜单
 * Bottom option dialog showing the account's device info
 *************************************************************************************************/
class UserDeviceFragment(
    private val accountId: Int = -1
) : BaseDialogFragment() {

    private lateinit var storage: AccountPrefs
    private var frameContent: FrameLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The preferences are built from the hosting activity, so the sheet has to be shown from
        // MainActivity or this cast throws.
        storage = AccountPrefs(activity as MainActivity)

        // 设置内容过程和填充该布局
        // Set up content frame and inflate the layout
        frameContent = view.findViewById(R.id.frame_option_content)
        inflateOptionContent(R.layout.include_option_account_device, frameContent).also { option ->
            frameContent?.addView(option)
        }
    }
}
