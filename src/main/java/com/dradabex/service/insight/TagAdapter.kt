/*
 * Shows a row of tag labels, highlights the tag currently stored in InsightPrefs, and on click
 * saves the tapped tag there and sends an INSIGHT_FILTER broadcast. Preferences are the shared
 * state: the adapter reads them on bind and the holder writes them on click. The broadcast carries
 * no data, so receivers must read the new tag back from InsightPrefs.
 */
package com.dradabex.service.insight

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.extension.preference.InsightPrefs
import com.dradabex.provider.InsightProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.ui.activity.content.ShapeType
import java.util.ArrayList

class TagAdapter(
    private val context: Context,
    private val tags: ArrayList<TagType>
) : RecyclerView.Adapter<TagAdapter.TagHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): TagAdapter.TagHolder {
        return TagHolder(
            this.context,
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_tag, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: TagAdapter.TagHolder, position: Int) {
        val tag = tags[position]
        // InsightProvider turns the enum into the shown label.
        holder.textTag.text = InsightProvider.getTagName(context, tag)
        // Compared against the stored tag on each bind, so the highlight only moves once rows are
        // rebound after a click.
        // FOR_YOU and RECAP are matched against the page's view, the other tags against the subject tag.
        val isCurrent = tag == if (tag == TagType.FOR_YOU || tag == TagType.RECAP) InsightPrefs(context).loadPrefixTag()
            else InsightPrefs(context).loadTag()
        // For example, MEDIA with MEDIA stored as the subject tag is highlighted, while FOR_YOU is
        // checked only against the prefix tag.
        when (isCurrent) {
            true -> {
                // selected as current tag
                LayoutProvider.setHighlightFilter(context, holder.textTag, holder.textTag, ShapeType.CORNER)
            }
            false -> {
                // not selected as current tag
                LayoutProvider.setHighlightFilterOff(context, holder.textTag, holder.textTag, ShapeType.CORNER, false)
            }
        }
        // Recorded after styling so that onClick knows which tag this row now shows.
        holder.bindApp(tag)
    }

    class TagHolder(private val context: Context, v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        /**
         * NONE until the row is first bound.
         */
        private var tag: TagType = TagType.NONE
        val textTag: TextView = v.findViewById(R.id.text_tag)

        fun bindApp(tag: TagType) {
            this.tag = tag
        }

        init {
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The tag is stored before the broadcast goes out, so a receiver that reads
            // InsightPrefs sees the new value.
            InsightPrefs(context).storeTag(tag)
            // The intent has only an action and no extras.
            val intent = Intent("com.dradabex.insight.service.INSIGHT_FILTER")
            context?.sendBroadcast(intent)
        }
    }
}
