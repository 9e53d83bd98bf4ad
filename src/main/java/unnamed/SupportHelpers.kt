/*
 * Groups static helpers on an abstract MacPrimitive base whose companion holds the only shared
 * field, a pool created once with the argument 15. The two session helpers close a frame session,
 * and runWithDefaultTimeout only forwards a fixed status to runSuspendBlock. The other helpers
 * choose a nearby backend from a stored integer preference, lazily cache one query dispatcher per
 * database, and build a CMAC primitive that uses a provider when one can serve it.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.dradabex.data.tourguide.TourGuideDatabase_Impl
import com.dradabex.service.location.navigation.NearbyEntity
import java.security.GeneralSecurityException
import java.security.Provider
import java.util.concurrent.Executor
import javax.crypto.Mac

abstract class BuiltinAlgorithmId constructor() : MacPrimitive {

    companion object {

        @JvmField
        val pool: ObjectPool = ObjectPool(15)

        /**
         * Sends a [CloseFrame] carrying [cause] and flushes the session. Any failure is ignored.
         */
        @JvmStatic
        suspend fun runSuspendBlock(call: FrameSession, cause: CloseStatus) {
            // Catching Throwable also swallows a CancellationException thrown by send or flush, so
            // the caller's coroutine keeps running after a cancelled close attempt.
            try {
                call.send(CloseFrame(cause))
                call.flush()
            } catch (ignored: Throwable) {}
        }

        /**
         * Closes the session with code 1000 and an empty message.
         */
        @JvmStatic
        suspend fun runWithDefaultTimeout(call: FrameSession) {
            runSuspendBlock(call, CloseStatus(1000.toShort(), ""))
        }

        @JvmStatic
        fun getNearbyBackend(context: Context): NearbyEntity {
            // If opening the preferences throws, the fallback preferences are read instead, so a
            // failed open still yields a backend.
            val prefs: SharedPreferences = try {
                PreferencesProvider.open(context)
            } catch (ignored: Exception) {
                DefaultPreferences.fallback
            }
            // A missing key reads as 0. Value 1 selects NearbyBackend(1), and every other value
            // gives NearbyBackend(0).
            val choice = prefs.getInt("pref_user_map_provider", 0)
            when (choice) {
                0 -> {
                    Log.d("CPES_NearbyFactory", "Using Google Maps backend (GoogleNearby)")
                    return NearbyBackend(0)
                }
                1 -> {
                    Log.d("CPES_NearbyFactory", "Using OpenStreetMap backend (OsmNearby)")
                    return NearbyBackend(1)
                }
                else -> {
                    // For example, a stored 2 logs this warning and returns the same backend as 0.
                    Log.w("CPES_NearbyFactory", "Unknown map provider: " + choice + ", defaulting to Google")
                    return NearbyBackend(0)
                }
            }
        }

        @JvmStatic
        fun getQueryDispatcher(database: TourGuideDatabase_Impl): TaskDispatcher {
            // The dispatcher is built only when nothing is stored under "QueryDispatcher" yet.
            // Later calls with the same database get the stored instance back instead of wrapping
            // the executor again.
            var backgroundDispatcher: Any? = database.k.get("QueryDispatcher")
            if (backgroundDispatcher == null) {
                val internalQueryExecutor: Executor? = database.b
                // The executor must be set before the first call. Otherwise the call throws before
                // anything is stored, and a later call can retry.
                if (internalQueryExecutor == null) {
                    throw UninitializedPropertyAccessException(
                            "lateinit property internalQueryExecutor has not been initialized")
                }
                val dispatcher: TaskDispatcher = ExecutorTaskDispatcher(internalQueryExecutor)

                database.k.put("QueryDispatcher", dispatcher)
                backgroundDispatcher = dispatcher
            }
            return backgroundDispatcher as TaskDispatcher
        }

        /**
         * Uses the Conscrypt-backed CMAC when available and falls back to [SoftwareCmac] otherwise.
         */
        @JvmStatic
        fun createCmacPrimitive(keyTemplate: CmacKey): MacPrimitive {
            val params: KeyData = keyTemplate.keyData
            // The software CMAC is built first so that it serves both as the fallback result and
            // as one half of the composite.
            val cmacPrimitive: SoftwareCmac = SoftwareCmac((params.value as KeyMaterial).key())
            try {
                val conscrypt: Provider = SecurityProviders.conscryptOrNull()
                        ?: throw GeneralSecurityException("Conscrypt not available")
                // This call only probes support, and the returned Mac is discarded. A provider
                // without AESCMAC throws NoSuchAlgorithmException, which is a
                // GeneralSecurityException, so control falls back to the software primitive.
                Mac.getInstance("AESCMAC", conscrypt)
                val macPrimitive: ProviderCmac = ProviderCmac((params.value as KeyMaterial).key(), conscrypt)
                return CompositePrimitive(17, cmacPrimitive, macPrimitive, false)
            } catch (e: GeneralSecurityException) {
                return cmacPrimitive
            }
        }
    }
}
