/*
 * RecyclerView adapter listing recordings from a nullable list of nullable RecordFileEntity
 * values. Each row shows the date, time and size, plus an icon picked by day number. The holder
 * keeps its bound record: a tap passes that file to MediaProvider.playlistRecords and navigates to
 * the player, and a long press opens MicOptionFragment for the file. The linear or grid row layout
 * is read from MediaPrefs each time a holder is created.
 */
package com.dradabex.service.player

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.calendar.CalendarDate
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MediaProvider
import com.dradabex.ui.activity.content.IconType
import com.dradabex.ui.shared.dialog.option.MicOptionFragment

class RecordAdapter (private val context: Context, private val recordList: ArrayList<RecordFileEntity?>?): RecyclerView.Adapter<RecordAdapter.MediaHolder>() {

    private var isGrid = false

    class MediaHolder(private var context: Context, view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val recordTitle: TextView = view.findViewById(R.id.text_list_record_title)
        val recordInfo: TextView = view.findViewById(R.id.text_list_record_detail)
        val recordPhoto: ImageView = view.findViewById(R.id.image_record_thumbnail)

        /**
         * Filled only on long press, from the bound record, and handed to the options dialog.
         */
        private var filePath: String? = null
        /**
         * Replaced by bindMedia on every bind, so a recycled holder's clicks act on the record it
         * currently shows.
         */
        private var record: RecordFileEntity? = null

        init {
            // Listeners are attached once, when the holder is created; they read record at click
            // time, not at bind time.
            view.setOnClickListener(this)
            view.setOnLongClickListener {
                filePath = record?.getFileName!!
                showOption()
                true
            }
        }

        private fun showOption() {
            val micOption = MicOptionFragment(filePath)

            // Use the activity's FragmentManager
            (ContextProvider.getActivity(context))?.supportFragmentManager?.let { fm ->
                micOption.show(fm, "record_option")
            }
        }

        fun bindMedia(record: RecordFileEntity) {
            this.record = record
        }

        override fun onClick(v: View) {
            Log.d("RecordAdapter", "onClick called for file: ${record?.getFileName}")
            // The playlist is set up from the file name before navigating, so the player opens on
            // that recording.
            MediaProvider.playlistRecords(context, record?.getFileName!!)
            ContextProvider.getActivity(context)?.navigateToMediaPlayer()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaHolder {
        // The preference is read per holder creation, so rows that were already created keep their
        // earlier layout.
        val isLinear = MediaPrefs(context).loadMediaRecordIsLinear()
        val layout = when (isLinear) {
            true -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_list_mic_linear, parent, false)
            false -> {
                isGrid = true
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_mic_grid, null, false)
            }
        }
        return MediaHolder(context, layout)
    }

    override fun getItemCount(): Int = recordList!!.size

    override fun onBindViewHolder(holder: MediaHolder, position: Int) {
        val recordFileEntity = recordList!![position]
        // The title is the short date from sysTime in milliseconds. The detail line joins time and
        // size as "time - size".
        holder.recordTitle.text = CalendarDate.getShortDateFromMillis(recordFileEntity!!.getSysTime)

        val time = CalendarDate.getTimeFromMillis(context, recordFileEntity.getSysTime)
        val size = recordFileEntity.getFileSize
        holder.recordInfo.text = "$time - $size"

        LayoutProvider.setIconHolder(context, holder.recordPhoto, recordFileEntity.getDayNumber, IconType.RECORD)

        // Binding runs last, so the click handlers see the record whose data was just displayed.
        holder.bindMedia(recordFileEntity)
    }
}
