/*
 * Shows one subject's topics. SubjectAdapter creates a new instance for each subject row it binds.
 * Each row's frame, text, thumbnail and icon are handed to InsightProvider.setTopicContent, which
 * decides how a topic is displayed. The topic list is fixed when the adapter is built, because
 * there is no method to replace it.
 */
package com.dradabex.service.insight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.provider.InsightProvider
import java.util.ArrayList

class TopicAdapter(
    private val context: Context,
    private val topics: ArrayList<TopicEntity>
) : RecyclerView.Adapter<TopicAdapter.TopicHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): TopicAdapter.TopicHolder {
        return TopicHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_recap_topic, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return topics.size
    }

    override fun onBindViewHolder(holder: TopicAdapter.TopicHolder, position: Int) {
        val topic = topics[position]
        // All display logic is delegated, so this adapter only supplies the topic and the four
        // views of its row.
        InsightProvider.setTopicContent(context, topic, holder.frameTopic, holder.textTopic, holder.thumbnailTopic, holder.iconTopic)
        holder.bindApp(topic)
    }

    class TopicHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        /**
         * Null until the first bindApp call, then the topic this row last showed.
         */
        private var topic: TopicEntity? = null
        val frameTopic: FrameLayout = v.findViewById(R.id.frame_topic_content)
        val textTopic: TextView = v.findViewById(R.id.text_topic)
        val iconTopic: ImageView = v.findViewById(R.id.icon_topic)
        val thumbnailTopic: ImageView = v.findViewById(R.id.thumbnail_topic)

        fun bindApp(topic: TopicEntity) {
            this.topic = topic
        }

        init {
            // The whole row is the click target.
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {

        }
    }
}
