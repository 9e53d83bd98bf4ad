/*
 * Binds a list of CalendarEvent items to rows inflated from item_list_event, filling the title,
 * remaining time and date through CalendarUtils and showing the location only when it has text. A
 * tap on a row passes that row's event to the onEventClick callback. Rows read the list by
 * position on every bind and its size is the item count, so changes to the list need an adapter
 * notification before the rows reflect them.
 */
package com.dradabex.application

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.calendar.CalendarEvent
import com.dradabex.extension.calendar.CalendarUtils

/**
 * The adapter keeps the caller's list instance itself, so the caller and this adapter see the same
 * contents.
 */
class AgendaAdapter(
    private val events: ArrayList<CalendarEvent>,
    private val onEventClick: (CalendarEvent) -> Unit
) : RecyclerView.Adapter<AgendaAdapter.EventViewHolder>() {

    class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val eventTitle: TextView = itemView.findViewById(R.id.text_event_title)
        val eventTime: TextView = itemView.findViewById(R.id.text_event_time)
        val eventDate: TextView = itemView.findViewById(R.id.text_event_date)
        val eventLocation: TextView = itemView.findViewById(R.id.text_event_location)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself, and passing
        // parent still lets the row's root layout params apply.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_event, parent, false)
        return EventViewHolder(view)
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = events[position]
        val context = holder.itemView.context

        // Ustawienie tytułu - skracamy tytuł i obsługujemy brak tytułu
        holder.eventTitle.text = CalendarUtils.shortenEventTitle(event.title)
            ?: context.getString(R.string.frame_calendar_no_event)

        // Ustawienie czasu pozostałego do wydarzenia
        holder.eventTime.text = CalendarUtils.getEventTimeRemaining(event)

        // Ustawienie daty
        holder.eventDate.text = CalendarUtils.getEventDateString(event)

        // Ustawienie lokalizacji
        val location = event.location
        // Both branches set visibility because holders are recycled, and a row that once showed a
        // location would keep it visible for an event without one. GONE also removes the row's
        // space.
        if (!location.isNullOrEmpty()) {
            holder.eventLocation.visibility = View.VISIBLE
            holder.eventLocation.text = location
        } else {
            holder.eventLocation.visibility = View.GONE
        }

        // Kliknięcie w element listy
        holder.itemView.setOnClickListener {
            // The lambda captures the event bound here, and each rebind replaces the listener, so
            // a recycled row reports its current event.
            onEventClick(event)
        }
    }

    override fun getItemCount(): Int = events.size
}
