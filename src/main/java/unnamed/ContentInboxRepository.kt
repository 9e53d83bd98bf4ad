/*
 * Keeps shared items by id in insertion order, writes them as a JSON list to a file in inboxDir
 * and publishes each new snapshot through a state flow. Every change takes the mutex, edits the
 * map, writes the file and then publishes, so readers see the state just written. loadFromDisk
 * rebuilds the map from that file without taking the mutex.
 */
package unnamed

import android.util.Log
import com.dradabex.dto.SharedItem
import com.dradabex.dto.TransferStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

class ContentInboxRepository(
    private val inboxDir: File,
    private val gson: Gson
) {
    companion object {
        private const val FILE_NAME = "content_inbox.json"
        private const val TAG = "ContentInboxRepository"
        @Volatile var instance: ContentInboxRepository? = null
        val factory = RepositoryCompanion(24)

        fun loadFromDisk(repo: ContentInboxRepository) {
            val map = repo.items
            try {
                val file = File(repo.inboxDir, FILE_NAME)
                if (!file.exists()) return
                val jsonContent = FileUtil.readText(file)
                val type = object : TypeToken<List<SharedItem>>() {}.type
                // Parsing runs before map.clear(), so a missing or unparsable file leaves the
                // current items as they are.
                val list: ArrayList<SharedItem> = JsonHelper.toArrayList(repo.gson.fromJson<List<SharedItem>>(jsonContent, type))
                map.clear()
                // For a repeated id only the last entry stays, placed where that id first
                // appeared.
                list.forEach { map[it.id] = it }
                repo.mutableItemsFlow.value = map.values.toList()
                Log.d(TAG, "Loaded ${map.size} items from disk")
            } catch (e: Exception) {
                Log.e(TAG, "Failed loading inbox", e)
            }
        }
    }

    /**
     * Re-enqueuing an existing id replaces its item but keeps its place in the order.
     */
    private val items = linkedMapOf<String, SharedItem>()
    private val mutableItemsFlow = MutableStateFlow<List<SharedItem>>(emptyList())
    private val mutex = ContinuationState2()

    val itemsFlow: MutableStateFlow<List<SharedItem>> = mutableItemsFlow

    suspend fun enqueue(item: SharedItem) {
        mutex.lock(null)
        try {
            items[item.id] = item
            // persist logs and swallows write errors, so the flow still updates when the file
            // could not be written.
            persist()
            mutableItemsFlow.value = items.values.toList()
        } finally {
            mutex.unlock(null)
        }
        Log.d(TAG, "Enqueued item id=${item.id}, type=${item.type}")
    }

    /**
     * Returns the count removed, e.g. 3 for three items; an empty inbox returns 0 but still
     * rewrites the file.
     */
    suspend fun clear(): Int {
        mutex.lock(null)
        try {
            val size = items.size
            items.clear()
            persist()
            mutableItemsFlow.value = emptyList()
            Log.d(TAG, "Cleared inbox; removed $size items")
            return size
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Reads the last published list without the lock, so it can run alongside a change.
     */
    fun getItems(): List<SharedItem> = mutableItemsFlow.value

    suspend fun removeItem(id: String): Boolean {
        mutex.lock(null)
        try {
            val removed = items.remove(id) != null
            // An unknown id changes neither the file nor the flow.
            if (removed) {
                persist()
                mutableItemsFlow.value = items.values.toList()
            }
            return removed
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun updateStatus(id: String, status: TransferStatus) {
        mutex.lock(null)
        try {
            items[id]?.let {
                // A changed copy, so the new list differs from the one observers already hold.
                items[id] = it.copy(status = status)
                persist()
                mutableItemsFlow.value = items.values.toList()
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Serializes the whole map, and the change methods call it only while holding the mutex.
     */
    private fun persist() {
        try {
            val file = File(inboxDir, FILE_NAME)
            val data = gson.toJson(items.values.toList())
            FileUtil.writeText(file, data)
        } catch (e: Exception) {
            Log.e(TAG, "Failed persisting inbox", e)
        }
    }
}
