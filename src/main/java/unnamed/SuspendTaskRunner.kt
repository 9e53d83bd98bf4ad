/*
 * Groups suspend routines for background work: a periodic entitlement re-sync, a periodic
 * offline-map cleanup, a guarded request that sends a prediction prompt to a generative model and
 * parses the reply, and a download reconciliation that then finishes a broadcast's pending result.
 * The two loops run until their coroutine is cancelled and suspend in delay between cycles. The
 * prediction request first passes a config flag and a daily quota check before any network work,
 * and records quota use only after a reply has been parsed. Exceptions raised while calling the
 * model or parsing, other than cancellation, are logged and turned into a null result. The class
 * holds no fields, so the routines share no state.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import com.dradabex.R
import com.dradabex.data.server.SystemDownloadCoordinator
import com.dradabex.service.insight.prediction.PredictionResponseDto
import com.dradabex.ui.activity.MainActivity
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.gson.JsonSyntaxException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SuspendTaskRunner {
    /**
     * Entitlement watchdog: re-syncs the session right away and then again after every
     * refresh interval, taken from [R.integer.entitlement_refresh_interval_minutes]
     * (at least one minute).
     */
    suspend fun refreshEntitlements(activity: MainActivity) {
        // The configured interval is clamped to at least one minute, so a configured 0 or negative
        // value becomes 1 and gives 60_000 ms, while 15 gives 900_000 ms.
        val refreshIntervalMinutes =
            activity.resources.getInteger(R.integer.entitlement_refresh_interval_minutes)
                .coerceAtLeast(1)
        // The Long literal keeps the multiplication in Long arithmetic.
        val refreshIntervalMs = refreshIntervalMinutes * 60_000L

        // The loop has no exit condition and ends only when the coroutine is cancelled, which
        // delay reports by throwing. A sync runs before the first wait, so a refresh happens as
        // soon as the watchdog starts.
        while (true) {
            SessionSync.syncSession(activity.applicationContext)
            delay(refreshIntervalMs)
        }
    }

    /**
     * Cleans up offline maps every five minutes while the scope is active.
     */
    suspend fun CoroutineScope.runOfflineMapsJanitor(roleHolder: RoleHolder) {
        // 300_000 ms is 5 × 60 × 1000, i.e. five minutes.
        val intervalMs = 300_000L

        // isActive is checked before each cycle, and delay suspends cancellably, so cancellation
        // ends the loop at either point.
        while (isActive) {
            // A failed cycle is only logged, so one exception does not end the loop; the next
            // attempt still follows after the delay.
            try {
                 RoleHolder.cleanupOfflineMaps(roleHolder)
            } catch (t: Throwable) {
                Log.w("OfflineMapsJanitor", "Cleanup cycle failed", t)
            }
            delay(intervalMs)
        }
    }

    /**
     * Tier-2: sends the prediction prompt to Gemini and parses the reply.
     * Returns null when Tier-2 is disabled, the daily quota is used up, or the call fails.
     */
    private suspend fun GenerativeModelHolder.requestTier2Prediction(userPrompt: String): PredictionResponseDto? {
        val config = context.resources
        Log.i(
            "CP_PredictionLLM",
            "═══ Tier-2 Gemini call starting [tier2Enabled=${config.getBoolean(R.bool.prediction_tier2_enabled)}, " +
                    "model=${modelName()}, promptLength=${userPrompt.length} chars] ═══"
        )

        // When the flag is false, no quota is checked and nothing is sent.
        if (!config.getBoolean(R.bool.prediction_tier2_enabled)) {
            Log.i("CP_PredictionLLM", "✖ Tier-2 disabled via config.xml (prediction_tier2_enabled=false) — skipping Gemini call")
            return null
        }

        // Quota is only checked here. It is recorded further down, after a reply has been parsed,
        // so disabled, blocked, empty or failed requests record none.
        if (!AiQuotaTracker.hasQuota(context, HintType.PREDICTION)) {
            Log.i("CP_PredictionLLM", "✖ Daily AI quota exhausted — skipping Gemini call (Tier-1 fallback)")
            return null
        }

        // Best-effort pre-check of the App Check token status, for Logcat only;
        // it never blocks the call below.
        try {
            // The token request is asynchronous: its listeners log later, and the model request
            // below starts without waiting for them. The catch covers only exceptions thrown while
            // starting the request.
            FirebaseAppCheck.getInstance().getAppCheckToken(false)
                .addOnSuccessListener {
                    Log.i(
                        "CP_PredictionLLM",
                        "App Check token retrieved — Generative Language API enforcement can be ON as long as this device's debug token (if debug build) is registered in Firebase Console → App Check → Manage Debug Tokens."
                    )
                }
                .addOnFailureListener { t ->
                    Log.w(
                        "CP_PredictionLLM",
                        "App Check token NOT obtainable right now — Gemini call below is expected to fail until this is resolved. Debug builds: copy the debug token printed by DebugAppCheckProvider/DebugAppCheckProviderFactory (or by per-request Firebase logging) and register it in Firebase Console → App Check → Manage Debug Tokens. Cause: ${t.message}"
                    )
                }
        } catch (t: Exception) {
            Log.w("CP_PredictionLLM", "Could not pre-check App Check token status: ${t.message}")
        }

        Log.i("CP_PredictionLLM", "▶ Sending Tier-2 prediction prompt to Gemini [model=${modelName()}]")
        Log.d(
            "PredictionLlmManager",
            "▶ Prompt:\n$userPrompt"
        )
        // The start time is taken before the try so the failure branch can also report how long
        // the request ran before throwing.
        val start = System.currentTimeMillis()
        return try {
            val response = model.value.generate(userPrompt)
            val elapsed = System.currentTimeMillis() - start
            val rawBody = response.text
            Log.i(
                "CP_PredictionLLM",
                "◀ Gemini call succeeded in ${elapsed}ms — response length=${rawBody?.length ?: 0} chars"
            )
            Log.d("PredictionLlmManager", "◀ Gemini raw response: $rawBody")

            // A null or blank reply returns null before parsing and before any quota is recorded.
            if (rawBody.isNullOrBlank()) {
                Log.w("CP_PredictionLLM", "✖ Gemini returned an empty/blank response body for Tier-2 predictions")
                return null
            }

            val dto =
                PredictionResponseParser.parse(rawBody)
            // This is reached only when parsing does not throw.
            AiQuotaTracker.recordSuccess(context)
            Log.i(
                "CP_PredictionLLM",
                "✔ Parsed ${dto?.predictions?.size ?: 0} PredictedActionDto(s) from Gemini JSON [welcome=${dto?.welcome != null}]"
            )
            dto
        } catch (e: JsonSyntaxException) {
            // A JSON parse failure is logged apart from the transport/auth failures below.
            Log.e(
                "CP_PredictionLLM",
                "✖ Failed to parse Gemini Tier-2 response as JSON: ${e.message}",
                e
            )
            null
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general Exception branch is reached, so the
            // coroutine's cancellation propagates instead of becoming a null result.
            throw e
        } catch (e: Exception) {
            val elapsed = System.currentTimeMillis() - start
            Log.e(
                "CP_PredictionLLM",
                "✖ Gemini Tier-2 prediction call FAILED after ${elapsed}ms [${e.javaClass.kotlin.simpleName}]: ${e.message}",
                e
            )

            // Heuristic diagnosis from the exception type and message, for logging only.
            val msg = e.message.orEmpty()
            // Branches are tried in order and only the first match logs, so a message naming App
            // Check wins even for a network exception. UnknownHostException and
            // SocketTimeoutException are IOException subclasses, so the second branch matches any
            // IOException.
            when {
                msg.contains("App Check", ignoreCase = true) -> Log.e(
                    "CP_PredictionLLM",
                    "➜ DIAGNOSIS: Firebase App Check rejection, not a code bug. " +
                            "On debug builds: 1) find the one-time token Logcat printed at app startup under tag \"CP_AppCheck\" or \"DebugAppCheckProvider\", " +
                            "2) open Firebase Console → App Check → Apps → this app → Manage Debug Tokens, and register it, " +
                            "3) confirm App Check → APIs has enforcement ENABLED for the \"Generative Language API\" (Gemini). " +
                            "Uninstall/reinstall or clear app data to force a fresh token if none was ever printed."
                )
                e is UnknownHostException || e is SocketTimeoutException || e is IOException -> Log.e(
                    "CP_PredictionLLM",
                    "➜ DIAGNOSIS: no network connectivity (or DNS/timeout) reached the Gemini endpoint — " +
                            "this is why the Hero card falls back to Cached/Offline. Check the device's internet connection."
                )
                msg.contains("PERMISSION_DENIED", ignoreCase = true) -> Log.e(
                    "CP_PredictionLLM",
                    "➜ DIAGNOSIS: PERMISSION_DENIED from the Generative Language API — verify the Firebase project " +
                            "'${context.resources.getString(R.string.firebase_project_id)}' has the Gemini API enabled and billing configured."
                )
                msg.contains("not found", ignoreCase = true) -> Log.e(
                    "CP_PredictionLLM",
                    "➜ DIAGNOSIS: model '${modelName()}' not found/available — check prediction_model_name in config.xml " +
                            "against the current Gemini model catalog."
                )
                else -> Log.w("CP_PredictionLLM", "➜ DIAGNOSIS: unrecognized failure shape — inspect the full stack trace above for the root cause.")
            }
            null
        }
    }


    /**
     * Reconciles a completed download, then finishes the broadcast's pending result.
     */
    private suspend fun reconcileDownloadThenFinish(
        context: Context,
        completedDownloadId: Long,
        pendingResult: BroadcastReceiver.PendingResult,
    ) {
        // finish() sits in finally so the pending result is released even when reconciliation
        // throws or the coroutine is cancelled. An asynchronous broadcast's pending result must be
        // finished for the broadcast to complete.
        try {
            SystemDownloadCoordinator.reconcileDownload(
                context = context,
                completedDownloadId = completedDownloadId,
                allowRetry = false
            )
        } finally {
            pendingResult.finish()
        }
    }
}
