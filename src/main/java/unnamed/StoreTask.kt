package unnamed

/** Saves [items] into [store] (LocalRecordStore.execute); [kind] 24 is the backfill save. */
class StoreTask(val kind: Int, val items: Collection<*>, val store: LocalRecordStore) {
    fun run() = store.saveStored(items)
}
