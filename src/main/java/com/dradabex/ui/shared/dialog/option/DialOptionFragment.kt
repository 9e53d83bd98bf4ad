/*
 * Shows one dial option for a history action and, when it is tapped, places the call through
 * PhoneProvider. The action comes from the constructor, is written to the saved-state bundle under
 * "action", and is read back in onViewCreated. The option row is inflated into the base dialog's
 * frame_option_content container before its views are looked up.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dradabex.R
import com.dradabex.provider.PhoneProvider
import com.dradabex.service.insight.history.ActionEntity
import com.dradabex.ui.activity.MainActivity

/**
 * Recall option dialog. The action is kept in the saved state, so a recreated dialog dials the
 * same number.
 */
class DialOptionFragment(private var action: ActionEntity? = null) :
    BaseDialogFragment() {

    private var frameContent: FrameLayout? = null
    private var optionDial: LinearLayout? = null
    private var textDial: TextView? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("action", action)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The saved value wins; on a first show the bundle is null, so the constructor action is
        // kept.
        action = savedInstanceState?.getSerializable("action") as ActionEntity? ?: action

        frameContent = view.findViewById(R.id.frame_option_content)
        val inflaterFrameContent = LayoutInflater.from(context)
            .inflate(R.layout.include_option_dial, frameContent, false)
        frameContent?.addView(inflaterFrameContent)

        optionDial = frameContent?.findViewById(R.id.option_phone_dial)
        textDial = frameContent?.findViewById(R.id.text_option_dial)

        textDial?.text = action?.actionParam1

        // action!! throws if neither the constructor nor the bundle supplied an action; the call
        // starts before the dialog is dismissed.
        optionDial?.setOnClickListener {
            PhoneProvider.initPhoneCallHandler(
                activity as MainActivity, action!!
            )
            dismissDialog()
        }
    }
}
