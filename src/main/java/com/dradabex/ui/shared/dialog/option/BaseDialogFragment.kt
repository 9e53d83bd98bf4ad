/*
 * Base class for the option sheets. It gives DraggableBottomSheet the shared option content layout
 * and offers a helper that inflates a sheet's own rows. Because the helper does not attach them by
 * default, subclasses must call addView themselves.
 */
package com.dradabex.ui.shared.dialog.option

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.dradabex.R
import com.dradabex.ui.shared.dialog.DraggableBottomSheet

open class BaseDialogFragment : DraggableBottomSheet() {

    override fun getDialogContentLayoutId(): Int {
        return R.layout.dialog_option_content
    }

    protected fun inflateOptionContent(@LayoutRes layoutResId: Int,
                                       container: FrameLayout?,
                                       attachToRoot: Boolean = false): View {

        return layoutInflater.inflate(layoutResId, container, attachToRoot)
    }
}
