package com.dradabex.ui.shared.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dradabex.R

/**
 * 信息展示底部弹框
 */
class InfoDialogFragment(
    info: String = "",
) : DraggableBottomSheet() {

    init { arguments = Bundle().apply { putString("info", info) } }

    override fun getDialogContentLayoutId(): Int {
        return R.layout.dialog_info_content
    }
    
    /**
     * info is kept in the arguments Bundle, so a system-recreated fragment shows the same text.
     */
    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)
        
        val infoDialog = view.findViewById<View>(R.id.include_dialog_info)
        // 初始化 info
        val infoText = infoDialog.findViewById<TextView>(R.id.text_info_dialog)
        infoText.text = requireArguments().getString("info")
    }

}
