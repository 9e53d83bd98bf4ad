/*
 * Keeps a single background worker that turns broadcast or direct refresh requests into prediction
 * passes, one at a time, and publishes the results as state flows. Each pass builds a local Tier-1
 * baseline. When the baseline is non-empty, the pass gathers calendar and traffic inputs and may
 * make a Tier-2 model call, gated by time and distance. It then may promote a calendar event, and
 * it attaches the enriched rows to the baseline only if that exact baseline is still the one
 * published. Alongside this it maintains the hero source badge, a cached last good result and a
 * welcome greeting that comes from either the model response or a local composer.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.dradabex.R
import com.dradabex.provider.InsightProvider
import com.dradabex.service.insight.SubjectEntity
import com.dradabex.service.insight.history.ActionType
import com.dradabex.service.insight.prediction.PredictionResponseDto
import com.dradabex.service.insight.prediction.WelcomeDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.util.GeoPoint
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Runs the Tier-1 / Tier-2 / Tier-3 prediction passes and publishes their results.
 *
 * [warmUpAndEvaluate] only bumps an [AtomicLong] trigger and forwards the application [Context]
 * into a conflated [refreshChannel]; a single worker coroutine on [Dispatchers.Default] drains it
 * and runs the evaluation passes, so callers return immediately.
 *
 * Prediction output is published through [baselineState].
 */
object PredictionEngine {

    private const val TAG = "CP_PredictionEngine"

    /**
     * This object only reads these keys. An absent last-call time reads as -1 and absent
     * coordinates read as NaN, which the gate below treats as "no prior call" and "distance
     * unknown".
     */
    private const val PREFS_NAME = "prediction_throttle_prefs"
    private const val PREF_LAST_PREDICTION_TIME_MILLIS = "last_prediction_time_millis"
    private const val PREF_LAST_PREDICTION_LAT = "last_prediction_lat"
    private const val PREF_LAST_PREDICTION_LON = "last_prediction_lon"

    /** Last successful Tier-2 result, restored when a later pass cannot produce a fresh one. */
    @Volatile
    var cachedHero: ArrayList<RowModel>? = null

    var started: Boolean = false

    /** One-shot latch that lets the next pass skip the Tier-2 dual gate. */
    @Volatile
    var tripBypass: Boolean = false

    // ── Reactive prediction state ────────────────────────────────────────────────────────

    private val _baselineState = MutableStateFlow<PredictionState>(PredictionPending)
    /**
     * Starts as PredictionPending until the first pass finishes. It is written by evaluateTier1
     * and enrichWithGemini, both running on the single worker coroutine.
     */
    val baselineState = _baselineState.asStateFlow()
    /**
     * Conflated, so it holds only the latest Context. If three requests arrive while a pass is
     * running, they collapse into exactly one follow-up pass.
     */
    private val refreshChannel = Channel<Context>(capacity = Channel.CONFLATED)
    /**
     * Counts requests, not passes. Because the channel conflates, this number can run ahead of the
     * number of passes actually evaluated.
     */
    private val evaluationCounter = AtomicLong(0L)

    // ── Reactive location state ──────────────────────────────────────────────────────────

    private val _locationState = MutableStateFlow(0L)
    val locationState = _locationState.asStateFlow()

    // ── Init: evaluation worker ──────────────────────────────────────────────────────────

    init {
        // The scope is held only in this local, so nothing cancels it. The worker lives as long as
        // the process.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        scope.launch {
            // Suspends until a Context is queued. Passes therefore run strictly one after another,
            // and their state writes never interleave.
            for (context in refreshChannel) {
                // The next queued request is taken only after this whole pass returns, including
                // the Tier-2 network round trip.
                evaluateTier1(context)
            }
        }
    }

    // ── Hero source state ────────────────────────────────────────────────────────────────

    private val _heroSourceState = MutableStateFlow<HeroSourceState>(HeroSourceOffline)
    /**
     * Starts Offline. It changes only in resolveHeroFallback or after a successful Tier-2
     * response, and passes with an empty baseline leave it as it is.
     */
    val heroSourceState = _heroSourceState.asStateFlow()

    // ── Welcome (hero tagline) state ─────────────────────────────────────────────────────

    /** How long a GEMINI-sourced welcome is kept before the local fallback may replace it (30 minutes). */
    private val MORNING_INSIGHT_COOLDOWN_MILLIS = 1800000L

    /**
     * Null until the first welcome is composed. Both the local composer and a Tier-2 response that
     * carries a welcome write it.
     */
    private val _welcomeState = MutableStateFlow<WelcomeData?>(null)
    val welcomeState = _welcomeState.asStateFlow()

    /** Traffic candidates from the latest pass, used by the local welcome composer. */
    @Volatile
    var trafficCandidates: List<TrafficCondition> = emptyList()

    /** Set until the first pass that has a location; lets that pass skip the Tier-2 dual gate once. */
    @Volatile
    var coldBootBypass: Boolean = true

    /** Queues a pass on the app's insight and menu broadcasts (registered by MainApp). */
    @JvmField
    val warmUpGate: BroadcastReceiver = object : BroadcastReceiver() {
        // The intent is ignored. This only enqueues a pass, so the receiver returns quickly.
        override fun onReceive(context: Context, intent: Intent?) {
            warmUpAndEvaluate(context)
        }
    }

    /**
     * Runs one evaluation pass: Tier-1 locally, then Tier-2/Tier-3 enrichment when the
     * baseline is not empty.
     */
    suspend fun evaluateTier1(context: Context) {
        Log.i(TAG, "Starting Tier-1 evaluation pass")

        // Stays null only when Tier-1 itself throws.
        var localBaseline: ArrayList<SubjectEntity>? = null
        try {
            localBaseline = InsightProvider.getInsight(context)
            Log.i(TAG, "Tier-1 baseline evaluated: ${localBaseline.size} subject(s)")
            // Read before overwriting, so the new baseline can be compared against the previously
            // published one.
            val current = _baselineState.value
            // Compose a local greeting right away when no welcome has been published yet.
            if (localBaseline.isNotEmpty() && _welcomeState.value == null) {
                // This runs before the state below is replaced, so the composer's top item can
                // still come from the previous pass's enriched actions.
                composeLocalWelcome(context, localBaseline)
            }
            // Empty baseline gives PredictionEmpty. The same fingerprint as the last success keeps
            // its enrichment visible while this pass recomputes. Anything else clears the
            // enrichment. In every success case the new list instance is stored, and
            // enrichWithGemini later checks for that exact instance.
            _baselineState.value = when {
                localBaseline.isEmpty() -> PredictionEmpty
                current is SuccessResult &&
                    fingerprint(current.subjects as List<SubjectEntity>) == fingerprint(localBaseline) -> {
                    Log.i(TAG, "Tier-1 baseline unchanged — keeping previous enrichment")
                    SuccessResult(localBaseline, current.enrichedActions)
                }
                else                               -> SuccessResult(localBaseline, null)
            }
        } catch (e: Exception) {
            // If a step after getInsight throws, localBaseline stays set and enrichment still
            // runs. Its result is then not published, because the state is no longer a
            // SuccessResult.
            Log.e("PredictionEngine", "Failed to evaluate local predictions", e)
            _baselineState.value = PredictionEmpty
        }

        // Only hand off to Tier-2 / Tier-3 when there is a baseline to enrich.
        val baseline = localBaseline
        // Returns without touching heroSourceState, trafficCandidates or the welcome.
        if (baseline == null || baseline.isEmpty()) {
            Log.w(
                TAG,
                "Tier-1 baseline is empty — skipping Tier-2/Tier-3 (no Gemini call will be made, " +
                    "heroSourceState left unchanged at ${_heroSourceState.value}). " +
                    "This is expected before any local activity has been logged yet — no Hero card renders " +
                    "in this state anyway (ForYouUiState.Empty), so the source-state badge is moot until " +
                    "local history exists."
            )
            return
        }

        Log.i(TAG, "Handing off to Tier-2/Tier-3 enrichWithGemini()")
        // Suspends through the calendar, traffic and Tier-2 work. It may replace the enriched
        // actions published above.
        enrichWithGemini(context, baseline)

        // Refresh the local welcome after enrichment.
        composeLocalWelcome(context, baseline)
    }

    /**
     * Composes a local-only welcome from recent interactions and the top predicted item, unless
     * a GEMINI welcome younger than [MORNING_INSIGHT_COOLDOWN_MILLIS] is already published.
     */
    private fun composeLocalWelcome(context: Context, baseline: ArrayList<SubjectEntity>) {
        try {
            val now = System.currentTimeMillis()
            val existing = _welcomeState.value
            // Only a GEMINI welcome blocks replacement. For example, a GEMINI welcome created at
            // 10:00 is kept for a pass at 10:20 and replaced by a local one at 10:31. A LOCAL
            // welcome never blocks.
            if (existing?.source == WelcomeSource.GEMINI &&
                now - existing.createdAtMillis < MORNING_INSIGHT_COOLDOWN_MILLIS) {
                return
            }

            val resources = context.resources
            // A failure reading history degrades to no recent interactions rather than aborting
            // the greeting.
            val recentInteractions = try {
                // The number of actions read is capped by a resource integer.
                InsightProvider.getRecentActions(
                    context,
                    resources.getInteger(R.integer.prediction_recent_interactions_cap)
                ).mapNotNull { action ->
                    val type = InsightProvider.getActionType(action.actionType)
                    // LOG_IN actions are dropped entirely.
                    if (type == ActionType.LOG_IN) return@mapNotNull null
                    // The history here records no feed-open actions (whose blank second parameter
                    // took the first), so the second parameter is used as it is.
                    val param2 = action.actionParam2
                    // Each kept action keeps its resolved type and timestamp, with its second
                    // parameter as the target.
                    RecentInteraction(
                        type      = type,
                        target    = param2,
                        timestamp = action.actionTime
                    )
                }
            } catch (_: Exception) {
                emptyList()
            }

            // Top item: the first Gemini-enriched prediction if one exists, else the best-ranked
            // row built from the Tier-1 baseline.
            val topItem = ((_baselineState.value as? SuccessResult)?.enrichedActions as List<RowModel>?)?.firstOrNull()
                ?.title
                ?: baseline.mapNotNull { RowModelFactory.create(context, it, null) }
                    .sortedWith(compareByDescending { it.progressPercent })
                    .firstOrNull()
                    ?.title

            // The hour is the device-local hour, from 0 to 23. trafficCandidates is whatever the
            // most recent enrichment stored; on the first call of the first pass it is still
            // empty.
            _welcomeState.value = localWelcome(
                buildWelcomeStrings(context),
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY),
                RegionPredictionHelper.userName(context),
                trafficCandidates,
                recentInteractions,
                topItem,
                now
            )
            Log.i(TAG, "Welcome → LOCAL fallback composed")
        } catch (e: Exception) {
            // Any failure leaves the previously published welcome in place.
            Log.w("PredictionEngine", "Failed to compose local welcome greeting", e)
        }
    }

    /**
     * Publishes the hero source state when no fresh Gemini result is available this pass:
     * Cached (returning the earlier result) when one exists, otherwise Offline (returning null).
     */
    private fun resolveHeroFallback(context: Context, reason: String): List<RowModel>? {
        // Read once into a local so the null check and the return see the same value.
        val cached = cachedHero
        if (cached != null) {
            _heroSourceState.value = HeroSourceCached
            Log.i(
                TAG,
                "HeroSourceState → Cached (reason: $reason) — restoring last successful Gemini result, NOT the Tier-1 fallback"
            )
            // The cached result is returned regardless of its age.
            return cached
        }
        // The connectivity probe only selects the log wording. The state becomes Offline whether
        // or not the device is online.
        val manager = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        var online = false
        if (manager != null) {
            val activeNetwork = manager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = manager.getNetworkCapabilities(activeNetwork)
                // Counts as online only when the active network has both internet capability and
                // validation. A captive or unvalidated network reads as offline.
                if (capabilities != null &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                    online = true
                }
            }
        }
        _heroSourceState.value = HeroSourceOffline
        Log.i(
            TAG,
            "HeroSourceState → Offline (reason: $reason; no cached Gemini result exists yet; " + if (online) {
                "device IS online — this is NOT a connectivity issue, something else is preventing Tier-2 from ever succeeding (see CP_PredictionLLM logs)"
            } else {
                "device has no network connectivity — this is the expected/intended fallback"
            }
        )
        // Null tells the caller there is nothing to publish unless calendar elevation produces
        // candidates.
        return null
    }

    /** Queues an evaluation pass on the worker coroutine and returns the new trigger count. */
    fun warmUpAndEvaluate(context: Context): Long {
        Log.i(TAG, "warmUpAndEvaluate() called — Tier-1 evaluation pass requested")
        // Incremented before enqueuing, so the returned number identifies this request even if it
        // is conflated into a pass that is already queued.
        val trigger = evaluationCounter.incrementAndGet()
        // The application context is queued because the pass outlives the caller. On a conflated
        // channel trySend replaces any pending element instead of suspending.
        refreshChannel.trySend(context.applicationContext)
        return trigger
    }

    // ── Tier-2 and Tier-3 enrichment ─────────────────────────────────────────────────────

    /**
     * Tier-3 calendar and traffic lookups, then a Tier-2 Gemini call gated by elapsed time or
     * distance moved since the last call (with one-shot cold-boot and trip-completion bypasses),
     * then Tier-3 hero elevation. The result is published only while [baseline] is still the
     * current Tier-1 baseline.
     */
    private suspend fun enrichWithGemini(context: Context, baseline: ArrayList<SubjectEntity>) {
        val resources = context.resources
        val tier2Enabled = resources.getBoolean(R.bool.prediction_tier2_enabled)
        val tier3Enabled = resources.getBoolean(R.bool.prediction_tier3_enabled)
        Log.i(
            TAG,
            "enrichWithGemini() start — tier2Enabled=$tier2Enabled tier3Enabled=$tier3Enabled baselineSize=${baseline.size}"
        )

        // Tier-3 inputs.
        val upcomingEvents = if (tier3Enabled) {
            // A calendar failure degrades to no events, which also disables hero elevation below.
            try {
                CalendarLookup.findUpcoming(context).also {
                    Log.i(TAG, "Tier-3 calendar: ${it.size} upcoming event(s) in window")
                }
            } catch (e: Exception) {
                Log.e("PredictionEngine", "Tier-3 calendar lookup failed", e)
                emptyList()
            }
        } else {
            Log.d(TAG, "Tier-3 disabled via config.xml — skipping calendar lookup")
            emptyList()
        }
        val trafficBaseline = if (tier3Enabled) {
            try {
                // Moved to the IO dispatcher because the worker runs on Default.
                withContext(Dispatchers.IO) {
                    TrafficLookup.resolve(baseline, context)
                }.also {
                    Log.i(TAG, "Tier-3 traffic: ${it.size} candidate(s) resolved")
                }
            } catch (e: Exception) {
                Log.e("PredictionEngine", "Tier-3 traffic lookup failed", e)
                emptyList()
            }
        } else {
            emptyList()
        }
        // Stored even when Tier-3 is disabled, so stale candidates are cleared to an empty list
        // for the composer.
        trafficCandidates = trafficBaseline

        // ── Dual-gate decision ───────────────────────────────────────────────────────
        // A completed trip or the cold-boot latch skips the gate once.
        val tripTriggered = tripBypass
        tripBypass = false
        val gateLocation = SignInLocation.current(context)
        // The cold-boot bypass needs a location. With no location the latch stays set and is tried
        // again on a later pass.
        val coldPass = coldBootBypass && gateLocation != null
        val bypass = tripTriggered || coldPass
        Log.i(
            TAG,
            "HeroSourceState inputs: cachedHeroPresent=${cachedHero != null}, currentLocation=$gateLocation, " +
                "bypass=$bypass (tripBypass=$tripTriggered, coldBootBypass=$coldPass)"
        )
        val skipGemini: Boolean = if (bypass) {
            Log.i(TAG, "Tier-2 dual-gate bypassed (cold-boot/trip-completion latch)")
            false
        } else {
            val prefs = context.applicationContext
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // -1 means no call has been recorded, so the first call is always allowed.
            val lastTime = prefs.getLong(PREF_LAST_PREDICTION_TIME_MILLIS, -1L)
            if (lastTime < 0L) {
                Log.i(TAG, "Tier-2 dual-gate: no prior call recorded — allowing")
                false
            } else {
                // Example: with a 30-minute cooldown and a last call 20 minutes ago, elapsed is
                // 1,200,000 ms against 1,800,000 ms, so the cooldown is not yet met.
                val cooldownMinutes = resources.getInteger(R.integer.prediction_min_cooldown_minutes)
                val minCooldownMillis = TimeUnit.MINUTES.toMillis(cooldownMinutes.toLong())
                val elapsedMillis = System.currentTimeMillis() - lastTime
                val cooldownElapsed = elapsedMillis >= minCooldownMillis
                val minDistanceMeters =
                    resources.getInteger(R.integer.prediction_min_distance_meters).toDouble()
                val lastLat  = prefs.getFloat(PREF_LAST_PREDICTION_LAT, Float.NaN)
                val lastLon  = prefs.getFloat(PREF_LAST_PREDICTION_LON, Float.NaN)
                // Distance is known only when there is a current location and both stored
                // coordinates exist. Otherwise only the time condition can open the gate.
                val moved: Double? = if (gateLocation != null && !lastLat.isNaN() && !lastLon.isNaN()) {
                    SignInLocation.distanceMeters(
                        gateLocation,
                        GeoPoint(lastLat.toDouble(), lastLon.toDouble())
                    )
                } else {
                    null
                }
                val distanceMet = moved != null && moved >= minDistanceMeters
                // Either condition opens the gate. For example, 10 of 30 minutes elapsed but 600 m
                // moved against a 500 m threshold is allowed.
                val allowed = cooldownElapsed || distanceMet
                Log.i(
                    TAG,
                    "Tier-2 dual-gate check: cooldownElapsed=$cooldownElapsed (elapsed=${elapsedMillis / 60000L}min/${cooldownMinutes}min), " +
                        "distanceThresholdMet=$distanceMet (moved=${moved?.toInt()}m/${minDistanceMeters.toInt()}m) " +
                        "→ allowed=$allowed"
                )
                // Inverted because the variable records whether to skip.
                !allowed
            }
        }

        var result: List<RowModel>?
        if (skipGemini) {
            Log.i(
                TAG,
                "Tier-2 dual-gate: throttled (not enough distance/time since last call, no bypass active) — skipping Gemini call"
            )
            // A throttled pass still updates the badge. It becomes Cached when an earlier result
            // exists and Offline otherwise.
            result = resolveHeroFallback(context, "Tier-2 dual-gate throttled this pass")
        } else {
            // The cold-boot bypass fires only once.
            if (coldPass) coldBootBypass = false

            result = try {
                val environment = RegionPredictionHelper.buildPredictionEnvironment(
                    context            = context,
                    baseline           = baseline,
                    currentLocation    = gateLocation,
                    calendarBaseline   = upcomingEvents,
                    trafficBaseline    = trafficBaseline
                )
                Log.i(
                    TAG,
                    "Prediction environment: currentPlace=${environment.location.currentPlace()?.name ?: "none"}, " +
                        "appState=${environment.appState}, recentInteractions=${environment.recentInteractions.items.size}"
                )
                // The prompt is always built with Locale.US, whatever the device locale.
                val prompt = PromptBuilder(Locale.US).buildPrompt(environment)
                Log.i(TAG, "Calling PredictionLlmManager.generatePredictions()…")
                // A new manager is created for every pass.
                val llmManager = PredictionLlmManager(context)
                val predictionResponse: PredictionResponseDto? = withContext(Dispatchers.IO) {
                    llmManager.generatePredictions(prompt)
                }
                // Reached whether or not the response is null, but skipped when
                // generatePredictions or an earlier step throws.
                PredictionThrottle.recordCall(context, gateLocation)
                if (predictionResponse != null) {
                    val welcome: WelcomeDto? = predictionResponse.welcome
                    if (welcome != null) {
                        // Stamped with the current time, which starts the 30-minute hold that
                        // keeps the local composer from replacing it.
                        _welcomeState.value = WelcomeData(
                            welcome.greeting,
                            welcome.subtitle,
                            welcome.speakable,
                            WelcomeSource.GEMINI,
                            System.currentTimeMillis()
                        )
                        Log.i(TAG, "Welcome → GEMINI greeting received")
                    }
                    val predictions = predictionResponse.predictions
                    Log.i(TAG, "Gemini returned ${predictions.size} raw prediction(s) — merging with Tier-1")
                    val merged = PredictionMerger.merge(
                        context,
                        predictions,
                        baseline,
                        environment.validationContext()
                    )
                    Log.i(TAG, "Tier-2 merge produced ${merged.size} validated action(s)")
                    // Stored even when the merge is empty. In that case the badge still turns
                    // Fresh, but nothing is published below.
                    cachedHero = merged
                    _heroSourceState.value = HeroSourceFresh
                    Log.i(TAG, "HeroSourceState → Fresh (Tier-2 call succeeded this pass)")
                    merged
                } else {
                    Log.w(
                        TAG,
                        "Gemini call returned null (disabled/failed/empty) — see PredictionLlmManager/CP_PredictionLLM logs above for the exact cause"
                    )
                    resolveHeroFallback(context, "Gemini call returned null (disabled/failed/empty)")
                }
            } catch (e: Exception) {
                Log.e("PredictionEngine", "Tier-2 Gemini enrichment failed — keeping Tier-1 baseline", e)
                // Any throw from environment building, prompt building, the call or the merge
                // falls back to the cache or Offline.
                resolveHeroFallback(context, "enrichWithGemini threw ${e::class.simpleName}: ${e.message}")
            }
        }

        // ── Tier-3 hero elevation ────────────────────────────────────────────────────
        if (upcomingEvents.isNotEmpty()) {
            // Without a Tier-2 result, candidates are built from the baseline and ranked by
            // progressPercent, highest first.
            val heroCandidates = result
                ?: baseline.mapNotNull { RowModelFactory.create(context, it, null) }
                    .sortedWith(compareByDescending { it.progressPercent })
            val elevated = HeroElevation.elevate(context, upcomingEvents, heroCandidates, 4)
            // Elevation counts as applied only when elevate returns a different list object than
            // the one it was given.
            if (elevated !== heroCandidates) {
                Log.i(TAG, "Tier-3 Hero Elevation: calendar event promoted to Hero slot")
                result = elevated
            }
        }

        // A null or empty result publishes nothing, though the hero source badge may already have
        // changed this pass.
        if (result != null && result.isNotEmpty()) {
            val current = _baselineState.value
            // Publish only if no newer Tier-1 baseline replaced the one this pass enriched.
            if (current is SuccessResult && current.subjects === baseline) {
                // The subjects are kept and only the enriched actions are replaced.
                _baselineState.value = SuccessResult(current.subjects, result)
                Log.i(
                    TAG,
                    "Published predictionState with ${result.size} action(s) [heroSourceState=${_heroSourceState.value}]"
                )
                return
            }
            Log.w(TAG, "Stale pass — a newer warmUpAndEvaluate() superseded this result, discarding")
            return
        }
        Log.i(
            TAG,
            "enrichWithGemini() end — nothing to publish (no cache, no Tier-3 elevation), Tier-1 baseline stands"
        )
    }

    /**
     * Resolved on every call, so a locale change shows up on the next composed welcome.
     */
    private fun buildWelcomeStrings(context: Context): WelcomeStrings {
        return WelcomeStrings(
            morning         = context.getString(R.string.for_you_welcome_morning),
            afternoon       = context.getString(R.string.for_you_welcome_afternoon),
            evening         = context.getString(R.string.for_you_welcome_evening),
            namedMorning    = context.getString(R.string.for_you_welcome_morning_named),
            namedAfternoon  = context.getString(R.string.for_you_welcome_afternoon_named),
            namedEvening    = context.getString(R.string.for_you_welcome_evening_named),
            trafficSpeakable= context.getString(R.string.for_you_welcome_traffic_delay),
            callSpeakable   = context.getString(R.string.for_you_welcome_recent_call),
            localSpeakable  = context.getString(R.string.for_you_welcome_hero_suggestion),
            trivia          = context.getString(R.string.for_you_welcome_generic)
        )
    }

}
