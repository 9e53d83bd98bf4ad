package unnamed

import android.util.Log
import androidx.datastore.core.DataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

internal class ConfigRepository(
    scope: CoroutineContext,
    private val clock: TimeSource3,
    val fetcher: DataStore<SessionConfigData>,
) {
    /**
     * null means the config has not been loaded yet.
     */
    private val cache = AtomicReference<SessionConfigData?>(null)

    // Loads the config in the background
    init {
        CoroutineScope(scope).launch {
            // The background load keeps the cache in step with every stored value.
            fetcher.data.collect { config ->
                cache.set(config)
            }
        }
    }

    val config: SessionConfigData
        // Blocks on a read while the cache is still empty.
        // The loop keeps a value that another thread may have stored in the meantime.
        get() {
            if (cache.get() == null) {
                val newConfig = runBlocking(context = p02.a) {
                    fetcher.data.first()
                }
                while (!cache.compareAndSet(null, newConfig) && cache.get() == null) {
                }
            }
            return cache.get()!!
        }

    val isStale: Boolean
        get() {
            val cachedConfig = config
            // Stale when either field is missing. With cacheUpdatedAt 100, cacheDuration 60 and
            // the current time at 160 s, the config is stale.
            return if (cachedConfig.cacheUpdatedAt != null &&
                cachedConfig.cacheDuration != null
            ) {
                (clock.currentTime().seconds -
                    cachedConfig.cacheUpdatedAt >=
                    cachedConfig.cacheDuration)
            } else {
                true
            }
        }

    // Write failures are only logged
    suspend fun updateConfig(config: SessionConfigData) {
        try {
            fetcher.updateData { config }
        } catch (ex: IOException) {
            Log.w("FirebaseSessions", "Failed to update config values: $ex")
        }
    }
}
