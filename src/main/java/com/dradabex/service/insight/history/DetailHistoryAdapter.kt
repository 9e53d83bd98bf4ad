/*
 * Shows a list of ActionEntity records in a RecyclerView, one item_list_logs row each. On every
 * bind, onBindViewHolder points both guide arrows the configured way, clears the time section's
 * click listener, and lets InsightProvider.displayAction fill the row's texts, item layout and
 * icon. It then stores the entity in the holder. Taps on a row do nothing.
 */
package com.dradabex.service.insight.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradabex.R
import com.dradabex.extension.preference.ConfigPrefs
import com.dradabex.provider.InsightProvider

import java.util.ArrayList

class DetailHistoryAdapter(private val context: Context, private val historyList: ArrayList<ActionEntity>) : RecyclerView.Adapter<DetailHistoryAdapter.DetailHolder>() {

    class DetailHolder(private val context: Context, view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        init {
            view.setOnClickListener(this)

            // Returning true consumes the long press, so no further long-click handling follows.
            view.setOnLongClickListener { return@setOnLongClickListener true }
        }

        /**
         * Replaced on every bind through bindMedia.
         */
        private var history: ActionEntity? = null
        val textTime: TextView = view.findViewById(R.id.text_history_list_time)
        val textCategory: TextView = view.findViewById(R.id.text_history_list_category)
        val textAction: TextView = view.findViewById(R.id.text_history_list_action)
        val textItem: TextView = view.findViewById(R.id.text_history_list_item)

        val iconArrow1: ImageView = view.findViewById(R.id.icon_history_list_category)
        val iconArrow2: ImageView = view.findViewById(R.id.icon_history_list_action)
        val iconItem: ImageView = view.findViewById(R.id.icon_history_list_item)
        val linearItem: LinearLayout = view.findViewById(R.id.linear_history_list_item)
        val linearTime: LinearLayout = view.findViewById(R.id.linear_history_list_time)

        /**
         * Set media history data
         */
        fun bindMedia(history: ActionEntity) {
            this.history = history
        }

        override fun onClick(v: View) {
            return
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DetailHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_logs, parent, false)
        return DetailHolder(context, view)
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onBindViewHolder(
        holder: DetailHolder,
        position: Int
    ) {
        val log = historyList[position]

        setArrows(context, holder.iconArrow1)
        setArrows(context, holder.iconArrow2)
        // Rows are recycled, so any listener left on a reused row's time section is removed before
        // displayAction fills the row again.
        holder.linearTime.setOnClickListener(null)

        InsightProvider.displayAction(
            context, log, holder.textTime, holder.textCategory, holder.textAction, holder.linearItem, holder.textItem, holder.iconItem
        )

        holder?.bindMedia(log)
    }

    /**
     * Set guide icon arrows depending on the configuration (left/right)
     */
    private fun setArrows(context: Context, icon: ImageView?) {
        // A new ConfigPrefs is built on each call, and each bind calls this twice. A direction of
        // 0 selects the right arrow; any other value selects the left one.
        val prefContext = ConfigPrefs(context)
        if (prefContext.loadConfigDirection() == 0) {
            icon?.setImageResource(R.drawable.ic_config_arrow_right)
        } else {
            icon?.setImageResource(R.drawable.ic_config_arrow_left)
        }
    }
}
