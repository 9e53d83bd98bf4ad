/*
 * Date-picking popup: a DatePicker starts at today's date, and each change is copied into a
 * Calendar named target. Every way of closing the popup passes target to
 * MainActivity.updateCalendar before removing the dialog. Those ways are a tap or upward swipe on
 * the body, or a click on the frame. A date is therefore reported even when the user picked
 * nothing.
 */
package com.dradabex.ui.shared.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import com.dradabex.R
import com.dradabex.databinding.DialogCalendarBinding
import com.dradabex.extension.locale.LocaleHelper
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.custom.guester.OnSwipeTouchListener
import java.util.Calendar

class CalendarDialogFragment : Fragment() {

    // Binding
    private var _binding: DialogCalendarBinding? = null
    private val binding get() = _binding!!

    // Create
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LocaleHelper.getLanguage(activity as MainActivity)
        _binding = DialogCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // View
        val viewCalendarDialog = binding.includeCalendarView
        val current = Calendar.getInstance()
        // Starts as the current time, so closing without picking reports today. Only year, month
        // and day are overwritten later, so the time of day stays as it was when the dialog
        // opened.
        val target = Calendar.getInstance()

        // Setup Calendar View
        val calendarViewTimeline = viewCalendarDialog.findViewById<DatePicker>(R.id.calendar_view)
        val year = current.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, which is what DatePicker.init expects; for example, March
        // gives 2.
        val month = current.get(Calendar.MONTH)
        val dayOfMonth = current.get(Calendar.DAY_OF_MONTH)
        calendarViewTimeline.init(year, month, dayOfMonth) { calendarView, selectedYear, selectedMonth, selectedDay ->
            target.set(Calendar.YEAR, selectedYear)
            target.set(Calendar.MONTH, selectedMonth)
            target.set(Calendar.DAY_OF_MONTH, selectedDay)
        }

        // Dismiss Event
        val linearCalendarDialog = binding.linearCalendarDialog
        linearCalendarDialog.setOnTouchListener(object : OnSwipeTouchListener(activity as MainActivity) {
            override fun onClick() {
                super.onClick()
                dismissDialog(target)
            }
            override fun onSwipeUp() {
                super.onSwipeUp()
                dismissDialog(target)
            }
        })
        // All three close routes share one target, so the most recently picked date is the one
        // reported.
        binding.frameCalendarDialog.setOnClickListener { dismissDialog(target) }
    }

    // Dismiss
    fun dismissDialog(target: Calendar) {
        (activity as MainActivity).updateCalendar(target)
        (activity as MainActivity).removeDialog(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
