/*
 * Lists saved history files (ActionFileEntity) in a RecyclerView. The row layout, linear or grid,
 * is chosen from CarPrefs each time a holder is created. A bound row shows the display name, file
 * size and a day-based icon. A tap saves the file name to CarPrefs and opens LogsDialogFragment
 * for the selected history account. A long press opens LogsOptionFragment with the file name. Both
 * actions use the entity stored by bindMedia, so they need a bound row. The list must be non-null,
 * since getItemCount and onBindViewHolder assert it.
 */
package com.dradabex.service.insight.history

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradabex.R
import com.dradabex.extension.preference.CarPrefs
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.content.IconType
import com.dradabex.ui.shared.dialog.LogsDialogFragment
import com.dradabex.ui.shared.dialog.option.LogsOptionFragment

import java.util.ArrayList

class HistoryAdapter(private val context: Context, private val historyList: ArrayList<ActionFileEntity>?) : RecyclerView.Adapter<HistoryAdapter.LogHolder>() {
    /**
     * Set to true once onCreateViewHolder inflates the grid layout; it is never set back to false.
     */
    private var isGrid: Boolean = false

    class LogHolder(private val context: Context, view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        init {
            view.setOnClickListener(this)

            view.setOnLongClickListener {
                // The file name is kept so the option dialog knows which file it acts on; the !!
                // throws if no entity has been bound yet.
                fileNameToDelete = history?.fileName!!
                showOption()

                return@setOnLongClickListener true
            }
        }

        private var fileNameToDelete: String? = null
        private var history: ActionFileEntity? = null

        val historyTitle: TextView = view.findViewById(R.id.text_list_history_title)
        val historyInfo: TextView = view.findViewById(R.id.text_list_history_detail)
        val historyPhoto: ImageView = view.findViewById(R.id.image_car_history_thumbnail)

        /**
         * Open the option menu
         */
        private fun showOption() {
            val dialog = LogsOptionFragment(fileNameToDelete)
            val fragmentManager = ContextProvider.getActivity(context)?.supportFragmentManager
            // If the context does not resolve to an activity, no dialog is shown and the press
            // does nothing visible.
            fragmentManager?.let { dialog.show(fragmentManager, "history_option") }
        }

        /**
         * Set media history data
         */
        fun bindMedia(history: ActionFileEntity) {
            this.history = history
        }

        override fun onClick(v: View) {
            // Stores current history file name
            val prefContext = CarPrefs(context)
            val id = history?.fileName
            // The file name is written to CarPrefs before the dialog opens; id!! requires
            // bindMedia to have run for this holder.
            prefContext.storeHistoryShowFile(id!!)

            // Opens dialog
            val userId = CarPrefs(context).loadAccountHistoryUser()
            val dialog = LogsDialogFragment(userId)
            val fragmentManager = ContextProvider.getActivity(context)?.supportFragmentManager
            fragmentManager?.let { dialog.show(fragmentManager, "history_dialog") }

            return
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LogHolder {
        val view: View?

        // Inflate from xml
        if (CarPrefs(context).loadHistoryIsLinear()) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_logs_linear, parent, false)
        } else {
            isGrid = true
            // This inflates against the parent, so the grid item's root layout params are applied.
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_logs_grid, parent, false)
        }

        return LogHolder(context, view)
    }

    override fun getItemCount(): Int {
        return historyList!!.size
    }

    override fun onBindViewHolder(
        holder: LogHolder,
        position: Int
    ) {
        val log = historyList!![position]
        // The file size string goes in the detail line, and dayNumber picks the thumbnail through
        // LayoutProvider.
        holder.historyTitle.text = log!!.displayName
        holder.historyInfo.text = log.fileSize
        LayoutProvider.setIconHolder(
            context, holder.historyPhoto,
            log.dayNumber, IconType.HISTORY
        )
        holder?.bindMedia(log)
    }
}
