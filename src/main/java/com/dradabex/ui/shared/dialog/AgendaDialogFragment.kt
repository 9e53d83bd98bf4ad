/*
 * Shows a bottom-sheet date picker that opens on today, copies each date the user picks into
 * targetCalendar, and passes that calendar to MainActivity.updateCalendar when the sheet is
 * dismissed, so closing it without picking passes the current date.
 */
package com.dradabex.ui.shared.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.DatePicker

import com.dradabex.R
import com.dradabex.extension.locale.LocaleHelper
import com.dradabex.ui.activity.MainActivity

import java.util.Calendar

class AgendaDialogFragment : DraggableBottomSheet() {

    private var targetCalendar = Calendar.getInstance()

    override fun getDialogContentLayoutId(): Int = R.layout.dialog_calendar_content

    override fun onDialogViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onDialogViewCreated(view, savedInstanceState)
        val mainActivity: MainActivity = activity as MainActivity
        LocaleHelper.setLanguage(mainActivity)

        val calendarView: View = view.findViewById(R.id.include_dialog_calendar)
        val datePicker = calendarView.findViewById<DatePicker>(R.id.calendar_view)
        val today = Calendar.getInstance()
        // Reset on each view creation so a new sheet starts from now rather than from a date
        // picked in an earlier showing.
        targetCalendar = Calendar.getInstance()
        datePicker.init(
            today.get(Calendar.YEAR),
            today.get(Calendar.MONTH),
            today.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            targetCalendar.set(Calendar.YEAR, year)
            // Month is zero-based in both DatePicker and Calendar, so March arrives and is stored
            // as 2; only year, month and day change, so the time of day stays as it was at
            // creation.
            targetCalendar.set(Calendar.MONTH, month)
            targetCalendar.set(Calendar.DAY_OF_MONTH, day)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val mainActivity: MainActivity = activity as MainActivity
        mainActivity.updateCalendar(targetCalendar)
    }

}
