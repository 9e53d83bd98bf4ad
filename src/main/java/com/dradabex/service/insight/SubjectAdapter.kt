/*
 * Binds each subject to a row showing its name as a heading and, beneath it, a horizontal list of
 * its topics. The topic list is a new TopicAdapter and layout manager created on every bind, so a
 * recycled row never keeps the previous subject's topics. Each holder also keeps the subject it
 * was last bound to.
 */
package com.dradabex.service.insight

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import java.util.ArrayList

class SubjectAdapter(private val context: Context, private var subjects: ArrayList<SubjectEntity>) :
    RecyclerView.Adapter<SubjectAdapter.SubjectHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SubjectAdapter.SubjectHolder {
        return SubjectHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recap_subject, parent, false))
    }

    override fun getItemCount(): Int {
        return subjects.size
    }

    override fun onBindViewHolder(holder: SubjectAdapter.SubjectHolder, position: Int) {
        val subject = subjects[position]
        // When topics is null the adapter becomes null, which clears any list left over from a
        // recycled row.
        holder.recycler.adapter = subject.topics?.let { TopicAdapter(context, it) }
        holder.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        holder.recycler.setHasFixedSize(true)
        holder.heading.text = subject.subjectName
        holder.bindApp(subject)
    }

    /**
     * Swaps the backing list, which getItemCount and onBindViewHolder read from then on.
     */
    fun updateData(newSubjects: ArrayList<SubjectEntity>) {
        this.subjects = newSubjects
    }

    class SubjectHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {

        /**
         * Null until the first bindApp call.
         */
        private var subject: SubjectEntity? = null
        val heading: TextView = v.findViewById(R.id.text_subject)
        val recycler: RecyclerView = v.findViewById(R.id.recycler_topics)

        fun bindApp(subject: SubjectEntity) {
            this.subject = subject
        }

        init {
            // The whole row is the click target, not just the heading.
            v.setOnClickListener(this)
        }

        override fun onClick(v: View) {

        }
    }
}
