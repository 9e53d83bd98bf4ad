package unnamed

/** An app whose icon is to be preloaded, with the cache priority its icon gets. */
data class AppIconEntry(val packageName: String, val priority: Int)
