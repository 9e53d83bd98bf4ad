/*
 * Keeps an inbox of shared items in memory, keyed by id, mirrors it to a JSON file in the storage
 * directory, and publishes snapshots through a StateFlow. Each change takes the mutex, edits the
 * map, rewrites the whole file, then emits a fresh list copy. The single instance must be created
 * with init, which loads the file once, before get is called; get throws otherwise.
 */
package com.dradabex.data.content

import android.util.Log
import com.dradabex.dto.SharedItem
import com.dradabex.dto.TransferStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ContentInboxRepository private constructor(
    private val storageDir: File,
    private val gson: Gson,
) {
    private val _flow = MutableStateFlow<List<SharedItem>>(emptyList())
    private val mutex = Mutex()
    /**
     * LinkedHashMap keeps first-insertion order, and replacing an id keeps its place: adding "a",
     * then "b", then "a" again still lists "a" first.
     */
    private val items = LinkedHashMap<String, SharedItem>()

    val flow: StateFlow<List<SharedItem>> = _flow

    suspend fun addOrReplace(item: SharedItem) {
        mutex.withLock {
            items[item.id] = item
            persistLocked()
            _flow.value = items.values.toList()
        }
        Log.d(TAG, "Enqueued item id=${item.id}, type=${item.type}")
    }

    suspend fun addAllIdempotent(newItems: List<SharedItem>) {
        mutex.withLock {
            // Ids already present are overwritten, not duplicated, so repeating the same batch
            // leaves the count unchanged; a repeated id within one batch ends as its last entry.
            newItems.forEach { items[it.id] = it }
            persistLocked()
            _flow.value = items.values.toList()
        }
        Log.d(TAG, "Merged ${newItems.size} items; total=${items.size}")
    }

    /**
     * Reads the last emitted snapshot without the mutex, so it reflects the latest completed
     * change.
     */
    fun current(): List<SharedItem> = _flow.value
    fun getAll(): List<SharedItem> = current()
    fun getById(id: String): SharedItem? = _flow.value.firstOrNull { it.id == id }

    suspend fun updateStatus(id: String, status: TransferStatus) {
        mutex.withLock {
            // An unknown id returns at once, with no file write and no emission.
            val item = items[id] ?: return
            // A changed copy, so the new list differs from the one observers already hold.
            items[id] = item.copy(status = status)
            persistLocked()
            _flow.value = items.values.toList()
        }
    }

    suspend fun delete(id: String): Boolean {
        var removed = false
        mutex.withLock {
            removed = items.remove(id) != null
            // Deleting an absent id returns false and skips both the write and the emission.
            if (removed) {
                persistLocked()
                _flow.value = items.values.toList()
            }
        }
        return removed
    }

    suspend fun clearAll(): Int {
        var count = 0
        mutex.withLock {
            count = items.size
            items.clear()
            persistLocked()
            _flow.value = emptyList()
            Log.d(TAG, "Cleared inbox; removed $count items")
        }
        return count
    }

    private fun loadFromDisk() {
        try {
            val file = File(storageDir, FILE_NAME)
            if (!file.exists()) return
            val text = file.readText()
            val type = object : TypeToken<List<SharedItem>>() {}.type
            // Gson gives null for an empty file, which is treated as an empty list.
            val loaded: List<SharedItem> = gson.fromJson(text, type) ?: emptyList()
            items.clear()
            loaded.forEach { items[it.id] = it }
            _flow.value = items.values.toList()
            Log.d(TAG, "Loaded ${items.size} items from disk")
        } catch (e: Exception) {
            Log.e(TAG, "Failed loading inbox", e)
        }
    }

    /**
     * Callers must hold the mutex. A write error is only logged, while the in-memory change and
     * the emission still go ahead.
     */
    private fun persistLocked() {
        try {
            val file = File(storageDir, FILE_NAME)
            val json = gson.toJson(items.values.toList())
            file.writeText(json)
        } catch (e: Exception) {
            Log.e(TAG, "Failed persisting inbox", e)
        }
    }

    companion object {
        private const val TAG = "ContentInboxRepository"
        private const val FILE_NAME = "content_inbox.json"

        @Volatile
        private var INSTANCE: ContentInboxRepository? = null

        fun init(storageDir: File, gson: Gson): ContentInboxRepository {
            // Later calls get the existing instance and ignore their arguments.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: ContentInboxRepository(storageDir, gson).also {
                    // Loads before assigning INSTANCE, so get never returns an unloaded
                    // repository.
                    it.loadFromDisk()
                    INSTANCE = it
                }
            }
        }

        fun get(): ContentInboxRepository {
            return INSTANCE ?: throw IllegalArgumentException("ContentInboxRepository not initialized")
        }
    }
}
