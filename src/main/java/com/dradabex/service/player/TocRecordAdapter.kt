/*
 * BaseAdapter for an index of recording groups. Each cell shows an entity's capital. A tap loads
 * MediaProvider.getRecordByDay for that entity into the activity's record RecyclerView. It then
 * updates the record sort frame through LayoutProvider with the new item count.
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
import com.dradabex.extension.toc.CapitalEntity
import com.dradabex.provider.ContextProvider
import com.dradabex.provider.LayoutProvider
import com.dradabex.provider.MediaProvider

class TocRecordAdapter(private val context: Context, private val recordList: ArrayList<CapitalEntity>) : BaseAdapter() {

    private lateinit var _binding: ItemListTocBinding
    private val binding get() = _binding
    override fun getCount(): Int  = recordList.size
    override fun getItem(position: Int): Any = recordList[position]
    /**
     * The position doubles as the item id.
     */
    override fun getItemId(position: Int): Long { return position.toLong()}

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val entity = recordList[position]

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A fresh cell is inflated on every call, with no parent.
        _binding = ItemListTocBinding.inflate(inflater)

        binding.apply {
            textToc.text = entity.capital
            textToc.setOnClickListener {
                // The activity and list are looked up at tap time, not when the cell is built.
                val micActivity = ContextProvider.getActivity(context)
                val recordRecycle = micActivity?.findViewById<RecyclerView>(R.id.recycler_media_record)
                // Both the activity and the record list must be found; otherwise the tap does
                // nothing.
                if (micActivity != null && recordRecycle != null) {
                    recordRecycle.adapter = MediaProvider.getRecordByDay(micActivity,entity.getCapital)
                    val recordFrame = micActivity.findViewById<FrameLayout>(R.id.frame_option_media_record_sort)
                    // The count comes from the adapter just set, so the sort frame reflects the
                    // filtered list.
                    LayoutProvider.handleSortScroll(recordFrame, recordRecycle.adapter?.itemCount)
                }
            }
        }

        return binding.root
    }

}
