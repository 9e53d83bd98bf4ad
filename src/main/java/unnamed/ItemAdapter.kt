package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows report their position to [onItemClick] (ListItemClickListener case 0). */
abstract class ItemAdapter<VH : RecyclerView.ViewHolder>(@JvmField val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<VH>()
