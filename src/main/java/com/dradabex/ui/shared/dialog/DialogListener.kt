/*
 * Callbacks for a dialog's drag, expand, collapse and dismiss; each defaults to doing nothing.
 */
package com.dradabex.ui.shared.dialog

interface DialogListener {
    fun onDialogDragging(slideOffset: Float) {}
    fun onDialogExpanded() {}
    fun onDialogCollapsed() {}
    fun onDialogDismissed() {}
}
