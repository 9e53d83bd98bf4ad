/*
 * Extensions on CachedDataStore that mirror every emission into latest or read the first one.
 */
package unnamed

import kotlinx.coroutines.flow.first

internal suspend fun CachedDataStore.collectCache() {
    dataStore.data.collect { entry -> latest.set(entry) }
}

internal suspend fun CachedDataStore.readFetcher() = dataStore.data.first()
