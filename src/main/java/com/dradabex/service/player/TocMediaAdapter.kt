/*
 * BaseAdapter for an index of letters. Each cell shows one letter. Tapping it replaces the adapter
 * of the activity's video or audio RecyclerView with MediaProvider's list for that letter. It then
 * lets LayoutProvider adjust the sort frame using the new item count.
 */
package com.dradabex.service.player

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dradabex.R
import com.dradabex.databinding.ItemListTocBinding
import com.dradabex.extension.preference.MediaPrefs
import com.dradabex.extension.toc.LetterEntity
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MediaProvider

class TocMediaAdapter(private val context: Context, private val mediaList: ArrayList<LetterEntity>) : BaseAdapter() {

    /**
     * Holds the binding of the most recently inflated cell; each getView call overwrites it.
     */
    private lateinit var _binding: ItemListTocBinding
    private val binding get() = _binding
    override fun getCount(): Int  = mediaList.size
    override fun getItem(position: Int): Any = mediaList[position]
    /**
     * The position doubles as the item id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val entity = mediaList[position]

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A fresh cell is inflated on every call, with no parent.
        _binding = ItemListTocBinding.inflate(inflater)

        binding.apply {
            textToc.text = entity.letter.toString()
            textToc.setOnClickListener {
                ContextProvider.getActivity(context)?.let { activity ->
                    val mediaRecycle = if (MediaPrefs(activity).loadMediaIsMovies()) {
                        activity.findViewById<RecyclerView>(R.id.recycler_media_video)
                    } else {
                        activity.findViewById<RecyclerView>(R.id.recycler_media_audio)
                    }
                    mediaRecycle.adapter = MediaProvider.getMediaListByLetter(activity, entity.letter)
                    val mediaFrame = activity.findViewById<FrameLayout>(R.id.frame_option_media_audio_sort)
                    // The item count is nullable and is passed on as is when the list has no
                    // adapter.
                    LayoutProvider.handleSortScroll(mediaFrame, mediaRecycle.adapter?.itemCount)
                }
            }
        }

        return binding.root
    }
}
