/*
 * Lists incoming map-region candidates in a RecyclerView, each row with a selection switch and
 * collapsible detail text. Selection and expansion are kept as sets of regionId, so they outlast
 * view recycling and list refreshes. Only AVAILABLE and UPDATE_AVAILABLE candidates count as
 * selectable. update swaps in a new list through a DiffUtil diff and drops selections that are no
 * longer selectable. Every path that changes the selection reports the selected and selectable
 * counts through onSelectionChanged. The constructor's list is cleared and refilled in place, so
 * the caller's reference sees each update.
 */
package com.dradabex.offlinemaps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dradabex.R
import com.dradabex.offlinemaps.transfer.MapTransferRepository
import com.dradabex.provider.LayoutProvider

import java.text.DecimalFormat

class IncomingRegionAdapter(
  private val items: MutableList<MapTransferRepository.IncomingCandidate>,
  private val onSelectionChanged: (selected: Int, selectable: Int) -> Unit
) : RecyclerView.Adapter<IncomingRegionAdapter.CandidateViewHolder>() {

  /**
   * Region ids whose switch is on. These are read at bind to restore switch state, and update
   * prunes them to the ids that are still selectable.
   */
  private val selectedIds = mutableSetOf<String>()
  /**
   * Region ids whose detail text is shown. update never prunes this set, so a region that leaves
   * the list and comes back reopens expanded.
   */
  private val expandedIds = mutableSetOf<String>()

  init {
    setHasStableIds(true)
  }

  fun update(newItems: List<MapTransferRepository.IncomingCandidate>) {
    // A copy is needed because items is cleared before the diff is dispatched, while the callback
    // still reads the old rows.
    val oldItems = items.toList()
    val selectable = newItems.filter { it.status == MapTransferRepository.CandidateStatus.AVAILABLE || it.status == MapTransferRepository.CandidateStatus.UPDATE_AVAILABLE }
    val newIds = selectable.map { it.regionId }.toSet()
    // This drops selections for removed rows or rows that are now blocked. For example, a selected
    // id whose status becomes ALREADY_INSTALLED is unselected here.
    selectedIds.retainAll(newIds)

    val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
      override fun getOldListSize() = oldItems.size
      override fun getNewListSize() = newItems.size
      override fun areItemsTheSame(op: Int, np: Int) = oldItems[op].regionId == newItems[np].regionId
      // These are the fields a row displays; any mismatch makes DiffUtil rebind that row.
      override fun areContentsTheSame(op: Int, np: Int): Boolean {
        val o = oldItems[op]
        val n = newItems[np]
        return o.version == n.version && o.sizeBytes == n.sizeBytes && o.status == n.status && o.message == n.message && o.lastModified == n.lastModified
      }
    })

    items.clear()
    items.addAll(newItems)
    // Dispatching after the swap makes the rebinds read the new items.
    diff.dispatchUpdatesTo(this)
    // The counts are reported even when the diff is empty, since pruning may have changed the
    // selection.
    fireSelectionChanged()
  }

  fun selectAll() {
    selectedIds.clear()
    items.forEach {
      if (it.status == MapTransferRepository.CandidateStatus.AVAILABLE || it.status == MapTransferRepository.CandidateStatus.UPDATE_AVAILABLE) {
        selectedIds.add(it.regionId)
      }
    }
    // The full rebind makes every visible switch show the new state.
    notifyDataSetChanged()
    fireSelectionChanged()
  }

  fun clearSelection() {
    // With nothing selected, the redraw and callback are skipped.
    if (selectedIds.isEmpty()) return
    selectedIds.clear()
    notifyDataSetChanged()
    fireSelectionChanged()
  }

  fun toggleSelectAllOrClear(): Boolean {
    val selectableCount = items.count { it.status == MapTransferRepository.CandidateStatus.AVAILABLE || it.status == MapTransferRepository.CandidateStatus.UPDATE_AVAILABLE }
    // Requiring selectableCount > 0 means an empty list leads to selectAll and returns true. With
    // 3 of 3 selected, the call clears and returns false; with 2 of 3, it selects all and returns
    // true.
    val allSelected = selectedIds.size == selectableCount && selectableCount > 0
    if (allSelected) {
      clearSelection()
      return false
    }
    selectAll()
    return true
  }

  fun getSelectedTransferable(): List<MapTransferRepository.IncomingCandidate> {
    return items.filter { selectedIds.contains(it.regionId) && (it.status == MapTransferRepository.CandidateStatus.AVAILABLE || it.status == MapTransferRepository.CandidateStatus.UPDATE_AVAILABLE) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CandidateViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_offline_incoming, parent, false)
    return CandidateViewHolder(view)
  }

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: CandidateViewHolder, position: Int) {
    holder.bind(items[position])
  }

  /**
   * The id is derived from regionId, so the same region keeps its id across updates.
   */
  override fun getItemId(position: Int) = items[position].regionId.hashCode().toLong()

  private fun fireSelectionChanged() {
    val selectableCount = items.count { it.status == MapTransferRepository.CandidateStatus.AVAILABLE || it.status == MapTransferRepository.CandidateStatus.UPDATE_AVAILABLE }
    onSelectionChanged(selectedIds.size, selectableCount)
  }

  private fun formatFileSize(bytes: Long): String {
    if (bytes <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    var size = bytes.toDouble()
    var di = 0
    // Dividing stops below 1024 or at TB. For example, 1536 bytes becomes 1.5 KB, while 5120 TB
    // stays in TB.
    while (size >= 1024 && di < units.lastIndex) { size /= 1024; di++ }
    // The "#.##" pattern allows at most two decimals and drops trailing zeros, so 1.50 prints as
    // "1.5".
    return DecimalFormat("#.##").format(size) + " " + units[di]
  }

  inner class CandidateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val textRegion: TextView = itemView.findViewById(R.id.text_candidate_region)
    private val textInfo: TextView = itemView.findViewById(R.id.text_candidate_info)
    private val textStatus: TextView = itemView.findViewById(R.id.text_candidate_status)
    private val checkBox: SwitchCompat = itemView.findViewById(R.id.check_candidate_region)
    private val frameExpand: FrameLayout = itemView.findViewById(R.id.frame_expand_region)
    private val iconExpand: ImageView = itemView.findViewById(R.id.icon_expand_region)

    fun bind(item: MapTransferRepository.IncomingCandidate) {
      LayoutProvider.setHighlightSwitch(itemView.context, checkBox)
      textRegion.text = item.regionId
      val formatted = formatFileSize(item.sizeBytes)
      // This yields text such as "v3 • 1.5 MB".
      textInfo.text = "v${item.version} • $formatted"

      val selectable = item.status == MapTransferRepository.CandidateStatus.AVAILABLE || item.status == MapTransferRepository.CandidateStatus.UPDATE_AVAILABLE
      textStatus.text = buildDetailText(item, formatted, selectable)
      checkBox.visibility = if (selectable) View.VISIBLE else View.GONE
      checkBox.isEnabled = selectable
      // Cleared before the check is set, so a recycled holder's listener from the previous row
      // cannot fire against that row's item, and a row that is not selectable keeps none.
      checkBox.setOnCheckedChangeListener(null)
      checkBox.isChecked = selectable && selectedIds.contains(item.regionId)
      checkBox.alpha = if (selectable) 1f else 0f
      if (selectable) {
        // The listener only edits the id set and reports counts; it does not notify, so no row is
        // rebound.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
          val id = item.regionId
          if (isChecked) selectedIds.add(id) else selectedIds.remove(id)
          fireSelectionChanged()
        }
      }

      // The expanded value is captured at bind time and the toggle flips from it.
      // notifyItemChanged then rebinds, which installs a listener holding the fresh value.
      val expanded = expandedIds.contains(item.regionId)
      textStatus.visibility = if (expanded) View.VISIBLE else View.GONE
      iconExpand.rotation = if (expanded) 180f else 0f

      val toggle = View.OnClickListener {
        if (expanded) expandedIds.remove(item.regionId) else expandedIds.add(item.regionId)
        // bindingAdapterPosition is read at click time rather than capturing the bind position,
        // because the row may have moved since then.
        notifyItemChanged(bindingAdapterPosition)
      }
      frameExpand.setOnClickListener(toggle)
      itemView.setOnClickListener(toggle)
    }

    private fun buildDetailText(item: MapTransferRepository.IncomingCandidate, size: String, canTransfer: Boolean): String {
      // As an expression, this when must cover every CandidateStatus value, so any new status
      // needs a branch here.
      val status = when (item.status) {
        MapTransferRepository.CandidateStatus.AVAILABLE -> "Available"
        MapTransferRepository.CandidateStatus.UPDATE_AVAILABLE -> "Update Available"
        MapTransferRepository.CandidateStatus.ALREADY_INSTALLED -> "Already Installed"
        MapTransferRepository.CandidateStatus.NEWER_VERSION_INSTALLED -> "Newer Version Installed"
      }
      // The text has three lines: the status label, the formatted size, and whether the row can be
      // selected.
      return "Status: $status\nSize: $size\n${if (canTransfer) "Selectable" else "Not selectable"}"
    }
  }
}
