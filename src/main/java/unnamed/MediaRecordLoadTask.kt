package unnamed

import com.dradabex.provider.MediaProvider

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradabex.ui.activity.MainActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The recordings page's list loads (MediaRecordFragment): mode 0 fills the list and its date
 * index, or shows the no-record message; mode 1 (after the linear/grid switch) swaps the layout
 * manager and the view-mode icon on the main thread, then loads as mode 0.
 */
class MediaRecordLoadTask(
    private val fragment: MediaRecordFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            if (mode == 1) switchViewMode()
            load()
        }
    }

    private fun switchViewMode() {
        val activity = fragment.activity as? MainActivity ?: return
        val binding = fragment.binding ?: return
        if (fragment.settings.getRecordViewIsLinear()) {
            fragment.linearLayoutManager = LinearLayoutManager(activity, 1, false)
            binding.recyclerView.layoutManager = fragment.linearLayoutManager
        } else {
            fragment.gridLayoutManager = GridLayoutManager(activity, 2)
            binding.recyclerView.layoutManager = fragment.gridLayoutManager
            fragment.updateGridSpanCount()
        }
        LayoutProvider2.setViewModeIcon(activity, binding.imageLeft, fragment.settings.getRecordViewIsLinear())
    }

    private fun load() {
        val activity = fragment.activity as? MainActivity ?: return
        val binding = fragment.binding ?: return
        val adapter = MediaProvider.getRecordAdapter(activity)
        // Records show only when there are some and storage may be read; else the empty message.
        if (adapter.itemCount > 0 && MediaProvider.checkPermissionForReadStorage(activity)) {
            binding.recyclerView.adapter = adapter
            binding.list.adapter = MediaProvider.getRecordToc(activity)
            binding.recyclerView.visibility = View.VISIBLE
            binding.scrollView.visibility = View.VISIBLE
            binding.imageRight.visibility = View.VISIBLE
            binding.imageCenter.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
            LayoutProvider2.updateScrollButtons(binding.recyclerView, binding.imageRight, binding.imageCenter)
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
            binding.list.visibility = View.GONE
            binding.imageRight.visibility = View.GONE
            binding.imageCenter.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }
        binding.tertiaryFrame.visibility = View.GONE
    }
}
