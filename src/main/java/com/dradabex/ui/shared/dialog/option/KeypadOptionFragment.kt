/*
 * A bottom sheet that shows a number from a stored ActionEntity and starts a call from it when
 * tapped. It restores the action from the saved state, inflates the keypad rows into the frame and
 * fills the label from actionParam1. The dial row hands the whole action to
 * PhoneProvider.initPhoneCallHandler, then closes the sheet.
 */
package com.dradabex.ui.shared.dialog.option

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dradabex.R
import com.dradabex.provider.PhoneProvider
import com.dradabex.service.insight.history.ActionEntity
import com.dradabex.ui.activity.MainActivity

/**
 * Shows the first parameter of an ActionEntity and dials from it when tapped. The action is kept
 * in the saved state, so a recreated sheet dials the same number.
 */
class KeypadOptionFragment(private var action: ActionEntity? = null) : BaseDialogFragment() {

    private var frameContent: FrameLayout? = null
    private var optionDial: LinearLayout? = null
    private var textDial: TextView? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("action", action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getSerializable returns null when nothing was saved, and the elvis operator then keeps
        // the constructor action.
        action = savedInstanceState?.getSerializable("action") as ActionEntity? ?: action

        frameContent = view.findViewById(R.id.frame_option_content)
        val optionLayout = inflateOptionContent(R.layout.include_option_keypad, frameContent)
        frameContent?.addView(optionLayout)

        optionDial = frameContent?.findViewById(R.id.option_phone_dial)
        textDial = frameContent?.findViewById(R.id.text_option_dial)

        textDial?.text = action?.actionParam1

        optionDial?.setOnClickListener {
            // action!! throws if the sheet was created without an action and none was restored.
            PhoneProvider.initPhoneCallHandler(activity as MainActivity, action!!)
            dismissDialog()
        }
    }

}
