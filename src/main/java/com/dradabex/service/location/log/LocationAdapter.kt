/*
 * Shows recorded location log files in a RecyclerView and picks a linear or grid row layout from a
 * stored log preference each time a row is created. Binding fills the title, the time and size
 * line, and a day-based icon, then keeps the entry in the holder. A tap stores that entry's file
 * name in LogPrefs and asks MainActivity for its navigation preview. A long press opens an option
 * dialog for the same file, so bindMedia must run before either gesture because both read the held
 * entry.
 */
package com.dradabex.service.location.log

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dradabex.R
import com.dradabex.extension.preference.LogPrefs
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.MainActivity
import com.dradabex.ui.activity.content.IconType
import com.dradabex.ui.shared.dialog.option.TripsOptionFragment

class LocationAdapter(private val context: Context, private val logList: ArrayList<LocationFileEntity?>?): RecyclerView.Adapter<LocationAdapter.LogHolder>() {
    /**
     * Becomes true the first time a grid row is inflated and is never set back to false in this
     * class.
     */
    private var isGrid = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogHolder {
        val logView: View? =
        if(LogPrefs(context).loadLogIsLinear()) {
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_list_trips_linear,
                parent, false
            )
        } else { isGrid = true
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_list_trips_grid,
                null, false
            )
         }

        // Both layouts are expected to contain the title, detail and thumbnail IDs that LogHolder
        // looks up.
        return LogHolder(context,logView!!)
    }

    override fun getItemCount(): Int {
        return logList!!.size
    }

    override fun onBindViewHolder(holder: LogHolder, position: Int) {
        val log = logList!![position]
        holder.logTitle.text = log!!.getDisplayName
        // For a display time "10:42" and a size "1.2 MB", the detail line reads "10:42 - 1.2 MB".
        val info = buildString {
            append(log.getDisplayTime)
            append(" - ")
            append(log.getFileSize)
        }
        holder.logInfo.text = info
        // The icon comes from the entry's day number, not from the file itself.
        LayoutProvider.setIconHolder(context, holder.logPhoto,
            log.getDayNumber, IconType.LOG)
        holder.bindMedia(log)
    }

    /**
     * Holds one row's views and the entry bound to it, and keeps the context to reach LogPrefs and
     * the hosting MainActivity.
     */
    class LogHolder(context: Context, view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * Copied from the bound entry on each long press and passed to the option dialog.
         */
        private var fileNameToDelete: String? = null
        private var log: LocationFileEntity? = null
        val logTitle: TextView = view.findViewById(R.id.text_list_log_title)
        val logInfo: TextView = view.findViewById(R.id.text_list_log_detail)
        val logPhoto: ImageView = view.findViewById(R.id.image_nav_log_thumbnail)
        private var context: Context = context

        init {
            view.setOnClickListener(this)
            // Long press offers the option dialog for this log file
            view.setOnLongClickListener {
                fileNameToDelete = log?.getFileName!!
                showOption()
                true
            }
        }

        private fun showOption() {
            val fragment = TripsOptionFragment(fileNameToDelete)
            // If the context does not resolve to a MainActivity, no dialog is shown.
            val activity: MainActivity? = ContextProvider.getActivity(context)
            activity?.supportFragmentManager?.let {
                fragment.show(it, "log_option")
            }
        }

        fun bindMedia(log: LocationFileEntity) {
            this.log = log
        }

        // Stores the selected log file and opens the navigation preview
        override fun onClick(v: View) {
            val prefs = LogPrefs(context)
            prefs.storeLogShowFile(log?.getFileName!!)
            // The selection is saved before navigation is requested, so when no MainActivity is
            // found only the stored preference changes.
            val activity: MainActivity? = ContextProvider.getActivity(context)
            activity?.navigateToNavigationPreview()
        }
    }
}
