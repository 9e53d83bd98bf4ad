package com.dradabex.ui.shared.dialog.option

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dradabex.R
import com.dradabex.ui.activity.MainActivity

class InstallOptionFragment(private val marketId: String = "") : BaseDialogFragment() {

    private var frameContent: FrameLayout? = null

    private var optionInstall: LinearLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        frameContent = view.findViewById(R.id.frame_option_content)
        val optionLayout = inflateOptionContent(R.layout.include_option_install, frameContent)
        frameContent?.addView(optionLayout)

        optionInstall = frameContent?.findViewById(R.id.option_install_app)

        optionInstall?.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$marketId"))
            // If no app handles the link, the exception is swallowed, so the tap just closes the
            // sheet.
            try {
                (activity as MainActivity).startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No app on the device handles market links.
            }
            dismissDialog()
        }
    }
}
