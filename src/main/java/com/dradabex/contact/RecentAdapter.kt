/*
 * Binds recent call entries to a `RecyclerView`; a tap calls the entry again, and a long press
 * opens the options for that entry. Each holder's layout comes from the stored linear-or-grid
 * preference for the recent list. `onBindViewHolder` fills in the name or a "dialed" label, the
 * number, the date and time, and the photo, then `bindMedia` stores the entity that the holder's
 * handlers read. A tap dispatches on `recentType`, and a long press opens `CallsOptionFragment`
 * keyed by the entry's `sysTime`.
 */
package com.dradabex.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.ContactPrefs
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.PhoneProvider
import com.dradabex.service.insight.history.ActionEntity
import com.dradabex.service.insight.history.ActionType
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.shared.dialog.option.CallsOptionFragment
import java.util.ArrayList

class RecentAdapter(
    private val context: Context,
    private val recentList: ArrayList<RecentEntity>?,
) : RecyclerView.Adapter<RecentAdapter.RecentHolder>() {
    private var isGrid: Boolean = false

    override fun getItemCount(): Int {
        return recentList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentHolder {
        val itemView: View

        // The preference is read when each holder is created, so existing holders keep their
        // layout after the setting changes.
        val isLinear = ContactPrefs(context).loadContactRecentIsLinear()
        if (isLinear) {
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_calls_linear, parent, false)
        } else {
            isGrid = true
            itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_calls_grid, null, false)
        }

        return RecentHolder(context, itemView)
    }

    override fun onBindViewHolder(holder: RecentHolder, position: Int) {
        val recent = recentList!![position]
        val name = recent.name
        val number = recent.number
        // An entry with no name shows the `common_dialed` label, while the photo lookup below
        // still receives the null name.
        holder.recentName.text =
            if (name != null) {
                name
            } else {
                context.getString(R.string.common_dialed)
            }
        holder.recentInfo.text = number

        // Date and time both come from the same `sysTime` and are joined by the `date_time` format
        // string.
        val date = CalendarDate.getFormattedDate(context, recent.sysTime)
        val time = CalendarDate.getTimeFromMillis(context, recent.sysTime)
        holder.recentDate.text = context.getString(R.string.date_time, date, time)

        PhoneProvider.setContactPhoto(context, holder.recentPhoto, name, number)

        // Must run on every bind, since the recycled holder's tap and long-press handlers act on
        // the entity stored here.
        holder.bindMedia(recent)
    }

    class RecentHolder(
        context: Context,
        itemView: View
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        /**
         * Stays null until the first bind; a tap then returns early, and a long press passes a
         * null `sysTime`, which `showOption` ignores.
         */
        private var recent: RecentEntity? = null
        private var context: Context? = context

        val recentName: TextView = itemView.findViewById(R.id.text_recent_name)
        val recentInfo: TextView = itemView.findViewById(R.id.text_recent_info)
        val recentDate: TextView = itemView.findViewById(R.id.text_recent_date)
        val recentPhoto: ImageView = itemView.findViewById(R.id.img_view_recent)

        init {
            itemView.setOnClickListener(this)

            itemView.setOnLongClickListener {
                // `sysTime` is read at press time, so it belongs to the entity bound most
                // recently.
                showOption(recent?.sysTime)
                true
            }
        }

        fun bindMedia(recent: RecentEntity) {
            this.recent = recent
        }

        override fun onClick(v: View) {
            if (recent == null) return
            val type = recent!!.recentType
            // `CONTACT` entries need both a name and a number to place a call, while `DIAL`
            // entries need only the number.
            when (type) {
                RecentType.CONTACT -> callContact()
                RecentType.DIAL -> callDial()
            }
        }

        private fun callContact() {
            val name = recent?.name
            val number = recent?.number
            if (name == null || number == null) return
            val action = ActionEntity(
                InsightProvider.getActionIdentifier(ActionType.CALL_CONTACT),
                System.currentTimeMillis(),
                number,
                name
            )
            PhoneProvider.initPhoneCall(context!!, action)
        }

        private fun callDial() {
            val number = recent?.number
            if (number == null) return
            // A dialed number has no contact attached, so the action carries an empty name.
            val action = ActionEntity(
                InsightProvider.getActionIdentifier(ActionType.CALL_DIAL),
                System.currentTimeMillis(),
                number,
                ""
            )
            PhoneProvider.initPhoneCall(context!!, action)
        }

        private fun showOption(sysTime: Long?) {
            // A null `sysTime` and a `sysTime` of -1 are both skipped, because `sysTime` is the
            // key `CallsOptionFragment` is opened with.
            if (sysTime == null || sysTime == -1L) return
            if (context == null) return

            val activity = context as? MainActivity ?: return
            if (activity.isFinishing || activity.isDestroyed) return

            try {
                // Showing the dialog can throw `IllegalStateException` once the activity has saved
                // its state; here it is printed rather than rethrown.
                CallsOptionFragment(sysTime).show(activity.supportFragmentManager, "recent_option")
            } catch (e: IllegalStateException) {
                // Activity might be in invalid state
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
